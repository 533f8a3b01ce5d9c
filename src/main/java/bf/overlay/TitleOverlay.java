package bf.overlay;

import app.util.Interpolation;
import bf.game.GameSession;
import bf.game.PlayerUtil;
import bf.game.Team2;
import app.maps.MapDefinition;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Represents a map title card.
 */
@OnlyIn(Dist.CLIENT)
public class TitleOverlay extends Overlay {
    /**
     * alpha is a cover drawn over the card, where 1 hides it completely. It falls to 0, then
     * holdTicks counts down, then bgAlpha fades the card out. Each prev field holds the last
     * tick's value for interpolation.
     */
    private float alpha = 1.0f;
    private float prevAlpha = 1.0f;
    private float bgAlpha = 1.0f;
    private float prevBgAlpha = 1.0f;

    /**
     * The number of ticks to hold the title card for.
     */
    private int holdTicks = 80;

    public TitleOverlay(GameSession<?, ?, ?, ?> game) {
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
        // Previous values are saved before updating so render can blend between ticks.
        this.prevAlpha = this.alpha;
        this.prevBgAlpha = this.bgAlpha;

        if (this.alpha > 0.0f) { // fade in
            this.alpha = Mth.m_14179_(0.1f, this.alpha, 0.0f);
            // Snaps to exactly 0, since the hold phase only starts once alpha is no longer above
            // 0.
            if (this.alpha <= 0.01f) {
                this.alpha = 0.0f;
            }
        } else if (this.holdTicks > 0) { // hold
            this.holdTicks--;
        } else { // fade our background
            if (bgAlpha > 0.0f) {
                bgAlpha = PlayerUtil.approach(bgAlpha, 0.0f, 0.03f);
            }
        }

        // Never ends itself; once bgAlpha reaches 0, render draws nothing.
        return true;
    }

    /**
     * Called every frame.
     *
     * @param minecraft
     *         the minecraft client.
     * @param stack
     *         the rendering matrix stack.
     * @param w
     *         the screen's width.
     * @param h
     *         the screen's height.
     * @param tickDelta
     *         the current tick progress.
     */
    @Override
    public void render(Minecraft minecraft, PoseStack stack, int w, int h, float tickDelta) {
        final int halfScreenW = w / 2;
        final int halfScreenH = h / 2;

        float alpha = Interpolation.lerp(this.alpha, this.prevAlpha, tickDelta);
        final float bgAlpha = Interpolation.lerp(this.bgAlpha, this.prevBgAlpha, tickDelta);

        if (bgAlpha <= 0.0f) {
            return;
        }

        final MapDefinition map = game.getMap();
        float wideness;

        // Text stays hidden while the cover is opaque and otherwise runs 0.1 above bgAlpha. For
        // example, alpha 0 with bgAlpha 0.5 gives 0.6.
        final int col = new Color(1.0f, 1.0f, 1.0f, Math.min(1.0f - alpha, Math.min(1.0f, bgAlpha + 0.1f))).getRGB();
        // Text starts 40 px lower and slides up as the cover fades; alpha 0.5 gives an offset of
        // 20.
        wideness = 40.0f * alpha;

        // Team of the local player. Without a team, a team colour and a map, nothing is drawn.
        final Team2 team = game.getTeams().getTeam(minecraft.m_91094_().m_240411_());

        if (team != null) {
            final Style color = team.getColor();
            if (color != null && map != null) {
                // darken background based on bg alpha.
                GuiDraw.drawRect(stack, 0, 0, w, h, 0, bgAlpha);

                // draw map name text.
                GuiDraw.drawCenteredText(minecraft, stack, Component.m_237113_("US Bootcamp"), halfScreenW, halfScreenH + (-35) + wideness, col, 3.0f);

                // draw subtitle text.
                GuiDraw.drawCenteredText(minecraft, stack, Component.m_237113_("August 20th, 1941").m_130948_(color), halfScreenW, halfScreenH + (-10) + wideness, col, 1.0f);

                // darken background again to transition out properly.
                GuiDraw.drawRect(stack, 0, 0, w, h, 0, alpha);
            }
        }
    }
}
