/*
 * A ClientLevel subclass that needs no server connection: its constructor supplies a
 * StubPacketListener, a new ClientLevelData and values taken from the running Minecraft instance.
 * DummyPlayerManager uses it as the world for its players. Block-update, sound and level-event
 * overrides do nothing, entity and map lookups return null, m_7354_ returns 0, and every position
 * reports the same biome.
 */
package app.client;

import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.registries.ForgeRegistries;

public class StubClientLevel extends ClientLevel {
  public StubClientLevel(Supplier<ProfilerFiller> profiler) {
    // The stub packet listener gets the same Minecraft.m_91087_() result and its m_193590_()
    // value, and the level data is fixed at Difficulty.NORMAL.
    super(new StubPacketListener(Minecraft.m_91087_(), Minecraft.m_91087_().m_193590_()), new ClientLevelData(Difficulty.NORMAL, false, false), f_46428_, BuiltinRegistries.f_235987_.m_214121_(BuiltinDimensionTypes.f_223538_), 0, 0, profiler, Minecraft.m_91087_().f_91060_, false, 0L);
  }

  @Override
  public void m_7260_(@Nonnull BlockPos pPos, @Nonnull BlockState pOldState, @Nonnull BlockState pNewState, int pFlags) {

  }

  /**
   * This override and the one after it are both empty, so the inherited handling of these sound
   * events never runs from this level.
   */
  @Override
  public void m_6263_(@Nullable Player pPlayer, double pX, double pY, double pZ, @Nonnull SoundEvent pSound, @Nonnull SoundSource pCategory, float pVolume, float pPitch) {

  }

  @Override
  public void m_6269_(@Nullable Player pPlayer, @Nonnull Entity pEntity, @Nonnull SoundEvent pEvent, @Nonnull SoundSource pCategory, float pVolume, float pPitch) {

  }

  @Nonnull
  @Override
  public Holder<Biome> m_204166_(@Nonnull BlockPos pPos) {
    // The holder is rebuilt from ForgeRegistries.BIOMES on each call and does not depend on pPos.
    return Holder.m_205709_(ForgeRegistries.BIOMES.getValue(Biomes.f_48202_.m_211136_()));
  }

  @Nullable
  @Override
  public Entity m_6815_(int pId) {
    return null;
  }

  @Nullable
  @Override
  public MapItemSavedData m_7489_(@Nonnull String pMapName) {
    return null;
  }

  @Override
  public int m_7354_() {
    return 0;
  }

  @Override
  public void m_6801_(int pId, @Nonnull BlockPos pPos, int pData) {

  }

  @Nonnull
  @Override
  public Scoreboard m_6188_() {
    return null;
  }

  @Nonnull
  @Override
  public RecipeManager m_7465_() {
    return null;
  }
}
