// Stand-in for Minecraft's client options.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;

    /** The graphics option is fancy (Minecraft's default) rather than fast. */
    public boolean fancyGraphics = true;
}
