// Stand-in for Minecraft's signed-chat key of a player's profile (the host signs nothing).
package net.minecraft.world.entity.player;

public class ProfilePublicKey {
}
