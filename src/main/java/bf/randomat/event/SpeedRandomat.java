/*
 * When the event starts, gives each resolved player the MobEffects.f_19596_ effect, with a random
 * duration and amplifier drawn separately per player. onEnd removes that effect from every
 * resolved player, and ticking does nothing.
 */
package bf.randomat.event;

import bf.game.PlayerUtil;
import app.game.command.ArenaConfig;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SpeedRandomat extends Randomat {
  @Override
  public void onTick(@NotNull ArenaConfig config, @NotNull Level level, @NotNull ObjectList<UUID> playerUUIDs) {
  }

  @Override
  public void onStart(@NotNull ArenaConfig config, @NotNull Player player, @NotNull Level level, @NotNull ObjectList<UUID> playerUUIDs) {
    for (final UUID uuid : playerUUIDs) {
      final ServerPlayer serverPlayer = PlayerUtil.getPlayer(uuid);
      if (serverPlayer == null)
        continue;

      // Duration is (int)(2400 * r), from 0 to 2399 ticks, and amplifier is (int)(4 * r'), from 0
      // to 3, where r and r' are separate draws in [0, 1). For example, r = 0.5 and r' = 0.6 give
      // 1200 ticks at amplifier 2.
      serverPlayer.m_7292_(new MobEffectInstance(
          MobEffects.f_19596_,
          (int) (40 * 60 * Math.random()),
          (int) (4 * Math.random())
      ));
    }
  }

  @Override
  public void onEnd(@NotNull ArenaConfig config, @NotNull Level level, @NotNull ObjectList<UUID> playerUUIDs) {
    for (final UUID uuid : playerUUIDs) {
      final ServerPlayer player = PlayerUtil.getPlayer(uuid);
      if (player != null)
        player.m_21195_(MobEffects.f_19596_);
    }
  }

  @Override
  public String getTranslationKey() {
    return "bf.message.gamemode.ttt.randomat.speed";
  }
}
