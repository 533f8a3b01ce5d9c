/*
 * Gives every listed player who resolves to a server player a new melon cannon in the main hand
 * when the event starts. Ticking and ending do nothing, so this event never takes the cannons
 * back.
 */
package bf.randomat.event;

import bf.game.PlayerUtil;
import app.game.command.ArenaConfig;

import com.cyvovia.soldafen.common.registry.ModItems;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class MelonCannonRandomat extends Randomat {
  @Override
  public void onTick(@NotNull ArenaConfig config, @NotNull Level level, @NotNull ObjectList<UUID> playerUUIDs) {
  }

  @Override
  public void onStart(@NotNull ArenaConfig config, @NotNull Player player, @NotNull Level level, @NotNull ObjectList<UUID> playerUUIDs) {
    // Each player gets a separate ItemStack, so no two hands share one stack.
    for (final UUID uuid : playerUUIDs) {
      final ServerPlayer serverPlayer = PlayerUtil.getPlayer(uuid);
      if (serverPlayer == null)
        continue;

      // Sets the main-hand slot, so whatever the player held there before is replaced by the
      // cannon.
      serverPlayer.m_21008_(
          InteractionHand.MAIN_HAND,
          new ItemStack(ModItems.gun_melon_cannon.get())
      );
    }
  }

  @Override
  public void onEnd(@NotNull ArenaConfig config, @NotNull Level level, @NotNull ObjectList<UUID> playerUUIDs) {
  }

  @Override
  public String getTranslationKey() {
    return "bf.message.gamemode.ttt.randomat.melon.cannon";
  }
}
