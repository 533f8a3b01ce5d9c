/*
 * Handles the mode's extra setup subcommands, chosen by the first argument: spawnadd records a
 * spawn point taken from the calling player into the spawn list of EvriVioRules, which EvriVioMode
 * later saves and checks for readiness, and spawnclear empties that list. No arguments, or any
 * other word, ends in the Invalid Usage reply.
 */
package evrivio;

import it.unimi.dsi.fastutil.objects.ObjectList;

import bf.chat.Messages;
import bf.point.SpawnPoint;

import bf.game.GameCommandHandler;

import net.minecraft.world.entity.player.Player;

public final class EvriVioCommand extends GameCommandHandler<EvriVioMode> {
   public EvriVioCommand(EvriVioMode mode) {
      super(mode);
   }

   @Override
   public void handleExtraCommand(Player player, String[] args) {
      EvriVioRules rules = this.game.getRules();
      if (args.length >= 1) {
         String subCommand = args[0];
         // Built before the switch, so spawnclear also creates one and then drops it.
         SpawnPoint spawn = new SpawnPoint(player);
         switch (subCommand) {
         case "spawnadd":
            rules.spawns.add(spawn);
            Messages.send(player, "Spawn added. (" + rules.spawns.size() + ")");
            return;
         case "spawnclear":
            rules.spawns.clear();
            Messages.send(player, "All spawns cleared.");
            return;
         default:
            break;
         }
      }
      Messages.send(player, "Invalid Usage.");
   }

   @Override
   public void addCompletions(ObjectList<String> completions) {
      completions.add("lobby (Place Lobby)");
      completions.add("map <ID> (Set the Game's map type)");
      completions.add("<Allies> <spawnadd|spawnclear> (Add Team Spawn/Clear All)");
   }
}
