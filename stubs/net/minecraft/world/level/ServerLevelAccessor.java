// Stand-in for Minecraft's server-side level access handed to spawning mobs.
package net.minecraft.world.level;

public interface ServerLevelAccessor {
}
