/*
 * Enumerates five fixed explosion presets. Each pairs a range, a damage value, an integer tier and
 * a sound set from ExplosionSounds.
 */
package app.projectile;

import bf.weapon.ExplosionSounds;

public enum ExplosionType
{
    GENERIC(32.0F, 4.0F, 1, ExplosionSounds.grenadeSounds),
    GORE_EXPLOSION(6.0F, 2.0F, 0, ExplosionSounds.grenadeSounds),
    ARTILLERY_EXPLOSION(64.0F, 6.0F, 3, ExplosionSounds.artillerySounds),
    VEHICLE_EXPLOSION(64.0F, 4.0F, 3, ExplosionSounds.grenadeSounds),
    LANDMINE_EXPLOSION(32.0F, 4.0F, 3, ExplosionSounds.grenadeSounds);

    final float range;
    final float damage;
    final int tier;
    final ExplosionSounds soundType;

    /**
     * Returns a separate array of every constant in declaration order, so a caller changing it
     * leaves other callers unaffected.
     */
    public static ExplosionType[] copyValues()
    {
        return values().clone();
    }

    /**
     * Matches the exact, case-sensitive constant name. An unknown name throws
     * IllegalArgumentException.
     */
    public static ExplosionType fromName(String name)
    {
        return Enum.valueOf(ExplosionType.class, name);
    }

    private ExplosionType(float range, float damage, int tier, ExplosionSounds soundType)
    {
        this.range = range;
        this.damage = damage;
        this.tier = tier;
        this.soundType = soundType;
    }
}
