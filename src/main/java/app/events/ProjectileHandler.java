/*
 * Makes explosive projectiles ignore some block hits by cancelling the impact. The hit is
 * cancelled when an ImpactFilterBlock refuses the projectile, or when the block's m_60812_ shape
 * is Shapes.m_83040_. Other projectiles and entity hits are untouched.
 */
package app.events;

import bf.block.ImpactFilterBlock;
import app.projectile.ExplosiveProjectile;

import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public final class ProjectileHandler {
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        var projectile = event.getEntity();
        if (projectile instanceof ExplosiveProjectile && event.getRayTraceResult() instanceof BlockHitResult blockHit) {
            var pos = blockHit.m_82425_();
            var state = projectile.f_19853_.m_8055_(pos);

            // The shape check below still runs after this, but it can only cancel, never restore.
            if (state.m_60734_() instanceof ImpactFilterBlock filterBlock && !filterBlock.allowsImpact(projectile)) {
                event.setCanceled(true);
            }

            // Blocks without a collision shape never stop the projectile
            if (state.m_60812_(projectile.f_19853_, pos) == Shapes.m_83040_()) {
                event.setCanceled(true);
            }
        }
    }
}
