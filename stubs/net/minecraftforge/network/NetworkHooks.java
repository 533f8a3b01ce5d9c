// Stand-in for Forge's network hooks: a custom payload that reaches a game packet listener goes to the mod channel of its name.
package net.minecraftforge.network;

import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHooks {
    /** Returns whether a mod channel took the payload. */
    public static boolean onCustomPayload(ResourceLocation name, FriendlyByteBuf data, NetworkDirection direction, Connection connection) {
        SimpleChannel channel = NetworkRegistry.findTarget(name);
        return channel != null && channel.consume(data, direction, connection);
    }
}
