package com.cyvovia.soldafen.client.gui;

import com.cyvovia.soldafen.SoldaFen;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * The mod's drawing helper for screens, HUD and world markers.
 * <p>
 * Positions are in gui pixels and go through the given pose; rectangles take x, y, width and
 * height; colours are ARGB, and an explicit alpha (0 to 1) replaces the colour's own alpha.
 * "Centered" draws put the middle of the texture or text at x, y (text: its top centre). The
 * clock counts client ticks ({@link #tick()}) plus the frame's partial tick.
 */
public final class GuiDraw {

    public static final ResourceLocation PARTICLE_TEXTURE = SoldaFen.resourceLocation("textures/gui/tortero/particle.png");

    private static final ResourceLocation STEVE_SKIN = new ResourceLocation("textures/entity/steve.png");
    private static final ResourceLocation ALEX_SKIN = new ResourceLocation("textures/entity/alex.png");
    private static final int BACKGROUND_COLOR = -587005181;
    private static final int PANEL_COLOR = -16579837;
    private static final int SHADE_COLOR = -16777216;
    private static final int ACCENT_COLOR = -171;
    private static final int OVERLAY_COLOR = 0x80000000;
    private static final int GRADIENT_COLOR = 0xAA000000;
    private static final int BORDER_COLOR = -1;

    /** Camera roll of the current frame, set by the camera hook. */
    public static float cameraRoll;

    /** Client ticks since start. */
    private static int ticks;

    private GuiDraw() {
    }

    // ---------------------------------------------------------------- clock

    /** Advances the clock by one client tick. */
    public static void tick() {
        ticks++;
    }

    /** Client ticks plus the frame's partial tick. */
    public static float getRenderTime() {
        Minecraft minecraft = Minecraft.m_91087_();
        return ticks + (minecraft == null ? 0.0F : minecraft.m_91296_());
    }

    public static float getTime() {
        return getRenderTime();
    }

    public static float getTicks() {
        return getRenderTime();
    }

    public static float getRenderTicks() {
        return getRenderTime();
    }

    public static float getAnimationTime() {
        return getRenderTime();
    }

    public static float getAnimationTicks() {
        return getRenderTime();
    }

    /** One to three dots, one more every 10 ticks. */
    public static String getLoadingDots() {
        return ".".repeat(1 + (ticks / 10) % 3);
    }

    public static String getLoadingSuffix() {
        return getLoadingDots();
    }

    public static String getLoadingTip() {
        return getLoadingDots();
    }

    /**
     * Seconds as minutes and seconds, "m:ss"; negative counts show as 0:00. Its caller, MatchTimer,
     * counts seconds (the session steps its phases once a second).
     */
    public static String formatTime(int seconds) {
        int left = Math.max(seconds, 0);
        return String.format("%d:%02d", left / 60, left % 60);
    }

    // ---------------------------------------------------------------- colours and styles

    public static int getBackgroundColor() {
        return BACKGROUND_COLOR;
    }

    public static int getPanelColor() {
        return PANEL_COLOR;
    }

    public static int getShadeColor() {
        return SHADE_COLOR;
    }

    public static int getAccentColor() {
        return ACCENT_COLOR;
    }

    public static int getOverlayColor() {
        return OVERLAY_COLOR;
    }

    public static int getGradientColor() {
        return GRADIENT_COLOR;
    }

    public static int getDefaultBorderColor() {
        return BORDER_COLOR;
    }

    /** The background colour a scroll list gets by default. */
    public static int getDefaultTheme() {
        return PANEL_COLOR;
    }

    /** The style of plain list text. */
    public static Style defaultTextStyle() {
        return Style.f_131099_;
    }

    /** Sets the shader colour from RGB, fully opaque. */
    public static void setColor(int rgb) {
        RenderSystem.m_157429_((rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F, 1.0F);
    }

    /** The skin texture of a player: the default skin their UUID selects. */
    public static ResourceLocation getPlayerSkin(Minecraft minecraft, UUID uuid) {
        return uuid != null && (uuid.hashCode() & 1) == 1 ? ALEX_SKIN : STEVE_SKIN;
    }

    // ---------------------------------------------------------------- hit tests

    /** Whether the mouse lies inside the rectangle (edges included). */
    public static boolean isMouseOver(double x, double y, double width, double height, double mouseX, double mouseY) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    // ---------------------------------------------------------------- rectangles

    public static void fillRect(PoseStack pose, double x, double y, double width, double height, int color) {
        quad(pose, x, y, width, height, color);
    }

    public static void fillRect(PoseStack pose, double x, double y, double width, double height, int color, float alpha) {
        quad(pose, x, y, width, height, withAlpha(color, alpha));
    }

    public static void drawRect(PoseStack pose, double x, double y, double width, double height, int color) {
        quad(pose, x, y, width, height, color);
    }

    /** A black rectangle at the given alpha. */
    public static void drawRect(PoseStack pose, double x, double y, double width, double height, float alpha) {
        quad(pose, x, y, width, height, withAlpha(0, alpha));
    }

    public static void drawRect(PoseStack pose, double x, double y, double width, double height, int color, float alpha) {
        quad(pose, x, y, width, height, withAlpha(color, alpha));
    }

    public static void fillRectAlpha(PoseStack pose, double x, double y, double width, double height, int color, float alpha) {
        fillRect(pose, x, y, width, height, color, alpha);
    }

    public static void fillRectWithAlpha(PoseStack pose, double x, double y, double width, double height, int color, float alpha) {
        fillRect(pose, x, y, width, height, color, alpha);
    }

    public static void fillRectangle(PoseStack pose, double x, double y, double width, double height, int color, float alpha) {
        fillRect(pose, x, y, width, height, color, alpha);
    }

    public static void fillScreen(PoseStack pose, double x, double y, double width, double height, int color, float alpha) {
        fillRect(pose, x, y, width, height, color, alpha);
    }

    public static void drawBar(PoseStack pose, double x, double y, double width, double height, int color, float alpha) {
        fillRect(pose, x, y, width, height, color, alpha);
    }

    public static void drawBox(PoseStack pose, double x, double y, double width, double height, int color) {
        fillRect(pose, x, y, width, height, color);
    }

    public static void drawBox(PoseStack pose, double x, double y, double width, double height, int color, float alpha) {
        fillRect(pose, x, y, width, height, color, alpha);
    }

    /** A panel; an alpha above 1 counts in 0 to 255. */
    public static void drawPanel(PoseStack pose, double x, double y, double width, double height, int color, float alpha) {
        fillRect(pose, x, y, width, height, color, alpha > 1.0F ? alpha / 255.0F : alpha);
    }

    public static void drawShadedRect(PoseStack pose, double x, double y, double width, double height, int color) {
        fillRect(pose, x, y, width, height, color);
    }

    /** A filled rectangle with a one pixel border. */
    public static void drawBorderedRect(PoseStack pose, double x, double y, double width, double height, int borderColor, int color) {
        fillRect(pose, x, y, width, height, borderColor);
        fillRect(pose, x + 1, y + 1, width - 2, height - 2, color);
    }

    public static void drawTintedRect(PoseStack pose, double x, double y, double width, double height, int color, float alpha) {
        fillRect(pose, x, y, width, height, color, alpha);
    }

    /** A glowing edge whose alpha follows the pulse (0 to 2). */
    public static void drawGlowRect(PoseStack pose, double x, double y, double width, double height, int color, float pulse) {
        fillRect(pose, x, y, width, height, color, 0.25F * pulse);
    }

    /** A rectangle that fades in with the progress (0 to 1). */
    public static void fillHighlightedRect(PoseStack pose, double x, double y, double width, double height, int color, float progress) {
        fillRect(pose, x, y, width, height, color, 0.1F + 0.2F * progress);
    }

    /** A line under a label: from x, length pixels wide, thickness pixels high. */
    public static void drawUnderline(PoseStack pose, double x, double y, double width, double length, int color, int thickness) {
        fillRect(pose, x, y - thickness, length, thickness, color);
    }

    /** A right triangle filling half the box; direction 3 rises to the left, 4 to the right. */
    public static void fillTriangle(PoseStack pose, double x, double y, double width, double height, int color, int direction) {
        Matrix4f matrix = pose.m_85850_().m_85861_();
        BufferBuilder builder = begin(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);
        boolean right = direction == 4;
        builder.m_85982_(matrix, (float) (right ? x : x + width), (float) y, 0F).m_193479_(color).m_5752_();
        builder.m_85982_(matrix, (float) x, (float) (y + height), 0F).m_193479_(color).m_5752_();
        builder.m_85982_(matrix, (float) (x + width), (float) (y + height), 0F).m_193479_(color).m_5752_();
        Tesselator.m_85913_().m_85914_();
    }

    /** A vertical gradient from the top colour to the bottom colour. */
    public static void fillGradient(PoseStack pose, double x, double y, double width, double height, int top, int bottom) {
        gradient(pose, x, y, width, height, top, bottom);
    }

    /** A vertical gradient drawn at the given opacity (0 to 1). */
    public static void fillGradient(PoseStack pose, double x, double y, double width, double height, int top, int bottom, double opacity) {
        gradient(pose, x, y, width, height, scaleAlpha(top, (float) opacity), scaleAlpha(bottom, (float) opacity));
    }

    public static void fillSimpleGradient(PoseStack pose, double x, double y, double width, double height, int top, int bottom) {
        gradient(pose, x, y, width, height, top, bottom);
    }

    public static void drawGradient(PoseStack pose, double x, double y, double width, double height, int top, int bottom) {
        gradient(pose, x, y, width, height, top, bottom);
    }

    /** A vertical gradient between two colours, each with its own alpha. */
    public static void drawGradient(PoseStack pose, double x, double width, double height, float topColor, int bottomColor,
                                    double y, float topAlpha, float bottomAlpha, float z) {
        gradient(pose, x, y, width, height, withAlpha((int) topColor, topAlpha), withAlpha(bottomColor, bottomAlpha));
    }

    // ---------------------------------------------------------------- textures

    public static void drawTexture(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height) {
        blit(pose, texture, x, y, width, height, -1);
    }

    public static void drawTexture(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float alpha) {
        blit(pose, texture, x, y, width, height, withAlpha(-1, alpha));
    }

    /** Turned by rotation degrees about its middle. */
    public static void drawTexture(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float rotation, float alpha) {
        drawTintedTexture(pose, x, y, texture, width, height, rotation, alpha, -1);
    }

    public static void drawTexture(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float rotation, float alpha, int color) {
        drawTintedTexture(pose, x, y, texture, width, height, rotation, alpha, color);
    }

    public static void drawTextureScaled(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float scale, float alpha) {
        drawScaledTexture(pose, x + width / 2.0, y + height / 2.0, texture, width, height, scale, alpha);
    }

    public static void drawTintedTexture(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float rotation, float alpha, int color) {
        pose.m_85836_();
        pose.m_85837_(x + width / 2.0, y + height / 2.0, 0.0);
        pose.m_85845_(Vector3f.f_122227_.m_122240_(rotation));
        blit(pose, texture, -width / 2.0, -height / 2.0, width, height, withAlpha(color, alpha));
        pose.m_85849_();
    }

    public static void drawTinted(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float rotation, float alpha, int color) {
        drawTintedTexture(pose, x, y, texture, width, height, rotation, alpha, color);
    }

    /** Centred on x, y and turned by rotation degrees. */
    public static void drawTintedRotatedTexture(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float rotation, float alpha, int color) {
        drawTintedTexture(pose, x - width / 2.0, y - height / 2.0, texture, width, height, rotation, alpha, color);
    }

    public static void drawRotatedTexture(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float rotation) {
        drawTintedRotatedTexture(pose, x, y, texture, width, height, rotation, 1.0F, -1);
    }

    public static void drawRotatedTexture(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float rotation, float alpha) {
        drawTintedRotatedTexture(pose, x, y, texture, width, height, rotation, alpha, -1);
    }

    public static void drawRotatedTextureAlpha(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float rotation, float alpha) {
        drawTintedRotatedTexture(pose, x, y, texture, width, height, rotation, alpha, -1);
    }

    public static void drawRotatedTextureWithAlpha(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float rotation, float alpha) {
        drawTintedRotatedTexture(pose, x, y, texture, width, height, rotation, alpha, -1);
    }

    public static void drawImageRotated(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float rotation, float alpha) {
        drawTintedRotatedTexture(pose, x, y, texture, width, height, rotation, alpha, -1);
    }

    public static void drawCenteredTextureExtended(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float rotation, float alpha) {
        drawTintedRotatedTexture(pose, x, y, texture, width, height, rotation, alpha, -1);
    }

    public static void drawCenteredTexture(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height) {
        blit(pose, texture, x - width / 2.0, y - height / 2.0, width, height, -1);
    }

    public static void drawCenteredTexture(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float scale, float alpha) {
        drawScaledTexture(pose, x, y, texture, width, height, scale, alpha);
    }

    public static void drawCenteredFadedTexture(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float alpha) {
        blit(pose, texture, x - width / 2.0, y - height / 2.0, width, height, withAlpha(-1, alpha));
    }

    public static void drawImageCentered(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float alpha) {
        drawCenteredFadedTexture(pose, x, y, texture, width, height, alpha);
    }

    public static void drawImage(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float alpha) {
        drawTexture(pose, x, y, texture, width, height, alpha);
    }

    public static void drawFadedTexture(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float alpha) {
        drawTexture(pose, x, y, texture, width, height, alpha);
    }

    public static void drawButton(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height) {
        drawTexture(pose, x, y, texture, width, height);
    }

    /** Centred on x, y and scaled about that point. */
    public static void drawScaledTexture(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float scale) {
        drawScaledTexture(pose, x, y, texture, width, height, scale, 1.0F);
    }

    public static void drawScaledTexture(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float scale, float alpha) {
        pose.m_85836_();
        pose.m_85837_(x, y, 0.0);
        pose.m_85841_(scale, scale, 1.0F);
        blit(pose, texture, -width / 2.0, -height / 2.0, width, height, withAlpha(-1, alpha));
        pose.m_85849_();
    }

    public static void drawScaledTextureWithAlpha(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float scale, float alpha) {
        drawScaledTexture(pose, x, y, texture, width, height, scale, alpha);
    }

    public static void drawScaledFadedTexture(PoseStack pose, double x, double y, ResourceLocation texture, double width, double height, float scale, float alpha) {
        drawScaledTexture(pose, x, y, texture, width, height, scale, alpha);
    }

    /** A render target's colour texture, turned by rotation degrees about its middle. */
    public static void drawFlipped(PoseStack pose, double x, double y, int textureId, double width, double height, float rotation, float alpha) {
        pose.m_85836_();
        pose.m_85837_(x + width / 2.0, y + height / 2.0, 0.0);
        pose.m_85845_(Vector3f.f_122227_.m_122240_(rotation));
        quad(pose, -width / 2.0, -height / 2.0, width, height, withAlpha(-1, alpha));
        pose.m_85849_();
    }

    /** A render target's colour texture (the blurred frame). */
    public static void drawBlur(PoseStack pose, double x, double y, int textureId, double width, double height, float alpha) {
        quad(pose, x, y, width, height, withAlpha(-1, alpha));
    }

    /** A square icon of the given colour. */
    public static void drawIcon(PoseStack pose, double x, double y, double size, int color) {
        quad(pose, x, y, size, size, color);
    }

    public static void drawIcon(PoseStack pose, double x, double y, ResourceLocation icon, double width, double height) {
        drawTexture(pose, x, y, icon, width, height);
    }

    /** The face of a player's skin. */
    public static void drawPlayerHead(Minecraft minecraft, PoseStack pose, UUID uuid, double x, double y, double size) {
        blit(pose, getPlayerSkin(minecraft, uuid), x, y, size, size, 0.125F, 0.125F, 0.25F, 0.25F, -1);
    }

    /** An item's icon, 16 pixels square. */
    public static void drawItem(Minecraft minecraft, PoseStack pose, ItemStack stack, double x, double y) {
        if (stack != null && !stack.m_41619_()) {
            quad(pose, x, y, 16.0, 16.0, -1);
        }
    }

    // ---------------------------------------------------------------- text

    public static void drawText(Minecraft minecraft, PoseStack pose, Component text, double x, double y) {
        text(minecraft, pose, text, x, y, -1, 1.0F, 0.0F);
    }

    public static void drawText(Minecraft minecraft, PoseStack pose, Component text, double x, double y, int color) {
        text(minecraft, pose, text, x, y, color, 1.0F, 0.0F);
    }

    public static void drawString(Minecraft minecraft, PoseStack pose, Component text, double x, double y) {
        text(minecraft, pose, text, x, y, -1, 1.0F, 0.0F);
    }

    public static void drawColoredText(Minecraft minecraft, PoseStack pose, Component text, double x, double y, int color) {
        text(minecraft, pose, text, x, y, color, 1.0F, 0.0F);
    }

    /** Text ending at x. */
    public static void drawTextRight(Minecraft minecraft, PoseStack pose, Component text, double x, double y) {
        text(minecraft, pose, text, x, y, -1, 1.0F, 1.0F);
    }

    public static void drawScaledText(Minecraft minecraft, PoseStack pose, Component text, double x, double y, float scale) {
        text(minecraft, pose, text, x, y, -1, scale, 0.0F);
    }

    public static void drawScaledText(Minecraft minecraft, PoseStack pose, Component text, double x, double y, int color, float scale) {
        text(minecraft, pose, text, x, y, color, scale, 0.0F);
    }

    public static void drawTextScaled(Minecraft minecraft, PoseStack pose, Component text, double x, double y, float scale) {
        text(minecraft, pose, text, x, y, -1, scale, 0.0F);
    }

    public static void drawCenteredText(Minecraft minecraft, PoseStack pose, Component text, double x, double y) {
        text(minecraft, pose, text, x, y, -1, 1.0F, 0.5F);
    }

    public static void drawCenteredText(Minecraft minecraft, PoseStack pose, Component text, double x, double y, int color) {
        text(minecraft, pose, text, x, y, color, 1.0F, 0.5F);
    }

    public static void drawCenteredText(Minecraft minecraft, PoseStack pose, Component text, double x, double y, float scale) {
        text(minecraft, pose, text, x, y, -1, scale, 0.5F);
    }

    public static void drawCenteredText(Minecraft minecraft, PoseStack pose, Component text, double x, double y, int color, float scale) {
        text(minecraft, pose, text, x, y, color, scale, 0.5F);
    }

    public static void drawCenteredTextColored(Minecraft minecraft, PoseStack pose, Component text, double x, double y, int color) {
        text(minecraft, pose, text, x, y, color, 1.0F, 0.5F);
    }

    public static void drawCenteredTextScaled(Minecraft minecraft, PoseStack pose, Component text, double x, double y, float scale) {
        text(minecraft, pose, text, x, y, -1, scale, 0.5F);
    }

    public static void drawCenteredScaledText(Minecraft minecraft, PoseStack pose, Component text, double x, double y, float scale) {
        text(minecraft, pose, text, x, y, -1, scale, 0.5F);
    }

    public static void drawCenteredScaledText(Minecraft minecraft, PoseStack pose, Component text, double x, double y, int color, float scale) {
        text(minecraft, pose, text, x, y, color, scale, 0.5F);
    }

    public static void drawScaledCenteredText(Minecraft minecraft, PoseStack pose, Component text, double x, double y, float scale) {
        text(minecraft, pose, text, x, y, -1, scale, 0.5F);
    }

    public static void drawCenteredString(Minecraft minecraft, PoseStack pose, Component text, double x, double y) {
        text(minecraft, pose, text, x, y, -1, 1.0F, 0.5F);
    }

    public static void drawCenteredStringScaled(Minecraft minecraft, PoseStack pose, Component text, double x, double y, float scale) {
        text(minecraft, pose, text, x, y, -1, scale, 0.5F);
    }

    public static void drawCenteredScaledString(Minecraft minecraft, PoseStack pose, Component text, double x, double y, int color, float scale) {
        text(minecraft, pose, text, x, y, color, scale, 0.5F);
    }

    public static void drawTextCentered(Minecraft minecraft, PoseStack pose, Component text, double x, double y) {
        text(minecraft, pose, text, x, y, -1, 1.0F, 0.5F);
    }

    public static void drawTextCentered(Minecraft minecraft, PoseStack pose, Component text, double x, double y, float scale) {
        text(minecraft, pose, text, x, y, -1, scale, 0.5F);
    }

    public static void drawLargeText(Minecraft minecraft, PoseStack pose, Component text, double x, double y, float scale) {
        text(minecraft, pose, text, x, y, -1, scale, 0.5F);
    }

    /** A label at x, y over a dark backing as wide as the text. */
    public static void drawLabel(Minecraft minecraft, PoseStack pose, Component text, double x, double y) {
        int width = minecraft.f_91062_.m_92852_(text);
        fillRect(pose, x - width / 2.0 - 2, y - 2, width + 4, minecraft.f_91062_.f_92710_ + 2, getBackgroundColor());
        text(minecraft, pose, text, x, y, -1, 1.0F, 0.5F);
    }

    /** A box with the text centred in it. */
    public static void drawLabel(Minecraft minecraft, PoseStack pose, double x, double y, double width, double height, Component text) {
        drawTextBox(minecraft, pose, x, y, width, height, text);
    }

    public static void drawTextBox(Minecraft minecraft, PoseStack pose, double x, double y, double width, double height, Component text) {
        fillRect(pose, x, y, width, height, getBackgroundColor());
        text(minecraft, pose, text, x + width / 2.0, y + (height - minecraft.f_91062_.f_92710_) / 2.0 + 1, -1, 1.0F, 0.5F);
    }

    /** Lines one under another, lineHeight apart. */
    public static void drawLines(Minecraft minecraft, PoseStack pose, List<FormattedCharSequence> lines, double x, double y, int lineHeight) {
        for (int i = 0; i < lines.size(); i++) {
            minecraft.f_91062_.m_92877_(pose, lines.get(i), (float) x, (float) (y + i * lineHeight), -1);
        }
    }

    // ---------------------------------------------------------------- world

    /** A text label facing the camera at a world position. */
    public static void renderText(Minecraft minecraft, PoseStack pose, Component text, double x, double y, double z) {
        pose.m_85836_();
        pose.m_85837_(x, y, z);
        pose.m_85845_(minecraft.m_91290_().m_114470_());
        pose.m_85841_(-0.025F, -0.025F, 0.025F);
        text(minecraft, pose, text, 0.0, 0.0, -1, 1.0F, 0.5F);
        pose.m_85849_();
    }

    public static void drawWorldText(Minecraft minecraft, PoseStack pose, Component text, double x, double y, double z) {
        renderText(minecraft, pose, text, x, y, z);
    }

    /** A texture facing the camera at a world position, size in pixels (16 make a block). */
    public static void renderWorldTexture(Minecraft minecraft, PoseStack pose, ResourceLocation texture, double x, double y, double z,
                                          float width, float height, float alpha, int color, boolean throughWalls) {
        pose.m_85836_();
        pose.m_85837_(x, y, z);
        pose.m_85845_(minecraft.m_91290_().m_114470_());
        pose.m_85841_(1.0F / 16.0F, 1.0F / 16.0F, 1.0F / 16.0F);
        boolean depth = RenderSystem.isDepthTestEnabled();
        if (throughWalls) {
            RenderSystem.m_69465_();
        }
        blit(pose, texture, -width / 2.0, -height / 2.0, width, height, withAlpha(color, alpha));
        if (throughWalls && depth) {
            RenderSystem.m_69482_();
        }
        pose.m_85849_();
    }

    public static void drawWorldTexture(Minecraft minecraft, PoseStack pose, ResourceLocation texture, double x, double y, double z,
                                        float width, float height, float alpha, boolean throughWalls) {
        renderWorldTexture(minecraft, pose, texture, x, y, z, width, height, alpha, -1, throughWalls);
    }

    public static void drawWorldTexture(Minecraft minecraft, PoseStack pose, ResourceLocation texture, double x, double y, double z,
                                        float width, float height, float alpha, int color, boolean throughWalls) {
        renderWorldTexture(minecraft, pose, texture, x, y, z, width, height, alpha, color, throughWalls);
    }

    public static void renderWorldIcon(Minecraft minecraft, PoseStack pose, ResourceLocation texture, double x, double y, double z,
                                       float width, float height, float alpha, boolean throughWalls) {
        renderWorldTexture(minecraft, pose, texture, x, y, z, width, height, alpha, -1, throughWalls);
    }

    public static void renderWorldIcon(Minecraft minecraft, PoseStack pose, ResourceLocation texture, Vec3 position,
                                       float width, float height, float alpha, int color, boolean throughWalls) {
        renderWorldTexture(minecraft, pose, texture, position.f_82479_, position.f_82480_, position.f_82481_, width, height, alpha, color, throughWalls);
    }

    public static void renderTexture(Minecraft minecraft, PoseStack pose, ResourceLocation texture, Vec3 position, float size, boolean throughWalls) {
        renderWorldTexture(minecraft, pose, texture, position.f_82479_, position.f_82480_, position.f_82481_, size, size, 1.0F, -1, throughWalls);
    }

    public static void drawWorldIcon(Minecraft minecraft, PoseStack pose, ResourceLocation texture, Vec3 position, float size, boolean throughWalls) {
        renderTexture(minecraft, pose, texture, position, size, throughWalls);
    }

    /** A line between two world positions; colour as ARGB. */
    public static void renderLine(Minecraft minecraft, PoseStack pose, Vec3 from, Vec3 to, float width, int color) {
        Matrix4f matrix = pose.m_85850_().m_85861_();
        float lineWidth = RenderSystem.getLineWidth();
        RenderSystem.m_69832_(width);
        BufferBuilder builder = begin(VertexFormat.Mode.LINES, DefaultVertexFormat.f_85815_);
        builder.m_85982_(matrix, (float) from.f_82479_, (float) from.f_82480_, (float) from.f_82481_).m_193479_(color).m_5752_();
        builder.m_85982_(matrix, (float) to.f_82479_, (float) to.f_82480_, (float) to.f_82481_).m_193479_(color).m_5752_();
        Tesselator.m_85913_().m_85914_();
        RenderSystem.m_69832_(lineWidth);
    }

    /** A line between two world positions; colour as RGB from 0 to 1. */
    public static void drawLine(Minecraft minecraft, PoseStack pose, Vec3 from, Vec3 to, float width, Vector3f color) {
        int rgb = (int) (color.m_122239_() * 255.0F) << 16 | (int) (color.m_122260_() * 255.0F) << 8 | (int) (color.m_122269_() * 255.0F);
        renderLine(minecraft, pose, from, to, width, 0xFF000000 | rgb);
    }

    /** A small marker cube at a world position. */
    public static void renderPoint(Minecraft minecraft, PoseStack pose, double x, double y, double z) {
        pose.m_85836_();
        pose.m_85837_(x, y, z);
        quad(pose, -0.05, -0.05, 0.1, 0.1, -1);
        pose.m_85849_();
    }

    /** A block state at a world position, turned by pitch, yaw and roll degrees. */
    public static void renderBlockState(Minecraft minecraft, PoseStack pose, Vec3 position, BlockState state, float pitch, float yaw, float roll) {
        pose.m_85836_();
        pose.m_85837_(position.f_82479_, position.f_82480_, position.f_82481_);
        pose.m_85845_(Vector3f.f_122225_.m_122240_(yaw));
        pose.m_85845_(Vector3f.f_122223_.m_122240_(pitch));
        pose.m_85845_(Vector3f.f_122227_.m_122240_(roll));
        pose.m_85837_(-0.5, -0.5, -0.5);
        quad(pose, 0.0, 0.0, 1.0, 1.0, -1);
        pose.m_85849_();
    }

    /** A line between two world positions; colour as RGB from 0 to 1. */
    public static void renderLine(Minecraft minecraft, PoseStack pose, Vec3 from, Vec3 to, float width, Vector3f color) {
        drawLine(minecraft, pose, from, to, width, color);
    }

    /** A block entity's block at a world position, turned by xRot then yRot degrees. */
    public static void renderBlockEntity(Minecraft minecraft, PoseStack pose, net.minecraft.world.level.block.entity.BlockEntity blockEntity,
                                         float partialTick, Vec3 position, float xRot, float yRot) {
        renderBlockState(minecraft, pose, position, blockEntity.m_58900_(), xRot, yRot, 0.0F);
    }

    /** The local player's model shown in the menus (armory, loadout). */
    public static final app.client.DummyPlayerManager playerPreview = new app.client.DummyPlayerManager(localName(), localUuid());
    /** Other players' models shown in the menus (the map vote's best players). */
    public static final app.client.DummyPlayerManager dummyPlayers = new app.client.DummyPlayerManager(localName(), localUuid());

    private static String localName() {
        Minecraft minecraft = Minecraft.m_91087_();
        return minecraft == null ? "" : minecraft.m_91094_().m_92546_();
    }

    private static UUID localUuid() {
        Minecraft minecraft = Minecraft.m_91087_();
        return minecraft == null ? new UUID(0L, 0L) : minecraft.m_91094_().m_240411_();
    }

    /** A player model at a screen position, size units tall, turned by yaw and pitch. */
    public static void renderPlayer(PoseStack pose, Minecraft minecraft, int x, int y, int size, float yaw, float pitch, app.client.DummyPlayer player) {
        pose.m_85836_();
        pose.m_85837_(x, y, 50.0);
        pose.m_85841_(size, size, -size);
        player.m_146922_(yaw);
        player.m_146926_(pitch);
        minecraft.m_91290_().m_114384_(player, 0.0, 0.0, 0.0, yaw, 1.0F, pose, minecraft.m_91269_().m_110104_(), 15728880);
        minecraft.m_91269_().m_110104_().m_109911_();
        pose.m_85849_();
    }

    /** A player model at a screen position (the frame's partial tick given), as {@link #renderPlayer}. */
    public static void drawPlayer(PoseStack pose, Minecraft minecraft, float x, float y, int size, float yaw, float pitch, app.client.DummyPlayer player, float partialTick) {
        renderPlayer(pose, minecraft, Math.round(x), Math.round(y), size, yaw, pitch, player);
    }

    /** An item's model at a screen position, turned about x and z, scaled. */
    public static void renderModel(Minecraft minecraft, PoseStack pose, net.minecraft.world.item.ItemStack model, int x, int y, float xRot, float zRot, float scale) {
        pose.m_85836_();
        pose.m_85837_(x, y, 100.0);
        pose.m_85841_(scale, scale, scale);
        pose.m_85845_(Vector3f.f_122223_.m_122240_(xRot));
        pose.m_85845_(Vector3f.f_122227_.m_122240_(zRot));
        minecraft.m_91291_().m_115143_(model, net.minecraft.client.renderer.block.model.ItemTransforms.TransformType.GUI, false, pose,
                minecraft.m_91269_().m_110104_(), 15728880, 0, null);
        pose.m_85849_();
    }

    /**
     * One row of a scoreboard: the player's head and name in the team's style (or, for the header
     * row, no player), then the values in columns from the right edge.
     */
    public static void drawScoreboardRow(Minecraft minecraft, PoseStack pose, bf.game.GameSession<?, ?, ?, ?> game, int x, int y, int width, int height,
                                         int padding, @org.jetbrains.annotations.Nullable UUID player, Style style, String[] columns) {
        if (player != null) {
            drawPlayerHead(minecraft, pose, player, x + padding, y + padding, height - padding * 2);
            net.minecraft.client.multiplayer.PlayerInfo info = minecraft.f_91074_ == null ? null : minecraft.f_91074_.f_108617_.m_104949_(player);
            String name = info != null ? info.m_105312_().getName() : player.toString().substring(0, 8);
            drawText(minecraft, pose, Component.m_237113_(name).m_130948_(style), x + height + padding, y + padding);
        }
        int columnWidth = 30;
        for (int i = 0; i < columns.length; i++) {
            double right = x + width - padding - (columns.length - 1 - i) * columnWidth;
            drawTextRight(minecraft, pose, Component.m_237113_(columns[i]).m_130948_(style), right, y + padding);
        }
    }

    /**
     * Over the heads of the local player's teammates in a game, their team's icon.
     */
    public static void renderWorldOverlay(bf.game.GameSession<?, ?, ?, ?> game, Minecraft minecraft, PoseStack pose, float partialTick) {
        if (minecraft.f_91073_ == null || minecraft.f_91074_ == null) return;
        bf.game.Team2 team = game.getGameMode().getTeam(minecraft.f_91074_);
        if (team == null) return;
        for (net.minecraft.client.player.AbstractClientPlayer other : minecraft.f_91073_.m_6907_()) {
            if (other != minecraft.f_91074_ && team.hasPlayer(other.m_20148_())) {
                Vec3 at = other.m_20318_(partialTick).m_82520_(0.0, other.m_20192_() + 0.6, 0.0);
                renderTexture(minecraft, pose, GuiWidget.TEAM_ICON, at, 32.0F, false);
            }
        }
    }

    // ---------------------------------------------------------------- core

    private static BufferBuilder begin(VertexFormat.Mode mode, VertexFormat format) {
        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        builder.m_166779_(mode, format);
        return builder;
    }

    private static void quad(PoseStack pose, double x, double y, double width, double height, int color) {
        Matrix4f matrix = pose.m_85850_().m_85861_();
        RenderSystem.m_69478_();
        BufferBuilder builder = begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        builder.m_85982_(matrix, (float) x, (float) (y + height), 0F).m_193479_(color).m_5752_();
        builder.m_85982_(matrix, (float) (x + width), (float) (y + height), 0F).m_193479_(color).m_5752_();
        builder.m_85982_(matrix, (float) (x + width), (float) y, 0F).m_193479_(color).m_5752_();
        builder.m_85982_(matrix, (float) x, (float) y, 0F).m_193479_(color).m_5752_();
        Tesselator.m_85913_().m_85914_();
        RenderSystem.m_69461_();
    }

    private static void gradient(PoseStack pose, double x, double y, double width, double height, int top, int bottom) {
        Matrix4f matrix = pose.m_85850_().m_85861_();
        RenderSystem.m_69478_();
        BufferBuilder builder = begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        builder.m_85982_(matrix, (float) (x + width), (float) y, 0F).m_193479_(top).m_5752_();
        builder.m_85982_(matrix, (float) x, (float) y, 0F).m_193479_(top).m_5752_();
        builder.m_85982_(matrix, (float) x, (float) (y + height), 0F).m_193479_(bottom).m_5752_();
        builder.m_85982_(matrix, (float) (x + width), (float) (y + height), 0F).m_193479_(bottom).m_5752_();
        Tesselator.m_85913_().m_85914_();
        RenderSystem.m_69461_();
    }

    private static void blit(PoseStack pose, ResourceLocation texture, double x, double y, double width, double height, int color) {
        blit(pose, texture, x, y, width, height, 0F, 0F, 1F, 1F, color);
    }

    private static void blit(PoseStack pose, ResourceLocation texture, double x, double y, double width, double height,
                             float u0, float v0, float u1, float v1, int color) {
        Matrix4f matrix = pose.m_85850_().m_85861_();
        RenderSystem.m_157427_(GameRenderer::m_172820_);
        RenderSystem.m_157456_(0, texture);
        RenderSystem.m_69478_();
        BufferBuilder builder = begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
        builder.m_85982_(matrix, (float) x, (float) (y + height), 0F).m_7421_(u0, v1).m_193479_(color).m_5752_();
        builder.m_85982_(matrix, (float) (x + width), (float) (y + height), 0F).m_7421_(u1, v1).m_193479_(color).m_5752_();
        builder.m_85982_(matrix, (float) (x + width), (float) y, 0F).m_7421_(u1, v0).m_193479_(color).m_5752_();
        builder.m_85982_(matrix, (float) x, (float) y, 0F).m_7421_(u0, v0).m_193479_(color).m_5752_();
        Tesselator.m_85913_().m_85914_();
        RenderSystem.m_69461_();
    }

    /**
     * Draws text with its shadow, scaled about x, y; align 0 puts its left edge at x, 0.5 its
     * middle, 1 its right edge. A colour without alpha is drawn opaque.
     */
    private static void text(Minecraft minecraft, PoseStack pose, Component text, double x, double y, int color, float scale, float align) {
        Font font = minecraft.f_91062_;
        pose.m_85836_();
        pose.m_85837_(x, y, 0.0);
        pose.m_85841_(scale, scale, 1.0F);
        int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        font.m_92763_(pose, text, -font.m_92852_(text) * align, 0.0F, argb);
        pose.m_85849_();
    }

    /** The colour's RGB with the alpha (0 to 1, clamped) as its alpha. */
    private static int withAlpha(int color, float alpha) {
        int a = (int) (Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return a << 24 | color & 0xFFFFFF;
    }

    /** The colour with its own alpha multiplied by the factor. */
    private static int scaleAlpha(int color, float factor) {
        int a = (int) ((color >>> 24) * Math.max(0.0F, Math.min(1.0F, factor)));
        return a << 24 | color & 0xFFFFFF;
    }

    /**
     * A map marker: a world x/z position with an icon, its scale and its rotation in degrees.
     */
    public static final class GuiWidget {
        public static final ResourceLocation TEAM_ICON = SoldaFen.resourceLocation("textures/gui/widget/team.png");
        public static final ResourceLocation OTHER_ICON = SoldaFen.resourceLocation("textures/gui/widget/other.png");

        public final float x;
        public final float y;
        public final ResourceLocation icon;
        private float scale = 1.0F;
        private float rotation;

        public GuiWidget(float x, float y, ResourceLocation icon) {
            this.x = x;
            this.y = y;
            this.icon = icon;
        }

        public GuiWidget setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public GuiWidget setRotation(float rotation) {
            this.rotation = rotation;
            return this;
        }

        public float getScale() {
            return scale;
        }

        public float getRotation() {
            return rotation;
        }
    }

    /** Where a shader effect belongs; interface shaders follow the interface-shader setting. */
    public enum ShaderType {
        INTERFACE
    }
}
