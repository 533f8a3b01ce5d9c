// Stand-in for Minecraft's lightning bolt entity (only its visual-only flag; nothing burns).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    /** setVisualOnly */
    public void m_20874_(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        this.visualOnly = tag.m_128471_("VisualOnly");
    }

    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        tag.m_128379_("VisualOnly", this.visualOnly);
    }

    @Override
    public net.minecraft.network.protocol.Packet<?> m_5654_() {
        return null;
    }
}
