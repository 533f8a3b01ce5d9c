// Stand-in for Brigadier's parse result: the context built so far and where parsing stopped.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.CommandNode;

public class ParseResults<S> {
    private final CommandContext<S> context;
    private final StringReader reader;
    /** The deepest node the line reached (the root when none). */
    final CommandNode<S> lastNode;
    /** The node above the last one, and where the last node's word starts. */
    final CommandNode<S> parentNode;
    final int lastStart;
    /** Where the text after the last node starts. */
    final int nextStart;

    ParseResults(CommandContext<S> context, StringReader reader, CommandNode<S> lastNode, CommandNode<S> parentNode, int lastStart, int nextStart) {
        this.context = context;
        this.reader = reader;
        this.lastNode = lastNode;
        this.parentNode = parentNode;
        this.lastStart = lastStart;
        this.nextStart = nextStart;
    }

    public CommandContext<S> getContext() {
        return context;
    }

    public StringReader getReader() {
        return reader;
    }
}
