// Stand-in for Minecraft's scoreboard team: its name and whether it is the same team as another.
package net.minecraft.world.scores;

public abstract class Team {
    /** getName */
    public abstract String m_5758_();
}
