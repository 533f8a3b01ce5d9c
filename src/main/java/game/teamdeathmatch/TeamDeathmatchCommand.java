/*
 * Handles team-deathmatch setup commands of the form <team> <spawnadd|spawnclear>. The first
 * argument is looked up as a team on the mode's teams object. The second either appends a spawn
 * built from the issuing player or empties that team's spawn list, and any other input gets a
 * usage error.
 */
package game.teamdeathmatch;

import bf.game.GameCommandHandler;
import bf.game.Team2;
import bf.chat.Messages;
import bf.point.SpawnPoint;

import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.world.entity.player.Player;

public final class TeamDeathmatchCommand extends GameCommandHandler<TeamDeathmatchMode> {

    public TeamDeathmatchCommand(TeamDeathmatchMode mode) {
        super(mode);
    }

    @Override
    public void handleExtraCommand(Player player, String[] args) {
        TeamDeathmatchMode2 teams = this.game.getTeams();

        if ((args.length >= 1)) {
            // getTeamByName can yield null for an unknown name; that case, like a missing or
            // unrecognised option, falls through to the usage message.
            Team2 team = teams.getTeamByName(args[0]);

            if ((team != null) && (args.length >= 2)) {
                String option = args[1];

                if (option.equals("spawnadd")) {
                    // The spawn is built from the issuing player, and the reply echoes the new
                    // list size, e.g. "(3)" after a third add.
                    SpawnPoint spawn = new SpawnPoint(player);
                    team.getSpawns().add(spawn);
                    Messages.send(player, team.getName() + " team spawn added. (" + team.getSpawns().size() + ")");
                    return;
                }

                if (option.equals("spawnclear")) {
                    team.getSpawns().clear();
                    Messages.send(player, team.getName() + " team's spawns cleared.");
                    return;
                }
            }
        }

        Messages.send(player, "Invalid Usage.");
    }

    @Override
    public void addCompletions(ObjectList<String> completions) {
        completions.add("lobby (Place Lobby)");
        completions.add("map <ID> (Set the Game's map type)");
        // Entries are usage hints with descriptions in parentheses, not bare argument tokens.
        completions.add("<Axis|Allies> <spawnadd|spawnclear> (Add Team Spawn/Clear All)");
    }
}
