/*
 * Draws a custom loading view over ConnectScreen after it renders, and rerolls the background
 * whenever any other screen renders. On ConnectScreen it layers two textures that sway on a sine
 * of GuiDraw ticks, two shadow overlays, top and bottom gradients, and a footer with a button, an
 * icon and the loading text plus a tip. Last comes a black fill whose opacity is backgroundAlpha.
 * The static index and alpha persist between frames, so the chosen background stays fixed only
 * while ConnectScreen stays open.
 */
package app.clienthooks;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.concurrent.ThreadLocalRandom;

import bf.prompt.BaseScreen;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ScreenEvent;

@OnlyIn(Dist.CLIENT)
public final class LoadingScreenRenderer {

    /**
     * Exclusive upper bound for the random index, so background numbers 0 through 8 are used.
     */
    public static final int BACKGROUND_COUNT = 9;
    private static int backgroundIndex = 0;
    /**
     * Opacity of the black cover drawn last over the whole screen; other screens reset it to 1,
     * and because it is public, other code can change it.
     */
    public static float backgroundAlpha = 1.0f;

    public static void renderLoadingScreen(ScreenEvent.Render.Post pre) {
        Minecraft minecraft = Minecraft.m_91087_();
        Screen screen = pre.getScreen();
        PoseStack poseStack = pre.getPoseStack();
        int bw = screen.f_96543_;
        int bh = screen.f_96544_;
        int centerX = bw / 2;
        int centerY = bh / 2;
        // A third of the screen height, used as the height of each edge gradient.
        int k = bh / 3;

        if (screen instanceof ConnectScreen) {
            poseStack.m_85836_();
            poseStack.m_85837_(0.0, 0.0, 1.0);
            // Sway factor in [-0.25, 0.25], because sin ranges over [-1, 1] and is divided by 4;
            // dividing ticks by 200 slows the cycle.
            float rotation = (float)(Math.sin(GuiDraw.getTicks() / 200.0f) / 4.0);

            final int defaultWidth = 1920;
            final int defaultHeight = 1080;

            float widthRatio = bw / (float)defaultWidth;
            float heightRatio = bh / (float)defaultHeight;
            int l;
            int m;

            // Cover-fit of a 1920x1080 image: if scaling by width leaves it shorter than the
            // screen, it is scaled by height instead. For 1600x1200, 1080*0.833=900 < 1200, so
            // heightRatio 1.111 gives m=2133 and l=1200, overflowing the width rather than leaving
            // bars.
            if (defaultHeight * widthRatio < bh) {
                l = (int)(defaultHeight * heightRatio);
                m = (int)(defaultWidth * heightRatio);
            } else {
                l = (int)(defaultHeight * widthRatio);
                m = (int)(defaultWidth * widthRatio);
            }

            ResourceLocation bg0 = SoldaFen.resourceLocation("textures/gui/background/loading/background" + backgroundIndex + "_0.png");
            ResourceLocation bg1 = SoldaFen.resourceLocation("textures/gui/background/loading/background" + backgroundIndex + "_1.png");

            // The first layer moves 60 px per unit of sway and the second 150 px, so at rotation
            // 0.25 they shift 15 and 37.5 px from centre; the second is drawn after the first and
            // lies on top.
            float range = 60f;

            float x = (centerX + range * rotation);
            GuiDraw.drawScaledTexture(poseStack, x, centerY, bg0, m, l, 1.2f);
            range = 150f;
            x = (centerX + range * rotation);
            GuiDraw.drawScaledTexture(poseStack, x, centerY, bg1, m, l, 1.18f);

            GuiDraw.drawTexture(poseStack, 0.0F, 0.0F, SoldaFen.resourceLocation("textures/gui/shadoweffect.png"), bw, bh);
            GuiDraw.drawTexture(poseStack, 0.0F, 0.0F, SoldaFen.resourceLocation("textures/gui/shadoweffect.png"), bw, bh);

            final int p = 25;

            final int x3 = 12;
            final float alpha = 1.0f;

            final float scaleX = 140f;
            final float scaleY = 23f;

            GuiDraw.drawGradient(poseStack, 0.0, 0.0, bw, k, GuiDraw.getGradientColor(), 0);
            GuiDraw.drawGradient(poseStack, 0.0, bh - k, bw, k, 0, GuiDraw.getGradientColor());

            // Half-opaque black footer strip p pixels tall; the button, icon and text are placed
            // from bh - p and bh - x3 so they sit inside it.
            GuiDraw.fillRect(poseStack, 0, bh - p, bw, p, -16777216, 0.5f);

            GuiDraw.drawButton(poseStack, bw - (scaleX / 2f + 8f), bh - x3, BaseScreen.BUTTON_TEXTURE, scaleX, scaleY);

            int arrowSize = 24;
            GuiDraw.drawIcon(poseStack, 1f, bh - p, arrowSize, 0xFFFFFFFF);

            GuiDraw.drawText(minecraft, poseStack, Component.m_237115_("bf.message.loading").m_130940_(ChatFormatting.BOLD).m_7220_(Component.m_237113_(GuiDraw.getLoadingTip())), (arrowSize+3), (bh - 4-x3));

            // Drawn after every other layer so it lies over all of them, with backgroundAlpha as
            // its opacity.
            GuiDraw.fillScreen(poseStack, 0.0F, 0.0F, bw, bh, -16777216, backgroundAlpha);

            poseStack.m_85849_();
        } else {
            // Every render of any other screen picks a new random background, so the connect
            // screen shows the last one rolled before it opened.
            backgroundIndex = ThreadLocalRandom.current().nextInt(0, BACKGROUND_COUNT);
            backgroundAlpha = 1.0f;
        }
    }
}
