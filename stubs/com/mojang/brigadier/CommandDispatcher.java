// Stand-in for Brigadier's dispatcher: the command tree, parsing a line along it, running it, and suggestions for a partly typed line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /**
     * Follows the line down the tree: at each node the first child the source may use that reads
     * the next word (literals before arguments).
     */
    public ParseResults<S> parse(String command, S source) {
        StringReader reader = new StringReader(command);
        CommandContext<S> context = new CommandContext<>(source, command);
        CommandNode<S> node = root;
        CommandNode<S> parent = root;
        int lastStart = 0;
        int nextStart = 0;
        while (reader.canRead()) {
            CommandNode<S> matched = null;
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) continue;
                int start = reader.getCursor();
                try {
                    Object value = child.parse(reader);
                    if (!reader.canRead() || reader.peek() == ' ') {
                        if (value != null) context.putArgument(child.getName(), value);
                        matched = child;
                        break;
                    }
                } catch (CommandSyntaxException ignored) {
                    // Another child may read the word.
                }
                reader.setCursor(start);
            }
            if (matched == null) break;
            parent = node;
            lastStart = nextStart;
            node = matched;
            context.setCommand(node.getCommand());
            if (!reader.canRead()) {
                nextStart = reader.getCursor();
                break;
            }
            reader.skip();
            nextStart = reader.getCursor();
        }
        return new ParseResults<>(context, reader, node, parent, lastStart, nextStart);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getReader().canRead()) {
            throw new CommandSyntaxException(parse.lastNode == root ? "Unknown command" : "Incorrect argument for command");
        }
        CommandContext<S> context = parse.getContext();
        if (context.getCommand() == null) {
            throw new CommandSyntaxException("Unknown command");
        }
        return context.getCommand().run(context);
    }

    /**
     * What may stand at the end of the line: the names of the usable literals that fit, and the
     * suggestions of the arguments, of the node whose word is being typed.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.getReader().getString();
        boolean inLastWord = !parse.getReader().canRead() && parse.lastNode != root && !input.endsWith(" ");
        CommandNode<S> node = inLastWord ? parse.parentNode : parse.lastNode;
        SuggestionsBuilder builder = new SuggestionsBuilder(input, inLastWord ? parse.lastStart : parse.nextStart);
        if (builder.getRemaining().contains(" ") && !node.hasGreedyChild()) {
            return CompletableFuture.completedFuture(builder.build());
        }
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(parse.getContext().getSource())) continue;
            try {
                child.listSuggestions(parse.getContext(), builder);
            } catch (CommandSyntaxException ignored) {
                // No suggestions from that child.
            }
        }
        return CompletableFuture.completedFuture(builder.build());
    }
}
