/*
 * Plays a timed intro card for the current map. A cover fades off first. The map name, wrapped
 * author lines and two faction flags then sit on a dark backdrop for a hold period, after which
 * the backdrop and then the black top and bottom bars fade away. tick advances a chain of alpha
 * values in a fixed order, with each stage waiting on the one before, and saves the previous
 * values so render can blend them by tick progress. Only the bars are drawn unless the session
 * yields a team with a style and a map definition.
 */
package bf.overlay;

import app.util.Interpolation;
import bf.game.GameSession;
import bf.game.PlayerUtil;
import bf.game.Team2;
import app.maps.MapDefinition;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.client.gui.TextUtil;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.awt.Color;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Represents a map intro title card.
 */
@OnlyIn(Dist.CLIENT)
public class MapIntroOverlay extends Overlay {
    /**
     * Cover value: it starts at 1 and is driven to exactly 0 before the hold begins. render uses
     * it to slide the text and flags, to hide the text while it is high, and to draw a full-screen
     * cover on top of everything.
     */
    private float alpha = 1.0f;
    /**
     * Each prev field holds the value from before the latest tick, so render can blend the two
     * with the frame's tick progress.
     */
    private float prevAlpha = 1.0f;
    private float bgAlpha = 1.0f;
    private float prevBgAlpha = 1.0f;
    private float barAlpha = 1.0f;
    private float prevBarAlpha = 1.0f;
    private float flagAlpha = 1.0f;
    private float prevFlagAlpha = 1.0f;

    /**
     * The number of ticks to hold the title card for.
     */
    private int holdTicks = 80;

    public MapIntroOverlay(GameSession<?, ?, ?, ?> game) {
        super(game);
    }

    /**
     * Called each client tick.
     *
     * @param minecraft
     *         the minecraft client.
     */
    @Override
    public boolean tick(Minecraft minecraft) {
        // Copy the current values before any update; copying them afterwards would make the
        // blended values in render skip a tick's change.
        this.prevAlpha = this.alpha;
        this.prevBgAlpha = this.bgAlpha;
        this.prevBarAlpha = this.barAlpha;
        this.prevFlagAlpha = this.flagAlpha;

        if (this.alpha > 0.0f) { // fade in
            this.alpha = Mth.m_14179_(0.1f, this.alpha, 0.0f);
            // Snap to exactly 0 once at or below 0.01, so that the hold phase, which runs only
            // when alpha is no longer above 0, can begin.
            if (this.alpha <= 0.01f) {
                this.alpha = 0.0f;
            }
        } else if (this.holdTicks > 0) { // hold
            this.holdTicks--;
        } else { // fade our background
            if (this.bgAlpha > 0.0f) {
                this.bgAlpha = PlayerUtil.approach(this.bgAlpha, 0.0f, 0.03f);
            }
        }

        // The bar value changes only once bgAlpha is at or below 0.25, and the flag value only
        // once barAlpha is at or below 0.5, so these stages run in sequence after the background
        // fade.
        if (this.bgAlpha <= 0.25f) {
            this.barAlpha = PlayerUtil.approach(this.barAlpha, 0.0f, 0.03f);
        }

        if (this.barAlpha <= 0.50f) {
            this.flagAlpha = PlayerUtil.approach(this.flagAlpha, 0.0f, 0.02f);
        }

        // Always true, so by the Overlay.tick contract this card never asks to stop rendering
        // itself.
        return true;
    }

    /**
     * Called every frame.
     *
     * @param minecraft    the minecraft client.
     * @param stack        the rendering matrix stack.
     * @param w            the screen's width.
     * @param h            the screen's height.
     * @param tickProgress the current tick progress.
     */
    @Override
    public void render(Minecraft minecraft, PoseStack stack, int w, int h, float tickProgress) {
        final int halfScreenW = w / 2;
        final int halfScreenH = h / 2;

        float alpha = Interpolation.lerp(this.alpha, this.prevAlpha, tickProgress);
        final float bgAlpha = Interpolation.lerp(this.bgAlpha, this.prevBgAlpha, tickProgress);
        final float barAlpha = Interpolation.lerp(this.barAlpha, this.prevBarAlpha, tickProgress);

        final float barH = h / 6.0f;

        // The full-screen tint at a fifth of barAlpha and the two bars are drawn before the
        // bgAlpha check, so the bars outlive the title card.
        if (barAlpha > 0.0f) {
            GuiDraw.drawRect(stack, 0, 0, w, h, barAlpha * 0.2f);
            // The top bar sits at y = -(barH * (1 - barAlpha)) and the bottom one at h - barH *
            // barAlpha, so both slide off screen as barAlpha drops. For example, h = 480 gives
            // barH = 80, and at barAlpha 0.5 the top bar starts at -40 and the bottom at 440, each
            // half visible.
            GuiDraw.drawRect(stack, 0, -(barH * (1.0f - barAlpha)), w, barH, 0xFF000000, 1.0f);
            GuiDraw.drawRect(stack, 0, h - barH * barAlpha, w, barH, 0xFF000000, 1.0f);
        }

        // Once the backdrop is fully faded only the bars remain, so the map lookup and text
        // drawing are skipped.
        if (bgAlpha <= 0.0f)
            return;

        final MapDefinition map = this.game.getMapDefinition();
        float wideness;

        // Text alpha is the smaller of 1 - alpha and bgAlpha + 0.1 (capped at 1). With alpha 1 the
        // text is invisible; with alpha 0 and bgAlpha 1 it is opaque; with bgAlpha 0.5 it drops to
        // 0.6, trailing the backdrop fade.
        final int col = new Color(1.0f, 1.0f, 1.0f, Math.min(1.0f - alpha, Math.min(1.0f, bgAlpha + 0.1f))).getRGB();
        // Slide distance of up to 40 px: the name is pushed down and the flags up by this amount,
        // and both reach their rest positions when alpha is 0. At alpha 0.5 the offset is 20.
        wideness = 40.0f * alpha;

        final Team2 team = game.getGameMode().getTeam(minecraft.m_91094_().m_240411_());


        if (team != null) {
            final Style color = team.getStyle();
            if (color != null && map != null) {
                // darken background based on bg alpha.
                GuiDraw.drawRect(stack, 0, 0, w, h, 0, bgAlpha);

                final float mapNameScale = 3.0f;
                // Flags sit this far either side of centre: half of the name's m_92895_ result at
                // the 3x scale, plus a 50 px gap. For example, a result of 60 gives 60 * 3 / 2 +
                // 50 = 140.
                final float flagOffset = (minecraft.f_91062_.m_92895_(map.name) * mapNameScale / 2.0f) + 50.0f;

                // The localized credit is wrapped at 200, and each wrapped line is drawn 10 px
                // below the previous one, starting at textYOffset.
                final ObjectList<String> authors = TextUtil.wrapText(minecraft, I18n.m_118938_("bf.message.map.authors", map.author), 200);

                final float textYOffset = halfScreenH + wideness;

                // draw map name text.
                GuiDraw.drawCenteredText(minecraft, stack, Component.m_237113_(map.name).m_130940_(ChatFormatting.BOLD),
                        halfScreenW, halfScreenH + (-35) + wideness, col, mapNameScale);

                // draw author text.
                for (int i = 0, authorsSize = authors.size(); i < authorsSize; i++) {
                    final String text = authors.get(i);
                    GuiDraw.drawCenteredText(minecraft, stack, Component.m_237113_(text).m_130948_(color),
                            halfScreenW, textYOffset + (10 * i), col, 1.0f);
                }

                // draw our flags.
                GuiDraw.drawImageRotated(stack, halfScreenW + flagOffset, halfScreenH + (-20) + (-wideness), SoldaFen.resourceLocation("textures/misc/flag_" + map.getSkyEnvironment().faction.getId() + ".png"), 32.0f, 32.0f, 0.0f, bgAlpha);
                // The right flag shows the sky environment's faction and the left one the ground
                // environment's, each resolved to textures/misc/flag_<id>.png.
                GuiDraw.drawImageRotated(stack, halfScreenW - flagOffset, halfScreenH + (-20) + (-wideness), SoldaFen.resourceLocation("textures/misc/flag_" + map.getGroundEnvironment().faction.getId() + ".png"), 32.0f, 32.0f, 0.0f, bgAlpha);

                // darken background again to transition out properly.
                GuiDraw.drawRect(stack, 0, 0, w, h, 0, alpha);
            }
        }
    }
}
