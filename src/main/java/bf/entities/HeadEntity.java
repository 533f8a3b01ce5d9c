/*
 * Attaches a helper entity to a living entity and keeps it at that entity's eye position,
 * forwarding any damage it receives to the followed entity. spawnFor creates at most one helper
 * per entity id, records it in the shared headsByEntityId map and adds it through ClientEntities,
 * with spawnForPlayer adding a prone check in front. Each update repositions the helper, lower and
 * shifted sideways for a prone player, and discards it once the target fails m_6084_. cleanupStale
 * has to be called repeatedly to drop finished entries, which is what lets spawnFor create a new
 * helper for the same id.
 */
package bf.entities;

import bf.util.ClientEntities;

import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModEntities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Client-only entity that follows a living entity's head.
 */
public final class HeadEntity extends Entity {

    /**
     * Keyed by the followed entity's m_19879_ id; in this class entries are removed only by
     * cleanupStale, so a discarded helper blocks a new one until the next sweep.
     */
    public static final Map<Integer, HeadEntity> headsByEntityId = new ConcurrentHashMap<>();
    /**
     * Synced integer given 0 in m_8097_; following uses the target field, not this value.
     */
    private static final EntityDataAccessor<Integer> DATA_ENTITY_ID = SynchedEntityData.m_135353_(HeadEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Shared by all helpers: calls with the counter at 0 to 39 return early, so the sweep runs on
     * every 41st call.
     */
    private static int cleanupTimer = 0;
    /**
     * Set only by spawnFor and never saved, so a helper created any other way has no target and
     * discards itself on its first update.
     */
    private LivingEntity target;

    public HeadEntity(EntityType<? extends HeadEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static void spawnForPlayer(Player player, PlayerData playerData) {
        // A prone player gets no new helper, but an existing one stays and is moved to the prone
        // position.
        if (playerData.isProne()) return;
        spawnFor(player);
    }

    public static void spawnFor(LivingEntity livingEntity) {
        if (livingEntity.f_19853_.f_46443_ && livingEntity.m_6084_()) {
            // Creation is tried only when f_19797_ is a multiple of 20, such as 0, 20 or 40, so an
            // entity may wait up to 19 updates for its helper.
            if (livingEntity.f_19797_ % 20 != 0) return;
            if (!headsByEntityId.containsKey(livingEntity.m_19879_())) {
                final HeadEntity head = ModEntities.HEAD_ENTITY.get().m_20615_(livingEntity.f_19853_);
                if (head == null) return;
                head.target = livingEntity;
                // Starting at the eye position avoids a first update at the world origin before
                // m_8119_ moves it.
                head.m_146884_(livingEntity.m_146892_());

                ClientEntities.addClientEntity(head, livingEntity.f_19853_);
                headsByEntityId.put(livingEntity.m_19879_(), head);
            }
        }
    }

    public static void cleanupStale() {
        if (cleanupTimer++ < 40) return;
        cleanupTimer = 0;

        headsByEntityId.entrySet().removeIf(entry -> {
            final HeadEntity headEntity = entry.getValue();
            final LivingEntity target = headEntity.getTarget();
            // An entry is also dropped when its target is null, which can happen for helpers not
            // made by spawnFor.
            return !headEntity.m_6084_()
                    || target == null
                    || !target.m_6084_();
        });
    }

    @Override
    public boolean m_6469_(@Nonnull DamageSource damageSource, float health) {
        // Returns false with no target, so hits on an orphaned helper do nothing.
        return this.target != null && this.target.m_6469_(damageSource, health);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.target != null && this.target.m_6084_()) {
            final Vec3 vec3 = this.target.m_146892_();
            // Copies the target's m_6080_ and m_146909_ values as its own rotation while sitting
            // 0.25 below the eye point.
            this.m_7678_(vec3.f_82479_, vec3.f_82480_ - 0.25f, vec3.f_82481_, this.target.m_6080_(), this.target.m_146909_());

            if (this.target instanceof Player player) {
                final PlayerData playerData = PlayerDataCache.getPlayerData(player);
                if (playerData.isProne()) {
                    // offset along the body yaw, in degrees converted to radians minus a quarter turn
                    final Vec3 offset = new Vec3(0.5f, 0, 0)
                            .m_82524_(-player.f_20883_ * 0.017453292F - 1.5707964F);

                    // Replaces the position set just above: 0.5 below the eye rather than 0.25,
                    // and pushed 0.5 sideways along the rotated offset.
                    this.m_7678_(
                            vec3.f_82479_ + offset.f_82479_,
                            vec3.f_82480_ - 0.5f,
                            vec3.f_82481_ + offset.f_82481_,
                            this.target.m_6080_(),
                            this.target.m_146909_()
                    );
                }
            }
        } else {
            // The map entry remains until cleanupStale sweeps it.
            this.m_146870_();
        }
    }

    @Override
    public boolean m_5829_() {
        return false;
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_ENTITY_ID, 0);
    }

    @Override
    protected void m_7378_(@Nonnull CompoundTag nbt) {
    }

    @Override
    protected void m_7380_(@Nonnull CompoundTag nbt) {
    }

    @Nonnull
    @Override
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    public int getTargetId() {
        return this.f_19804_.m_135370_(DATA_ENTITY_ID);
    }

    public void setTargetId(int id) {
        this.f_19804_.m_135381_(DATA_ENTITY_ID, id);
    }

    public LivingEntity getTarget() {
        return this.target;
    }
}
