/*
 * Client-side scoreboard and overlay for the mode. Every fourth tick it rebuilds a kill-sorted
 * list of the Allies roster. Each frame it draws a small title bar with the game's name, then the
 * match title and the vote overlay. It also decides which name tags are shown. The column registry
 * fills the player list with ping, kills, assists, alive state and score, read from each player's
 * stat compound, and most other hooks return fixed answers.
 */
package evrivio;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import bf.game.GameHud;
import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.game.Team2;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import soldafen.bot.BotEntity;
import bf.stat.StatKeys;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.Event;

public final class EvriVioHud extends GameHud<EvriVioMode> {
   /**
    * Allies players ordered by the KILLS stat; tick rebuilds it in place, so the list object
    * itself never changes.
    */
   private final ObjectList<UUID> topPlayers = new ObjectArrayList();
   private int tickCounter = 0;

   public EvriVioHud(EvriVioMode mode) {
      super(mode);
   }

   @Override
   public boolean canPlayerJoin(Player player) {
      return true;
   }

   @Override
   @OnlyIn(Dist.CLIENT)
   public void tick(Minecraft minecraft, Level level, ObjectList<UUID> players) {
      super.tick(minecraft, level, players);
      // Post-increment makes this true on every fourth call: the counter reads 0, 1 and 2 with no
      // refresh, reads 3 and refreshes, then starts again from 0.
      if (this.tickCounter++ > 2) {
         this.topPlayers.clear();
         this.topPlayers.addAll(PlayerUtil.sortByStat(this.getGame(), this.getGame().getGameMode().getTeamByName("Allies").getPlayers(), StatKeys.KILLS));
         this.tickCounter = 0;
      }

   }

   @Override
   @OnlyIn(Dist.CLIENT)
   public void renderHud(Minecraft minecraft, PoseStack poseStack, ObjectList<UUID> players, int mouseX, int mouseY, int centerX, int height, float partialTick) {
      // The bar is 38 wide and starts 19 left of centerX, so it is centred; it is drawn first so
      // the label lands on top of it.
      GuiDraw.drawBar(poseStack, centerX - 19, 1.0F, 38.0F, 13.0F, 0, 0.6F);
      GuiDraw.drawLabel(minecraft, poseStack, this.game.getDisplayName(), centerX + 1, 4.0D);
      this.renderMatchTitle(poseStack, minecraft, players, centerX, height);
      // Drawn last so it overlays the other HUD elements.
      this.renderVoteOverlay(minecraft, poseStack);
   }

   @Override
   @OnlyIn(Dist.CLIENT)
   public boolean isEntityVisible(Minecraft minecraft, LivingEntity entity) {
      return false;
   }

   @Override
   @OnlyIn(Dist.CLIENT)
   public boolean isSpawnEnabled() {
      return true;
   }

   @Override
   public ObjectList<GuiDraw.GuiWidget> createWidgets(Minecraft minecraft, ObjectList<UUID> players) {
      return new ObjectArrayList();
   }

   @Override
   @OnlyIn(Dist.CLIENT)
   public boolean isLobbyOpen() {
      return true;
   }

   @Override
   public void renderNameTag(Minecraft minecraft, RenderNameTagEvent event) {
      UUID uuid = minecraft.m_91094_().m_240411_();
      // Stays null unless the entity is a player with a team or a bot; a null name always leads to
      // DENY below.
      String teamName = null;
      Team2 ownTeam = this.game.getRules().getTeam(uuid);
      if (event.getEntity() instanceof Player player) {
         Team2 team = this.game.getRules().getTeam(player.m_20148_());
         if (team != null) {
            teamName = team.getName();
         }
      }

      // For bots the team comes from the bot itself, not from the rules.
      if (event.getEntity() instanceof BotEntity bot) {
         teamName = bot.getTeamName();
      }

      // Name tags are only shown for teammates within 20 blocks
      if (teamName != null && ownTeam != null && teamName.equals(ownTeam.getName()) && minecraft.f_91074_.m_20270_(event.getEntity()) <= 20.0F) {
         event.setResult(Event.Result.ALLOW);
      } else {
         event.setResult(Event.Result.DENY);
      }

   }

   @Override
   protected boolean canSpectate() {
      return true;
   }

   @Override
   public boolean isBetweenRounds() {
      // Any state other than GAME, before or after a match, counts as between rounds.
      return this.game.getState() != GameState.GAME;
   }

   @Override
   public GameHud.ColumnRegistry createColumnRegistry() {
      return (new GameHud.ColumnRegistry()).addColumn("PING", (info, compound) -> {
         return String.valueOf(info.getPing());
      }).addColumn("K", (info, compound) -> {
         return String.valueOf(compound.getInteger(StatKeys.KILLS.getKey()));
      }).addColumn("A", (info, compound) -> {
         return String.valueOf(compound.getInteger(StatKeys.ASSISTS.getKey()));
      }).addColumn("STATE", (info, compound) -> {
         // Any positive DEAD stat shows DEAD; zero shows ALIVE.
         return compound.getInteger(StatKeys.DEAD.getKey()) > 0 ? "DEAD" : "ALIVE";
      }).addColumn("SCORE", (info, compound) -> {
         return String.valueOf(compound.getInteger(StatKeys.SCORE.getKey()));
      });
   }
}
