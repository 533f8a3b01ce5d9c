package com.cyvovia.soldafen.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;

/**
 * What the client's window shows about the player: its size in screen units and the title with
 * the player's cloud name, both refreshed every frame.
 */
public final class ClientDisplay {
    /** The window's title before the player's name. */
    public static final String TITLE = "SoldaFen";
    private static int width;
    private static int height;
    private static String title = TITLE;

    private ClientDisplay() {
    }

    public static void updateWindow(Window window) {
        width = window.m_85445_();
        height = window.m_85446_();
    }

    public static void updateUsername(Minecraft minecraft, String username) {
        title = username == null || username.isEmpty() ? TITLE : TITLE + " - " + username;
    }

    public static int getWidth() {
        return width;
    }

    public static int getHeight() {
        return height;
    }

    public static String getTitle() {
        return title;
    }
}
