/*
 * Draws the lobby's player showcase. When the local player's cloud data has a party, each member
 * gets a backdrop, a dummy player model, a nameplate and particles, laid out in a row. Otherwise
 * only the local player is drawn, through renderPlayerCard. Both paths share
 * renderPlayerNameplate, which adds the clan tag, coin, leader label and rank icon, and
 * spawnParticles, which adds falling-icon emitters to the owning screen. In the solo card, a
 * LobbyScreen menu button's progress slides and turns the player, and hides the nameplate and
 * particles once it passes 0.25.
 */
package app.client.gui.player;

import com.cyvovia.bflib.cloud.common.player.PlayerRank;
import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.soldafen.SoldaFen;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;

import app.popup.WidgetContainer;
import app.armory.CoinItem;
import app.client.DummyPlayer;
import bf.menu.LobbyScreen;
import bf.inventory.InventoryItem;
import bf.inventory.Party;
import bf.inventory.PlayerData;
import bf.loadout.ArmoryContext;
import bf.prompt.BaseScreen;
import app.util.Interpolation;
import tortero.IconFallEmitter;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

public final class PlayerCardPanel extends WidgetContainer {
   /**
    * Rank background drawn under every rank icon in renderPlayerNameplate; it is built once per
    * panel.
    */
   private final ResourceLocation backgroundTexture = SoldaFen.resourceLocation("textures/misc/ranks/bg_us.png");

   public PlayerCardPanel(int left, int top, int width, int height, Screen screen) {
      super(left, top, width, height, screen);
   }

   @Override
   public void tick(Minecraft minecraft) {
      super.tick(minecraft);
   }

   @Override
   public void onClose(Minecraft minecraft) {
      super.onClose(minecraft);
   }

   @Override
   public void render(Minecraft minecraft, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
      super.render(minecraft, poseStack, mouseX, mouseY, partialTick);
      // This value is passed as the blend argument to every Interpolation.lerp call below, so each
      // animated value is mixed between its previous and current state.
      float radians = minecraft.m_91296_();
      poseStack.m_85836_();
      PlayerData playerData = PlayerDataCache.getCloudData(minecraft);
      Party party = playerData.getParty();
      // Both layouts use the panel's bottom edge as the baseline and place everything upward from
      // it.
      int y = this.top + this.height;
      // Whether the local player's data has a party picks the layout; a player with no party gets
      // the larger single card.
      if (party != null) {
         this.renderPartyMembers(poseStack, minecraft, y, party, radians);
      } else {
         this.renderPlayerCard(poseStack, minecraft, playerData, y, radians);
      }

      poseStack.m_85849_();
   }

   public void renderPlayerCard(PoseStack poseStack, Minecraft minecraft, PlayerData playerData, int y, float radians) {
      GameProfile playerInfo = minecraft.m_91094_().m_92548_();
      DummyPlayer player = GuiDraw.dummyPlayers.getOrCreatePlayer(playerInfo.getId());
      // Stays 0 unless the screen is a LobbyScreen with a menu button, so any other screen always
      // gets the resting layout.
      float interpolated = 0.0F;
      if (this.screen instanceof LobbyScreen lobbyScreen) {
         if (lobbyScreen.menuButton != null) {
            interpolated = Interpolation.lerp(lobbyScreen.menuButton.progress, lobbyScreen.menuButton.prevProgress, radians);
         }
      }

      // As interpolated goes from 0 to 1, the card slides 50 units left of centre, the model size
      // grows from 60 to 100 and the facing turns from 65 to -65 degrees; at 0.5, for example, the
      // size is 80 and the facing 0.
      float xPos = (float) this.left + ((float) this.width / 2.0F - 50.0F * interpolated);
      int yOffset = (int) (60.0F + 40.0F * interpolated);
      float sinAngle = Interpolation.lerp(player.angle, player.prevAngle, radians);
      // Bobbing driven by the dummy player's own angle: since sin ranges from -1 to 1, the shift
      // stays between -0.9375 and 1.5625.
      float offsetY = (float) (0.25 + Math.sin((double) sinAngle * 1.35)) * 1.25F;
      float startAngle = 65.0F;
      float endAngle = 65.0F * (1.0F - interpolated) + -65.0F * interpolated;
      poseStack.m_85836_();
      poseStack.m_85837_(0.0, (double) offsetY, 0.0);
      GuiDraw.drawCenteredTexture(poseStack, xPos, (float) (y - 15) - 50.0F, BaseScreen.BACKDROP_TEXTURE, 90.0F, 150.0F);
      // Lowers the model by up to 80 units as the menu opens, while the backdrop drawn above keeps
      // the original y.
      y = (int) ((float) y + 80.0F * interpolated);
      GuiDraw.drawPlayer(poseStack, minecraft, xPos, (float) (y - 15), yOffset, endAngle, 0.0F, player, radians);
      poseStack.m_85849_();
      // Nameplate and particles use the shifted y, so they appear only while that shift is at most
      // 20 units.
      if (interpolated <= 0.25F) {
         this.renderPlayerNameplate(minecraft, poseStack, xPos, (float) (y - 40), playerData);
         this.spawnParticles(minecraft, playerData, xPos, (float) y);
      }
   }

   public void renderPartyMembers(PoseStack poseStack, Minecraft minecraft, int y, Party party, float radians) {
      int partyMembers = party.getAllPlayers().size();
      // Column spacing shrinks with party size: a 200-wide panel with 3 members gives 200 / 5 + 20
      // = 60, and the first member sits at left + 50.
      int offsetX = this.width / (2 + partyMembers) + 20;
      int startX = this.left + offsetX - 10;
      int zOffset = 0;
      int memberIndex = 0;

      for(UUID uuid : party.getAllPlayers()) {
         // Grows before use, and only odd-indexed members apply it, so member 1 gets 100, member 3
         // gets 200, and so on.
         zOffset += 50;
         PlayerData playerData = PlayerDataCache.getCloudData(uuid);
         int nameX = startX + offsetX * memberIndex;
         // Even-indexed members sit 15 units higher, matching their backdrop and model at y - 30
         // instead of y - 15.
         int nameY = y - 40 - (memberIndex % 2 == 0 ? 15 : 0);
         DummyPlayer dummyPlayer = GuiDraw.dummyPlayers.getPlayerOf(playerData);
         poseStack.m_85836_();
         poseStack.m_85836_();
         // Every second member is staggered in depth and height
         poseStack.m_85837_(0.0, 0.0, (double)(memberIndex % 2 == 0 ? 0 : 50));
         float angle = Interpolation.lerp(dummyPlayer.angle, dummyPlayer.prevAngle, radians);
         poseStack.m_85837_(0.0, (double)((float)Math.sin((double)angle * 1.35) * 1.25F), 0.0);
         // The backdrop is smaller than the solo card's 90 by 150.
         GuiDraw.drawCenteredTexture(poseStack, (float)(startX + offsetX * memberIndex), (float)(y - (memberIndex % 2 == 0 ? 30 : 15)) - 50.0F, BaseScreen.BACKDROP_TEXTURE, 70.0F, 120.0F);
         poseStack.m_85836_();
         poseStack.m_85837_(0.0, 0.0, memberIndex % 2 == 0 ? 0.0 : (double)zOffset);
         // The flag set true here is set back to false right after drawPlayer, so it covers only
         // the model.
         RenderSystem.m_69458_(true);
         GuiDraw.drawPlayer(poseStack, minecraft, (float)(startX + offsetX * memberIndex), (float)(y - (memberIndex % 2 == 0 ? 30 : 15)), memberIndex % 2 == 0 ? 50 : 60, 45.0F, 0.0F, dummyPlayer, radians);
         RenderSystem.m_69458_(false);
         poseStack.m_85849_();
         // Each member spawns its own particles at its model's base point.
         this.spawnParticles(minecraft, playerData, (float)(startX + offsetX * memberIndex), (float)(y - (memberIndex % 2 == 0 ? 30 : 15)));
         poseStack.m_85849_();
         this.renderPlayerNameplate(minecraft, poseStack, (float)nameX, (float)nameY, playerData);
         poseStack.m_85849_();
         ++memberIndex;
      }
   }

   private void renderPlayerNameplate(Minecraft minecraft, PoseStack poseStack, float x, float y, PlayerData playerData) {
      // Host status comes from the local player's party, not from the shown member's data, so the
      // host colour and leader label mark whoever hosts that party.
      Party party = PlayerDataCache.getCloudData(minecraft).getParty();
      String tag = playerData.getUsername();
      UUID uuid = playerData.getUuid();
      boolean isHost = party != null && party.isHost(uuid);
      // An empty tag or "NONE" gives no bracketed prefix.
      String clanTag = playerData.clanTag.length() > 0 && !playerData.clanTag.equals("NONE") ? "[" + playerData.clanTag + "] " : "";
      MutableComponent tagComponent = Component.m_237113_(tag).m_130948_(isHost ? Style.f_131099_.m_178520_(-171) : Style.f_131099_.m_131140_(ChatFormatting.WHITE));
      MutableComponent clanTagComponent = Component.m_237113_(clanTag).m_130948_(Style.f_131099_.m_178520_(-171));
      // The combined width centres the label and places the coin to its left, half the width plus
      // 5 units from x.
      int width = minecraft.f_91062_.m_92852_(tagComponent) + minecraft.f_91062_.m_92895_(clanTag);
      GuiDraw.drawLabel(minecraft, poseStack, x, y, width, 10, clanTagComponent.m_7220_(tagComponent));
      
      // The coin is drawn only when the equipped entry holds a CoinItem.
      ArmoryContext tieredItem = playerData.getEquippedItem(ItemType.COIN, "-1");
      if (tieredItem != null) {
         if (tieredItem.getItem() instanceof CoinItem) {
            CoinItem coin = (CoinItem)tieredItem.getItem();
            coin.renderCoin(minecraft, poseStack, x - width / 2.0F - 5.0F, y, 9.0F, 9.0F, 1.0F);
         }
      }

      if (party != null && party.isHost(uuid)) {
         Component leaderComponent = Component.m_237115_("bf.message.party.leader").m_130940_(ChatFormatting.BOLD).m_130940_(ChatFormatting.AQUA);
         GuiDraw.drawCenteredScaledText(minecraft, poseStack, leaderComponent, x, y + 12.0F, 0.5F);
      }

      // No rank icon is drawn when getRankFromEXP returns null.
      PlayerRank rank = PlayerRank.getRankFromEXP(playerData.getExp());
      if (rank != null) {
         // The 16-unit icon is centred on x and sits 21 units above y; the 31-unit backdrop starts
         // 7 units further left and up, so it overhangs the icon by 7 on one side and 8 on the
         // other.
         int rankSize = 16;
         int rankWidth = rankSize / 2;
         int bgWidth = 15;
         int rankWidthOfBg = bgWidth / 2;
         float rankPosX = x - (float)rankWidth;
         float rankPosY = y - (float)rankSize - 5.0F;
         ResourceLocation texture = SoldaFen.resourceLocation("textures/misc/ranks/" + rank.getTexture() + ".png");
         // Backdrop, rank background and rank icon, drawn above the name
         GuiDraw.drawTexture(poseStack, rankPosX - (float)rankWidthOfBg, rankPosY - (float)rankWidthOfBg, BaseScreen.BACKDROP_TEXTURE, (float)(rankSize + bgWidth), (float)(rankSize + bgWidth));
         GuiDraw.drawTexture(poseStack, rankPosX, rankPosY, this.backgroundTexture, (float)rankSize, (float)rankSize);
         GuiDraw.drawTexture(poseStack, rankPosX, rankPosY, texture, (float)rankSize, (float)rankSize);
      }

   }

   public void spawnParticles(Minecraft minecraft, PlayerData playerData, float startX, float startY) {
      int halfWidth = 24;
      int halfHeight = 12;

      // Each equipped item has its own 3% chance per call to add one emitter, so more equipped
      // items give more particles.
      for (InventoryItem item : playerData.items.values()) {
         if (item.isEquipped() && Math.random() < 0.03) {
            ThreadLocalRandom current = ThreadLocalRandom.current();
            // Offsets span -24 to 23 horizontally and -12 to 11 vertically, around a point 40
            // units above startY.
            int randX = -halfWidth + current.nextInt(halfWidth * 2);
            int randY = -halfHeight + current.nextInt(halfHeight * 2);
            ((BaseScreen) this.screen).addEmitter(minecraft,
                    new IconFallEmitter(startX + randX, startY - 40.0F + randY));
         }
      }
   }
}
