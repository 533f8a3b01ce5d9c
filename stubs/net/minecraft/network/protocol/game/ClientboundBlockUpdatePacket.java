// Stand-in for Minecraft's block update packet: the block now at a position of the server's level.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.state.BlockState;

public record ClientboundBlockUpdatePacket(BlockPos pos, BlockState state) implements Packet<ClientGamePacketListener> {
    @Override
    public void m_5797_(ClientGamePacketListener listener) {
        listener.handleBlockUpdate(this);
    }
}
