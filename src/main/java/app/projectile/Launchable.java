/*
 * Contract for projectiles launched either by a player or toward a target point, given a strength,
 * an item stack, a velocity and a divergence.
 */
package app.projectile;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public interface Launchable
{
    void throwBy(@Nonnull Player player, double str, @Nonnull ItemStack stack, float velocity, float divergence);
    void throwAt(@Nonnull Vec3 target, double str, @Nonnull ItemStack stack, float velocity, float divergence);
}
