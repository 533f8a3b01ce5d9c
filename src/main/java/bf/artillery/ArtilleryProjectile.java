package bf.artillery;

import bf.projectile.ShellEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * An artillery shell, brought down by an air strike: it falls onto the spot and blows up where it
 * hits, as a shell does; its blast shows as an artillery explosion.
 */
public class ArtilleryProjectile extends ShellEntity {
    /** How far above the spot the shell starts to fall, in blocks. */
    public static final double DROP_HEIGHT = 32.0;

    public ArtilleryProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * Starts the shell falling straight onto the spot; the player who called the strike is
     * credited with what it does, with the stack in hand (the radio) as the weapon.
     */
    public void dropOn(Player player, Vec3 spot) {
        this.thrower = player;
        this.weaponStack = player.m_21205_().m_41777_();
        this.m_6034_(spot.f_82479_, spot.f_82480_ + DROP_HEIGHT, spot.f_82481_);
        this.m_20334_(0.0, -2.0, 0.0);
    }
}
