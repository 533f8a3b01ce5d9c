/*
 * Keeps one lazily built StubClientLevel that is shared by a primary DummyPlayer, made from this
 * manager's name and uuid, and by extra DummyPlayers cached per UUID. getPlayer and getLevel each
 * build the level and the primary player on first use. reset drops both so the next call rebuilds
 * them, while playersByUuid keeps its entries along with the level they were made with. tickAll
 * steps every cached player and then the primary one.
 */
package app.client;

import bf.inventory.PlayerData;

import com.mojang.authlib.GameProfile;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.profiling.InactiveProfiler;

public final class DummyPlayerManager {
  /**
   * Entries are only ever added here; nothing removes them, and reset leaves them in place.
   */
  public final Object2ObjectMap<UUID, DummyPlayer> playersByUuid = new Object2ObjectOpenHashMap<>();
  public final UUID uuid;
  public final String name;

  private StubClientLevel level;
  private DummyPlayer player;

  public DummyPlayerManager(GameProfile profile) {
    this(profile.getName(), profile.getId());
  }

  public DummyPlayerManager(String name, UUID uuid) {
    this.name = name;
    this.uuid = uuid;
  }

  /**
   * nextFloat's [0, 1) result is scaled by the range width and shifted by min, so with min 0.4,
   * max 0.8 and a draw of 0.5 the result is 0.6.
   */
  public static float randomBetween(float min, float max) {
    var random = ThreadLocalRandom.current();
    return random.nextFloat() * (max - min) + min;
  }

  public void tickAll() {
    this.playersByUuid.values().forEach(DummyPlayer::m_8119_);
    // getPlayer creates the level and primary player if they are absent, so tickAll works even as
    // the first call.
    this.getPlayer().m_8119_();
  }

  public void reset() {
    this.level = null;
    this.player = null;
  }

  /**
   * The level and primary player are always replaced together, which keeps them paired.
   */
  private void initLevel() {
    this.level = new StubClientLevel(() -> InactiveProfiler.f_18554_);
    this.player = new DummyPlayer(level, new GameProfile(uuid, name));
  }

  public DummyPlayer getPlayer() {
    if (player == null) this.initLevel();
    return player;
  }

  public DummyPlayer getPlayerOf(PlayerData data) {
    return this.getOrCreatePlayer(data.getUuid());
  }

  public DummyPlayer getOrCreatePlayer(UUID uuid) {
    if (this.playersByUuid.containsKey(uuid)) {
      return this.playersByUuid.get(uuid);
    }

    var level = this.getLevel();
    // The profile has a null name, so only the UUID identifies these players.
    var player = new DummyPlayer(level, new GameProfile(uuid, null));
    player.setScale(randomBetween(0.4f, 0.8f));
    this.playersByUuid.put(uuid, player);
    return player;
  }

  public String getDisplayName() {
    return this.getPlayer().m_5446_().getString();
  }

  public ClientLevel getLevel() {
    if (level == null) this.initLevel();
    return level;
  }
}
