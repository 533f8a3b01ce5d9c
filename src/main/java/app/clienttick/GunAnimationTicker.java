/*
 * Drives the first-person weapon feel on each in-game tick. Most values are static floats moved
 * toward a target through Mth.m_14179_, and each one's previous value is saved first so other code
 * can blend between two ticks. The class also keeps looping sounds alive, decides whether the held
 * gun can be deployed on a surface, and plays footstep sounds from SoundBlock blocks. It also
 * tracks the air-strike hold and queues random hit-marker sparks on maps that have the hit effect.
 * Order inside onClientTick matters: the deploy check runs after inspectProgress is updated but
 * before adsProgress is, and the camera sway read by ViewBobbing is produced here.
 */
package app.clienttick;

import bf.ambient.ClientEffect;
import bf.block.BlockTypeA;
import bf.block.SoundBlock;
import app.clienthooks.ClientTickHandler2;
import client.config.ClientConfig;
import bf.effects.HitMarkerEffects;
import app.gadget.AirStrikeItem;
import bf.game.GameSession;
import app.item.GunItem;
import app.maps.MapDefinition;
import bf.sound.LocalPlayerSound;
import bf.sound.LookMotionSound;
import bf.sound.WeaponSound;
import app.vehicle.AbstractTank;
import app.vehicle.VehicleEntity;
import bf.view.PitchOffset;

import com.cyvovia.soldafen.client.gui.ChunkTextureCache;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.registry.ModKeyBindings;
import com.cyvovia.soldafen.common.registry.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;

public final class GunAnimationTicker extends ClientTickHandler2 {

    /**
     * Each "previous" field pairs with the value after it and holds that value from before the
     * latest update. aimProgress, recoilKick and slideProgress are only moved toward 0 here, so
     * anything that raises them lives elsewhere.
     */
    public static float aimProgress;
    public static float previousAimProgress = 0.0F;
    public static float recoilKick;
    public static float previousRecoilKick = 0.0F;
    public static float slideProgress;
    public static float previousSlideProgress = 0.0F;
    public static float swayAmount;
    public static float swayTarget;
    public static float previousSwayTarget = 0.0F;
    public static float reloadProgress;
    public static float previousReloadProgress;
    public static float leanProgress;
    public static float previousLeanProgress = 0.0F;
    public static float adsProgress;
    public static float previousAdsProgress = 0.0F;
    /**
     * This is true while the gun counts as deployed. It lets the deploy and undeploy sounds fire
     * only on a change of state, not on every tick.
     */
    public static boolean soundPlaying = false;
    public static float holsterProgress;
    public static float previousHolsterProgress = 0.0F;
    public static float deployProgress;
    public static float previousDeployProgress = 0.0F;
    public static float inspectProgress;
    public static float previousInspectProgress = 0.0F;
    public static float cameraPitchSway;
    public static float cameraYawSway;
    public static float previousPitchSway;
    public static float previousYawSway = 0.0F;
    /**
     * Holds hit-marker entries. Expired entries are dropped on each map tick, and new sparks are
     * added at random.
     */
    public static ObjectList<HitMarkerEffects.HitMarker> soundQueue = new ObjectArrayList<>();
    public LookMotionSound foleySound = null;
    public WeaponSound gunLoopSound = null;
    public GunItem heldGun = null;
    public LocalPlayerSound overheatSound = null;
    /**
     * Compared against the player's f_19788_ value. A step sound plays once that value passes
     * nextStepTime, and nextStepTime is then set to 1.0 above it.
     */
    public float nextStepTime = 0.0F;
    /**
     * The look angles seen on the previous tick. The camera sway below uses the change between
     * these and the current angles.
     */
    private float lastPitch;
    private float lastYaw = 0.0F;

    @Override
    public void onClientTick(TickEvent.ClientTickEvent event, Minecraft minecraft, PlayerData data,
                             bf.inventory.PlayerData playerState, GameSession<?, ?, ?, ?> session, boolean inGame, boolean suppressEffects, boolean map) {
        if (!inGame) {
            return;
        }

        SoundManager soundManager = minecraft.m_91106_();
        ItemStack heldItem = minecraft.f_91074_.m_21205_();

        updateGunSounds(minecraft, soundManager, heldItem);

        // The inspect target is 1 only while the key check holds, the held item is a GunItem, it
        // is not reloading, and inspect is not locked.
        boolean wantInspect = ModKeyBindings.GUN_INSPECT.m_90857_()
                && heldItem.m_41720_() instanceof GunItem
                && !GunItem.isReloading(heldItem)
                && !GunItem.inspectLocked;

        previousInspectProgress = inspectProgress;
        inspectProgress = Mth.m_14179_(0.15F, inspectProgress, wantInspect ? 1f : 0f);

        previousAimProgress = aimProgress;
        aimProgress = Mth.m_14179_(0.25F, aimProgress, 0f);

        previousRecoilKick = recoilKick;
        recoilKick = Mth.m_14179_(0.1F, recoilKick, 0f);

        previousSlideProgress = slideProgress;
        slideProgress = Mth.m_14179_(0.45F, slideProgress, 0f);

        previousLeanProgress = leanProgress;
        previousAdsProgress = adsProgress;

        // Last tick's values are kept: prevKickX takes old kickX, prevKickZ takes old kickZ, and
        // prevKickTilt takes old kickTilt.
        app.clienthooks.FirstPersonRenderer.prevKickX = app.clienthooks.FirstPersonRenderer.kickX;
        app.clienthooks.FirstPersonRenderer.prevKickZ = app.clienthooks.FirstPersonRenderer.kickZ;
        app.clienthooks.FirstPersonRenderer.prevKickTilt = app.clienthooks.FirstPersonRenderer.kickTilt;

        float smoothFactor = 0.2f;
        float maxDelta = 12.0f;
        // The three kick values follow bobX, bobY and bobZ through m_14036_ with -12 and 12 bounds
        // and a factor of 0.2. Note that kickZ follows bobY and kickTilt follows bobZ.
        app.clienthooks.FirstPersonRenderer.kickX = Mth.m_14179_(0.2f, app.clienthooks.FirstPersonRenderer.kickX, Mth.m_14036_(app.clienthooks.FirstPersonRenderer.bobX, -12.0f, 12.0f));
        app.clienthooks.FirstPersonRenderer.kickZ = Mth.m_14179_(0.2f, app.clienthooks.FirstPersonRenderer.kickZ, Mth.m_14036_(app.clienthooks.FirstPersonRenderer.bobY, -12.0f, 12.0f));
        app.clienthooks.FirstPersonRenderer.kickTilt = Mth.m_14179_(0.2f, app.clienthooks.FirstPersonRenderer.kickTilt, Mth.m_14036_(app.clienthooks.FirstPersonRenderer.bobZ, -12.0f, 12.0f));

        // frameDelta is read before offset is updated, so it measures the change made on the
        // previous tick. It is bounded by 0 and 0.05 and then added to the held gun's
        // movementSway.
        double frameDelta = Mth.m_14036_(Mth.m_14154_((float) (PitchOffset.offset - PitchOffset.prevOffset)), 0, 0.05F);
        PitchOffset.prevOffset = PitchOffset.offset;
        // The target is the player's m_146909_ value divided by 60, with -0.8 and 0.8 as bounds.
        // For example, a value of 30 gives 0.5.
        PitchOffset.offset = Mth.m_14139_(0.4000000059604645, PitchOffset.offset, Mth.m_14036_(minecraft.f_91074_.m_146909_() / 60f, -0.8F, 0.8F));

        if (minecraft.f_91074_.m_21205_().m_41720_() instanceof GunItem gun) {
            gun.movementSway = (float) (gun.movementSway + frameDelta);
        }

        // adsTarget stays 0 unless the m_7500_ check is false and the crosshair hits a block that
        // is not locked within distance 1. In that case the target is 1 minus the distance, so a
        // distance of 0.3 gives 0.7.
        float adsTarget = 0.0F;
        if (!minecraft.f_91074_.m_7500_()) {
            if (minecraft.f_91077_ instanceof BlockHitResult hit) {
                double distance = minecraft.f_91077_.m_82450_().m_82554_(minecraft.f_91074_.m_146892_());
                boolean isLockedBlock = false;
                BlockState blockState = minecraft.f_91073_.m_8055_(hit.m_82425_());
                // A block counts as locked when it is a BlockTypeA or when any one of the material
                // or state checks fails. A locked block keeps adsTarget at 0.
                if (blockState.m_60734_() instanceof BlockTypeA || !blockState.m_60767_().m_76333_()) {
                    isLockedBlock = true;
                }
                if (!blockState.m_60767_().m_76337_() || !blockState.m_60815_()) {
                    isLockedBlock = true;
                }
                float alpha = 1.0F;
                if (!isLockedBlock && distance <= 1.0) {
                    adsTarget = (float) (1.0 - distance);
                }
            }
        }

        // This call comes before adsProgress is updated, so the deploy check sees the previous
        // tick's adsProgress but this tick's inspectProgress.
        updateLeanAndSounds(minecraft, soundManager);

        adsProgress = Mth.m_14179_(0.25F, adsProgress, adsTarget);

        if (ClientConfig.gunOptions.isEnabled()) {
            ChunkTextureCache.tick(minecraft);
        }

        // While the player rides a VehicleEntity, leanProgress moves toward the vehicle's drive
        // factor and AbstractTank.aiming copies the mouse-handler flag. Otherwise aiming is
        // cleared and lean moves toward 0.
        if (minecraft.f_91074_.m_20202_() instanceof VehicleEntity vehicleEntity) {
            leanProgress = Mth.m_14179_(0.1F, leanProgress, vehicleEntity.getDriveFactor());
            AbstractTank.aiming = minecraft.f_91067_.m_91584_();
        } else {
            AbstractTank.aiming = false;
            leanProgress = Mth.m_14179_(0.1F, leanProgress, 0.0F);
        }

        float swaySmooth = 0.2F;
        // The held gun's recovery rate replaces the default factor of 0.2 used to decay swayAmount
        // below.
        if (!heldItem.m_41619_() && heldItem.m_41720_() instanceof GunItem gun) {
            swaySmooth = gun.getRecoveryRate();
        }

        previousSwayTarget = swayTarget;
        // When inspect is locked or the player is prone, swayAmount is scaled by 0.4 in place
        // inside the expression. This both damps the stored sway and makes the damped value the
        // target, so a sway of 1.0 becomes 0.4.
        swayTarget = Mth.m_14179_(0.7F, swayTarget,
                !GunItem.inspectLocked && !data.isProne() ? swayAmount : (swayAmount *= 0.4F));

        swayAmount = Mth.m_14179_(swaySmooth, swayAmount, 0.0F);
        previousReloadProgress = reloadProgress;
        reloadProgress = Mth.m_14179_(0.02F, reloadProgress, 0.0F);

        // This stops nextStepTime from staying far ahead of the player's value. For example, with
        // f_19788_ at 10 and nextStepTime at 13, nextStepTime is pulled back to 11.
        if (nextStepTime > minecraft.f_91074_.f_19788_ + 2.0F) {
            nextStepTime = minecraft.f_91074_.f_19788_ + 1.0F;
        }

        previousPitchSway = cameraPitchSway;
        previousYawSway = cameraYawSway;
        // The sway adds three times the change in look angle and is then halved. Starting from 0,
        // a pitch that moves from 10 to 4 adds 18, which the halving brings to 9. With no further
        // movement it then becomes 4.5, then 2.25.
        cameraPitchSway += (lastPitch - minecraft.f_91074_.m_146909_()) * 3F;
        cameraYawSway += (lastYaw - minecraft.f_91074_.m_146908_()) * 3F;
        lastPitch = minecraft.f_91074_.m_146909_();
        lastYaw = minecraft.f_91074_.m_146908_();
        cameraPitchSway *= 0.5F;
        cameraYawSway *= 0.5F;

        boolean holdingAirStrike = !heldItem.m_41619_() && heldItem.m_41720_() instanceof AirStrikeItem;

        // chargeProgress receives holdTime before holdTime is updated, so it always trails
        // holdTime by one tick.
        AirStrikeItem.chargeProgress = AirStrikeItem.holdTime;
        AirStrikeItem.holdTime = Mth.m_14179_(0.5F, AirStrikeItem.holdTime, holdingAirStrike ? 1.0F : 0.0F);

        if (minecraft.f_91074_.f_19788_ > nextStepTime) {
            nextStepTime = minecraft.f_91074_.f_19788_ + 1.0F;
            SoundEvent stepSound = null;
            BlockPos blockPos = minecraft.f_91074_.m_20097_();
            BlockState stateAt = minecraft.f_91073_.m_8055_(blockPos);
            BlockState stateAbove = minecraft.f_91073_.m_8055_(blockPos.m_7494_());

            // The block above is checked after the block at the feet, so a SoundBlock above wins
            // when both are SoundBlocks.
            if (stateAt.m_60734_() instanceof SoundBlock sb) {
                stepSound = sb.getSound();
            }

            if (stateAbove.m_60734_() instanceof SoundBlock sb) {
                stepSound = sb.getSound();
            }

            if (stepSound != null) {
                // The volume is 0.2 when prone, 1.0 when the m_20142_ check holds, and 0.35
                // otherwise.
                float volume = 0.35f;
                if (data.isProne()) {
                    volume = 0.2F;
                } else if (minecraft.f_91074_.m_20142_()) {
                    volume = 1.0F;
                }
                minecraft.f_91074_.m_5496_(stepSound, volume, 1.0F);
            }
        }

        if (map) {
            MapDefinition mapDefinition = session.getMapDefinition();
            soundQueue.removeIf(HitMarkerEffects.HitMarker::isExpired);

            // A spark is added with a chance of 0.4 per tick, and only when the map has
            // HIT_EFFECT, effects are not suppressed, and the player's m_146909_ value is below
            // -25. Its two coordinates are each random between 0 and 250.
            if (mapDefinition.effects.contains(ClientEffect.HIT_EFFECT)
                    && !suppressEffects
                    && Math.random() <= 0.4f
                    && minecraft.f_91074_.m_146909_() < -25f) {
                soundQueue.add(new HitMarkerEffects.HitMarkerSpark(
                        (float) (250 * Math.random()),
                        (float) (250 * Math.random())
                ));
            }
        }
    }

    /**
     * Deployment needs a held GunItem with canDeploy, the m_6047_ check or forceSync, and an
     * m_146909_ value above -30. A block clip then runs from m_20299_(1.0) along a short offset.
     * The gun can deploy only when the clip hits a block's UP face, that block is not empty and is
     * solid, and the block above is empty or not solid. The result then drives the deploy sounds
     * and the holster and deploy values.
     */
    private static void updateLeanAndSounds(Minecraft minecraft, SoundManager soundManager) {
        boolean canDeploy = false;
        if (!minecraft.f_91074_.m_21205_().m_41619_()
                && minecraft.f_91074_.m_21205_().m_41720_() instanceof GunItem gun) {
            boolean prone = gun.canDeploy && (minecraft.f_91074_.m_6047_() || PlayerData.forceSync);
            prone &= minecraft.f_91074_.m_146909_() > -30.0f;

            if (prone) {
                Vec3 vector = minecraft.f_91074_.m_20299_(1.0F);
                // The offset (0.75, -0.75, 0) is rotated by the negated m_6080_ angle in radians
                // (0.017453292 per degree) minus a quarter turn (1.5707964).
                Vec3 offset = new Vec3(0.75, -0.75, 0.0).m_82524_(
                        -minecraft.f_91074_.m_6080_() * 0.017453292F - 1.5707964F);

                BlockHitResult result = minecraft.f_91073_.m_45547_(
                        new ClipContext(vector, vector.m_82549_(offset),
                                ClipContext.Block.COLLIDER,
                                ClipContext.Fluid.WATER,
                                minecraft.f_91074_));

                BlockPos blockPos = result.m_82425_();
                BlockState blockState = minecraft.f_91073_.m_8055_(blockPos);
                BlockPos abovePos = result.m_82425_().m_7918_(0, 1, 0);
                BlockState aboveState = minecraft.f_91073_.m_8055_(abovePos);

                boolean solidTop = !blockState.m_60795_()
                        && blockState.m_60767_().m_76333_()
                        && result.m_82434_() == Direction.UP;

                boolean clearAbove = aboveState.m_60795_()
                        || !aboveState.m_60767_().m_76333_();

                canDeploy = solidTop && clearAbove;
            }
        }

        // Aiming or inspecting at 0.1 or more cancels deployment even on a valid surface.
        if (adsProgress >= 0.1 || inspectProgress >= 0.1) {
            canDeploy = false;
        }

        // Sounds play only on a change of state: the deploy sound when deployment starts and the
        // undeploy sound when it ends. Each uses a random pitch from 0.9 to 1.0.
        if (canDeploy) {
            if (!soundPlaying) {
                soundPlaying = true;
                // deployProgress gets a one-tick bump of 1 when deployment starts, and the update
                // at the end of this method moves it back toward 0 each tick.
                deployProgress++;
                soundManager.m_120367_(SimpleSoundInstance.m_119755_(
                        ModSounds.SOUND_ITEM_GUN_SHARED_DEPLOY.get(), 1.0F,
                        (float) (0.9f + 0.1F * Math.random())));
            }
        } else if (soundPlaying) {
            soundPlaying = false;
            soundManager.m_120367_(SimpleSoundInstance.m_119755_(
                    ModSounds.SOUND_ITEM_GUN_SHARED_UNDEPLOY.get(), 1.0F,
                    (float) (0.9f + 0.1F * Math.random())));
        }

        previousHolsterProgress = holsterProgress;
        holsterProgress = Mth.m_14179_(0.4F, holsterProgress, canDeploy ? 1.0F : 0.0F);

        previousDeployProgress = deployProgress;
        deployProgress = Mth.m_14179_(0.4F, deployProgress, 0.0F);
    }

    /**
     * The foley and overheat sounds are each created once and played again whenever the sound
     * manager's m_120403_ check reports them not active. The loop sound follows the held gun: it
     * is stopped when no gun is held, replaced when the gun changes, and recreated when it has
     * stopped playing.
     */
    private void updateGunSounds(Minecraft minecraft, SoundManager soundManager, ItemStack heldItem) {
        if (foleySound == null) {
            foleySound = new LookMotionSound(minecraft, ModSounds.SOUND_ENTITY_PLAYER_FOLEY_ARM.get());
        }
        if (!soundManager.m_120403_(foleySound)) {
            soundManager.m_120367_(foleySound);
        }

        if (overheatSound == null) {
            overheatSound = new LocalPlayerSound(minecraft, ModSounds.SOUND_ITEM_GUN_SHARED_OVERHEAT.get());
        }
        if (!soundManager.m_120403_(overheatSound)) {
            soundManager.m_120367_(overheatSound);
        }

        if (!heldItem.m_41619_() && heldItem.m_41720_() instanceof GunItem gun) {
            heldGun = gun;
        } else {
            heldGun = null;
        }

        // If there is no gun and the loop sound has already stopped, its reference is kept as it
        // is. Once a gun is held again, the branch below replaces it.
        if (heldGun == null) {
            if (gunLoopSound != null && soundManager.m_120403_(gunLoopSound)) {
                soundManager.m_120399_(gunLoopSound);
                gunLoopSound = null;
            }
        } else {
            if (gunLoopSound != null && gunLoopSound.getWeapon() != heldGun) {
                soundManager.m_120399_(gunLoopSound);
                gunLoopSound = null;
            }
            if (gunLoopSound == null || !soundManager.m_120403_(gunLoopSound)) {
                // The new sound is built with heldGun, so on the next tick getWeapon matches
                // heldGun and the sound is kept.
                gunLoopSound = new WeaponSound(minecraft, heldGun.getFireSound(), heldGun);
                soundManager.m_120367_(gunLoopSound);
            }
        }
    }
}
