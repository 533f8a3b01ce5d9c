/*
 * Completes an achievement when a player reaches a set number of kills with guns from a given
 * list. isCompleted takes the player, damage source and session. When the source's m_7639_() is a
 * Player, it applies the headshot requirement, checks the attacker's main-hand gun against the
 * list, increments a stat through PlayerUtil for that session, and compares the stat with the
 * target.
 */
package bf.achievement;

import app.item.GunItem;
import app.weapon.BulletDamageSource;
import bf.stat.StatKey;
import bf.game.GameSession;
import bf.game.PlayerUtil;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

public final class WeaponStreakAchievement extends Achievement {
    private final String streakName;
    private final boolean requiresHeadshot;
    private final int requiredKills;
    private final ObjectList<GunItem> weapons;

    public WeaponStreakAchievement(int id, String name, String description, String streakName, boolean requiresHeadshot, int requiredKills, GunItem[] weapons) {
        super(id, name, description);
        this.streakName = streakName;
        this.requiresHeadshot = requiresHeadshot;
        this.requiredKills = requiredKills;
        // Wraps the gun array in a list so that the held gun can be matched with contains, which
        // compares with equals.
        this.weapons = new ObjectArrayList<>(weapons);
    }

    @Override
    public boolean isCompleted(Player player, DamageSource damageSource, GameSession<?, ?, ?, ?> gameSession) {
        if(damageSource.m_7639_() instanceof Player attacker) {
            if(damageSource instanceof BulletDamageSource bulletDamageSource) {
                if(requiresHeadshot) {
                    if(!bulletDamageSource.isHeadshot()) {
                        return false;
                    }
                }
            }

            // The key joins streakName and the headshot flag: streakName "ar" with a headshot
            // requirement gives achievement_ks_ar_true. Headshot and non-headshot streaks of the
            // same name therefore count separately.
            StatKey reference = new StatKey("achievement_ks_" + streakName + "_" + requiresHeadshot);

            if(attacker.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof GunItem gunItem) {
                if(weapons.contains(gunItem)) {
                    // Count this kill, then complete once the counter reaches the required amount
                    PlayerUtil.incrementStat(gameSession, attacker.m_20148_(), reference);

                    // The check is equality, not >=. With requiredKills 5, only the fifth counted
                    // kill returns true; the sixth reads 6 and returns false, so the achievement
                    // reports once.
                    return PlayerUtil.getStat(gameSession, attacker.m_20148_(), reference) == requiredKills;
                }
            }
        }

        return false;
    }
}
