/*
 * Client-side designator logic that runs on each call while the item is the selected one: it
 * raycasts from the holder, spawns a marker particle at the hit point, and watches two mouse
 * buttons. One button cycles the shared strike type and plays a click sound. The other sends an
 * AirStrikePacket for the hit block to the server. Each button is latched by its own instance
 * flag, so holding it down acts once until it is released. render poses the held-item arms.
 */
package app.gadget;

import soldafen.event.AbilityTypes.AirStrikeType;
import bf.network.AirStrikePacket;
import bf.network.NetworkHandler;
import bf.weapon.PlayerModelRenderer;
import bf.weapon.RayTraceUtil;
import bf.weapon.WeaponTrait;

import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Air strike designator. While held it marks the targeted spot with a particle;
 * one mouse button cycles the strike type, another requests a strike at the targeted block.
 */
public final class AirStrikeItem extends GadgetItem implements WeaponTrait, PlayerModelRenderer {

    /**
     * Distance passed to the raycast; hits beyond it come back as MISS and suppress everything
     * below.
     */
    public static final double STRIKE_RANGE = 128.0;

    /**
     * Static, so the chosen type is shared by every AirStrikeItem instance and persists between
     * selections.
     */
    public static AirStrikeType selectedStrike = AirStrikeType.AIR_STRIKE;

    public static float holdTime;
    public static float chargeProgress = 0f;

    /**
     * Latch for the cycling button: set on the first pressed call, cleared on the first released
     * call, so one press advances the type once.
     */
    public boolean soundPlayed = false;

    /**
     * Same latch pattern for the strike button, so one press sends at most one packet.
     */
    private boolean actionTriggered = false;

    public AirStrikeItem(String name) {
        super(name);
    }

    @Override
    @OnlyIn(value = Dist.CLIENT)
    public void m_6883_(@Nonnull ItemStack pItemStack, @Nonnull Level pLevel, @Nonnull Entity pEntity, int pItemSlot, boolean pIsSelected) {
        if (pIsSelected) {
            final PlayerData playerData = PlayerDataCache.getPlayerData(Minecraft.m_91087_());

            // On a miss this returns before super.m_6883_ runs and before either button is read,
            // so the latches keep their state until a later call hits something.
            final HitResult traceResult = RayTraceUtil.raycastFromEntity(pEntity, STRIKE_RANGE, 0f);
            if (traceResult.m_6662_() == HitResult.Type.MISS)
                return; // Don't play particles if we hit nothing..

            // Stays zero for non-block hits, which also leave hitPos null, so an entity hit draws
            // a stationary particle and cannot request a strike.
            Vec3 faceOffset = new Vec3(0, 0, 0);
            BlockPos hitPos = null;
            if (traceResult instanceof BlockHitResult blockHitResult) {
                final float offsetScale = 0.1f;
                // Offsets 0.1 along the hit face's outward direction; for example an UP face gives
                // motion (0, 0.1, 0), drifting the particle away from the surface.
                faceOffset = switch (blockHitResult.m_82434_()) {
                    case NORTH -> new Vec3(0, 0, -offsetScale);
                    case SOUTH -> new Vec3(0, 0, offsetScale);
                    case EAST -> new Vec3(offsetScale, 0, 0);
                    case WEST -> new Vec3(-offsetScale, 0, 0);
                    case UP -> new Vec3(0, offsetScale, 0);
                    case DOWN -> new Vec3(0, -offsetScale, 0);
                };
                hitPos = blockHitResult.m_82425_();
            }

            // The face offset is used as the particle's motion
            final Vec3 hitLocation = traceResult.m_82450_();
            pLevel.m_6493_(ParticleTypes.f_123759_, true, hitLocation.f_82479_, hitLocation.f_82480_, hitLocation.f_82481_, faceOffset.f_82479_, faceOffset.f_82480_, faceOffset.f_82481_);

            final Minecraft minecraft = Minecraft.m_91087_();
            if (minecraft.f_91067_.m_91584_()) {
                if (!this.soundPlayed) {
                    this.soundPlayed = true;
                    this.cycleStrikeType();
                    minecraft.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(SoundEvents.f_12490_, 1.5f, 1.0f));
                }
            } else this.soundPlayed = false;

            if (minecraft.f_91067_.m_91560_()) {
                if (!this.actionTriggered) {
                    this.actionTriggered = true;
                    // A strike needs a block hit; restricted types are additionally gated on
                    // playerData.isWarm().
                    if (hitPos != null)
                        if (!selectedStrike.isRestricted() || playerData.isWarm())
                            this.strikeAt(hitPos);
                }
            } else this.actionTriggered = false;
        }

        super.m_6883_(pItemStack, pLevel, pEntity, pItemSlot, pIsSelected);
    }

    private void strikeAt(BlockPos pos) {
        NetworkHandler.sendToServer(new AirStrikePacket(selectedStrike, pos));
    }

    /**
     * Advances to the next type in getAll() order, wrapping with modulo; with three types, ordinal
     * 2 gives (2 + 1) % 3 = 0, the first type.
     */
    private void cycleStrikeType() {
        if (selectedStrike.ordinal() >= AirStrikeType.getAll().length)
            selectedStrike = AirStrikeType.getAll()[0];
        else
            selectedStrike = AirStrikeType.getAll()[(selectedStrike.ordinal() + 1) % AirStrikeType.getAll().length];
    }

    @Override
    public void render(Minecraft mc, PlayerModel<?> model, PlayerData data, AbstractClientPlayer player, float part) {
        // Poses four parts from f_102808_'s angles: two get its f_104203_ minus 1.5 and its
        // f_104204_, two get its f_104203_ minus 1 with fixed f_104204_ -0.3 and f_104205_ 0.2.
        model.f_102812_.f_104203_ = model.f_103374_.f_104203_ = -1.5f + model.f_102808_.f_104203_;
        model.f_102812_.f_104204_ = model.f_103374_.f_104204_ = model.f_102808_.f_104204_;
        model.f_102811_.f_104203_ = model.f_103375_.f_104203_ = model.f_102808_.f_104203_ - 1f;
        model.f_103375_.f_104204_ = -0.3f;
        model.f_102811_.f_104204_ = -0.3f;
        model.f_103375_.f_104205_ = 0.2f;
        model.f_102811_.f_104205_ = 0.2f;
    }
}
