// Stand-in for Minecraft's server-side game packet listener.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ServerGamePacketListener extends PacketListener {
    void m_214047_(ServerboundChatPacket packet);

    void m_7423_(ServerboundCustomPayloadPacket packet);

    /** handlePlayerAction */
    void m_7502_(ServerboundPlayerActionPacket packet);

    /** handleChatCommand */
    void m_214053_(ServerboundChatCommandPacket packet);

    void handleMovePlayer(ServerboundMovePlayerPacket packet);

    void handleMoveVehicle(ServerboundMoveVehiclePacket packet);

    void handlePlayerCommand(ServerboundPlayerCommandPacket packet);

    void handleSetCarriedItem(ServerboundSetCarriedItemPacket packet);

    void handleInteract(ServerboundInteractPacket packet);

    void handleUseItem(ServerboundUseItemPacket packet);

    void handleUseItemOn(ServerboundUseItemOnPacket packet);

    /** handleClientCommand: the client's player asks to respawn. */
    void handleClientCommand(ServerboundClientCommandPacket packet);
}
