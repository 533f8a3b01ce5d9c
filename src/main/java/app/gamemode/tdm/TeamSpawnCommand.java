/*
 * Handles in-game admin subcommands that add the caller's current position to, or clear, the
 * mode's random spawn list or weapon spawn list. The edits go straight into the public lists of
 * TeamDeathmatchMode, so pickSpawn sees them at once.
 */
package app.gamemode.tdm;

import bf.game.GameCommandHandler;
import bf.chat.Messages;
import bf.point.SpawnPoint;

import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.world.entity.player.Player;

public final class TeamSpawnCommand extends GameCommandHandler<ServerGame> {
    public TeamSpawnCommand(ServerGame game) {
        super(game);
    }

    @Override
    public void handleExtraCommand(Player player, String[] args) {
        final TeamDeathmatchMode mode = this.game.getGameMode();

        if (args.length >= 1) {
            String subCommand = args[0];
            // Built from the caller before the switch, so it is created even for the clear
            // subcommands, which ignore it.
            SpawnPoint spawnPoint = new SpawnPoint(player);
            switch (subCommand) {
                case "spawnadd":
                    mode.randomSpawns.add(spawnPoint);
                    // The reply includes the new list size, so the third spawnadd replies "(3)".
                    Messages.send(player, "Random spawn added. (" + mode.randomSpawns.size() + ")");
                    return;
                case "spawnclear":
                    mode.randomSpawns.clear();
                    Messages.send(player, "All random spawns cleared.");
                    return;
                case "wpadd":
                    mode.weaponSpawns.add(spawnPoint);
                    Messages.send(player, "Weapon spawn added. (" + mode.weaponSpawns.size() + ")");
                    return;
                case "wpclear":
                    mode.weaponSpawns.clear();
                    Messages.send(player, "All weapon spawns cleared.");
                    return;
            }
        }
        // Reached only when no argument is given or the subcommand matches no case, because each
        // matched case returns first.
        Messages.send(player, "Invalid Usage.");
    }

    @Override
    public void addCompletions(ObjectList<String> list) {
        // These are plain hint strings added to the completion list.
        list.add("lobby (Place Lobby)");
        list.add("map <ID> (Set the Game's map type)");
        list.add("<Allies> <spawnadd|spawnclear> (Add Team Spawn/Clear All)");
    }
}
