/*
 * Implements a decoy mob that holds two cymbals, makes nearby Gunners target it, screams at
 * intervals and explodes when its fuse runs out. The fuse, scream timer and Gunner targeting run
 * only when m_5776_ on the level is false. detonate deals Float.MAX_VALUE grenade damage,
 * attributed to the player given to setOwner, to Gunners close by. It also sends an explosion
 * effect message to every ServerPlayer in the level and discards the mob.
 */
package bf.entities;

import app.weapon.GrenadeDamageSource;
import app.projectile.ExplosionType;
import bf.network.NetworkHandler;
import bf.network.SpawnPointMessage;
import bf.npc.Gunner;

import com.cyvovia.soldafen.common.registry.ModItems;
import com.cyvovia.soldafen.common.registry.ModSounds;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class MonkeyBombEntity extends PathfinderMob {

    /**
     * Stays null unless setOwner is called, and is passed as-is into the damage source.
     */
    private Player owner = null;
    /**
     * Counts down to the next scream; reset to 5, it fires on every sixth update that reaches it.
     */
    private int screamTimer = 5;
    /**
     * 100 updates; detonation happens on the 101st server-side update.
     */
    private int fuseTicks = 20 * 5;
    /**
     * Guards against a second detonation if the mob is still updated after detonate.
     */
    private boolean detonated = false;

    public MonkeyBombEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22277_, 0.0)
                .m_22268_(Attributes.f_22281_, 0.0)
                .m_22268_(Attributes.f_22279_, 0.0)
                .m_22268_(Attributes.f_22276_, Double.MAX_VALUE);
    }

    public void setOwner(Player player) {
        this.owner = player;
    }

    public void detonate() {
        this.detonated = true;
        this.f_19853_.m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
        // The search box reaches 5 blocks out on x and z and is extended 4 blocks upward.
        final List<Gunner> nearbyGunners = this.f_19853_.m_45976_(Gunner.class, this.m_20191_().m_82377_(5.0, 0.0, 5.0).m_82363_(0.0, 4.0, 0.0));
        final GrenadeDamageSource damageSource = new GrenadeDamageSource(this.owner, new ItemStack(ModItems.equipment_item_monkey_bomb.get()));
        for (final Gunner gunner : nearbyGunners) {
            gunner.m_6469_(damageSource, Float.MAX_VALUE);
        }
        for (final Player player : this.f_19853_.m_6907_()) {
            if (player instanceof ServerPlayer serverPlayer) {
                // Just pairs the two size values 0.2 and 1.5 that are passed as the message's last
                // arguments.
                final Vec2 explosionSizes = new Vec2(0.2f, 1.5f);
                NetworkHandler.sendToPlayer(
                        new SpawnPointMessage(
                                ExplosionType.GENERIC,
                                new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_()),
                                true,
                                1,
                                explosionSizes.f_82470_,
                                explosionSizes.f_82471_
                        ),
                        serverPlayer
                );
            }
        }
        this.m_146870_();
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // Checked on every update, so both cymbals are put back whenever the main-hand condition
        // holds again.
        if (this.m_21205_().m_41619_()) {
            this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.cymbal.get()));
            this.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.cymbal.get()));
        }
        if (!this.f_19853_.m_5776_()) {
            // The lure box reaches 32 blocks out on x and z and is extended 5 blocks upward.
            final List<Gunner> nearbyGunners = this.f_19853_.m_45976_(Gunner.class, this.m_20191_().m_82377_(32.0, 0.0, 32.0).m_82363_(0.0, 5.0, 0.0));
            for (final Gunner gunner : nearbyGunners) {
                // A Gunner already aiming at any MonkeyBombEntity is left alone, so overlapping
                // bombs do not keep pulling it back and forth.
                if (!(gunner.m_5448_() instanceof MonkeyBombEntity)) {
                    gunner.m_6710_(this);
                }
            }
            // About one update in a hundred also calls m_8032_.
            if (Math.random() < 0.01) {
                this.m_8032_();
            }
            // The value is 20 on the 81st update, so this sound plays 20 updates before the
            // detonation.
            if (this.fuseTicks == 20) {
                this.f_19853_.m_6269_(null, this, SoundEvents.f_12512_, SoundSource.NEUTRAL, 5.0f, 0.75f);
            }
            // Because of the else branch, the scream timer does not advance on the update that
            // detonates.
            if (this.fuseTicks-- <= 0 && !this.detonated) {
                this.detonate();
            } else if (this.screamTimer-- <= 0) {
                this.screamTimer = 5;
                // The pitch falls between 1.7 and 1.9, so repeated screams differ slightly.
                this.f_19853_.m_6269_(null, this, SoundEvents.f_11669_, SoundSource.NEUTRAL, 1.0f, 1.7f + 0.2f * (float) Math.random());
            }
        }
    }

    protected SoundEvent m_7515_() {
        return ModSounds.SOUND_ENTITY_MONKEY_BOMB_SCREAM.get();
    }

    @Nonnull
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
