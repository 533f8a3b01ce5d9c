// Stand-in for Minecraft's mob: goal and target selectors run each server tick, a ground navigation, the attack target.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected PathNavigation f_21344_;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21344_ = new GroundPathNavigation(this, level);
        if (level != null && !level.m_5776_()) {
            this.m_8099_();
        }
    }

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder();
    }

    /** registerGoals */
    protected void m_8099_() {
    }

    /** getNavigation */
    public PathNavigation m_21573_() {
        return f_21344_;
    }

    /** getTarget */
    public LivingEntity m_5448_() {
        return target;
    }

    /** setTarget */
    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    /** canAttack */
    public boolean m_6779_(LivingEntity other) {
        return other != this && other.m_6084_();
    }

    /** finalizeSpawn */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag tag) {
        return spawnData;
    }

    /** checkDespawn */
    public void m_6043_() {
    }

    /** One tick: the living entity's tick, then on the server its goals and the navigation. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19853_ != null && !f_19853_.m_5776_() && !m_213877_()) {
            f_21346_.m_25373_();
            f_21345_.m_25373_();
            f_21344_.m_7638_();
        }
    }

    /** getAmbientSound: none for a plain mob. */
    protected net.minecraft.sounds.SoundEvent m_7515_() {
        return null;
    }

    /** playAmbientSound: the mob's ambient sound, if it has one, at its position. */
    public void m_8032_() {
        net.minecraft.sounds.SoundEvent sound = m_7515_();
        if (sound != null) {
            m_5496_(sound, 1.0F, 1.0F);
        }
    }
}
