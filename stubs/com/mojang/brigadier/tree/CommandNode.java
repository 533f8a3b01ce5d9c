// Stand-in for Brigadier's command node: a literal word or an argument, its children, its command and who may use it.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final String name;
    /** Null for a literal. */
    private final ArgumentType<?> type;
    private final Command<S> command;
    private final Predicate<S> requirement;
    private final SuggestionProvider<S> suggestions;
    private final List<CommandNode<S>> children = new ArrayList<>();

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement, SuggestionProvider<S> suggestions) {
        this.name = name;
        this.type = type;
        this.command = command;
        this.requirement = requirement;
        this.suggestions = suggestions;
    }

    public String getName() {
        return name;
    }

    public Command<S> getCommand() {
        return command;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    /** Literals come before arguments, as Brigadier tries them. */
    public void addChild(CommandNode<S> child) {
        if (child.type == null) {
            int at = 0;
            while (at < children.size() && children.get(at).type == null) at++;
            children.add(at, child);
        } else {
            children.add(child);
        }
    }

    public List<CommandNode<S>> getChildren() {
        return children;
    }

    boolean isGreedy() {
        return type instanceof StringArgumentType string && string.isGreedy();
    }

    public boolean hasGreedyChild() {
        return children.stream().anyMatch(CommandNode::isGreedy);
    }

    /** Reads this node's word: the argument's value, or null for the literal. */
    public Object parse(StringReader reader) throws CommandSyntaxException {
        if (type != null) {
            return type.parse(reader);
        }
        int start = reader.getCursor();
        if (!reader.readUnquotedString().equals(name)) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Expected literal " + name);
        }
        return null;
    }

    public void listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        if (type == null) {
            if (name.startsWith(builder.getRemaining().toLowerCase(Locale.ROOT))) builder.suggest(name);
        } else if (suggestions != null) {
            suggestions.getSuggestions(context, builder);
        }
    }
}
