package app.modifier;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import soldafen.bot.BotEntity;

/**
 * A game with bots: it hears of their hurts, kills and deaths, decides who may hurt them and
 * names the place each bot heads for.
 */
public interface VehicleListener {

    void onHurt(BotEntity bot, DamageSource source);

    void onKill(BotEntity bot, Player player);

    void onDeath(BotEntity bot);

    /**
     * Where the bot should go, or null when it has nowhere to go.
     */
    Vec3 getPosition(BotEntity bot);

    boolean canBeHurt(BotEntity bot, DamageSource source);
}
