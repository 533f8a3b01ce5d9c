// Stand-in for Minecraft's scoreboard (the mod keeps its own scores).
package net.minecraft.world.scores;

public class Scoreboard {
}
