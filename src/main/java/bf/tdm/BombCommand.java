/*
 * Handles the extra in-game setup subcommands for a match: adding or clearing a team's spawn
 * points, and adding or clearing the match's bomb points. The first argument picks the action,
 * either a bomb-point keyword or a team name. Every accepted action replies to the sender through
 * Messages, and anything unrecognised ends in an "Invalid Usage." reply.
 */
package bf.tdm;

import bf.chat.Messages;
import bf.game.GameCommandHandler;
import bf.game.Team2;
import bf.point.BombPoint;
import bf.point.SpawnPoint;

import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.world.entity.player.Player;

public final class BombCommand extends GameCommandHandler<Match> {

    public BombCommand(Match game) {
        super(game);
    }

    @Override
    public void handleExtraCommand(Player sender, String[] args) {
        TeamDeathmatch tdm = this.game.getGameMode();
        if (args.length >= 1) {
            String check = args[0];
            // Java matches the named cases before default wherever they are written, so "bpclear"
            // and "bpadd" are never looked up as team names.
            switch (check) {
                default:
                    Team2 team = tdm.getTeamByName(check);
                    // An unknown team name, or a missing second argument, skips both team actions
                    // and reaches the reply below.
                    if (team != null && args.length >= 2) {
                        String typeCheck = args[1];
                        if (typeCheck.equals("spawnadd")) {
                            SpawnPoint spawnPoint = new SpawnPoint(sender);
                            team.getSpawns().add(spawnPoint);
                            Messages.send(sender, team.getName() + " team spawn added. (" + team.getSpawns().size() + ")");
                            return;
                        }
                        if (typeCheck.equals("spawnclear")) {
                            team.getSpawns().clear();
                            Messages.send(sender, team.getName() + " team's spawns cleared.");
                            return;
                        }
                    }
                    Messages.send(sender, "Invalid Usage.");
                    return;
                case "bpclear":
                    // The count is read before clearing, so the message reports how many points
                    // are being removed.
                    Messages.send(sender, "Clearing all " + ((Match) this.game).getBombPoints().size() + " bomb points.");
                    ((Match) this.game).getBombPoints().clear();
                    return;
                case "bpadd":
                    // Without a name argument, bpadd leaves the switch and falls through to the
                    // final reply.
                    if (args.length >= 2) {
                        String name = args[1];
                        SpawnPoint spawnPoint = new SpawnPoint(sender);
                        BombPoint bombPoint = new BombPoint(spawnPoint, name);
                        ((Match) this.game).getBombPoints().add(bombPoint);
                        Messages.send(sender, "Added bomb point " + name + ".");
                        return;
                    }
            }
        }
        Messages.send(sender, "Invalid Usage.");
    }

    @Override
    public void addCompletions(ObjectList<String> completions) {
        completions.add("lobby (Place Lobby)");
        completions.add("map <ID> (Set the Game's map type)");
        completions.add("<Axis|Allies> <spawnadd|spawnclear> (Add Team Spawn/Clear All)");
    }
}
