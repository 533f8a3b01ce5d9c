// Stand-in for Minecraft's explosion: hurts and pushes the entities around its centre by distance and exposure; blocks are left to the caller.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.ProtectionEnchantment;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final DamageSource damageSource;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, DamageSource damageSource, Object damageCalculator, double x, double y, double z, float radius, boolean fire, BlockInteraction interaction) {
        this.level = level;
        this.source = source;
        this.damageSource = damageSource;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
    }

    /** explode: every entity within twice the radius is hurt and pushed away, less with distance and cover. */
    public void m_46061_() {
        float reach = radius * 2.0F;
        AABB area = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        Vec3 centre = getPosition();
        for (Entity entity : level.m_6249_(source, area, e -> !e.m_6128_())) {
            double distance = Math.sqrt(entity.m_20238_(centre)) / reach;
            if (distance > 1.0) {
                continue;
            }
            double dx = entity.m_20185_() - x;
            double dy = entity.m_20188_() - y;
            double dz = entity.m_20189_() - z;
            double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (length == 0.0) {
                continue;
            }
            double strength = (1.0 - distance) * m_46064_(centre, entity);
            entity.m_6469_(m_46077_(), (float) (int) ((strength * strength + strength) / 2.0 * 7.0 * reach + 1.0));
            double push = entity instanceof LivingEntity living ? ProtectionEnchantment.m_45135_(living, strength) : strength;
            entity.m_20256_(entity.m_20184_().m_82520_(dx / length * push, dy / length * push, dz / length * push));
        }
    }

    /** finalizeExplosion: blocks to blow are the caller's; nothing is drawn here. */
    public void m_46075_(boolean spawnParticles) {
    }

    /** clearToBlow */
    public void m_46080_() {
        toBlow.clear();
    }

    public List<BlockPos> m_46078_() {
        return toBlow;
    }

    public DamageSource m_46077_() {
        return damageSource;
    }

    /** getSourceMob: the living entity that caused the explosion, if any. */
    public LivingEntity m_46079_() {
        return source instanceof LivingEntity living ? living : null;
    }

    public Vec3 getPosition() {
        return new Vec3(x, y, z);
    }

    /** getSeenPercent: the share of points of the entity's box with no block between them and the centre. */
    public static float m_46064_(Vec3 centre, Entity entity) {
        AABB box = entity.m_20191_();
        int seen = 0;
        int total = 0;
        for (double fx = 0; fx <= 1; fx += 0.5) {
            for (double fy = 0; fy <= 1; fy += 0.5) {
                for (double fz = 0; fz <= 1; fz += 0.5) {
                    Vec3 point = new Vec3(box.f_82288_ + (box.f_82291_ - box.f_82288_) * fx, box.f_82289_ + (box.f_82292_ - box.f_82289_) * fy, box.f_82290_ + (box.f_82293_ - box.f_82290_) * fz);
                    total++;
                    if (clear(entity.f_19853_, point, centre)) {
                        seen++;
                    }
                }
            }
        }
        return (float) seen / total;
    }

    private static boolean clear(Level level, Vec3 from, Vec3 to) {
        double length = from.m_82554_(to);
        int steps = Math.max(1, (int) Math.ceil(length * 4));
        for (int i = 1; i < steps; i++) {
            Vec3 point = from.m_82549_(to.m_82546_(from).m_82490_((double) i / steps));
            if (!level.m_8055_(new BlockPos(point)).m_60795_()) {
                return false;
            }
        }
        return true;
    }

    public enum BlockInteraction {
        NONE, BREAK, DESTROY
    }
}
