// Stand-in for Minecraft's client options.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;

    /** Whether the graphics mode is fancy (the default) rather than fast. */
    public boolean fancyGraphics = true;
}
