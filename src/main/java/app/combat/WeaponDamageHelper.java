/*
 * Turns a gun hit into damage on a living target. dealWeaponDamage builds a BulletDamageSource
 * carrying the headshot and wallbang facts, then sends player victims to dealDamage and damages
 * other entities directly. Both paths take the gun's headshot or base damage, cut it through
 * reduction when the shot went through walls, then pass it through scaled. This lets Forge
 * listeners on the two WeaponEvents change the cut, the damage and the multiplier before any
 * damage is applied.
 */
package app.combat;

import bf.game.GameManager;
import app.item.GunItem;
import app.modifier.MultiplierProvider;
import app.weapon.BulletDamageSource;
import app.combat.event.DamageEvent;
import app.combat.event.WeaponEvents;

import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

public final class WeaponDamageHelper {
    /**
     * Applies weapon damage to a target.
     */
    public static void dealWeaponDamage(Player attacker, ItemStack weaponStack, LivingEntity victim, boolean isHeadshot, int wallbangDepth) {
        // Stacks that are null or hold anything other than a GunItem deal no damage.
        if (weaponStack == null || !(weaponStack.m_41720_() instanceof GunItem weapon))
            return;

        BulletDamageSource damageSource = new BulletDamageSource(attacker, weaponStack);
        if (isHeadshot) {
            damageSource.setHeadshot();
        }
        if (wallbangDepth > 0) {
            damageSource.setWallbang(wallbangDepth);
        }

        // Only the non-player branch uses this value; dealDamage works its own number out again
        // from the source.
        float damage = damageSource.isHeadshot()
                ? (float) weapon.headshotDamage
                : weapon.baseDamage;

        if (victim instanceof Player victimPlayer) {
            dealDamage(victimPlayer, damageSource);
        } else {
            // Player hit a non-player living entity
            if (attacker.m_7500_()) {
                attacker.m_213846_(Component.m_237113_("Initial Damage: " + ChatFormatting.GRAY + damage));
            }

            if (wallbangDepth > 0) {
                // The fraction is subtracted: base 20 at depth 25 with no listener changes gives
                // 20 - 20 * 0.25 = 15.
                damage -= damage * reduction(weapon, weaponStack, wallbangDepth);
            }

            // Non-player targets start at multiplier 1.0, and only listeners can change it.
            damage = scaled(weapon, weaponStack, victim, damage, 1.0F);
            // Damage that listeners bring to zero or below is dropped without touching the entity.
            if (damage > 0.0f) {
                victim.f_19802_ = 0;
                victim.m_6469_(damageSource, damage);
                victim.m_20334_(0.0, 0.0, 0.0);
            }
        }
    }

    /**
     * Applies damage to a player with headshot, wallbang and game multiplier modifiers.
     */
    public static void dealDamage(Player player, BulletDamageSource damageSource) {
        PlayerData playerData = PlayerDataCache.getPlayerData(player);
        // Targets flagged invulnerable in their player data, or failing the m_21223_ or m_6084_
        // check, take nothing and no events fire.
        if (playerData.isInvulnerable() || player.m_21223_() <= 0.0f || !player.m_6084_())
            return;

        if (damageSource.getWeapon().m_41720_() instanceof GunItem weapon) {
            float damage = damageSource.isHeadshot()
                    ? (float) weapon.headshotDamage
                    : weapon.baseDamage;

            if (damageSource.isWallbang()) {
                damage -= damage * reduction(weapon, damageSource.getWeapon(), damageSource.getWallbangDepth());
            }

            float multiplier = 1.0F;
            // With no game, or a game that doesn't implement MultiplierProvider, the multiplier
            // stays 1.0; 15 damage under a provider returning 1.5 becomes 22.5.
            if (GameManager.getInstance().getGameForPlayer(player) instanceof MultiplierProvider provider) {
                multiplier = provider.getMultiplier();
            }
            damage = scaled(weapon, damageSource.getWeapon(), player, damage, multiplier);

            if (damage > 0.0f) {
                player.f_20916_ = 0;
                player.f_19802_ = 0;
                // The DamageEvent is posted only when m_6469_ returns true.
                if (player.m_6469_(damageSource, damage)) {
                    MinecraftForge.EVENT_BUS.post(new DamageEvent(player, damageSource));
                }
                player.m_20334_(0.0, 0.0, 0.0);
            }
        }
    }

    /**
     * The wallbang cut as a fraction (depth 25 is 0.25), as the ReductionEvent's listeners leave
     * it (the game's floor and scale); a cancelled event cuts nothing.
     */
    private static float reduction(GunItem weapon, ItemStack stack, int depth) {
        // Depth is divided by 100 so listeners see a fraction; depth 100 left unchanged would
        // remove all the damage.
        WeaponEvents.ReductionEvent event = new WeaponEvents.ReductionEvent(weapon, stack, depth / 100.0);
        return MinecraftForge.EVENT_BUS.post(event) ? 0.0F : (float) event.getReduction();
    }

    /**
     * The damage a hit deals: the weapon DamageEvent's damage times its multiplier, as its
     * listeners leave them.
     */
    private static float scaled(GunItem weapon, ItemStack stack, LivingEntity victim, float damage, float multiplier) {
        WeaponEvents.DamageEvent event = new WeaponEvents.DamageEvent(weapon, stack, victim, damage, multiplier);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getDamage() * event.getMultiplier();
    }
}
