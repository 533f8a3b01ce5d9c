package bf.projectile;

import app.projectile.ExplosiveProjectile;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * A tank shell (or an anti-air rocket): fired by a vehicle's gunner, it flies straight and blows up
 * where it hits, hurting the vehicles near by.
 */
public class ShellEntity extends ExplosiveProjectile {
    /** Damage the blast deals. */
    public static final int DAMAGE = 40;
    /** Damage vehicles in reach take. */
    public static final float POWER = 10.0F;

    public ShellEntity(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * Fires the shell from the position along yaw and pitch at the speed; the player is credited
     * with what it does, the stack is the weapon it came from.
     */
    public void launch(Player player, Vec3 position, double speed, ItemStack stack, float yaw, float pitch) {
        this.thrower = player;
        this.weaponStack = stack;
        this.launch(position, yaw, pitch, speed, 0.0);
    }

    @Override
    protected void m_6532_(@Nonnull HitResult hit) {
        if (!this.f_19853_.m_5776_()) {
            this.detonate();
        }
    }

    @Override
    public boolean isIncendiary() {
        return false;
    }

    @Override
    public int getDamage() {
        return DAMAGE;
    }

    @Override
    public Vec2 getSpread() {
        return Vec2.f_82462_;
    }

    @Override
    public float getPower() {
        return POWER;
    }
}
