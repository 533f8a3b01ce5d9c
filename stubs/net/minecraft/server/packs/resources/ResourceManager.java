// Stand-in for Minecraft's resource manager (the host loads no resource packs).
package net.minecraft.server.packs.resources;

public class ResourceManager {
}
