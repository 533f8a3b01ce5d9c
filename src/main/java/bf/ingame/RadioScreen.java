/*
 * Overlay for picking an airstrike type against the block the player is aiming at. On
 * initialization it plays a radio sound and raycasts up to 128 from the player. It closes itself
 * unless a non-air block is hit; otherwise it lays out one button per airstrike type in a centered
 * row. A button sends an AirStrikePacket with its type and the block position captured at
 * initialization, then closes the screen. Each tick the screen also closes if the local player is
 * missing, not alive or out of game.
 */
package bf.ingame;

import app.popup.ActionButton;
import soldafen.event.AbilityTypes;
import bf.network.AirStrikePacket;
import bf.network.NetworkHandler;
import bf.weapon.RayTraceUtil;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Screen for selecting an airstrike type at the targeted block.
 */
public final class RadioScreen extends Screen {
    public RadioScreen() {
        super(Component.m_237115_("bf.screen.ingame.radio"));
    }

    @Override
    public void m_6305_(@Nonnull PoseStack poseStack, int mouseX, int mouseY, float particleTicks) {
        final Minecraft mc = Minecraft.m_91087_();

        final int hWidth = this.f_96543_ / 2;
        final int hHeight = this.f_96544_ / 2;

        // The translucent background is filled first so the crosshair, the title and, through the
        // super call, the buttons all draw over it.
        GuiDraw.fillRect(poseStack, 0, 0, this.f_96543_, this.f_96544_, GuiDraw.getBackgroundColor());

        // Draw crosshair
        GuiDraw.fillRectWithAlpha(poseStack, hWidth - .5f, hHeight - .5f, 2, 2, 0xffffff, 1.f);

        // Draw menu title
        GuiDraw.drawCenteredText(mc, poseStack, this.m_96636_(), hWidth, hHeight + 20);

        super.m_6305_(poseStack, mouseX, mouseY, particleTicks);
    }

    @Override
    public void m_86600_() {
        super.m_86600_();

        final Minecraft mc = Minecraft.m_91087_();
        final PlayerData data = PlayerDataCache.getPlayerData(mc);

        // Closes the menu as soon as the local player is absent, not alive, or marked out of game
        // in the cached data while it is open.
        if (mc.f_91074_ == null || !mc.f_91074_.m_6084_() || data.isOutOfGame()) {
            mc.m_91152_(null);
        }
    }

    @Override
    public void m_7856_() {
        super.m_7856_();

        final Minecraft mc = Minecraft.m_91087_();

        // Without a level or a player there is nothing to raycast against, so no buttons are
        // created.
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        // Get menu origin
        final int hWidth = this.f_96543_ / 2;
        final int hHeight = this.f_96544_ / 2;

        final int width = 56;
        final int height = 56;

        // A hit of any kind other than a block falls through to the else branch below and closes
        // the screen.
        final HitResult hit = RayTraceUtil.raycastFromEntity(mc.f_91074_, 128, 0);

        // Play radio sound
        mc.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(ModSounds.SOUND_MISC_RADIO_TRANSMISSION.get(), 1.0f));

        // Close the screen unless a solid block is targeted
        if (hit instanceof BlockHitResult bhr) {
            final BlockPos pos = bhr.m_82425_();

            // A hit on an air block also counts as no target.
            if (mc.f_91073_.m_8055_(pos).m_60795_()) {
                mc.m_91152_(null);
                return;
            }

            // Generate buttons
            final int total = width * AbilityTypes.AirStrikeType.getTypes().length;
            // pad always equals width, so the buttons sit edge to edge: with 4 types, total is 224
            // and pad is 56.
            final int pad = total / AbilityTypes.AirStrikeType.getTypes().length;

            int i = 0;

            // Starting half the row's width left of center centers the row; with 4 types the
            // buttons start at hWidth-112, hWidth-56, hWidth and hWidth+56.
            final int minX = hWidth - (total / 2);
            // Forty below center places the row under the title, which is drawn 20 below center.
            final int y = hHeight + 40;

            for (var type : AbilityTypes.AirStrikeType.getTypes()) {
                // Each lambda captures its own type and the pos found here, so the packet targets
                // the block aimed at when the menu opened, not where the player looks when
                // clicking.
                this.m_142416_(new ActionButton(minX + pad * i, y, width, height, Component.m_237115_(type.getTranslationKey()), button -> {
                    // Send packet
                    NetworkHandler.sendToServer(new AirStrikePacket(type, pos));

                    // Close menu
                    mc.m_91152_(null);
                })).setTextScale(.5f).hideBackground().setIcon(type.getIcon()).setIconSize(32, 32);
                i++;
            }
        } else {
            mc.m_91152_(null);
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
