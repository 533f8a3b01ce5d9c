package bf.ambient;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.math.Vector3f;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * A spawn position of the map with the direction it faces, kept for the map's debug view: it
 * is drawn (icon, facing line and yaw) only in the debug overlay, never in normal play.
 */
public class SpawnPoint extends AmbientEffect {
    private final Vec3 position;
    private final float yaw;

    public SpawnPoint(Vec3 position, float yaw) {
        this.position = position;
        this.yaw = yaw;
    }

    public Vec3 getPosition() {
        return this.position;
    }

    public float getYaw() {
        return this.yaw;
    }

    /** A point two blocks ahead of the position, in the facing direction. */
    public Vec3 getFacingPoint() {
        double rad = Math.toRadians(this.yaw);
        return this.position.m_82520_(-Math.sin(rad) * 2.0, 0.0, Math.cos(rad) * 2.0);
    }

    @Override
    public void tick(Minecraft mc, Random rnd) {
    }

    @Override
    public void render(Minecraft mc, Random rnd, RenderLevelStageEvent levelStage) {
    }

    @Override
    public void renderOverlay(Minecraft mc, RenderLevelStageEvent overlayStage) {
        GuiDraw.drawWorldIcon(mc, overlayStage.getPoseStack(), SoldaFen.resourceLocation("textures/misc/debug/spawn_point.png"), this.position, 64, false);
        GuiDraw.drawLine(mc, overlayStage.getPoseStack(), this.position, this.getFacingPoint(), 4f, new Vector3f(0, 1, 0));
        GuiDraw.drawWorldText(mc, overlayStage.getPoseStack(), Component.m_237113_("Spawn, yaw " + this.yaw),
                this.position.f_82479_, this.position.f_82480_ + 0.5, this.position.f_82481_);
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
