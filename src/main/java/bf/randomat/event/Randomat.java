/*
 * Base type for randomat events. The holder calls onStart once with the starting player and onTick
 * each tick until onEnd, and it sends getTranslationKey to players as the event's name.
 */
package bf.randomat.event;

import app.game.command.ArenaConfig;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Randomat {
  public abstract void onTick(ArenaConfig config, Level level, ObjectList<UUID> playerUUIDs);
  public abstract void onStart(ArenaConfig config, Player player, Level level, ObjectList<UUID> playerUUIDs);
  public abstract void onEnd(ArenaConfig config, Level level, ObjectList<UUID> playerUUIDs);
  public abstract String getTranslationKey();
}
