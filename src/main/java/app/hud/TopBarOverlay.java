/*
 * Draws the lobby frame: dark top and bottom bars with accent gradients, and a clipped title area
 * that shows an update notice, an anti-cheat notice, a punishment notice or the animated title
 * art. It also draws corner boxes with rank and currency. tick recomputes five animation values
 * from render time and keeps the previous value of each. renderForeground blends each previous and
 * current pair by partialTicks to place, rotate, scale and fade the logo and the tilted splash
 * text. render takes its motion straight from render time rather than from these fields. tick may
 * also add a spark emitter along the top bar.
 */
package app.hud;

import bf.inventory.PlayerData;
import bf.prompt.BaseScreen;
import bf.menu.LobbyScreen;
import app.profile.ProfileTab;
import app.util.CurrencyFormat;
import app.util.Interpolation;
import app.util.UpdateChecker;
import tortero.SparkEmitter;

import com.cyvovia.bflib.cloud.common.player.PlayerRank;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.ClientManager;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.client.gui.ScissorUtil;
import com.cyvovia.soldafen.client.gui.TextUtil;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class TopBarOverlay extends HudOverlay {
    /**
     * Each value and prev pair is written only by tick, which copies the current value into prev
     * before recomputing it. Before the first tick the current values are 0 and the prev values
     * are 1.
     */
    private float pulseAlpha;
    private float prevPulseAlpha = 1.0F;
    private float swing;
    private float prevSwing = 1.0F;
    private float bounce;
    private float prevBounce = 1.0F;
    private float wave;
    private float prevWave = 1.0F;
    private float sway;
    private float prevSway = 1.0F;

    @Override
    public void render(BaseScreen screen, Minecraft mc, PoseStack poseStack, int scaledWidth, int scaledHeight, int mouseX, int mouseY, float partialTicks) {
        UUID uuid = mc.m_91094_().m_240411_();
        PlayerData playerData = PlayerDataCache.getCloudData(mc);
        int centerX = scaledWidth / 2;
        int centerY = scaledHeight / 2;
        int topBarHeight = 40;
        int downsize = 20;
        int minWidth = 140;

        int hudPadding = 10;
        // This is the y of a 10-tall strip just above the 40-tall bottom bar; with scaledHeight
        // 300 it is 250.
        int playerInventoryHeight = scaledHeight - 40 - hudPadding;

        int hudRounding = 3;
        int hudBoxColor = 1711276032;
        int hudBoxHeight = 25;
        int hudBoxWidth = 120;
        int hudBoxWidthSmall = 10;
        int hudSmallWidth = 60;
        int hudSmallHeight = 12;

        float time = GuiDraw.getRenderTime();
        float scaledTick = (float) Math.sin(time / 85.0F);
        int titleScissorWidth = 325;

        // scaledTick stays in -1..1, so the scale swings between 0.63 and 0.67. That makes the 450
        // by 120 title art between 283.5 and 301.5 wide and between 75.6 and 80.4 tall.
        float mainBackgroundScale = 0.65F + 0.02F * scaledTick;
        float mainBackgroundWidth = 450.0F * mainBackgroundScale;
        float mainBackgroundHeight = 120.0F * mainBackgroundScale;

        int headerHeight = 2;
        int bottomHeaderHeight = 8;
        int searchTextWidth = 70;

        // This is paired with the call on poseStack at the end of render; everything between them
        // is drawn inside that pose entry.
        poseStack.m_85836_();
        // On the profile tab, the accent strip under the top bar is 15 tall instead of 8.
        if (mc.f_91080_ instanceof ProfileTab) {
            bottomHeaderHeight = 15;
        }

        // Fills are layered in call order, so the dark bars painted later cover the accent strip
        // and gradients wherever they overlap. The first gradient starts at y 40, just below the
        // top bar, so it stays visible.
        GuiDraw.fillRect(poseStack, 0.0F, 40.0F, (float) scaledWidth, (float) bottomHeaderHeight, GuiDraw.getAccentColor());
        GuiDraw.fillGradient(poseStack, 0.0, 40.0, scaledWidth, 15.0, GuiDraw.getAccentColor(), 0, 1.0);
        GuiDraw.fillGradient(poseStack, 0.0, scaledHeight - 40, scaledWidth, 40.0, 0, GuiDraw.getAccentColor(), 1.0);
        GuiDraw.fillRect(poseStack, 0.0F, 0.0F, (float) scaledWidth, 40.0F, -587005181);
        GuiDraw.fillRect(poseStack, 0.0F, (float) (scaledHeight - 40), (float) scaledWidth, 40.0F, -587005181);
        GuiDraw.fillRect(poseStack, 0.0F, playerInventoryHeight, minWidth, hudPadding, -587005181);
        GuiDraw.fillRect(poseStack, scaledWidth - minWidth, playerInventoryHeight, minWidth, hudPadding, -587005181);
        // The triangles sit at the inner ends of the bottom strips: x 140 on the left, and
        // scaledWidth minus 145 on the right, so the 5-wide triangle ends exactly where the right
        // strip begins.
        GuiDraw.fillTriangle(poseStack, minWidth, playerInventoryHeight, 5.0, hudPadding, -587005181, 4);
        GuiDraw.fillTriangle(poseStack, scaledWidth - minWidth - 5, playerInventoryHeight, 5.0, hudPadding, -587005181, 3);
        GuiDraw.fillRect(poseStack, 0.0F, 0.0F, (float) scaledWidth, 40.0F, -16777216);

        // A running search takes priority over party status. The 70-wide box starts at scaledWidth
        // minus 55, so it extends 15 units past the right edge.
        if (LobbyScreen.isSearching()) {
            GuiDraw.drawTextBox(mc, poseStack, scaledWidth - searchTextWidth + 15, 40.0F, searchTextWidth, 10, Component.m_237115_("bf.message.party.searching").m_130946_(GuiDraw.getLoadingDots()));
        } else if (playerData.getParty() != null) {
            GuiDraw.drawTextBox(mc, poseStack, scaledWidth - searchTextWidth + 15, 40.0F, searchTextWidth, 10, Component.m_237115_(playerData.getParty().isHost(uuid) ? "bf.message.party.hosting" : "bf.message.party.in"));
        }

        GuiDraw.fillGradient(poseStack, 0.0, 37.0, scaledWidth, 3.0, 0, 1711276032, 1.0);
        // Title drawing is clipped to a 325-wide strip starting 162 left of center, over the bar's
        // full 40-unit height. This keeps the 400 by 400 starburst inside the bar. Clipping is
        // switched off after the title variants.
        ScissorUtil.enableScissor(mc, centerX - 162, 0, titleScissorWidth, 40);
        // Exactly one title variant is drawn, in this priority: update available, then cheat
        // detected, then punishments, then the default animated title.
        if (UpdateChecker.isUpdateAvailable()) {
            float angle = time / 20.0F;
            GuiDraw.drawRotatedTextureAlpha(poseStack, centerX, 20.0F, BaseScreen.UPDATE_STARBURST, 400.0F, 400.0F, angle, 1.0F);
            GuiDraw.drawRotatedTextureAlpha(poseStack, centerX, 20.0F, BaseScreen.TITLE_GLOW, 150.0F, 150.0F, 0.0F, 1.0F);
            // The text is wrapped at width 350, and each line is drawn at half scale 5 units below
            // the previous one, starting at y 20.
            ObjectList lines = TextUtil.wrapText(mc, I18n.m_118938_("bf.menu.text.update.message.par1", new Object[0]), 350);

            // The version is wrapped in white and then yellow codes, so any text after it in the
            // translated title goes back to yellow.
            GuiDraw.drawCenteredText(mc, poseStack, Component.m_237110_("bf.menu.text.update.title", new Object[]{ChatFormatting.WHITE + UpdateChecker.getLatestVersion() + ChatFormatting.YELLOW}).m_130940_(ChatFormatting.YELLOW), scaledWidth / 2, 10.0);
            int lineIndex = 0;
            Iterator<String> iterator = lines.iterator();

            while (iterator.hasNext()) {
                String line = iterator.next();
                GuiDraw.drawCenteredTextScaled(mc, poseStack, Component.m_237113_(line).m_130940_(ChatFormatting.YELLOW), centerX, 20 + 5 * lineIndex, 0.5F);
                ++lineIndex;
            }

            GuiDraw.drawCenteredTextScaled(mc, poseStack, Component.m_237115_("bf.menu.text.update.message.par2").m_130940_(ChatFormatting.GRAY).m_130940_(ChatFormatting.BOLD), scaledWidth / 2, 33.0, 0.5F);
        } else if (ClientManager.isCheatDetected()) {
            GuiDraw.drawCenteredText(mc, poseStack, Component.m_237115_("bf.menu.text.anticheat.detected.title").m_130940_(ChatFormatting.RED), centerX, 18.0);
        } else if (!playerData.getPunishments().isEmpty()) {
            GuiDraw.drawCenteredText(mc, poseStack, Component.m_237115_("bf.menu.text.punished.title").m_130940_(ChatFormatting.RED), centerX, 10.0);
            ObjectList lines = TextUtil.wrapText(mc, I18n.m_118938_("bf.menu.text.punished.par1", new Object[]{ChatFormatting.RED + String.valueOf(playerData.getPunishments().size()) + ChatFormatting.GRAY}), 350);
            int lineIndex = 0;
            Iterator<String> iterator = lines.iterator();

            while (iterator.hasNext()) {
                String line = iterator.next();
                GuiDraw.drawCenteredTextScaled(mc, poseStack, Component.m_237113_(line).m_130940_(ChatFormatting.GRAY), centerX, 20 + 5 * lineIndex, 0.5F);
                ++lineIndex;
            }
        } else {
            GuiDraw.drawRotatedTextureAlpha(poseStack, centerX, 20.0F, BaseScreen.TITLE_BACKGROUND, mainBackgroundWidth, mainBackgroundHeight, 0.0F, 0.5F);
            GuiDraw.drawCenteredTexture(poseStack, centerX, 20.0F, BaseScreen.TITLE_GLOW, 150.0F, 50.0F);
            GuiDraw.fillSimpleGradient(poseStack, 0.0, 0.0, scaledWidth, 40.0, 0, 1711276032);
            float timeSin = (float) Math.sin(time / 8.0F);
            // The product of the two sines lies in -1..1, so the opacity ranges from 1.0 to 2.0.
            // After the 0.15 factor, the overlay alpha is 0.15 to 0.30.
            float overlayMainOpacity = 1.5F + 0.5F * ((float) Math.sin(time / 2.0F) * timeSin);
            GuiDraw.drawRotatedTextureAlpha(poseStack, centerX, 20.0F, BaseScreen.TITLE_OVERLAY, mainBackgroundWidth, mainBackgroundHeight, 0.0F, overlayMainOpacity * 0.15F);
        }

        ScissorUtil.disableScissor();
        // Each corner box is an outer 120 by 25 panel at y 15 plus a 10-wide triangle, topped by
        // an inner panel inset 2 units (116 by 21) with an 8-wide triangle. The right box mirrors
        // the left, starting at scaledWidth minus 120.
        GuiDraw.fillRect(poseStack, 0.0F, 15.0F, 120.0F, 25.0F, -587005181);
        GuiDraw.fillTriangle(poseStack, hudBoxWidth, 15.0, hudBoxWidthSmall, hudBoxHeight, -587005181, 4);
        GuiDraw.fillRect(poseStack, scaledWidth - hudBoxWidth, 15.0F, 120.0F, 25.0F, -587005181);
        GuiDraw.fillTriangle(poseStack, scaledWidth - hudBoxWidth - hudBoxWidthSmall, 15.0, hudBoxWidthSmall, hudBoxHeight, -587005181, 3);
        GuiDraw.fillRect(poseStack, 2.0F, 17.0F, 116.0F, 21.0F, -587005181);
        GuiDraw.fillTriangle(poseStack, hudBoxWidth - 2, 17.0, 8.0, 21.0, -587005181, 4);
        GuiDraw.fillRect(poseStack, (float) (scaledWidth - hudBoxWidth + 2), 17.0F, 116.0F, 21.0F, -587005181);
        GuiDraw.fillTriangle(poseStack, scaledWidth - hudBoxWidth - hudBoxWidthSmall + 4, 17.0, 8.0, 21.0, -587005181, 3);

        // Rank, currency and the bottom shadow are skipped while a cheat is detected.
        if (!ClientManager.isCheatDetected()) {
            PlayerRank rank = PlayerRank.getRankFromEXP(playerData.getExp());
            float timeSin = (float) Math.sin(time / 8.0F);
            int starburstOverlaySize = 55;
            // Subtracting 27.5, half of the 55-unit size, centers the glow on the currency icon's
            // x of scaledWidth minus 110.
            GuiDraw.drawTintedTexture(poseStack, (float) (scaledWidth - 110) - 27.5F, -0.5F, SoldaFen.resourceLocation("textures/gui/effects/fade_yellow.png"), (float) starburstOverlaySize, (float) starburstOverlaySize, 0.0F, 1.0F, -10949038);
            GuiDraw.drawRotatedTexture(poseStack, (float) (scaledWidth - 110), 27.0F, SoldaFen.resourceLocation("textures/gui/effects/starburst_green.png"), 20.0F, 20.0F, -time / 3.0F);
            GuiDraw.drawRotatedTexture(poseStack, (float) (scaledWidth - 110), 27.0F, SoldaFen.resourceLocation("textures/gui/effects/starburst_green.png"), 20.0F, 20.0F, -time / 3.0F);
            // The icon rocks between -5 and 5 degrees following timeSin.
            GuiDraw.drawRotatedTexture(poseStack, (float) (scaledWidth - 110), 27.0F, BaseScreen.CURRENCY_ICON, 16.0F, 16.0F, 5.0F * timeSin);
            // The currency value is centered at scaledWidth minus 80, to the left of the icon.
            GuiDraw.drawCenteredText(mc, poseStack, Component.m_237113_(CurrencyFormat.formatNumber(playerData.getCurrency())).m_130940_(ChatFormatting.GREEN).m_130940_(ChatFormatting.BOLD), scaledWidth - hudSmallWidth - 20, 24.0);
            GuiDraw.drawText(mc, poseStack, Component.m_237110_("bf.menu.text.stats.rank", new Object[]{ChatFormatting.GRAY + CurrencyFormat.abbreviate(rank.getTitle(), 13)}).m_130940_(ChatFormatting.BOLD), 28.0, 24.0);
            int bottomBarShadowHeight = 50;
            // The shadow covers the bottom 50 units, which is 10 more than the bottom bar.
            GuiDraw.fillSimpleGradient(poseStack, 0.0, scaledHeight - 50, scaledWidth, 50.0, 0, -1442840576);
        }

        poseStack.m_85849_();
    }


    @Override
    public void renderBackdrop(BaseScreen screen, Minecraft mc, PoseStack poseStack, int scaledWidth, int scaledHeight, int mouseX, int mouseY, float partialTicks) {
    }

    @Override
    public void renderForeground(BaseScreen screen, Minecraft mc, PoseStack poseStack, int scaledWidth, int scaledHeight, int mouseX, int mouseY, float partialTicks) {
        // pulseAlpha stays between 0.355 and 0.365, so the blended factor here is about 0.36 once
        // ticks have run.
        float pulseAlphaScale = Interpolation.lerp(this.pulseAlpha, this.prevPulseAlpha, partialTicks);
        float baseTitleScale = 1440.0F;
        float baseSubtitleScale = 240.0F;
        // The pulse factor is applied again when the logo is drawn, so the size is 1440 and 240
        // times the factor squared: about 186.6 by 31.1 at 0.36.
        float titleScale = 1440.0F * pulseAlphaScale;
        float subtitleScale = 240.0F * pulseAlphaScale;
        // The blended sway becomes the logo's vertical offset, between -1.25 and 1.25 units. The
        // blended wave, times 2.5, becomes its rotation, between -2.5 and 2.5.
        float bounce = Interpolation.lerp(this.sway, this.prevSway, partialTicks);
        float alphaLerp = Interpolation.lerp(this.wave, this.prevWave, partialTicks);
        int centerX = scaledWidth / 2;
        // The logo and splash text are hidden while the update or anti-cheat notice occupies the
        // title area.
        if (!ClientManager.isCheatDetected() && !UpdateChecker.isUpdateAvailable()) {
            // The blended bounce value becomes the glow's alpha, ranging from 0.14 to 0.46.
            float iconAlpha = Interpolation.lerp(this.bounce, this.prevBounce, partialTicks);
            GuiDraw.drawRotatedTexture(poseStack, centerX, 20.0F + bounce, BaseScreen.TITLE_LOGO, titleScale * pulseAlphaScale, subtitleScale * pulseAlphaScale, 2.5F * alphaLerp);
            GuiDraw.drawRotatedTextureAlpha(poseStack, centerX, 20.0F + bounce, BaseScreen.TITLE_LOGO_GLOW, titleScale * pulseAlphaScale, subtitleScale * pulseAlphaScale, 2.5F * alphaLerp, iconAlpha);

            int textWidth = 180;
            // The splash text is moved 30 units right of center at y 27, rotated -4.5, and scaled
            // by the blended swing. Each wrapped line is drawn at the local origin, and the loop's
            // update step moves down 8 units, so lines stack 8 apart in the rotated, scaled space.
            if (BaseScreen.splashText != null) {
                poseStack.m_85836_();
                poseStack.m_85837_(centerX + 30.0F, 27.0, 0.0);
                poseStack.m_85845_(new Quaternion(Vector3f.f_122227_.m_122240_(-4.5F)));
                float scale = Interpolation.lerp(this.swing, this.prevSwing, partialTicks);
                poseStack.m_85841_(scale, scale, scale);

                for (Iterator iterator = TextUtil.wrapText(mc, BaseScreen.splashText, 180).iterator(); iterator.hasNext(); poseStack.m_85837_(0.0, 8.0, 0.0)) {
                    String line = (String) iterator.next();
                    GuiDraw.drawCenteredTextColored(mc, poseStack, Component.m_237113_(line), 0.0F, 0.0F, -171);
                }

                // Closing the pose entry here keeps the splash rotation and scale from affecting
                // later drawing.
                poseStack.m_85849_();
            }

        }
    }

    @Override
    public void tick(BaseScreen screen, Minecraft mc) {
        // The previous values must be saved before recomputing, otherwise the foreground blend
        // would run between two identical values and the motion would step once per tick.
        this.prevPulseAlpha = this.pulseAlpha;
        this.prevSwing = this.swing;
        this.prevBounce = this.bounce;
        this.prevWave = this.wave;
        this.prevSway = this.sway;
        float time = GuiDraw.getRenderTime();
        // This gives 0.36 plus or minus 0.005, a very slow and slight pulse.
        this.pulseAlpha = 0.36F + 0.01F * ((float) Math.sin(time / 75.0F) * 0.5F);
        // The remainder by 1000, divided by 1000, runs from 0 toward 1 and repeats every 1000
        // units of that counter.
        float swingTime = (float) (Util.m_137550_() % 1000L) / 1000.0F;
        this.swing = 0.5F - Mth.m_14154_(Mth.m_14031_(swingTime * 3.1415927F) * 0.1F);
        // The product of the two sines lies in -1..1, so bounce ranges from (1.5 - 0.8) * 0.2 =
        // 0.14 to (1.5 + 0.8) * 0.2 = 0.46.
        this.bounce = (1.5F + 0.8F * ((float) Math.sin(time / 2.0F) * (float) Math.sin(time / 8.0F))) * 0.2F;
        this.wave = (float) Math.sin(time / 85.0F);
        this.sway = (float) Math.sin(time / 45.0F) * 1.25F;
        // Occasionally spawn a spark somewhere along the top bar
        if (Math.random() < 0.4) {
            int topBarHeight = 40;
            int x = ThreadLocalRandom.current().nextInt(screen.f_96543_);
            screen.addEmitter(mc, (new SparkEmitter(x, topBarHeight)).setScissor(0, 0, screen.f_96543_, topBarHeight));
        }

    }
}
