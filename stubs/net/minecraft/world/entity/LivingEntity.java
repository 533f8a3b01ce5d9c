// Stand-in for Minecraft's living entity: health, hurting and dying.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private float health;
    /** dead */
    protected boolean f_20890_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = m_21233_();
    }

    public float m_21233_() {
        net.minecraft.world.entity.ai.attributes.AttributeSupplier attributes = net.minecraft.world.entity.ai.attributes.DefaultAttributes.m_22297_(m_6095_());
        return attributes == null ? 20.0F : (float) attributes.m_22245_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float value) {
        this.health = Math.max(0F, Math.min(value, m_21233_()));
    }

    public boolean m_21224_() {
        return f_20890_ || health <= 0F;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && !m_21224_();
    }

    /** Takes the damage from health; at zero health the entity dies. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_21224_() || amount <= 0F) {
            return false;
        }
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingAttackEvent(this, source, amount))) {
            return false;
        }
        // As Player.hurt: an invulnerable player (creative, spectator) takes no damage but the void's.
        if (this instanceof net.minecraft.world.entity.player.Player player && player.m_150110_().f_35934_ && source != DamageSource.f_19317_) {
            return false;
        }
        // A client's copy takes no damage (the server's hurts it).
        if (f_19853_ != null && f_19853_.m_5776_()) {
            return false;
        }
        net.minecraftforge.event.entity.living.LivingDamageEvent damage = new net.minecraftforge.event.entity.living.LivingDamageEvent(this, source, amount);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(damage)) {
            return false;
        }
        amount = damage.getAmount();
        m_21153_(health - amount);
        if (source.m_7639_() instanceof LivingEntity attacker) {
            this.lastHurtByMob = attacker;
        }
        if (health <= 0F) {
            m_6667_(source);
        }
        return true;
    }

    public void m_6667_(DamageSource source) {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingDeathEvent(this, source))) {
            return;
        }
        this.f_20890_ = true;
        // What a dying entity leaves: experience, then its drops (none of its own in the host).
        Entity killer = source.m_7639_();
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingExperienceDropEvent(this, killer instanceof net.minecraft.world.entity.player.Player p ? p : null, 0));
        java.util.List<net.minecraft.world.entity.item.ItemEntity> drops = new java.util.ArrayList<>();
        if (!net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingDropsEvent(this, source, drops, 0, killer != null))) {
            drops.forEach(f_19853_::m_7967_);
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.health = tag.m_128457_("Health");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health);
    }

    @Override
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    private final java.util.EnumMap<net.minecraft.world.InteractionHand, net.minecraft.world.item.ItemStack> hands = new java.util.EnumMap<>(net.minecraft.world.InteractionHand.class);

    /** getItemInHand */
    public net.minecraft.world.item.ItemStack m_21120_(net.minecraft.world.InteractionHand hand) {
        return hands.getOrDefault(hand, net.minecraft.world.item.ItemStack.f_41583_);
    }

    /** setItemInHand */
    public void m_21008_(net.minecraft.world.InteractionHand hand, net.minecraft.world.item.ItemStack stack) {
        hands.put(hand, stack);
    }

    /** getMainHandItem */
    public net.minecraft.world.item.ItemStack m_21205_() {
        return m_21120_(net.minecraft.world.InteractionHand.MAIN_HAND);
    }

    private LivingEntity lastHurtByMob;

    /** getLastHurtByMob */
    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    /** yBodyRot */
    public float f_20883_;

    /** resetForwardDirectionOfRelativePortalPosition */
    public static net.minecraft.world.phys.Vec3 m_21289_(net.minecraft.world.phys.Vec3 position) {
        return new net.minecraft.world.phys.Vec3(position.f_82479_, position.f_82480_, 0.0);
    }

    /** getOffhandItem */
    public net.minecraft.world.item.ItemStack m_21206_() {
        return m_21120_(net.minecraft.world.InteractionHand.OFF_HAND);
    }

    /** jumpFromGround: upward motion, then Forge's jump event */
    public void m_6135_() {
        net.minecraft.world.phys.Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_, 0.42D, motion.f_82481_);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingEvent.LivingJumpEvent(this));
    }

    /** yHeadRot, zza (forward input), xxa (sideways input) */
    public float f_20885_;
    public float f_20902_;
    public float f_20900_;
    private boolean sprinting;
    private boolean swimming;

    @Override
    public void m_5618_(float rot) {
        this.f_20883_ = rot;
    }

    @Override
    public float m_6080_() {
        return f_20885_;
    }

    @Override
    public void m_5616_(float rot) {
        this.f_20885_ = rot;
    }

    /** isSprinting */
    public boolean m_20142_() {
        return sprinting;
    }

    /** setSprinting */
    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** isCrouching: while the sneak key is held. */
    public boolean m_6047_() {
        return m_6144_();
    }

    /** isSwimming */
    public boolean m_6069_() {
        return swimming;
    }

    /** hasLineOfSight: no block between the two pairs of eyes. */
    public boolean m_142582_(net.minecraft.world.entity.Entity other) {
        if (other.f_19853_ != f_19853_ || f_19853_ == null) return false;
        net.minecraft.world.phys.Vec3 from = m_20299_(1.0F);
        net.minecraft.world.phys.Vec3 to = other.m_20299_(1.0F);
        if (from.m_82554_(to) > 128.0) return false;
        return f_19853_.m_45547_(new net.minecraft.world.level.ClipContext(from, to, net.minecraft.world.level.ClipContext.Block.COLLIDER,
                net.minecraft.world.level.ClipContext.Fluid.NONE, this)).m_6662_() == net.minecraft.world.phys.HitResult.Type.MISS;
    }

    /** attackAnim, oAttackAnim */
    public float f_20923_;
    public float f_20924_;

    /** blockUsingShield */
    protected void m_21043_(LivingEntity attacker, boolean hurt) {
    }

    /** onClimbable: no ladders in the host. */
    public boolean m_6147_() {
        return false;
    }

    /** tick: the base tick, then the living step. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        m_8107_();
    }

    /**
     * aiStep: the living entity's per-tick movement step: a motion below 0.003 stops, it moves by its motion, then the
     * game's friction slows it (on the ground the block's 0.6 times 0.91, in the air 0.91; upward or downward 0.98; the host has no gravity).
     */
    public void m_8107_() {
        net.minecraft.world.phys.Vec3 motion = m_20184_();
        motion = new net.minecraft.world.phys.Vec3(Math.abs(motion.f_82479_) < 0.003 ? 0 : motion.f_82479_, Math.abs(motion.f_82480_) < 0.003 ? 0 : motion.f_82480_, Math.abs(motion.f_82481_) < 0.003 ? 0 : motion.f_82481_);
        m_20256_(motion);
        if (!motion.equals(net.minecraft.world.phys.Vec3.f_82478_)) {
            double friction = m_20096_() ? 0.6 * 0.91 : 0.91;
            m_6478_(MoverType.SELF, motion);
            m_20334_(motion.f_82479_ * friction, motion.f_82480_ * 0.98, motion.f_82481_ * friction);
        }
    }

    /** hurtTime: ticks of the hurt tint left */
    public int f_20916_;
    /** yHeadRotO: the head's yaw a tick ago */
    public float f_20886_;

    private final java.util.Map<net.minecraft.world.effect.MobEffect, net.minecraft.world.effect.MobEffectInstance> effects = new java.util.HashMap<>();

    /** addEffect: replaces an effect of the same type. */
    public boolean m_7292_(net.minecraft.world.effect.MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    /** removeEffect: false when the entity had no such effect. */
    public boolean m_21195_(net.minecraft.world.effect.MobEffect effect) {
        return effects.remove(effect) != null;
    }

    /** getEffect: the entity's effect of that type, or null. */
    public net.minecraft.world.effect.MobEffectInstance m_21124_(net.minecraft.world.effect.MobEffect effect) {
        return effects.get(effect);
    }

    /** kill: out-of-world damage of more than any health. */
    public void m_6074_() {
        m_6469_(DamageSource.f_19317_, Float.MAX_VALUE);
    }

    private final java.util.Map<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeInstance> attributeInstances = new java.util.HashMap<>();

    /** getAttribute: the entity's own value of the attribute, starting at its type's base value. */
    public net.minecraft.world.entity.ai.attributes.AttributeInstance m_21051_(net.minecraft.world.entity.ai.attributes.Attribute attribute) {
        return attributeInstances.computeIfAbsent(attribute, key -> {
            net.minecraft.world.entity.ai.attributes.AttributeSupplier supplier = net.minecraft.world.entity.ai.attributes.DefaultAttributes.m_22297_(m_6095_());
            return new net.minecraft.world.entity.ai.attributes.AttributeInstance(key, supplier == null ? key.m_22082_() : supplier.m_22245_(key));
        });
    }
    /** knockback: Forge's knockback event first (cancelling stops it), then a push away from (x, z), lifting it when on the ground. */
    public void m_147240_(double strength, double x, double z) {
        net.minecraftforge.event.entity.living.LivingKnockBackEvent event = new net.minecraftforge.event.entity.living.LivingKnockBackEvent(this, (float) strength, x, z);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event) || event.getStrength() <= 0.0F) {
            return;
        }
        net.minecraft.world.phys.Vec3 motion = m_20184_();
        net.minecraft.world.phys.Vec3 push = new net.minecraft.world.phys.Vec3(event.getRatioX(), 0.0, event.getRatioZ()).m_82541_().m_82490_(event.getStrength());
        m_20256_(new net.minecraft.world.phys.Vec3(motion.f_82479_ / 2.0 - push.f_82479_,
                m_20096_() ? Math.min(0.4, motion.f_82480_ / 2.0 + event.getStrength()) : motion.f_82480_, motion.f_82481_ / 2.0 - push.f_82481_));
    }

    /** animationPosition: how far the limbs have swung in all (limb swing) */
    public float f_20925_;
    private final java.util.EnumMap<EquipmentSlot, net.minecraft.world.item.ItemStack> armor = new java.util.EnumMap<>(EquipmentSlot.class);

    /** getItemBySlot: the hands' items, or the armour worn in that slot */
    public net.minecraft.world.item.ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND || slot == EquipmentSlot.OFFHAND) {
            return m_21120_(slot == EquipmentSlot.MAINHAND ? net.minecraft.world.InteractionHand.MAIN_HAND : net.minecraft.world.InteractionHand.OFF_HAND);
        }
        return armor.getOrDefault(slot, net.minecraft.world.item.ItemStack.f_41583_);
    }

    /** setItemSlot: the hands' items, or the armour worn in that slot */
    public void m_8061_(EquipmentSlot slot, net.minecraft.world.item.ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND || slot == EquipmentSlot.OFFHAND) {
            m_21008_(slot == EquipmentSlot.MAINHAND ? net.minecraft.world.InteractionHand.MAIN_HAND : net.minecraft.world.InteractionHand.OFF_HAND, stack);
        } else {
            armor.put(slot, stack);
        }
    }

    /** swinging: the arm swing is running */
    public boolean f_20911_;

    /** isPickable: while it is in the world. */
    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }
}
