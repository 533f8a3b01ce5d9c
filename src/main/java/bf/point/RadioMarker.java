/*
 * A timed world icon at a fixed position, drawn in the viewer's team colour and enlarged with
 * distance. tick counts down its lifetime and reports when it should end, and render draws it.
 */
package bf.point;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import bf.game.GameSession;
import bf.game.Team2;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class RadioMarker
{
    private final static int SIZE = 32;
    private final ResourceLocation texture;
    private final Vec3 position;
    private int ticks;

    public RadioMarker(String texture, int ticks, Vec3 pos)
    {
        this.texture = SoldaFen.resourceLocation("textures/gui/game/radio/" + texture + ".png");
        this.ticks = ticks;
        this.position = pos;
    }

    // Returns true once the local player is close enough or the marker has expired
    public boolean tick(Minecraft mc)
    {
        if (mc.f_91074_ != null && Mth.m_14116_((float) mc.f_91074_.m_20238_(this.position)) <= 5)
        {
            return true;
        }

        // Post-decrement: with ticks at 3, the calls return false three times and true on the
        // fourth; a start of 0 or less ends at once.
        return this.ticks-- <= 0;
    }

    public void render(Minecraft mc, GameSession<?, ?, ?, ?> session, PoseStack poseStack)
    {
        Team2 team = session.getGameMode().getTeam(mc.f_91074_);
        // Scale grows by one for every 20 units of distance: at 40 the factor is 3, so the 32 size
        // becomes 96.
        float dist = 1 + Mth.m_14116_((float) mc.f_91074_.m_20238_(this.position)) / 20;
        int color = team.getStyle().m_131135_().m_131265_();
        float SIZE = RadioMarker.SIZE * dist;
        // Drawn 1.5 above the stored position.
        GuiDraw.renderWorldIcon(mc, poseStack, getTexture(), getPosition().m_82520_(0, 1.5, 0), SIZE, SIZE, 0.5F, color, false);
    }

    public ResourceLocation getTexture()
    {
        return texture;
    }


    public Vec3 getPosition()
    {
        return position;
    }
}
