/*
 * Kills one randomly chosen eligible player at a fixed interval for as long as the event runs.
 * Each onTick decrements a cooldown; when it runs out, the cooldown is reset and
 * explodeRandomPlayer filters the players, kills one, sends an explosion effect message to the
 * match at that player's position, and names the victim to all listed players. onEnd clears the
 * MobEffects.f_19596_ effect from every resolved player, and onStart does nothing.
 */
package bf.randomat.event;

import app.projectile.ExplosionType;
import bf.game.PlayerUtil;
import bf.network.NetworkHandler;
import bf.network.SpawnPointMessage;
import app.game.command.ArenaConfig;

import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Collections;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;

import org.jetbrains.annotations.NotNull;

public class RandomExplodeRandomat extends Randomat {
  /**
   * 600 ticks. Because the reset happens on the call where the counter reads 0, explosions come
   * every 601 ticks, the first on the 601st call.
   */
  private int cooldownTicks = 12 * 50;

  @Override
  public void onTick(@NotNull final ArenaConfig config, @NotNull final Level level, @NotNull final ObjectList<UUID> playerUUIDs) {
    if (this.cooldownTicks-- > 0)
      return;

    this.cooldownTicks = 12 * 50;
    this.explodeRandomPlayer(
        config,
        playerUUIDs
    );
  }

  private void explodeRandomPlayer(@NotNull final ArenaConfig config, @NotNull final ObjectList<UUID> playerUUIDs) {
    // Works on a copy, so filtering and shuffling leave the caller's list untouched.
    final ObjectList<UUID> randomized = new ObjectArrayList<>(playerUUIDs);

    // Drops frozen players, UUIDs that resolve to no server player, and players who fail the alive
    // or spectator checks.
    randomized.removeIf(uuid -> {
      final PlayerData data = PlayerDataCache.getPlayerData(uuid);
      final ServerPlayer player = PlayerUtil.getPlayer(uuid);
      return data.isFrozen() || player == null || !player.m_6084_() || player.m_5833_();
    });

    if (randomized.isEmpty())
      return;

    // Shuffling and then taking index 0 gives each remaining player the same chance.
    Collections.shuffle(randomized);

    // Looked up again because the filtered list holds only UUIDs; a null result ends the call
    // without killing anyone.
    final ServerPlayer player = PlayerUtil.getPlayer(randomized.get(0));
    if (player == null)
      return;

    player.m_6074_();
    NetworkHandler.sendToMatch(
        new SpawnPointMessage(
            ExplosionType.GENERIC,
            player.m_20318_(1.f),
            false,
            0,
            new Vec2(0f, 0f)
        ),
        config
    );

    final MutableComponent name = Component.m_237113_(player.m_6302_())
        .m_130940_(ChatFormatting.WHITE);

    PlayerUtil.sendMessage(
        playerUUIDs,
        Component.m_237110_(
            "bf.message.gamemode.ttt.randomat.random.explode.player",
            name
        ).m_130940_(ChatFormatting.GOLD)
    );
  }

  @Override
  public void onStart(@NotNull final ArenaConfig config, @NotNull final Player player, @NotNull final Level level, @NotNull final ObjectList<UUID> playerUUIDs) {

  }

  @Override
  public void onEnd(@NotNull final ArenaConfig config, @NotNull final Level level, @NotNull final ObjectList<UUID> playerUUIDs) {
    for (final UUID uuid : playerUUIDs) {
      final ServerPlayer player = PlayerUtil.getPlayer(uuid);
      if (player != null)
        player.m_21195_(MobEffects.f_19596_);
    }
  }

  @Override
  public String getTranslationKey() {
    return "bf.message.gamemode.ttt.randomat.random.explode";
  }
}
