package bf.entity;

import com.cyvovia.soldafen.SoldaFen;

import java.util.Locale;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * A humanoid mob drawn with the player-like model that raises its head and arms as it aims. The
 * skin and the aim are synced; knockback never moves it (KnockbackHandler).
 */
public class AnimatedEntity extends PathfinderMob {
    private static final EntityDataAccessor<String> SKIN = SynchedEntityData.m_135353_(AnimatedEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Float> AIM = SynchedEntityData.m_135353_(AnimatedEntity.class, EntityDataSerializers.f_135029_);
    /**
     * The aim of the last tick, so a frame between two ticks is drawn in between.
     */
    private float prevAim;

    public AnimatedEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SKIN, "us_soldier_0");
        this.f_19804_.m_135372_(AIM, 0.0F);
    }

    @Override
    public void m_8119_() {
        this.prevAim = this.f_19804_.m_135370_(AIM);
        super.m_8119_();
    }

    /**
     * How far the weapon is raised (0 lowered, 1 aimed), between the last tick's and this tick's.
     */
    public float getAim(float partialTick) {
        return this.prevAim + (this.f_19804_.m_135370_(AIM) - this.prevAim) * partialTick;
    }

    public void setAim(float aim) {
        this.f_19804_.m_135381_(AIM, aim);
    }

    public String getSkin() {
        return this.f_19804_.m_135370_(SKIN);
    }

    public void setSkin(String skin) {
        this.f_19804_.m_135381_(SKIN, skin);
    }

    /**
     * The skin's texture, e.g. "US_Soldier_0" gives ".../human/us_soldier_0.png".
     */
    @Nonnull
    public ResourceLocation getSkinTexture() {
        return SoldaFen.resourceLocation("textures/models/entities/human/" + this.getSkin().toLowerCase(Locale.ROOT) + ".png");
    }

    @Override
    public void m_7380_(@Nonnull CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128359_("skin", this.getSkin());
    }

    @Override
    public void m_7378_(@Nonnull CompoundTag nbt) {
        super.m_7378_(nbt);
        if (nbt.m_128441_("skin")) {
            this.setSkin(nbt.m_128461_("skin"));
        }
    }
}
