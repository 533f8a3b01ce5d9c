// Stand-in for Minecraft's player abilities: invulnerable, flying, may fly, builds instantly (creative), may build.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35934_;
    public boolean f_35935_;
    public boolean f_35936_;
    public boolean f_35937_;
    public boolean f_35938_ = true;
}
