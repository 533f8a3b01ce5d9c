package app.modifier;

import bf.npc.Gunner;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

/**
 * A game with gunners: it decides which hits on them land and hears of their hurts and kills.
 */
public interface DamageListener {

    /**
     * Whether the hit on the gunner is refused; true cancels the attack.
     */
    boolean shouldCancelDamage(Gunner gunner, DamageSource source, float amount);

    /**
     * The gunner killed the player.
     */
    void onKill(Gunner gunner, Player player);

    /**
     * The gunner was hurt, also by the hit that killed it.
     */
    void onHurt(Gunner gunner, DamageSource source);
}
