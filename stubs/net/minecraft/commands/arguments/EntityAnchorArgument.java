// Stand-in for Minecraft's entity anchor argument: look at a point from the feet or the eyes.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
    public enum Anchor {
        FEET, EYES
    }
}
