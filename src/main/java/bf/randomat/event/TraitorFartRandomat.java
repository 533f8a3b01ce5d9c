/*
 * Plays a fart sound once, shortly after the event starts, at one random traitor who passes the
 * alive, frozen and spectator checks. onTick counts down, shuffles the traitors among the listed
 * players and plays the sound at the first one that qualifies; the start and end hooks do nothing.
 */
package bf.randomat.event;

import bf.game.PlayerUtil;
import app.game.command.ArenaConfig;
import app.game.command.Role;

import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Collections;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class TraitorFartRandomat extends Randomat {
  /**
   * The countdown reads 0 on the 11th onTick call, which is when the sound is attempted. It keeps
   * decrementing afterwards, but triggered stops any further attempts.
   */
  private int countdown = 10;
  private boolean triggered = false;

  @Override
  public void onTick(@NotNull ArenaConfig config, @NotNull Level level, @NotNull ObjectList<UUID> playerUUIDs) {
    if (this.countdown-- > 0 || this.triggered)
      return;

    // Set before the search, so if no traitor qualifies, the event never tries again.
    this.triggered = true;

    final ObjectList<UUID> traitors = config.getPlayersWithRole(Role.TRAITOR, playerUUIDs);
    Collections.shuffle(traitors);

    for (final UUID uuid : traitors) {
      final ServerPlayer player = PlayerUtil.getPlayer(uuid);
      if (player == null)
        continue;

      final PlayerData data = PlayerDataCache.getPlayerData(player);
      if (!player.m_6084_() || data.isFrozen() || player.m_5833_())
        continue;

      // Plays at volume 8 with a pitch from 0.8 up to, but not including, 1.1. The break after it
      // means only one traitor is heard.
      player.m_5496_(
          ModSounds.SOUND_MATCH_GAMEMODE_TTT_RANDOMAT_FART.get(),
          8f,
          (float) (.8f + Math.random() * .3f)
      );

      break;
    }
  }

  @Override
  public void onStart(@NotNull ArenaConfig config, @NotNull Player player, @NotNull Level level, @NotNull ObjectList<UUID> playerUUIDs) {

  }

  @Override
  public void onEnd(@NotNull ArenaConfig config, @NotNull Level level, @NotNull ObjectList<UUID> playerUUIDs) {

  }

  @Override
  public String getTranslationKey() {
    return "bf.message.gamemode.ttt.traitor.fart";
  }
}
