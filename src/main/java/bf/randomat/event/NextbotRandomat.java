/*
 * Spawns one nextbot at a position taken from the player who started the event, after a delay.
 * onStart stores that position, onTick counts down 400 ticks and then calls spawnNextbot exactly
 * once, and onEnd takes the spawned entity out of the world again; spawnedEntity is the state that
 * links the spawn to that cleanup.
 */
package bf.randomat.event;

import bf.entity.NextbotEntity;
import bf.game.PlayerUtil;
import app.game.command.ArenaConfig;
import app.util.WeightedEntityPicker;

import com.cyvovia.soldafen.common.registry.ModEntities;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class NextbotRandomat extends Randomat {
  /**
   * Ticks left before the spawn. The check passes on the 401st onTick call, when the counter reads
   * 0, and the counter keeps going below 0 afterwards.
   */
  private int ticksRemaining = 400;
  /**
   * Set before spawning, so later ticks, which all get past the countdown, never spawn a second
   * entity.
   */
  private boolean triggered = false;
  /**
   * Holds the default Vec3 until onStart overwrites it.
   */
  private Vec3 eyePosition = Vec3.f_82478_;
  /**
   * Stays null if the created entity was null, and then onEnd has nothing to remove.
   */
  private NextbotEntity spawnedEntity = null;

  @Override
  public void onTick(@NotNull ArenaConfig config, @NotNull Level level, @NotNull ObjectList<UUID> playerUUIDs) {
    if (ticksRemaining-- > 0)
      return;

    if (!triggered) {
      this.triggered = true;
      this.spawnNextbot(config, level, playerUUIDs);
    }
  }

  private void spawnNextbot(@NotNull ArenaConfig config, @NotNull Level level, @NotNull ObjectList<UUID> playerUUIDs) {
    final WeightedEntityPicker picker = new WeightedEntityPicker<>();

    picker.add(.5, ModEntities.NEXTBOT_OBUNGA_ENTITY.get());
    picker.add(.5, ModEntities.NEXTBOT_MICHAEL_ENTITY.get());

    // Both types carry the same weight of .5, and the level's own random source drives the pick.
    final EntityType<?> type = (EntityType<?>) picker.pick(level.f_46441_);
    final NextbotEntity entity = (NextbotEntity) type.m_20615_(level);

    if (entity != null) {
      entity.m_6021_(this.eyePosition.f_82479_, this.eyePosition.f_82480_, this.eyePosition.f_82481_);
      entity.setConfig(config);
      level.m_7967_(entity); // Added to the level
      this.spawnedEntity = entity; // Reference saved!
    }

    // The sound and message go out even when no entity was created.
    PlayerUtil.playSound(level, playerUUIDs, SoundEvents.f_12556_);
    PlayerUtil.sendMessage(playerUUIDs, Component.m_237115_("bf.message.gamemode.ttt.randomat.nextbot.spawn")
        .m_130940_(ChatFormatting.GOLD)
    );
  }

  @Override
  public void onStart(@NotNull ArenaConfig config, @NotNull Player player, @NotNull Level level, @NotNull ObjectList<UUID> playerUUIDs) {
    this.eyePosition = player.m_20318_(1f);
  }

  @Override
  public void onEnd(@NotNull ArenaConfig config, @NotNull Level level, @NotNull ObjectList<UUID> playerUUIDs) {
    // Only an entity that was actually spawned, and that still passes both state checks, is taken
    // out; otherwise onEnd does nothing.
    if (this.spawnedEntity != null) {
      if (this.spawnedEntity.m_6084_() && !this.spawnedEntity.m_213877_()) {
        this.spawnedEntity.m_146870_();
      }
    }
  }

  @Override
  public String getTranslationKey() {
    return "bf.message.gamemode.ttt.randomat.nextbot";
  }
}
