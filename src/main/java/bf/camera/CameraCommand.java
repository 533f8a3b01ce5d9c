/*
 * Turns the client "cam" command into calls on the one CameraPath held by ClientManager, so every
 * subcommand edits the same shared points and flags. The first argument picks the action. execute
 * returns true once an action has run, and false when there is no argument or the word is unknown.
 */
package bf.camera;

import com.cyvovia.soldafen.client.ClientCommand;
import com.cyvovia.soldafen.client.ClientManager;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import bf.game.PlayerUtil;
import bf.point.SpawnPoint;

public final class CameraCommand extends ClientCommand {

    @Override
    public boolean execute(@Nonnull Player player, @Nonnull String[] args) {
        Minecraft mc = Minecraft.m_91087_();
        CameraPath path = ClientManager.getInstance().getCameraPath();

        if (args.length >= 1) {
            switch (args[0]) {
                case "start" -> {
                    path.start(mc);
                    return true;
                }
                case "stop" -> {
                    path.stopWithMessage(mc, "Stopping.");
                    return true;
                }
                case "reset" -> {
                    path.resetPath(mc);
                    return true;
                }
                case "loop" -> {
                    // Only flips the flag. advanceIndex reads it live when the last point is
                    // reached, so the change also applies to a path that is already running.
                    path.looping = !path.looping;
                    PlayerUtil.sendMessage(player, Component.m_237113_("Turned " + (path.looping ? "on" : "off") + " camera loop."));
                    return true;
                }
                // "p" is a short alias. The new point is built from the player, and addPoint stops
                // a running path first.
                case "add", "p" -> {
                    path.addPoint(mc, new SpawnPoint(player));
                    return true;
                }
                case "speed" -> {
                    if (args.length > 1) {
                        // The value goes straight to Double.parseDouble, so a non-numeric word
                        // throws NumberFormatException out of execute rather than sending the hint
                        // below.
                        path.setSpeed(mc, Double.parseDouble(args[1]));
                    } else {
                        PlayerUtil.sendMessage(player, Component.m_237113_("Please provide a valid speed!"));
                    }

                    return true;
                }
                case "clear" -> {
                    path.clearPoints(mc);
                    return true;
                }
            }
        }

        return false;
    }

    @Nonnull
    @Override
    public String getName() {
        return "cam";
    }

    @Nonnull
    @Override
    public String getUsage() {
        return "<start/stop/reset/add/clear>";
    }
}
