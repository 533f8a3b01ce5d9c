/*
 * Client-only contract for things drawn on a map: each one supplies an icon, a visibility flag and
 * a world position.
 */
package app.projectile;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public interface MapMarker
{
    @OnlyIn(Dist.CLIENT)
    ResourceLocation getIcon();
    @OnlyIn(Dist.CLIENT)
    boolean isVisible();
    @OnlyIn(Dist.CLIENT)
    Vec3 getPosition();
}
