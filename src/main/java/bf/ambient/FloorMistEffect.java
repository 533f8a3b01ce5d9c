/*
 * Draws a grid of translucent floor-mist textures around the local player at a fixed height,
 * tinted with the current map's colorSecondary. Nothing happens per tick; render rebuilds the grid
 * every frame and returns early with no player, no game session or no map definition. Each spot
 * fades and rises with distance, and spots are skipped where the heightmap shows cover above them.
 */
package bf.ambient;

import com.cyvovia.soldafen.SoldaFen;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

import app.maps.MapDefinition;

import bf.game.GameManager;
import bf.game.GameSession;

import com.cyvovia.soldafen.client.gui.GuiDraw;

public class FloorMistEffect extends AmbientEffect {

    public final int height;
    /**
     * Half-width of the square sampled around the player; setRadius changes it for later frames.
     */
    public int radius = 15;

    public FloorMistEffect(int height) {
        this.height = height;
    }

    public FloorMistEffect setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public void tick(Minecraft mc, Random rnd) {

    }

    @Override
    public void render(Minecraft mc, Random rnd, RenderLevelStageEvent levelStage) {
        if (mc.f_91074_ == null) {
            return;
        }

        GameSession session = GameManager.getInstance().getCurrentGame();

        if (session == null) {
            return;
        }

        MapDefinition map = session.getMapDefinition();

        if (map == null) {
            return;
        }

        ClientLevel level = mc.f_91073_;

        // The loops run from -radius to radius-1, so radius 15 samples 30 by 30 offsets.
        for (int x = -radius; x < radius; x++) {
            for (int z = -radius; z < radius; z++) {
                int dx = (int) (mc.f_91074_.m_20185_() + x);
                int dz = (int) (mc.f_91074_.m_20189_() + z);

                // The int cast truncates toward zero, and Java's remainder keeps the sign, so odd
                // negative coordinates give -1 and are skipped too; only even coordinates draw,
                // one spot per 2 by 2 area.
                if (dx % 2 != 0 || dz % 2 != 0) { continue; }

                // distSqr is the Mth.m_14116_ result scaled by radius/200; with radius 15 a value
                // of 5 gives 0.375, alpha 0.625 and a lift of 0.375 * 0.6 = 0.225 above height +
                // 0.2, while 20 gives 1.5, clamped to 1, alpha 0.
                float distSqr = Mth.m_14116_((float) mc.f_91074_.m_20275_(dx, height, dz)) / 200f * radius;
                // The 0.1 floor caps alpha at 0.9, and the texture is drawn at alpha * 0.25, so
                // its opacity is at most 0.225.
                float alpha = 1.0f - Math.min(Math.max(distSqr, 0.1f), 1.0f);
                Vec3 pos = new Vec3(dx, height + 0.2f + ((1.0f - alpha) * 0.6f), dz);
                BlockPos bpos = new BlockPos(pos);
                int p = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, bpos.m_123341_(), bpos.m_123343_());

                // Skip spots covered by blocks above the mist
                if (p > Mth.m_14143_(bpos.m_123342_())) continue;

                GuiDraw.renderWorldTexture(mc, levelStage.getPoseStack(), SoldaFen.resourceLocation("textures/misc/world/floormist.png"), pos.f_82479_, pos.f_82480_, pos.f_82481_, 256.0f, 256.0f, alpha * 0.25f, map.colorSecondary, true);
            }
        }
    }

    @Override
    public void renderOverlay(Minecraft minecraft, RenderLevelStageEvent event) {

    }

    @Override
    public boolean isWorldSpace() {
        return true;
    }

    @Override
    public RenderLevelStageEvent.Stage getStage() {
        return RenderLevelStageEvent.Stage.AFTER_PARTICLES;
    }
}
