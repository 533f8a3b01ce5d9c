// Stand-in for Brigadier's string argument: one word, or the rest of the line (greedy).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;

    private StringArgumentType(boolean greedy) {
        this.greedy = greedy;
    }

    public static StringArgumentType word() {
        return new StringArgumentType(false);
    }

    public static StringArgumentType greedyString() {
        return new StringArgumentType(true);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    public boolean isGreedy() {
        return greedy;
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        String text = greedy ? reader.getRemaining() : reader.readUnquotedString();
        if (greedy) reader.setCursor(reader.getString().length());
        if (text.isEmpty()) {
            throw new CommandSyntaxException("Expected string");
        }
        return text;
    }
}
