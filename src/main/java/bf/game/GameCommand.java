package bf.game;

import app.maps.GameModes;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;

/**
 * The operators' command for games. "/game create <name> <mode> <map>" makes a game of a mode on a
 * map, kept (and saved) with the others; "/game <name> <setup ...>" hands the setup line to the
 * game's {@link GameCommandHandler} (lobby, map and the mode's own setup), whose usage lines tab
 * offers. "/join <name>" lets any player join a game by its name.
 */
public final class GameCommand {
    /** The permission level that game commands need (an operator's). */
    public static final int PERMISSION_LEVEL = 2;

    private GameCommand() {
    }

    public static void register(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("game").requires(source -> source.m_6761_(PERMISSION_LEVEL))
                .then(Commands.m_82127_("create")
                        .then(Commands.m_82129_("name", StringArgumentType.word())
                                .then(Commands.m_82129_("mode", StringArgumentType.word())
                                        .suggests((context, builder) -> SharedSuggestionProvider.m_82970_(GameModes.GAME_CLASSES.keySet(), builder))
                                        .then(Commands.m_82129_("map", StringArgumentType.word()).executes(GameCommand::create)))))
                .then(Commands.m_82129_("game", StringArgumentType.word())
                        .suggests((context, builder) -> SharedSuggestionProvider.m_82970_(GameManager.getInstance().games.keySet(), builder))
                        .executes(context -> setup(context, ""))
                        .then(Commands.m_82129_("setup", StringArgumentType.greedyString())
                                .suggests(GameCommand::suggestSetup)
                                .executes(context -> setup(context, StringArgumentType.getString(context, "setup"))))));
        event.getDispatcher().register(Commands.m_82127_("join")
                .then(Commands.m_82129_("game", StringArgumentType.word())
                        .suggests((context, builder) -> SharedSuggestionProvider.m_82970_(GameManager.getInstance().games.keySet(), builder))
                        .executes(GameCommand::join)));
    }

    /** A player joins a game by its name ({@link GameManager#joinGame}, which tells its players). */
    private static int join(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String name = StringArgumentType.getString(context, "game");
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().getGameByName(name);
        if (game == null) {
            context.getSource().m_81352_(Component.m_237110_("bf.message.command.game.unknown", name));
            return 0;
        }
        if (!GameManager.getInstance().joinGame(context.getSource().m_81375_(), game)) {
            context.getSource().m_81352_(Component.m_237110_("bf.message.command.game.join.refused", name));
            return 0;
        }
        return 1;
    }

    private static int create(CommandContext<CommandSourceStack> context) {
        String name = StringArgumentType.getString(context, "name");
        String mode = StringArgumentType.getString(context, "mode");
        String map = StringArgumentType.getString(context, "map");
        GameManager manager = GameManager.getInstance();
        if (manager.getGameByName(name) != null) {
            context.getSource().m_81352_(Component.m_237110_("bf.message.command.game.exists", name));
            return 0;
        }
        if (manager.addGame(name, mode, map) == null) {
            context.getSource().m_81352_(Component.m_237110_("bf.message.command.game.mode.error", mode));
            return 0;
        }
        context.getSource().m_81354_(Component.m_237110_("bf.message.command.game.created", name, mode, map), true);
        return 1;
    }

    /** The setup line goes to the game's handler word by word (an empty line as no words). */
    private static int setup(CommandContext<CommandSourceStack> context, String line) throws CommandSyntaxException {
        String name = StringArgumentType.getString(context, "game");
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().getGameByName(name);
        if (game == null) {
            context.getSource().m_81352_(Component.m_237110_("bf.message.command.game.unknown", name));
            return 0;
        }
        String[] args = line.isBlank() ? new String[0] : line.trim().split("\\s+");
        game.getCommandHandler().handleCommand(context.getSource().m_81375_(), args);
        return 1;
    }

    private static CompletableFuture<Suggestions> suggestSetup(CommandContext<CommandSourceStack> context, SuggestionsBuilder builder) {
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().getGameByName(StringArgumentType.getString(context, "game"));
        ObjectList<String> completions = new ObjectArrayList<>();
        if (game != null) game.getCommandHandler().addCompletions(completions);
        return SharedSuggestionProvider.m_82970_(completions, builder);
    }
}
