package app.game.command;

import bf.game.PlayerUtil;
import bf.randomat.event.Randomat;
import bf.randomat.event.RandomatRegistry;
import bf.state.ComponentBase;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Holds one ArenaConfig, passed unchanged to the ComponentBase constructor.
 */
public class RandomatContextHolder extends ComponentBase<ArenaConfig> {
  /** The game the randomat events run in. */
  private final ArenaConfig config;
  /** The randomat event of the running round, null when none runs. */
  @Nullable
  private Randomat randomat;

  public RandomatContextHolder(ArenaConfig instance) {
    super(instance);
    this.config = instance;
  }

  /**
   * Picks a fresh randomat event, tells the players its name and starts it from the player; one
   * still running is ended first.
   */
  public Randomat startRandomat(Player player, Level level, ObjectList<UUID> players) {
    this.endRandomat(level, players);
    this.randomat = RandomatRegistry.pickRandom();
    PlayerUtil.sendMessage(players, Component.m_237115_(this.randomat.getTranslationKey()).m_130940_(ChatFormatting.GOLD));
    this.randomat.onStart(this.config, player, level, players);
    return this.randomat;
  }

  /** One game tick of the running event. */
  public void tickRandomat(Level level, ObjectList<UUID> players) {
    if (this.randomat != null) this.randomat.onTick(this.config, level, players);
  }

  /** Ends the running event (the round is over). */
  public void endRandomat(Level level, ObjectList<UUID> players) {
    if (this.randomat == null) return;
    Randomat ended = this.randomat;
    this.randomat = null;
    ended.onEnd(this.config, level, players);
  }

  @Nullable
  public Randomat getRandomat() {
    return this.randomat;
  }
}
