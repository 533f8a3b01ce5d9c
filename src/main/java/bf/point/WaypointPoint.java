/*
 * A spawn point shown in the world as a pulsing, bobbing icon, stored in an FDS tag under a "tp"
 * key together with its texture name. On the client, render hides the icon when the clip from the
 * viewer to the point hits something. Otherwise it fades the icon by distance, most visible at 8
 * units and gone past 16. save and load use matching key names, and copyWaypoint builds an equal
 * point from the same fields.
 */
package bf.point;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A spawn point which has an icon rendered in the world.
 */
public final class WaypointPoint extends SpawnPoint {
    /**
     * Name of the icon under textures/misc/waypoints/, written as blockLocation-TEX.
     */
    public final String texture;

    public WaypointPoint(double x, double y, double z, float pitch, float yaw, String texture) {
        super(x, y, z, pitch, yaw);
        this.texture = texture;
    }

    public WaypointPoint(Player player, String texture) {
        super(player);
        this.texture = texture;
    }

    /**
     * Returns null when no "tp" + key compound exists.
     */
    public static WaypointPoint load(String key, FDSTagCompound fdsTagCompound) {
        if (fdsTagCompound.hasTag("tp" + key)) {
            final FDSTagCompound tagCompound = fdsTagCompound.getTagCompound("tp" + key);
            return new WaypointPoint(Double.parseDouble(tagCompound.getString("blockLocation-X")), Double.parseDouble(tagCompound.getString("blockLocation-Y")),
                    Double.parseDouble(tagCompound.getString("blockLocation-Z")), Float.parseFloat(tagCompound.getString("blockLocation-PITCH")),
                    Float.parseFloat(tagCompound.getString("blockLocation-YAW")), tagCompound.getString("blockLocation-TEX"));
        }
        return null;
    }

    @OnlyIn(Dist.CLIENT)
    public void render(Minecraft minecraft, PoseStack matrices) {
        // only render when nothing blocks the line of sight to the point.
        if (!minecraft.f_91073_.m_45547_(new ClipContext(minecraft.f_91074_.m_146892_(), new Vec3(this.f_82479_, this.f_82480_, this.f_82481_), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, minecraft.f_91074_)).m_6662_().equals(HitResult.Type.MISS)) {
            return;
        }
        // Distance at which the icon is most visible, half of 16.
        final float maxDst = 16.0F / 2.0F;
        final float dx = (float) (this.f_82479_ - minecraft.f_91074_.m_20185_());
        final float dy = (float) (this.f_82480_ - minecraft.f_91074_.m_20186_());
        final float dz = (float) (this.f_82481_ - minecraft.f_91074_.m_20189_());
        final float dist = Mth.m_14116_((dx * dx) + (dy * dy) + (dz * dz));
        // Percentage ramp: dist * 100 / 8 rises to 100 at 8 units, then 200 minus that falls back
        // to 0 at 16. After scaling by 0.01, dist 4 and dist 12 both give 0.5, and dist 20 gives
        // -0.5.
        float alpha = dist * 100.0f / maxDst;
        if (dist > maxDst) {
            alpha = 200.0f - alpha;
        }
        alpha = 0.01f * alpha;
        // The x + y + z phase offset makes waypoints at different places bob and pulse out of
        // step. sin2 moves the icon up to 0.15 above or below the point.
        final float sin2 = (float) Math.sin((GuiDraw.getTime() + (this.f_82479_ + this.f_82480_ + this.f_82481_)) / 15.0);
        // The pulse factor swings between 0.5 and 2.5, so at 8 units the value can reach 2.5;
        // being always positive, it never turns a positive value negative.
        alpha *= 1.5f + (float) Math.sin((GuiDraw.getTime() + (this.f_82479_ + this.f_82480_ + this.f_82481_)) / 5.0);
        // Only points past 16 units come out negative, and they are clamped to 0 here.
        if (alpha < 0.0f) {
            alpha = 0.0f;
        }
        GuiDraw.drawWorldTexture(minecraft, matrices, SoldaFen.resourceLocation("textures/misc/waypoints/" + this.texture + ".png"),
                this.f_82479_, this.f_82480_ + 0.15f * sin2, this.f_82481_, 32.0f, 32.0f, alpha, -1, true);
    }

    @Override
    public void save(String string, FDSTagCompound fdsTagCompound) {
        // The "tp" prefix and field names must match load, or the saved point will not be found.
        final FDSTagCompound fdsTagCompound2 = new FDSTagCompound("tp" + string);
        fdsTagCompound2.setString("blockLocation-X", String.valueOf(this.f_82479_));
        fdsTagCompound2.setString("blockLocation-Y", String.valueOf(this.f_82480_));
        fdsTagCompound2.setString("blockLocation-Z", String.valueOf(this.f_82481_));
        fdsTagCompound2.setString("blockLocation-PITCH", String.valueOf(this.rotation.f_82470_));
        fdsTagCompound2.setString("blockLocation-YAW", String.valueOf(this.rotation.f_82471_));
        fdsTagCompound2.setString("blockLocation-TEX", this.texture);
        fdsTagCompound.setTagCompound("tp" + string, fdsTagCompound2);
    }

    @Override
    public SpawnPoint copy() {
        return this.copyWaypoint();
    }

    public WaypointPoint copyWaypoint() {
        // The copy keeps the same texture name.
        return new WaypointPoint(this.f_82479_, this.f_82480_, this.f_82481_, this.rotation.f_82470_, this.rotation.f_82471_, this.texture);
    }
}
