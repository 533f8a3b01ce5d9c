/*
 * Handles a player's extra setup subcommands for a game: it adds a SpawnPoint built from that
 * player to the arena's random spawns or the game's weapon spawns, or clears either list, and
 * replies in chat. Completion hints are fixed text lines.
 */
package app.game.command;

import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.world.entity.player.Player;

import bf.game.GameCommandHandler;
import bf.point.SpawnPoint;
import bf.chat.Messages;

public final class GameSpawnCommand extends GameCommandHandler<Game>
{
    public GameSpawnCommand(Game game)
    {
        super(game);
    }

    @Override
    public void handleExtraCommand(Player player, String[] args)
    {
        // Random spawns live on the arena state, while weapon spawns live on the game itself.
        ArenaState arenaState = game.getArenaState();

        if (args.length >= 1)
        {
            String s = args[0];
            // Built before the switch, so clear commands also create one, though only the add
            // cases store it.
            SpawnPoint spawnPoint = new SpawnPoint(player);

            // Each matched case returns, so the usage message below is skipped.
            switch (s)
            {
                case "spawnadd":
                {
                    arenaState.randomSpawns.add(spawnPoint);
                    // The count is read after adding, so a third add reports "(3)".
                    Messages.send(player, "Random spawn added. (" + arenaState.randomSpawns.size() + ")");
                    return;
                }
                case "spawnclear":
                {
                    arenaState.randomSpawns.clear();
                    Messages.send(player, "All random spawns cleared.");
                    return;
                }
                case "wpadd":
                {
                    game.weaponSpawns.add(spawnPoint);
                    Messages.send(player, "Weapon spawn added. (" + game.weaponSpawns.size() + ")");
                    return;
                }
                case "wpclear":
                {
                    game.weaponSpawns.clear();
                    Messages.send(player, "All weapon spawns cleared.");
                    return;
                }
            }
        }

        // Reached when no arguments are given or the subcommand matches no case.
        Messages.send(player, "Invalid Usage.");
    }

    @Override
    public void addCompletions(ObjectList<String> list)
    {
        // Each entry is a hint with its description in parentheses, added to the caller's list.
        list.add("lobby (Place Lobby)");
        list.add("map <ID> (Set the Game's map type)");
        list.add("<spawnadd|spawnclear> (Add Random Spawn/Clear All)");
    }
}
