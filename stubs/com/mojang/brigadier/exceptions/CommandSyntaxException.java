// Stand-in for Brigadier's syntax exception: a command line that cannot be parsed or run, with its message.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
