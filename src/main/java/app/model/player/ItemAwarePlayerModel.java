/*
 * Poses a client player model each frame by blending the inherited PlayerModel pose toward an
 * aiming pose. It clears f_20911_ when a GunItem is held, runs super.m_6973_, then reads crouch
 * and aim progress from PlayerDataCache and mixes each part pair by the aim weight. In a
 * LobbyScreen the f_102808_/f_102809_ pair is replaced by a sine bob and, for the local player, a
 * mouse offset. Six parts are shown only while GameManager has no current game, and a held
 * PlayerModelRenderer item is called last with the finished pose.
 */
package app.model.player;

import app.item.GunItem;

import bf.weapon.PlayerModelRenderer;
import app.util.Interpolation;
import bf.game.GameManager;
import bf.menu.LobbyScreen;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.mojang.blaze3d.platform.Window;

import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

public final class ItemAwarePlayerModel extends PlayerModel<AbstractClientPlayer> {

    public ItemAwarePlayerModel(ModelPart model, boolean slim) {
        super(model, slim);
    }

    public void animatePlayer(@Nonnull AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack mainHandItem = entity.m_21205_();
        if (!mainHandItem.m_41619_()) {
            // Cleared before super.m_6973_ runs, so the inherited animation sees the flag unset
            // while a gun is held.
            if (mainHandItem.m_41720_() instanceof GunItem)
                entity.f_20911_ = false;
        }

        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        Minecraft minecraft = Minecraft.m_91087_();

        UUID playerUUID = entity.m_20148_();
        // playerData is read below with no null check, so the cache must hold an entry for this
        // UUID.
        PlayerData playerData = PlayerDataCache.getPlayerData(playerUUID);

        // Adding entity.m_19879_() shifts the phase of the lobby bob, and of the ticks passed to
        // the renderer, by that value.
        float ticks = GuiDraw.getTicks() + entity.m_19879_();

        float crouchAnimation = Interpolation.lerp(playerData.crouchProgress, playerData.prevCrouchProgress, minecraft.m_91296_());
        float aiming = Interpolation.lerp(playerData.aimProgress, playerData.prevAimProgress, minecraft.m_91296_());

        // aiming acts as a blend weight: at 0 the inherited angles stay, at 1 the aim pose
        // replaces them; e.g. 0.25 keeps 75% of each base angle.
        float aimingInv = 1.0f - aiming;
        // Pitch offset taken from the head pitch before it is blended
        float headPitchOffset = -1.5f + Mth.m_14036_(this.f_102808_.f_104203_, -1.0f, 0.0f);
        // The offset is clamped into [-2.5, -1.5]; e.g. pitch -0.4 gives -1.9, and at aiming 0.5
        // the result is -0.2 + -0.95 = -1.15.
        this.f_102808_.f_104203_ = this.f_102809_.f_104203_ = (this.f_102808_.f_104203_ * aimingInv) + headPitchOffset * aiming;
        // The modulo keeps yaw inside (-360, 360) before it is blended and reused, negated, as
        // roll on the head and arm pairs.
        float headYaw = this.f_102808_.f_104204_ % 360;
        this.f_102808_.f_104204_ = this.f_102809_.f_104204_ = (headYaw * aimingInv) + (-0.5f * crouchAnimation) * aiming;

        // At full aim roll cancels yaw, e.g. yaw 0.3 gives roll -0.3.
        this.f_102808_.f_104205_ = this.f_102809_.f_104205_ = (-headYaw) * aiming;

        this.f_103374_.f_104203_ = this.f_102812_.f_104203_ = (this.f_102812_.f_104203_ * aimingInv) + (-3.2f) * aiming;
        this.f_103374_.f_104205_ = this.f_102812_.f_104205_ = (-headYaw) * aiming;

        this.f_103375_.f_104205_ = this.f_102811_.f_104205_ = (-headYaw) * aiming;
        this.f_103375_.f_104203_ = this.f_102811_.f_104203_ = (this.f_102811_.f_104203_ * aimingInv) + (headPitchOffset - 1.7f) * aiming;

        // These four pairs only scale toward zero, so at full aim their pitch and yaw end at 0,
        // while their roll, below, moves to -0.25 and +0.25.
        this.f_102814_.f_104203_ = (this.f_102814_.f_104203_ * aimingInv);
        this.f_103376_.f_104203_ = this.f_102814_.f_104203_;

        this.f_102813_.f_104203_ = (this.f_102813_.f_104203_ * aimingInv);
        this.f_103377_.f_104203_ = this.f_102813_.f_104203_;

        this.f_102814_.f_104204_ = (this.f_102814_.f_104204_ * aimingInv);
        this.f_103376_.f_104204_ = this.f_102814_.f_104204_;

        this.f_102813_.f_104204_ = (this.f_102813_.f_104204_ * aimingInv);
        this.f_103377_.f_104204_ = this.f_102813_.f_104204_;

        this.f_102814_.f_104205_ = (this.f_102814_.f_104205_ * aimingInv) + (-0.25f * aiming);
        this.f_103376_.f_104205_ = this.f_102814_.f_104205_;

        this.f_102813_.f_104205_ = (this.f_102813_.f_104205_ * aimingInv) + (0.25f * aiming);
        this.f_103377_.f_104205_ = this.f_102813_.f_104205_;

        Screen screen = minecraft.f_91080_;
        // The lobby branch overwrites the blended head pitch and yaw outright.
        if (screen instanceof LobbyScreen) {
            // Divisors 45 and 65 give two slow waves that drift out of step, with amplitudes 1/8
            // and 1/2.
            float bobX = (float) (Math.sin(ticks / 45) / 8.0d);
            float bobY = (float) (Math.sin(ticks / 65) / 2.0d);

            // Only the local player's model follows the cursor; every other model gets a zero
            // mouse offset.
            boolean clientPlayer = playerUUID.equals(minecraft.m_91094_().m_240411_());

            Window window = minecraft.m_91268_();
            // The gap between the window's m_85445_/m_85446_ value and the mouse position is
            // divided by 1000; e.g. 1920 minus 960 gives 0.96.
            float mouseX = clientPlayer ? (float) ((window.m_85445_() - minecraft.f_91067_.m_91589_()) / 1000d) : 0;
            float mouseY = clientPlayer ? (float) ((window.m_85446_() - minecraft.f_91067_.m_91594_()) / 1000d) : 0;

            this.f_102808_.f_104203_ = this.f_102809_.f_104203_ = (bobX - mouseY);
            this.f_102808_.f_104204_ = this.f_102809_.f_104204_ = (bobY + mouseX);
        }

        boolean notInGame = GameManager.getInstance().getCurrentGame() == null;

        this.f_103374_.f_104207_ = notInGame;
        this.f_103375_.f_104207_ = notInGame;
        this.f_103376_.f_104207_ = notInGame;
        this.f_103377_.f_104207_ = notInGame;
        this.f_103378_.f_104207_ = notInGame;
        this.f_102809_.f_104207_ = notInGame;

        // Called after every pose step, so the renderer receives the final pose.
        if (!mainHandItem.m_41619_()) {
            if (mainHandItem.m_41720_() instanceof PlayerModelRenderer playerModelRenderer) {
                playerModelRenderer.render(minecraft, this, playerData, entity, ticks);
            }
        }
    }

    @Override
    public void m_6973_(@Nonnull AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.animatePlayer(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }
}
