/*
 * A client-side player entity that DummyPlayerManager builds on a StubClientLevel and advances by
 * calling m_8119_ repeatedly. Each call advances a rotation angle by this instance's scale, and
 * every 20th call refills its hands from cached player data: a MeleeItem goes to OFF_HAND and a
 * GunItem to MAIN_HAND. Most other overrides replace the inherited result with a fixed value
 * (false, null, an empty component, "default") or do nothing.
 */
package app.client;

import app.armory.GunItem;
import app.armory.MeleeItem;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.mojang.authlib.GameProfile;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public final class DummyPlayer extends AbstractClientPlayer {
  /**
   * Advanced by scale on each m_8119_ call, while prevAngle keeps the value from before the latest
   * step.
   */
  public float angle;
  public float prevAngle = 1.0f;
  /**
   * Step size for angle, also written to f_20923_ and f_20924_ each call; it defaults to 0.5, and
   * DummyPlayerManager replaces it with a random value in [0.4, 0.8) for players made by
   * getOrCreatePlayer.
   */
  private float scale = 0.5f;
  /**
   * Countdown of m_8119_ calls left until the next hand refill.
   */
  private int respawnTicks = 20;

  public DummyPlayer(ClientLevel level, GameProfile profile) {
    super(level, profile, null);
  }

  @Override
  public void m_8119_() {
    // The inherited logic runs first, so the fields assigned below overwrite whatever it set.
    super.m_8119_();
    this.f_20923_ = this.f_20924_ = this.getScale();
    this.prevAngle = this.angle;
    // For example, with scale 0.5 and angle 0, one call gives prevAngle 0 and angle 0.5.
    this.angle += this.getScale();
    this.m_146884_(new Vec3(99, 99, 99));

    // Starting from 20, the counter reaches 0 on the 20th call, which triggers the refill and
    // restarts the count, so the refill runs once per 20 calls.
    this.respawnTicks--;
    if (this.respawnTicks <= 0) {
      this.respawnTicks = 20;

      // Re-equip the held items from the cached player data
      var data = PlayerDataCache.getCloudData(this.m_20148_());

      // Both hands are reset before the scan, so after each pass they hold only what this pass
      // picks from the current cached inventory.
      this.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
      this.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);

      // Stacks are scanned in inventory order, and a stack is used only if data.hasUnlocked
      // accepts it and the m_41619_ check on its target hand passes.
      for (var loadoutContext : data.getInventory().getStacks()) {
        if (loadoutContext.getItem() instanceof MeleeItem && this.m_21120_(InteractionHand.OFF_HAND).m_41619_() && data.hasUnlocked(loadoutContext)) {
          this.m_21008_(InteractionHand.OFF_HAND, loadoutContext.getItemStack());
          // Skipping ahead keeps a stack just placed in the off hand from also being tested for
          // the main hand.
          continue;
        }
        if (loadoutContext.getItem() instanceof GunItem && this.m_21120_(InteractionHand.MAIN_HAND).m_41619_() && data.hasUnlocked(loadoutContext)) {
          this.m_21008_(InteractionHand.MAIN_HAND, loadoutContext.getItemStack());
        }
      }
    }
  }

  @Nonnull
  @Override
  public Component m_5446_() {
    // The empty component is what DummyPlayerManager.getDisplayName turns into a string.
    return Component.m_237119_();
  }

  @Override
  public void m_21043_(@Nonnull LivingEntity pEntityHit, boolean pIsHurt) {
  }

  @Nonnull
  @Override
  public String m_108564_() {
    return "default";
  }

  @Override
  protected PlayerInfo m_108558_() {
    return null;
  }

  @Nonnull
  @Override
  public ResourceLocation m_108560_() {
    var gameProfile = this.m_36316_();
    // The skin is looked up by profile id through GuiDraw, so players created with a null profile
    // name still get one.
    return GuiDraw.getPlayerSkin(Minecraft.m_91087_(), gameProfile.getId());
  }

  @Override
  public boolean m_5833_() {
    return false;
  }

  @Override
  public boolean m_108555_() {
    return false;
  }

  @Override
  public boolean m_6147_() {
    return false;
  }

  @OnlyIn(Dist.CLIENT)
  @Override
  public boolean m_20177_(@Nonnull Player pOther) {
    return false;
  }

  @Nullable
  @Override
  public Team m_5647_() {
    return null;
  }

  /**
   * Empty override, so the inherited work of m_6075_ never runs for this entity; the same holds
   * for m_8107_ below.
   */
  @Override
  public void m_6075_() {
  }

  @Override
  public void m_8107_() {
  }

  public float getScale() {
    return this.scale;
  }

  public void setScale(float scale) {
    this.scale = scale;
  }
}
