/*
 * Turns a player's command arguments into setup data for a game session. The first argument picks
 * a built-in action. Most actions record a point built from the player (ammo, loadout, sound, bot
 * spawn, bot waypoint or icon), and the others set the lobby spawn or the map name. Each action
 * replies in chat. Unknown words go to the subclass's handleExtraCommand with the untouched
 * argument array, as do some built-in words whose needed argument or earlier point is missing.
 * Subclasses also supply tab completions.
 */
package bf.game;

import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

import bf.chat.Messages;
import bf.point.SpawnPoint;

public abstract class GameCommandHandler<G extends GameSession<?, ?, ?, ?>> {
    protected final G game;

    public GameCommandHandler(G game) {
        this.game = game;
    }

    /**
     * Dispatches on args[0] and checks args.length before any args[1] read, so a bare subcommand
     * never throws. For example, "soundpoint" alone, "wp" alone, or "hbl-wp" before any "hbl"
     * reaches handleExtraCommand. "map" alone only gets the red error message and goes no further.
     */
    public void handleCommand(@NotNull Player player, @NotNull String[] args) {
        // An empty array has no subcommand word, so the subclass decides what to do with it.
        if (args.length < 1) {
            this.handleExtraCommand(player, args);
            return;
        }

        // Handle commands.
        switch (args[0]) {
            case "lobby":
                // Replaces the game mode's previous lobby spawn, so only one is kept.
                this.game.getGameMode().lobbySpawn = new SpawnPoint(player);
                Messages.send(player, Component.m_237115_("bf.message.command.game.lobby.placed"));
                break;
            case "map":
                if (args.length >= 2) {
                    final String mapName = args[1];

                    // The confirmation echoes the raw second argument and is sent before the name
                    // is stored.
                    Messages.send(player, Component.m_237110_("bf.message.command.game.mapname", mapName));
                    this.game.setMapName(mapName);
                } else {
                    Messages.send(player, Component.m_237115_("bf.message.command.game.mapname.error").m_130940_(ChatFormatting.RED));
                }
                break;
            case "ammopoint":
                this.game.ammoPoints.add(new bf.point.AmmoPoint(player));
                // The count in each reply is the list size after the add, so the first point
                // placed reports (1).
                Messages.send(player, "Ammo point added. (" + this.game.ammoPoints.size() + ")");
                break;
            case "loadoutpoint":
                // The kit is what the placing player carries.
                this.game.loadoutPoints.add(new bf.point.LoadoutPoint(player));
                Messages.send(player, "Loadout point added. (" + this.game.loadoutPoints.size() + ")");
                break;
            case "soundpoint":
                if (args.length >= 2) {
                    this.game.soundPoints.add(new bf.point.SoundSpawnPoint(player, args[1]));
                    Messages.send(player, "Sound point added. (" + this.game.soundPoints.size() + ")");
                    break;
                }
                this.handleExtraCommand(player, args);
                break;
            case "hbl":
                // A bot spawn point where the player stands, with the named skin and the player's kit.
                this.game.botSpawnPoints.add(new bf.point.BotSpawnPoint(player, args.length >= 2 ? args[1] : "us_soldier_0", bf.point.Loadout.fromPlayer(player)));
                Messages.send(player, "Bot spawn point added. (" + this.game.botSpawnPoints.size() + ")");
                break;
            case "hbl-wp":
                // A waypoint where the player stands, for the bot spawn point placed last.
                if (!this.game.botSpawnPoints.isEmpty()) {
                    // The last element is the newest bot spawn point, so waypoints attach to
                    // whichever point "hbl" placed most recently. The list belongs to that point,
                    // so adding to it changes the point in place.
                    ObjectList<bf.point.BotSpawnPoint.Waypoint> waypoints = this.game.botSpawnPoints.get(this.game.botSpawnPoints.size() - 1).waypoints;
                    waypoints.add(new bf.point.BotSpawnPoint.Waypoint(player));
                    Messages.send(player, "Waypoint added. (" + waypoints.size() + ")");
                    break;
                }
                this.handleExtraCommand(player, args);
                break;
            case "wp":
                // A waypoint icon where the player stands, drawn from textures/misc/waypoints/<texture>.png.
                if (args.length >= 2) {
                    this.game.waypointPoints.add(new bf.point.WaypointPoint(player, args[1]));
                    Messages.send(player, "Waypoint point added. (" + this.game.waypointPoints.size() + ")");
                    break;
                }
                this.handleExtraCommand(player, args);
                break;
            default:
                this.handleExtraCommand(player, args);
                break;
        }
    }

    /**
     * Receives the full original args, args[0] included, for every case the switch does not finish
     * itself.
     */
    protected abstract void handleExtraCommand(@NotNull Player player, @NotNull String[] args);

    /**
     * Implementations append their suggestion strings to the list the caller passes in.
     */
    public abstract void addCompletions(@NotNull ObjectList<String> completions);

    public final GameSession<?, ?, ?, ?> getGame() {
        return this.game;
    }
}
