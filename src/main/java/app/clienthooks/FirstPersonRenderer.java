/*
 * Builds the first-person view of the held item, mainly guns, when the hand-render event fires,
 * and ticks and draws short-lived muzzle effects. The static sway, ADS and effect state is shared
 * between the two halves: tick advances it once per client tick and keeps the previous values, and
 * onRenderHand and renderHeldItem blend each current/previous pair with the partial tick. For a
 * gun, onRenderHand adds up many interpolated sway sources into pitch, yaw and roll, smooths them
 * into the tilt fields and rotates the pose around a fixed pivot. Only then does it call
 * renderHeldItem to draw the arms.
 */
package app.clienthooks;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.ClientManager;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import bf.camera.CameraPath;
import app.util.Interpolation;
import bf.vehicle.stats.RenderSettings;
import bf.render.PlayerModelRenderer;
import app.animation.AimAnimator;
import app.animation.AnimationManager;
import app.animation.ItemAnimator;
import bf.util.PlayerModelSwapper;
import app.weapon.AnimatedItem;
import app.clienttick.ArmSwayValues;
import app.clienttick.GunAnimationTicker;
import app.item.GunItem;
import app.item.SightSettings;
import app.vehicle.VehicleEntity;

/**
 * render for the Gun system
 */
@OnlyIn(Dist.CLIENT)
public final class FirstPersonRenderer {
    public static final ResourceLocation whiteFlashTexture = SoldaFen.resourceLocation("textures/misc/muzzleflash/whiteflash.png");
    public static final ResourceLocation scopeFlareTexture = SoldaFen.resourceLocation("textures/misc/muzzleflash/scopeflare.png");
    /**
     * Holds four textures, flash0 to flash3, filled once by the static block below.
     */
    public static final ObjectList<ResourceLocation> flashTextures = new ObjectArrayList<>();
    /**
     * Live muzzle effects. tick removes expired entries inside a synchronized block, and
     * renderMuzzleEffects draws whatever is left.
     */
    public static final ObjectList<MuzzleEffect> effects = new ObjectArrayList<>();
    /**
     * Look sway written only by tick. Render reads each value together with its prev copy so
     * motion between ticks stays smooth.
     */
    public static float swayPitch, swayYaw;
    public static float swayRoll = 0.0F;
    public static float prevSwayPitch, prevSwayYaw;
    public static float prevSwayRoll = 0.0F;
    /**
     * swayDamping scales each tick's head-turn delta before it is added to the sway. swayLimit is
     * the symmetric clamp on yaw and pitch sway, in the same units.
     */
    public static float swayDamping = 0.8f, swayLimit = 5.0F;
    public static float bobX = 0, bobY = 0, bobZ = 0;
    public static float kickX, prevKickX = 0, kickZ;
    public static float prevKickZ = 0, kickTilt, prevKickTilt = 0;
    public static float lastPitch = 0.0f, kickStart, kickEnd = 0;
    /**
     * Smoothed sway used for the pivot rotation. It is kept between frames and updated on every
     * gun render, not on every tick.
     */
    private static float tiltX, tiltY, tiltZ = 0;
    /**
     * Moved by tick toward 1.8 while an AimAnimator is current and toward 0 otherwise.
     * renderHeldItem lowers the arms by this amount.
     */
    private static float adsProgress, prevAdsProgress = 0;

    static{
        int flashCount = 3;
        // The loop runs while the index is at most flashCount, so a count of 3 gives four entries,
        // indices 0 to 3.
        for(int flashIndex = 0; flashIndex <= flashCount; flashIndex++){
            flashTextures.add(SoldaFen.resourceLocation("textures/misc/muzzleflash/" + "flash" + flashIndex + ".png"));
        }
    }

    /**
     * render the players First Person view
     * @param event The render hand event
     */
    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event){
        //basic setup
        Minecraft minecraft = Minecraft.m_91087_();
        ClientManager clientManager = ClientManager.getInstance();
        CameraPath cameraPath = clientManager.getCameraPath();
        ItemStack offhandStack = minecraft.f_91074_.m_21206_();
        EntityRenderDispatcher entityRenderDispatcher = minecraft.m_91290_();

        // The renderers are swapped before the lookup below. Only when that lookup returns a
        // PlayerModelRenderer does any of this method's work run; otherwise the event is left
        // untouched.
        PlayerModelSwapper.swapPlayerRenderers(minecraft, minecraft.f_91074_, minecraft.f_91063_.f_109055_);
        if(entityRenderDispatcher.m_114382_(minecraft.f_91074_) instanceof PlayerModelRenderer playerModelRenderer){
            PlayerData playerData = PlayerDataCache.getPlayerData(minecraft);
            float ticks = GuiDraw.getTicks();

            float partialTick = event.getPartialTick();

            PoseStack poseStack = event.getPoseStack();

            MultiBufferSource multiBufferSource = event.getMultiBufferSource();

            int packedLight = event.getPackedLight();

            // While a camera path plays, the whole hand render is cancelled, including the vanilla
            // one.
            if(cameraPath.running){
                event.setCanceled(true);
                return;
            }

            if(minecraft.f_91074_.m_20202_() instanceof VehicleEntity vehicle){
                RenderSettings local = vehicle.getSeatData(minecraft.f_91074_);

                // Hidden only when the seat hides the hands; a null seat keeps normal rendering.
                if(local != null && local.hidesHands){
                    event.setCanceled(true);
                    return;
                }
            }

            InteractionHand hand = event.getHand();

            // A pose is opened on the main-hand pass and closed on the off-hand pass when the
            // off-hand holds something. The two passes must therefore pair up, or the stack is
            // left unbalanced.
            if(hand.equals(InteractionHand.MAIN_HAND) && !offhandStack.m_41619_()){
                poseStack.m_85836_();
            }else if(hand.equals(InteractionHand.OFF_HAND) && !offhandStack.m_41619_()){
                poseStack.m_85849_();
            }

            ItemStack itemStack = event.getItemStack();

            //render via the item animator
            ItemAnimator itemAnimator = AnimationManager.getInstance().getCurrent();
            // The animator's transform is applied only when the item is an AnimatedItem and an
            // animator is current. It comes before the arm-sway steps, so those steps stack on top
            // of it.
            if(itemStack.m_41720_() instanceof AnimatedItem && itemAnimator != null){
                itemAnimator.animate(itemStack, event.getPartialTick(), poseStack);
            }

            float armSwaySmooth = Interpolation.lerp(GunAnimationTicker.swayTarget, GunAnimationTicker.previousSwayTarget, partialTick);
            float anchorY = 1.4f;

            // These steps rotate about a point 1.4 units up: move up, push forward, rotate, move
            // back down. For an interpolated sway of 1, that is 0.15 forward and 2 degrees.
            poseStack.m_85837_(0.0, anchorY, 0.0);
            poseStack.m_85837_(0.0, 0.0, armSwaySmooth * 0.15F);
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(armSwaySmooth * 2.0F));
            poseStack.m_85837_(0.0, -anchorY, 0.0);

            // Non-gun items keep only the transforms above and are then drawn by the normal event
            // path.
            if(itemStack.m_41720_() instanceof GunItem gunItem){

                applyWalkBob(minecraft, poseStack, partialTick);

                ItemStack heldStack = clientManager.getWeaponState().getHeldStack();

                // If the weapon state holds a different non-empty item than this gun, the hand
                // render is cancelled instead of drawing a mismatched gun.
                if(heldStack != null && !heldStack.m_41619_() && heldStack.m_41720_() != gunItem){
                    event.setCanceled(true);
                    return;
                }

                float holsterProgress = Interpolation.lerp(GunAnimationTicker.holsterProgress, GunAnimationTicker.previousHolsterProgress, partialTick);

                SightSettings sightSettings = gunItem.getSightSettings(itemStack);

                // renderArms is called with the pose shifted 1000 units on each axis, inside its
                // own push/pop, so the transforms below start from the pose as it was before the
                // call.
                poseStack.m_85836_();
                poseStack.m_85837_(1000, 1000, 1000);
                playerModelRenderer.renderArms(poseStack, multiBufferSource, packedLight, minecraft.f_91074_);
                poseStack.m_85849_();

                float adsAmount = Interpolation.lerp(ArmSwayValues.aimProgress, ArmSwayValues.previousAimProgress, partialTick);
                // The ADS amount is capped at 1 and divided by the sight's zoomFactor. With full
                // aim and a zoomFactor of 2 this gives 0.5, so adsFactor is 0.5. The roll tilt is
                // then 10 × 0.5 × (1 − holster) degrees.
                float adsAmountFixed = (Math.min(adsAmount, 1f)) / sightSettings.zoomFactor;

                float adsFactor = 1 - adsAmountFixed;
                float tiltProgressRoT = 10f * adsFactor * (1f - holsterProgress);
                // The forward push grows with holstering and shrinks as aiming rises.
                poseStack.m_85837_(0, 0, 0.1f * (holsterProgress * adsFactor));

                Vec3 adsOffset = gunItem.getAdsOffset().m_82490_(adsAmountFixed);
                poseStack.m_85837_(adsOffset.f_82479_, adsOffset.f_82480_, adsOffset.f_82481_);

                // Depth is squeezed while aiming. With adsAmountFixed at 0.5 the Z scale is 0.9.
                poseStack.m_85841_(1, 1, 1 - .2f * adsAmountFixed);

                poseStack.m_85845_(Vector3f.f_122227_.m_122240_(tiltProgressRoT));

                poseStack.m_85837_(0.0, 0.6F, 0.0);

                // The cancel needs a gun with no scope model. On top of that, either the player
                // data is frozen, or a heavy weapon uses a scoped sight that has a texture.
                boolean cancelledScopeRender = gunItem.getScopeModel() == null && (playerData.isFrozen() || GunItem.heavyWeapon && sightSettings.hasScope && sightSettings.texture != null);
                if(cancelledScopeRender){
                    event.setCanceled(true);
                    return;
                }

                //Bobbing
                float xSway = Interpolation.lerp(swayPitch, prevSwayPitch, partialTick);
                float ySway = Interpolation.lerp(swayYaw, prevSwayYaw, partialTick);
                float rollSway = Interpolation.lerp(swayRoll, prevSwayRoll, partialTick);

                // The idle wobble is scaled by 1/20 for normal guns and 1/80 for heavy ones. The
                // direct rotations use divisors of 8, 10 and 6 versus 40, 50 and 30, so heavy
                // weapons move less.
                if(Minecraft.m_91405_()){
                    float bobXFloat = (float) Math.sin((ticks) / 10.0F);
                    float bobYFloat = (float) Math.sin((ticks) / 14.0F);
                    float bobZFloat = (float) Math.sin((ticks) / 24.0F);

                    float speedMultiplier = GunItem.heavyWeapon ? 80 : 20;

                    xSway += 4 * bobXFloat / speedMultiplier;
                    ySway += 5 * bobYFloat / speedMultiplier;
                    rollSway += 3 * bobZFloat / speedMultiplier;
                    poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-bobXFloat / (GunItem.heavyWeapon ? -40 : -8)));
                    poseStack.m_85845_(Vector3f.f_122225_.m_122240_(-bobYFloat / (GunItem.heavyWeapon ? -50 : -10)));
                    poseStack.m_85845_(Vector3f.f_122227_.m_122240_(-bobZFloat / (GunItem.heavyWeapon ? -30 : -6)));
                }

                // Pivot point for the final sway rotation near the end of the gun branch.
                float imX = 0.35f;
                float imY = -0.5f;
                float imZ = -0.8f;

                float xBobSmooth = (float) Math.sin((ticks) / 20f);

                float zBobSmooth = (float) Math.sin((ticks) / 18f);

                float bSin = (float) Math.sin((ticks) / 4f);

                float sin = (float) Math.sin((ticks) / 10f);
                float xBobFactor = xBobSmooth * sin;

                float zBobFactor = zBobSmooth * (bSin * sin);

                // The idle sine products are weighted by the interpolated idleAmount, so they
                // vanish when idleAmount is 0.
                float idleAmount = Interpolation.lerp(ArmSwayValues.idleAmount, ArmSwayValues.prevIdleAmount, partialTick);
                xSway += zBobFactor * 2.5f * idleAmount;
                rollSway += xBobFactor * 5f * idleAmount;

                float bobOffsetX = 0.0F;
                float bobOffsetY = 0.0F;
                float bobOffsetZ = 0.0F;

                // The yaw delta is extrapolated by the partial tick and multiplied by 17.5 to set
                // the phase of the walking sines below. Heavy weapons scale the result by 0.2.
                float yaw = minecraft.f_91074_.f_19787_ - minecraft.f_91074_.f_19867_;
                float yawReverse = -(minecraft.f_91074_.f_19787_ + yaw * partialTick);
                yawReverse = (yawReverse * 17.5F);

                float bobFactor = GunItem.heavyWeapon ? 0.2f : 1f;
                float moveX = ((float) Math.sin(yawReverse / 3)) * bobFactor;
                float moveY = ((float) Math.sin(yawReverse / 6)) * bobFactor;
                float moveZ = ((float) Math.sin(yawReverse / 2.5f)) * bobFactor;

                float renderBob = Interpolation.lerp(RenderOverlayHandler.bob, RenderOverlayHandler.prevBob, partialTick);
                float rollBob = Interpolation.lerp(RenderOverlayHandler.sway, RenderOverlayHandler.prevSway, partialTick) * bobFactor;
                float pitchBob = Interpolation.lerp(RenderOverlayHandler.tilt, RenderOverlayHandler.prevTilt, partialTick) * bobFactor;

                // The walk sines are weighted by the overlay handler's interpolated bob value. The
                // tilt and roll terms are subtracted from and added to the X and Z sums.
                bobOffsetX += moveX / 1f * renderBob;
                bobOffsetZ += moveY * 1.5f / 1f * renderBob;
                bobOffsetY += moveZ / 20f * renderBob;
                bobOffsetX -= pitchBob * 5f;
                bobOffsetZ += rollBob * 5f;
                xSway += bobOffsetX;
                ySway += bobOffsetY;
                rollSway += bobOffsetZ;

                // Recoil kick adds yaw and pitch rotations straight to the pose, outside the
                // smoothed tilt.
                float xKick = Interpolation.lerp(kickStart, kickEnd, partialTick);
                poseStack.m_85845_(Vector3f.f_122225_.m_122240_(xKick * 20f));
                poseStack.m_85845_(Vector3f.f_122223_.m_122240_(xKick * -10f));

                // For normal guns the tilt is multiplied by −25 and then negated over 4. A tilt of
                // 0.4 adds +2.5 to xSway. Heavy weapons use a factor of 1.
                float idleMultiplier = GunItem.heavyWeapon ? 1f : -25f;
                float tilt = Interpolation.lerp(ArmSwayValues.tiltAmount, ArmSwayValues.prevTiltAmount, partialTick);
                xSway += (idleMultiplier * -(tilt / 4f));

                float leverMotion = 1.0F + (float) Math.sin(ticks / 6.8);
                float leverMotionHoriz = (float) Math.sin(ticks / 10.2F) * leverMotion;
                float leverMotionX = (float) Math.sin(ticks / 6.4F);
                float leverMotionZ = (float) Math.sin(ticks / 6.6F) * leverMotionX;
                float leverMotionY = (float) Math.sin(ticks / 10.0F);
                float leverMotionY2 = (float) Math.sin(ticks / 10.0F) * leverMotionY;
                Vector3f leverMotionVec = new Vector3f(0.05F * leverMotionHoriz, 0.75F * leverMotionZ, 1.5F * leverMotionY2);
                // The lever vector is tripled and then weighted by the arm-sway amount, so it adds
                // nothing when the arm sway is 0.
                leverMotionVec.m_122261_(3.0F);

                xSway += leverMotionVec.m_122239_() * armSwaySmooth;
                ySway += leverMotionVec.m_122260_() * armSwaySmooth;
                rollSway += leverMotionVec.m_122269_() * armSwaySmooth;

                float adsProgressVal = Interpolation.lerp(GunAnimationTicker.adsProgress, GunAnimationTicker.previousAdsProgress, partialTick);

                // Aiming adds large fixed angles, up to 85, 65 and −35 at full progress, plus a
                // shift that reaches (−0.5, 0.3, 0.5).
                xSway += 85f * adsProgressVal;
                ySway += 65f * adsProgressVal;
                rollSway += -35f * adsProgressVal;

                poseStack.m_85837_(-0.5f * adsProgressVal, 0.3f * adsProgressVal, 0.5f * adsProgressVal);

                // Inspection adds fixed angles and a slow sine-driven drift, all multiplied by the
                // interpolated inspect progress, so they disappear at 0.
                float inspect = Interpolation.lerp(GunAnimationTicker.inspectProgress, GunAnimationTicker.previousInspectProgress, partialTick);

                xSway += 45f * inspect;
                ySway += 40f * inspect;
                rollSway += -25f * inspect;

                float inspectSway = (float) Math.sin(ticks / 30f);
                float inspectSway2 = (float) Math.sin(ticks / 40f);

                float smoothMult = 80f;
                float smoothSway = (1f - 0.2f * inspectSway * inspectSway2) * (float) Math.sin(ticks / smoothMult);
                poseStack.m_85837_((-.3f + (-0.2f * smoothSway)) * inspect, (.3f + (.1f * smoothSway)) * inspect, .1f * inspect);
                ySway += (-15f + (-20f * smoothSway)) * inspect;
                rollSway += (20f + (70f * smoothSway)) * inspect;
                // Each tilt value moves part of the way toward its summed sway on every frame.
                // Sudden changes in the sum therefore ease in over several frames instead of
                // snapping.
                tiltX = Mth.m_14179_(0.05f, tiltX, xSway);
                tiltY = Mth.m_14179_(0.05F, tiltY, ySway);
                tiltZ = Mth.m_14179_(0.05F, tiltZ, rollSway);

                // Deploy shake is applied directly as rotations weighted by deploy progress, and
                // is not smoothed through the tilt fields.
                float deploy = Interpolation.lerp(GunAnimationTicker.deployProgress, GunAnimationTicker.previousDeployProgress, event.getPartialTick());
                float deployMotionHoriz = (float) Math.sin(ticks / 2.8) + 1.0F;
                float deployMotion = (float) Math.sin(ticks / 3.2F) * deployMotionHoriz;
                float deployMotionVert = (float) Math.sin(ticks / 2.4F);
                float deployMotionY = (float) Math.sin(ticks / 2.6F) * deployMotionVert;
                float deployMotionX = (float) Math.sin(ticks / 3.0F);
                float deployMotionY2 = (float) Math.sin(ticks / 3.0F) * deployMotionX;
                Vector3f deployMotionVec = new Vector3f(8.0F * deployMotion, 2.0F * deployMotionY, 4.0F * deployMotionY2);
                poseStack.m_85845_(Vector3f.f_122223_.m_122240_(deployMotionVec.m_122239_() * deploy));
                poseStack.m_85845_(Vector3f.f_122225_.m_122240_(deployMotionVec.m_122260_() * deploy));
                poseStack.m_85845_(Vector3f.f_122227_.m_122240_(deployMotionVec.m_122269_() * deploy));

                // Rotate the smoothed sway around the gun's pivot point
                poseStack.m_85837_(imX, imY, imZ);
                poseStack.m_85845_(Vector3f.f_122223_.m_122240_(tiltX / 2));
                poseStack.m_85845_(Vector3f.f_122225_.m_122240_(tiltY / 2));
                poseStack.m_85845_(Vector3f.f_122227_.m_122240_(tiltZ / 2));
                poseStack.m_85837_(-imX, -imY, -imZ);

                // Guns with a scope model skip the arm draw here.
                if(gunItem.getScopeModel() == null){
                    // Render the arms holding the gun
                    renderHeldItem(poseStack, multiBufferSource, packedLight, partialTick, gunItem, itemAnimator, playerModelRenderer, offhandStack);
                }
            }

            return;
        }
    }

    /**
     * Draws the arms holding a gun, only when the off-hand is empty. The work sits in one
     * push/pop, so the caller's pose is unchanged afterwards. With no hand transform the method
     * draws nothing.
     */
    public static void renderHeldItem(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, float partialTick, GunItem gunItem, ItemAnimator itemAnimator, PlayerModelRenderer playerModelRenderer, ItemStack offhandStack){
        if(!offhandStack.m_41619_()){
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        HandTransform handTransform = gunItem.getHandTransform();
        poseStack.m_85836_();
        // Gives RenderSystem the texture the player renderer reports for the local player and sets
        // the colour to full white, before any arm draw.
        RenderSystem.m_157456_(0, playerModelRenderer.m_5478_(minecraft.f_91074_));
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85841_(1.2F, 1.2F, 1.2F);
        poseStack.m_85837_(-0.3, -1.5, -1);

        if(handTransform != null){
            poseStack.m_85837_(handTransform.offsetX, handTransform.offsetY, handTransform.offsetZ);
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(handTransform.rotationX));
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(handTransform.rotationY));
            poseStack.m_85845_(Vector3f.f_122227_.m_122240_(handTransform.rotationZ));

            // With the scope active, only the scoped arms are drawn; the mirroring and ADS
            // lowering below are skipped.
            if(gunItem.isScopeActive()){
                playerModelRenderer.renderScopedArms(poseStack, multiBufferSource, packedLight, minecraft.f_91074_);
            }else{
                // The mirrored copy is drawn in its own push/pop, so the negative X scale and
                // mirror offset do not affect the normal arms drawn next.
                if(itemAnimator != null && itemAnimator.isMirrored()){
                    poseStack.m_85836_();
                    poseStack.m_85841_(-1, 1, 1);
                    Vec3 mirrorOffset = itemAnimator.getMirrorOffset();
                    poseStack.m_85837_(mirrorOffset.f_82479_, mirrorOffset.f_82480_, mirrorOffset.f_82481_);
                    playerModelRenderer.renderScopedArms(poseStack, multiBufferSource, packedLight, minecraft.f_91074_);
                    poseStack.m_85849_();
                }

                if(!minecraft.f_91074_.m_108633_()){
                    // The arms drop by the interpolated adsProgress, which reaches 1.8 at full
                    // aim.
                    float mth = Interpolation.lerp(adsProgress, prevAdsProgress, partialTick);
                    poseStack.m_85837_(0, -mth, 0);
                    playerModelRenderer.renderArms(poseStack, multiBufferSource, packedLight, minecraft.f_91074_);
                }
            }
        }

        poseStack.m_85849_();
    }

    /**
     * Each effect opens and closes its own pose, so effects do not affect one another.
     */
    public static void renderMuzzleEffects(PoseStack stack, float partialTicks, float time) {
        if(Minecraft.m_91405_()) effects.forEach(e -> e.render(stack, partialTicks, time));
    }

    /**
     * Adds view-bob sway to a gun pose. It returns early when the bob option is off or the camera
     * entity is not a Player.
     */
    public static void applyWalkBob(Minecraft minecraft, PoseStack matrix, float partialTicks){
        OptionInstance<Boolean> bobOption = minecraft.f_91066_.m_231830_();
        if(!bobOption.m_231551_()){
            return;
        }

        if(!(minecraft.m_91288_() instanceof Player player)){
            return;
        }

        float yaw = player.f_19787_ - player.f_19867_;
        float yawReverse = -(player.f_19787_ + yaw * partialTicks);
        float moveDist = Mth.m_14179_(partialTicks, player.f_36099_, player.f_36100_);

        // The two negations on the vertical term cancel, so the vertical offset is an absolute
        // value times moveDist and is never negative. The sideways offset swings either way at
        // half that scale.
        matrix.m_85837_(-(Mth.m_14031_(yawReverse * (float) Math.PI) * moveDist * 0.5F), -(-Math.abs(Mth.m_14089_(yawReverse * (float) Math.PI) * moveDist)), 0.0F);

        matrix.m_85845_(Vector3f.f_122227_.m_122240_(-Mth.m_14031_(yawReverse * (float) Math.PI) * moveDist * 3.0F));
        matrix.m_85845_(Vector3f.f_122223_.m_122240_(-Math.abs(Mth.m_14089_(yawReverse * (float) Math.PI - 0.2F) * moveDist) * 5.0F));
    }

    /**
     * Meant to run once per client tick. The prev copies are stored before the new values are
     * computed, so render can blend them by the partial tick.
     */
    public static void tick(Minecraft minecraft){
        synchronized(effects){
            // An effect stays in the list until its tickLifetime returns false.
            effects.removeIf(e -> !e.tickLifetime());
        }

        prevSwayYaw = swayYaw;
        prevSwayPitch = swayPitch;
        prevSwayRoll = swayRoll;
        prevAdsProgress = adsProgress;
        // adsProgress eases toward its target by a factor of 0.2 each tick.
        adsProgress = Mth.m_14179_(0.2f, adsProgress, AnimationManager.getInstance().getCurrent() instanceof AimAnimator ? 1.8F : 0.0F);

        if(minecraft.f_91074_ != null){
            // The sway moves against the per-tick change, scaled by damping. A change of 10 gives
            // −8, which the clamp below limits to −5. Equal values leave the sway unchanged.
            if(minecraft.f_91074_.m_6080_() > minecraft.f_91074_.f_20886_){
                swayYaw -= (minecraft.f_91074_.m_6080_() - minecraft.f_91074_.f_20886_) * swayDamping;
            }else if(minecraft.f_91074_.m_6080_() < minecraft.f_91074_.f_20886_){
                swayYaw += (minecraft.f_91074_.f_20886_ - minecraft.f_91074_.m_6080_()) * swayDamping;
            }

            if(minecraft.f_91074_.m_146909_() > lastPitch){
                swayPitch -= (minecraft.f_91074_.m_146909_() - lastPitch) * swayDamping;
            }else if(minecraft.f_91074_.m_146909_() < lastPitch){
                swayPitch += (lastPitch - minecraft.f_91074_.m_146909_()) * swayDamping;
            }

            // lastPitch is stored after the comparison, so the next tick measures only that tick's
            // change.
            lastPitch = minecraft.f_91074_.m_146909_();
        }

        // The sway is clamped to ±swayLimit before it decays.
        swayYaw = Mth.m_14036_(swayYaw, -swayLimit, swayLimit);
        swayPitch = Mth.m_14036_(swayPitch, -swayLimit, swayLimit);

        // The pitch and yaw sway decay toward 0 with factor 0.4 for heavy weapons and 0.2
        // otherwise, so heavy weapons settle faster.
        float f2 = GunItem.heavyWeapon ? 0.4f : 0.2f;

        swayPitch = Mth.m_14179_(f2, swayPitch, 0);
        swayYaw = Mth.m_14179_(f2, swayYaw, 0);
    }


    /**
     * Ejected casing sprite that moves sideways, arcs under rising gravity, spins and fades.
     */
    public static class BulletCasingEffect extends MuzzleEffect {
        final String bulletType;
        final float depth;
        float xOffs, prevXOffs = 0.0F;
        float yOffs = 0.0F, prevYOffs = -1.0F;
        float alpha = 1.0F;
        float rot, prevRot;
        float gravity = -1.5F;

        public BulletCasingEffect(int lifeTime, String bulletType, float depth) {
            super(lifeTime);
            this.bulletType = bulletType;
            this.depth = depth;

            // The starting angle is random, between −90 and −65 degrees.
            this.rot = this.prevRot = -90f + (float) (Math.random() * 25f);
        }

        @Override
        public void render(PoseStack stack, float partialTicks, float time) {
            float finalRot = Interpolation.lerp(this.rot, this.prevRot, partialTicks);
            float xOff = Interpolation.lerp(this.xOffs, this.prevXOffs, partialTicks);
            float yOff = Interpolation.lerp(this.yOffs, this.prevYOffs, partialTicks);
            // The texture path is built from bulletType on every render.
            final ResourceLocation texture = SoldaFen.resourceLocation("textures/misc/muzzleflash/bullet_" + this.bulletType + ".png");
            stack.m_85836_();
            stack.m_85837_(xOff, yOff, this.depth);
            GuiDraw.drawTexture(stack, 0, 0, texture, 0.5F, 0.5F, finalRot, this.alpha);
            stack.m_85849_();
        }

        @Override
        public boolean tickLifetime() {
            this.prevRot = this.rot;
            this.prevXOffs = this.xOffs;
            this.prevYOffs = this.yOffs;
            this.rot += 45;
            this.xOffs += 2;
            // Gravity starts at −1.5 and rises by 0.3 per tick, so yOffs steps by −1.2, −0.9 and
            // so on. After five ticks the step is 0, and the casing falls back after that. Alpha
            // is multiplied by 0.75 each tick.
            this.gravity += 0.3F;
            this.yOffs += this.gravity;
            this.alpha *= 0.75F;
            return super.tickLifetime();
        }
    }

    public static class FirePuffEffect extends MuzzleEffect {
        /**
         * nextInt(0, 4) picks a variant from 0 to 3.
         */
        final int variant = ThreadLocalRandom.current().nextInt(0, 4);

        public FirePuffEffect(int lifeTime) {
            super(lifeTime);
        }

        @Override
        public void render(PoseStack stack, float partialTicks, float time) {
            float lifetime = Interpolation.lerp(this.remaining, this.total, partialTicks);
            final float sin = (float) Math.sin(time * 2.0F);
            // The puff grows as its remaining life falls. A lifetime of 4 gives size 5, and 2
            // gives 10, while alpha is 0.1 × lifetime.
            final float size = 20.0F / lifetime;
            ResourceLocation texture = SoldaFen.resourceLocation("textures/misc/muzzleflash/firepuff" + this.variant + ".png");
            stack.m_85836_();
            stack.m_85837_(0, 0, 1.4F + 4.0F / lifetime);
            GuiDraw.drawTexture(stack, 0, 0, texture, size, size, 40.0F * sin, 0.1F * lifetime);
            stack.m_85849_();
        }
    }

    public static class SmokePuffEffect extends MuzzleEffect {
        /**
         * Picks one of eight variants. doOpposite chooses the spin direction with even odds.
         */
        final int variant = ThreadLocalRandom.current().nextInt(0, 8);
        final boolean doOpposite = Math.random() < 0.5;

        public SmokePuffEffect(int lifeTime) {
            super(lifeTime);
        }

        @Override
        public void render(PoseStack stack, float partialTicks, float time) {
            final float lifeTime = Interpolation.lerp(this.remaining, this.total, partialTicks);
            // The size is 30 divided by the remaining life. The rotation has the same inverse
            // scaling, signed by doOpposite.
            final float size = 3.0F * 10f / lifeTime;
            final float rotations = (this.doOpposite ? 3.0F : -3.f) / lifeTime;
            final ResourceLocation texture = SoldaFen.resourceLocation("textures/misc/muzzleflash/smokepuff" + this.variant + ".png");
            stack.m_85836_();
            stack.m_85837_(0, 0, 1.4F + 2.0F / lifeTime);
            GuiDraw.drawTexture(stack, 0, 0, texture, size, size, 40.0F * rotations, 0.1F * lifeTime);
            stack.m_85849_();
        }
    }

    /**
     * Base class for effects with a countdown. Subclasses blend remaining and total with the
     * partial tick to get a smooth lifetime.
     */
    public abstract static class MuzzleEffect {
        protected int remaining, total;

        public MuzzleEffect(int lifeTime) {
            this.total = lifeTime;
            this.remaining = lifeTime;
        }

        /**
         * total keeps the value remaining had before the decrement. With lifeTime 3, the method
         * returns true three times (remaining 2, 1, 0) and false on the fourth call, when the
         * effect is removed.
         */
        public boolean tickLifetime() {
            int v = this.remaining;
            this.remaining--;
            this.total = v;
            return v > 0;
        }

        abstract void render(PoseStack stack, float partialTicks, float time);
    }
}
