/*
 * Keeps a body left behind for a player: the owner's UUID, random sway offsets, flags for which
 * body parts show, and a settle countdown. Each m_8119_ call first checks, when m_5776_ on the
 * level is true, whether the current game session still lists the owner, and removes the body if
 * it does not. While the countdown runs, the sway values drift and blood particles sometimes
 * appear. Bleeding adds more particles, the body is discarded past an age limit, and finally
 * velocity is damped, lowered and applied. Only the owner UUID goes into the tag.
 */
package bf.entities;

import bf.game.GameManager;
import bf.game.GameSession;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.registry.ModParticles;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.loading.FMLEnvironment;

public final class CorpseEntity extends Entity {
    /**
     * Sway values start as whole numbers 0 to 3 and drift by small sine-driven steps only while
     * the countdown runs and posed is false.
     */
    public float swayRoll;
    public float swayPitch;
    public float swayBob;
    public float swayTilt;
    public float swayYaw;
    /**
     * showHead, showArms and showLegs start false like showTorso, and change only in
     * randomizePose.
     */
    public boolean showHead;
    public boolean showArms;
    public boolean showLegs;
    public boolean showTorso = false;
    /**
     * Set to 140 in the constructor; the post-decrement in m_8119_ runs every update, so the value
     * keeps falling below zero after the countdown ends.
     */
    public int fadeTicks;
    public boolean posed = false;
    public boolean bleeding = false;
    /**
     * A random UUID never matches a session's players, so a body whose owner is never set is
     * removed as soon as the removal check runs with a current game session.
     */
    private UUID ownerId = UUID.randomUUID();
    private String corpseName = "generic";

    /**
     * Filled on the first getClientPlayer call and then reused, so a later setOwnerId does not
     * change the player it returns.
     */
    @OnlyIn(Dist.CLIENT)
    private AbstractClientPlayer clientPlayer;

    public CorpseEntity(EntityType<?> entityType, Level world) {
        super(entityType, world);

        final ThreadLocalRandom random = ThreadLocalRandom.current();
        this.swayRoll = random.nextInt(4);
        this.swayPitch = random.nextInt(4);
        this.swayBob = random.nextInt(4);
        this.swayTilt = random.nextInt(4);
        this.swayYaw = random.nextInt(4);
        this.fadeTicks = 20 * 7; // 7 seconds
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        // The owner is replaced only when the tag has the key; otherwise the random constructor
        // UUID stays.
        if (compound.m_128403_("corpseID")) {
            this.ownerId = compound.m_128342_("corpseID");
        }
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        compound.m_128362_("corpseID", this.ownerId);
    }

    @Nonnull
    @Override
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // check if should remove this body
        if (this.f_19853_.m_5776_()) {
            final GameSession gameSession = GameManager.getInstance().getCurrentGame();
            if (gameSession != null) {
                // With no current session the body is kept and the age limit below decides its
                // removal.
                if (!gameSession.getGameMode().getPlayers().contains(this.ownerId)) {
                    this.m_146870_();
                    return;
                }
            }
        }

        // sway and bleed while the settle timer runs
        if (this.fadeTicks-- > 0) {
            // The same client-distribution and m_91405_ condition also picks the longer age limit
            // further down.
            if (FMLEnvironment.dist == Dist.CLIENT && Minecraft.m_91405_()) {
                if (!this.posed) {
                    final float sin2 = (float) Math.sin(GuiDraw.getTime() / 15f);
                    final float sin3 = (float) Math.sin(GuiDraw.getTime() / 20f);
                    final float cos4 = (float) Math.sin(GuiDraw.getTime() / 25f);
                    // i shrinks the drift as the countdown falls: the first update gives 139/140,
                    // 70 ticks left gives 0.5, and it nears zero at the end.
                    final float i = this.fadeTicks / 140f;

                    // With i = 0.5 and sin2 = 1, swayYaw moves by 0.15 on that update.
                    this.swayYaw += 0.3f * sin2 * i;
                    this.swayPitch += 0.1f * sin3 * i;
                    this.swayRoll += 0.12f * cos4 * i;
                    this.swayTilt += 0.1f * sin3 * i;
                    this.swayBob += 0.12f * cos4 * i;
                }

                // About one update in ten spawns a blood particle at the body's position with zero
                // velocity.
                if (Math.random() < 0.1) {
                    this.f_19853_.m_7106_((ParticleOptions) ModParticles.BLOOD_PARTICLE.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
                }
            }
        }

        // Bleeding does not depend on the countdown and goes on until removal, with a particle on
        // about 30% of updates.
        if (this.isBleeding() && Math.random() < 0.3f) {
            final Vec3 eyePos = this.m_20318_(1.f);
            // rx and z, after the 0.5 factor, each fall between -0.5 and 0.5, scattering particles
            // sideways around the point from m_20318_.
            final float rx = 0.5f * (float) (Math.random() < 0.5 ? Math.random() : -Math.random());
            final double z = Math.random() < 0.5 ? Math.random() : -Math.random();
            this.f_19853_.m_6493_(
                    ParticleTypes.f_123762_, true,
                    eyePos.f_82479_ + rx,
                    eyePos.f_82480_,
                    eyePos.f_82481_ + 0.5f * (float) z,
                    0,
                    0,
                    0
            );
        }

        // discard after 3 minutes in singleplayer, 30 seconds otherwise
        final int fadeLimit = FMLEnvironment.dist == Dist.CLIENT && Minecraft.m_91405_() ? 20 * 180 : 20 * 30;
        // The limit is 3600 or 600 against f_19797_; discarding does not return, so the motion
        // code below still runs this update.
        if (this.f_19797_ >= fadeLimit) {
            this.m_146870_();
        }

        // slow down
        this.m_20256_(this.m_20184_().m_82542_(0.65f, 0.95f, 0.65f));

        // apply gravity
        if (!this.m_20068_()) {
            final Vec3 movement = this.m_20184_();
            // Combined with the 0.95 damping, vertical speed settles near -0.6, since 0.95 × -0.6
            // - 0.03 = -0.6.
            this.m_20334_(movement.f_82479_, movement.f_82480_ - 0.03f, movement.f_82481_);
        }

        // move
        this.m_6478_(MoverType.SELF, this.m_20184_());
    }

    @OnlyIn(Dist.CLIENT)
    public AbstractClientPlayer getClientPlayer(Minecraft mc) {
        // Created lazily from the shared dummy player store, keyed by the owner UUID held at that
        // moment.
        if (this.clientPlayer == null) {
            this.clientPlayer = GuiDraw.dummyPlayers.getOrCreatePlayer(this.ownerId);
        }
        return this.clientPlayer;
    }

    /**
     * Setting posed freezes the sway drift in m_8119_; each part then has its own 60% chance, so
     * all four show together about 13% of the time.
     */
    public void randomizePose() {
        this.posed = true;
        this.showHead = Math.random() < 0.6;
        this.showArms = Math.random() < 0.6;
        this.showLegs = Math.random() < 0.6;
        this.showTorso = Math.random() < 0.6;
    }

    public UUID getOwnerId() {
        return this.ownerId;
    }

    public void setOwnerId(UUID id) {
        this.ownerId = id;
    }

    public boolean canDespawn() {
        return false;
    }

    public String getCorpseName() {
        return this.corpseName;
    }

    public void setCorpseName(String corpseName) {
        this.corpseName = corpseName;
    }

    public boolean isBleeding() {
        return this.bleeding;
    }

    /**
     * Nothing in this class clears the flag, so once started the particles continue for the body's
     * remaining life.
     */
    public void startBleeding() {
        this.bleeding = true;
        this.m_20254_(20);
    }
}
