// Stand-in for Minecraft's living entity: health, hurting and dying.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private float health;
    private boolean dead;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = m_21233_();
    }

    public float m_21233_() {
        return 20.0F;
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float value) {
        this.health = Math.max(0F, Math.min(value, m_21233_()));
    }

    public boolean m_21224_() {
        return dead || health <= 0F;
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
        m_21153_(health - amount);
        if (health <= 0F) {
            m_6667_(source);
        }
        return true;
    }

    public void m_6667_(DamageSource source) {
        this.dead = true;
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
}
