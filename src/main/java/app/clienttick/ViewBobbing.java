/*
 * Updates the first-person bob and sway values shared on RenderOverlayHandler and
 * FirstPersonRenderer. kickEnd copies kickStart on every tick, even outside a game. In game,
 * kickStart moves toward 1.25 while sprinting and toward 0 otherwise, and the walk bob and sway
 * are derived from the player's position change turned into the look frame. bobOffset comes from a
 * sine of GuiDraw's tick count scaled by bobIntensity, minus swayX. The camera sway that
 * GunAnimationTicker produces feeds into the sway targets here.
 */
package app.clienttick;

import app.clienthooks.ClientTickHandler2;
import app.clienthooks.FirstPersonRenderer;
import app.clienthooks.RenderOverlayHandler;
import bf.game.GameSession;
import app.item.GunItem;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerData;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;

public final class ViewBobbing extends ClientTickHandler2 {

    @Override
    public void onClientTick(TickEvent.ClientTickEvent event, Minecraft minecraft, PlayerData data,
                             bf.inventory.PlayerData playerState, GameSession<?, ?, ?, ?> session, boolean inGame,
                             boolean suppressEffects, boolean map) {
        // This copy runs before the inGame check, so outside a game kickEnd and kickStart stay
        // equal.
        FirstPersonRenderer.kickEnd = FirstPersonRenderer.kickStart;
        if (!inGame) {
            return;
        }
        float ptt = GuiDraw.getTicks();
        updateWeaponSway(minecraft, minecraft.f_91074_, ptt);
        boolean sprinting = minecraft.f_91074_.m_20142_();
        // Sprinting uses the slower factor of 0.1 toward 1.25. Otherwise the factor is 0.2 toward
        // 0.
        float lerpFactor = sprinting ? 0.1f : 0.2f;
        float targetValue = sprinting ? 1.25f : 0;
        FirstPersonRenderer.kickStart = Mth.m_14179_(lerpFactor, FirstPersonRenderer.kickStart, targetValue);
        // Nothing changes between updateWeaponSway and this call, so this run writes the same
        // bobOffset again from the same inputs.
        applyBobbing(minecraft, ptt);
    }


    /**
     * bobOffset is reset to 0 and, when the options flag holds, becomes sin(ptt / 8) ×
     * bobIntensity − swayX. With bobIntensity at 0 it is simply −swayX.
     */
    private void applyBobbing(Minecraft minecraft, float ptt) {
        RenderOverlayHandler.bobOffset = 0;
        if (minecraft.f_91066_.m_231830_().m_231551_()) {
            float bob = (float) (Math.sin(ptt / 8f) * RenderOverlayHandler.bobIntensity);
            RenderOverlayHandler.bobOffset += bob;
            RenderOverlayHandler.bobOffset -= RenderOverlayHandler.swayX;
        }
    }

    private void updateWeaponSway(Minecraft minecraft, Player player, float ptt) {
        float m = 1.5f;
        // Moving requires the m_20096_ check and a positive difference between the two player
        // fields.
        float limbDist = player.f_19787_ - player.f_19867_;
        boolean moving = player.m_20096_() && limbDist > 0;

        // bobIntensity is only moved toward 0 here, so anything that raises it lives elsewhere.
        RenderOverlayHandler.bobIntensity = Mth.m_14179_(0.2f, RenderOverlayHandler.bobIntensity, 0);
        RenderOverlayHandler.prevWalkBob = RenderOverlayHandler.walkBob;
        RenderOverlayHandler.walkBob = Mth.m_14179_(0.3f, RenderOverlayHandler.walkBob, moving ? m : 0);
        RenderOverlayHandler.prevSwayX = RenderOverlayHandler.swayX;
        RenderOverlayHandler.prevSwayZ = RenderOverlayHandler.swayZ;

        // The rotation angle (yaw + 90) × π/180 − π/2 reduces to yaw in radians. The rotated
        // position change is then scaled by 10.
        Vec3 motion = new Vec3(
                player.m_20185_() - player.f_19790_,
                player.m_20186_() - player.f_19791_,
                player.m_20189_() - player.f_19792_
        )
                .m_82524_(((player.m_146908_() + 90) * 0.017453292F) - 1.5707964F)
                .m_82490_(10);

        if (player.m_21205_().m_41720_() instanceof GunItem gun) {
            // The components are added with their signs, so opposing components cancel. A sum of
            // 0.5 adds 0.5 / 100 = 0.005 to movementSway.
            float velocity = (float) (motion.f_82479_ + motion.f_82480_ + motion.f_82481_);
            float velocityModifier = Mth.m_14154_(velocity) / 100f;
            gun.movementSway += velocityModifier;
        }

        // Each sway target adds a quarter of GunAnimationTicker's camera sway to the motion
        // component and is bounded by -2 and 2.
        RenderOverlayHandler.swayX = (float) Mth.m_14139_(0.25, RenderOverlayHandler.swayX,
                Mth.m_14008_(motion.f_82479_ + GunAnimationTicker.cameraYawSway / 4, -2, 2));
        RenderOverlayHandler.swayZ = (float) Mth.m_14139_(0.25, RenderOverlayHandler.swayZ,
                Mth.m_14008_(motion.f_82481_ + GunAnimationTicker.cameraPitchSway / 4, -2, 2));

        RenderOverlayHandler.bobOffset = 0;
        if (minecraft.f_91066_.m_231830_().m_231551_()) {
            float bobOffset = (float) (Math.sin(ptt / 8F) * RenderOverlayHandler.bobIntensity);
            RenderOverlayHandler.bobOffset += bobOffset;
            RenderOverlayHandler.bobOffset -= RenderOverlayHandler.swayX;
        }
    }
}
