// Stand-in for Minecraft's falling block entity: a block state flying as an entity.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private final BlockState blockState;
    /** dropItem */
    private boolean f_31943_ = true;
    /** cancelDrop */
    private boolean f_31947_;
    private float fallDamagePerDistance;
    private int fallDamageMax;

    private FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
        super(net.minecraft.world.entity.EntityType.f_20450_, level);
        this.blockState = state;
        m_6034_(x, y, z);
    }

    /** fall: the block at the position turns into a falling entity in the level. */
    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(level, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, state);
        level.m_7731_(pos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 3);
        level.m_7967_(entity);
        return entity;
    }

    /** setHurtsEntities */
    public void m_149656_(float fallDamagePerDistance, int fallDamageMax) {
        this.fallDamagePerDistance = fallDamagePerDistance;
        this.fallDamageMax = fallDamageMax;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
