package app.game.teams;

import bf.chat.Messages;
import bf.game.GameCommandHandler;
import bf.game.Team2;
import bf.point.SpawnPoint;

import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.world.entity.player.Player;

/**
 * The setup command of a Domination game: control points ("cpoint add &lt;LETTER&gt;" at the
 * player's position, "cpoint clear") and the team spawns ("&lt;Axis|Allies&gt; spawnadd|spawnclear").
 */
public final class ObjectiveTracker extends GameCommandHandler<Domination> {
    /** Points a game file keeps (cpoint0 to cpoint9). */
    public static final int MAX_POINTS = 10;

    public ObjectiveTracker(Domination game) {
        super(game);
    }

    @Override
    protected void handleExtraCommand(Player player, String[] args) {
        if (args.length >= 2 && args[0].equals("cpoint")) {
            if (args[1].equals("clear")) {
                this.game.controlPoints.clear();
                Messages.send(player, "Control points cleared.");
                return;
            }

            // The letter names the point; its saved state is kept under that name, so it is unique.
            if (args[1].equals("add") && args.length >= 3) {
                String letter = args[2].toUpperCase();
                if (this.game.controlPoints.stream().anyMatch(point -> point.name.equals(letter))) {
                    Messages.send(player, "Control point " + letter + " already exists.");
                } else if (this.game.controlPoints.size() >= MAX_POINTS) {
                    Messages.send(player, "A game holds at most " + MAX_POINTS + " control points.");
                } else {
                    this.game.controlPoints.add(new ControlPoint(letter, player));
                    Messages.send(player, "Control point " + letter + " added. (" + this.game.controlPoints.size() + ")");
                }
                return;
            }
        }

        Team2 team = args.length >= 2 ? this.game.getTeamRegistry().getTeamByName(args[0]) : null;
        if (team != null && args[1].equals("spawnadd")) {
            team.getSpawns().add(new SpawnPoint(player));
            Messages.send(player, team.getName() + " team spawn added. (" + team.getSpawns().size() + ")");
            return;
        }
        if (team != null && args[1].equals("spawnclear")) {
            team.getSpawns().clear();
            Messages.send(player, team.getName() + " team's spawns cleared.");
            return;
        }

        Messages.send(player, "Invalid Usage.");
    }

    @Override
    public void addCompletions(ObjectList<String> completions) {
        completions.add("lobby (Place Lobby)");
        completions.add("map <ID> (Set the Game's map type)");
        completions.add("cpoint <add|clear> <LETTER> (Add a capture point. Requires a 'title')");
        completions.add("<Axis|Allies> <spawnadd|spawnclear> (Add Team Spawn/Clear All)");
    }
}
