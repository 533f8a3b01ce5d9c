/*
 * Shows the end-of-match VICTORY or DEFEAT card and then hands over to the map's end cutscene.
 * tick raises fadeProgress every tick and, after 80 ticks, raises endProgress by 0.05 per tick.
 * render blends both with their previous-tick values to draw a coloured flash, sliding bars,
 * shadows, the headline and a black fade-out. When endProgress reaches 1.25, tick loads the
 * GAME_END path if the map has one, resets the HUD smoothing values and returns false to end the
 * overlay.
 */
package bf.overlay;

import app.util.Interpolation;
import bf.game.GameHud;
import bf.game.GameSession;
import bf.path.GameEvent;
import bf.path.Path;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.ClientManager;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class VictoryOverlay extends Overlay {
    private final boolean victory;
    private float fadeProgress;
    private float prevFadeProgress;
    private float endProgress;
    private float prevEndProgress;
    private int elapsedTicks;

    public VictoryOverlay(GameSession<?, ?, ?, ?> game, boolean victory) {
        super(game);
        this.prevFadeProgress = 0f;
        this.prevEndProgress = 0f;
        this.elapsedTicks = 0;
        this.victory = victory;
    }

    @Override
    public boolean tick(Minecraft minecraft) {
        this.prevFadeProgress = this.fadeProgress;
        this.fadeProgress = Mth.m_14179_(0.1f, this.fadeProgress, 1.0f);

        this.prevEndProgress = this.endProgress;

        // Post-increment: the check sees 0 to 79 for the first 80 ticks, so endProgress starts
        // rising on the 81st. Reaching 1.25 then takes about 25 more ticks, and because render
        // caps endProgress at 1, the screen stays fully dark for the last few of them.
        if (this.elapsedTicks++ >= 80) {
            if ((this.endProgress += 0.05f) >= 1.25f) {
                // play the map's game end path, if it has one.
                final Path path = game.getMapDefinition().getCutscene(GameEvent.GAME_END);
                if (path != null)
                    ClientManager.getInstance().getCameraPath().load(path);

                GameHud.smoothedValue = 1.0f;
                GameHud.previousSmoothedValue = 1.0f;
                this.prevEndProgress = 0f;
                this.endProgress = 0f;

                return false;
            }
        }

        return true;
    }

    @Override
    public void render(Minecraft minecraft, PoseStack stack, int w, int h, float tickDelta) {
        final int halfH = h / 2;
        final int halfW = w / 2;

        // Both values are capped at 1 here; endProgress in tick can go up to 1.25.
        final float fadeProgress = Math.min(1.0f, Interpolation.lerp(this.fadeProgress, this.prevFadeProgress, tickDelta));
        final float endProgress = Math.min(1.0f, Interpolation.lerp(this.endProgress, this.prevEndProgress, tickDelta));

        // pick the tint for the victory or defeat screen.
        final int col = victory ? 0xFF88FF88 : 0xFFFF0000;
        // Height of the top and bottom bands, from 0 up to 40 px as fadeProgress goes from 0 to 1.
        final float slideOffset = 40.0f * fadeProgress;

        // render background rectangles.
        GuiDraw.drawRect(stack, 0, 0, w, h, 0xFF000000, 0.25f * fadeProgress);

        // render corner shadow.
        GuiDraw.drawImage(stack, 0, 0, SoldaFen.resourceLocation("textures/gui/cornershadow.png"), w, h, fadeProgress);
        GuiDraw.drawImage(stack, 0, 0, SoldaFen.resourceLocation("textures/gui/cornershadow.png"), w, h, fadeProgress);
        GuiDraw.drawImageCentered(stack, halfW, halfH, SoldaFen.resourceLocation("textures/gui/backshadow.png"), 500.0f, 200.0f, fadeProgress);

        // background.
        GuiDraw.drawRect(stack, 0, 0, w, slideOffset, 0xFF000000, 0.5f);
        GuiDraw.drawRect(stack, 0, h - slideOffset, w, slideOffset, 0xFF000000, 0.5f);

        // background color
        GuiDraw.drawRect(stack, 0, 0, w, h, col, 1.0f - fadeProgress);
        // Together with the line above, the tint starts at full strength and falls to a steady 5%
        // as fadeProgress goes from 0 to 1.
        GuiDraw.drawRect(stack, 0, 0, w, h, col, 0.05f * fadeProgress);

        // draw text.
        GuiDraw.drawLargeText(minecraft, stack, Component.m_237113_(this.victory ? "VICTORY!" : "DEFEAT!").m_130940_(ChatFormatting.BOLD), halfW, halfH - 15, 4.0f);

        // finally, darken the background.
        GuiDraw.drawRect(stack, 0, 0, w, h, 0xFF000000, endProgress);
    }
}
