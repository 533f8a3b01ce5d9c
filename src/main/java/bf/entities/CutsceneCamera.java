package bf.entities;

import com.cyvovia.soldafen.SoldaFen;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Represents a camera entity used in a cutscene.
 */
public class CutsceneCamera extends Entity {

    /**
     * Must be set through markReady before the first m_8119_ call, or the camera discards itself
     * on that call.
     */
    public boolean cutsceneReady = false;

    public CutsceneCamera(EntityType<? extends CutsceneCamera> type, Level level) {
        super(type, level);
    }

    public void markReady() {
        this.cutsceneReady = true;
    }

    /**
     * There is no grace period: an unassigned camera is dropped on its first update.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        // If this camera was not assigned to a cutscene player, consider it invalid
        if (!this.cutsceneReady) {
            SoldaFen.log("Camera not assigned to cutscene! Discarding.");
            this.m_146870_();
        }
    }

    /**
     * Always true; CorpseEntity uses this same check to skip its gravity step.
     */
    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    protected void m_8097_() {
        // No data to sync
    }

    @Override
    protected void m_7378_(@Nonnull CompoundTag tag) {
        // No custom NBT data
    }

    @Override
    protected void m_7380_(@Nonnull CompoundTag compound) {
        // No NBT data to save
    }

    @Nonnull
    @Override
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
