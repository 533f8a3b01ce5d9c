/*
 * Lists the team's loadouts that the current game mode allows and lets the player pick one or ask
 * to switch teams. The constructor filters the registry's loadouts by class rank and adds one slot
 * per remaining loadout, with a label and the number of players already using it. Picking a slot
 * records the class locally, sends it to the server and closes the screen. While open, each tick
 * checks the player's team and rebuilds the screen for the new team once it differs.
 */
package soldafen.loadout;

import bf.network.CommandPacket;
import bf.network.NetworkHandler;
import bf.network.SwitchTeamPacket;
import bf.game.GameManager;
import bf.game.GameSession;
import bf.game.PlayerUtil;
import bf.game.Team2;
import app.item.GunItem;
import bf.point.Loadout;
import app.maps.ClassRank;
import app.maps.GameModes;
import bf.stat.StatKeys;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Iterator;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;

public final class LoadoutSelectScreen extends GameScreen {
   public LoadoutSelectScreen(Screen screen, Team2 team, GameSession<?, ?, ?, ?> game) {
      super(screen, team, game);
      // Only this team's loadouts are offered; the list is read once, here, so a team change needs
      // a new screen.
      ObjectList loadouts = game.getLoadoutRegistry().getLoadouts(team);
      GameModes gameMode = GameModes.byName(game.getModeName());
      Iterator iterator = loadouts.iterator();

      while (iterator.hasNext()) {
         Loadout loadout = (Loadout) iterator.next();
         ClassRank rank = ClassRank.byName(loadout.getName());
         // only list loadouts that are allowed in the current game mode
         if (rank == null || rank.getAllowedModes().isEmpty() || rank.getAllowedModes().contains(gameMode.getId())) {
            this.addSlot(
                    loadout,
                    new String[]{ChatFormatting.BOLD + team.getName() + ChatFormatting.WHITE + " - ", I18n.m_118938_(loadout.getSide())},
                    PlayerUtil.getLoadoutCount(game, loadout.getName(), team)
            );

         }
      }
   }

   @Override
   protected void m_7856_() {
      // A 160-wide button placed at width / 2 - 80 is centred horizontally, 30 pixels above the
      // bottom edge.
      this.m_142416_(new Button(this.f_96543_ / 2 - 80, this.f_96544_ - 30, 160, 20, Component.m_237115_("bf.message.gamemode.switchteams"), button -> {
         NetworkHandler.sendToServer(new SwitchTeamPacket());
         this.f_96541_.m_91152_(null);
      }));
   }

   /** Once the server has moved the player to another team (the switch), the pick shows that team's classes. */
   @Override
   public void m_86600_() {
      // Teams are compared by name, not by reference, so a new Team2 object for the same team does
      // not reopen the screen.
      Team2 current = this.game.getGameMode().getTeam(this.f_96541_.f_91074_);
      if (current != null && this.team != null && !current.getName().equals(this.team.getName())) {
         // The parent screen and game carry over, so only the team and the slot list change.
         this.f_96541_.m_91152_(new LoadoutSelectScreen(this.parentScreen, current, this.game));
      }
   }

   @Override
   public void onItemSelected(Loadout loadout, int index) {
      if (this.f_96541_ != null) {
         GameSession game = GameManager.getInstance().getCurrentGame();
         if (game != null) {
            game.getLocalPlayerData(this.f_96541_).setString(StatKeys.SELECTED_CLASS.getKey(), loadout.getName());
            game.getLoadoutRegistry().lockTicks = 20;
         }

         NetworkHandler.sendToServer(new CommandPacket(loadout.getName()));
         this.f_96541_.m_91152_(null);
         GunItem.cooldownTicks = 20;
      }
   }
}
