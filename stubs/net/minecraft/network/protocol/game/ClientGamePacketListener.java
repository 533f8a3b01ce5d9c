// Stand-in for Minecraft's client-side game packet listener.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
    void m_213990_(ClientboundSystemChatPacket packet);

    void m_5620_(ClientboundAddEntityPacket packet);

    void m_7413_(ClientboundCustomPayloadPacket packet);

    void m_5998_(ClientboundLoginPacket packet);

    void m_6497_(ClientboundSetTimePacket packet);

    /** handlePlayerChat: a player's chat line. */
    void handlePlayerChat(ClientboundPlayerChatPacket packet);

    void handleMovePlayer(ClientboundPlayerPositionPacket packet);

    void handleContainerSetSlot(ClientboundContainerSetSlotPacket packet);

    void handleSetHealth(ClientboundSetHealthPacket packet);

    void handleAddPlayer(ClientboundAddPlayerPacket packet);

    void handlePlayerInfo(ClientboundPlayerInfoPacket packet);

    void handleSetEntityData(ClientboundSetEntityDataPacket packet);

    void handleTeleportEntity(ClientboundTeleportEntityPacket packet);

    void handleSetEntityPassengersPacket(ClientboundSetPassengersPacket packet);

    void handleSetEquipment(ClientboundSetEquipmentPacket packet);

    void handleRemoveEntities(ClientboundRemoveEntitiesPacket packet);

    void handleBlockUpdate(ClientboundBlockUpdatePacket packet);

    /** handleSoundEvent: a sound the server played near the player. */
    void handleSoundEvent(ClientboundSoundPacket packet);

    /** handleDisconnect: the server closed the connection. */
    void handleDisconnect(ClientboundDisconnectPacket packet);

    /** handlePlayerCombatKill: the client's player died. */
    void handlePlayerCombatKill(ClientboundPlayerCombatKillPacket packet);
}
