package com.cyvovia.soldafen.client;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.player.Player;

/**
 * A command typed into chat that the client handles itself, without the server.
 */
public abstract class ClientCommand {

    /**
     * @param args the words after the command's name
     * @return true when the command was handled, so the chat line is not sent on
     */
    public abstract boolean execute(@Nonnull Player player, @Nonnull String[] args);

    /** The word after "/" that runs the command. */
    @Nonnull
    public abstract String getName();

    /** The arguments it takes, shown to the player. */
    @Nonnull
    public abstract String getUsage();
}
