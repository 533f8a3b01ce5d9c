// Stand-in for Minecraft's synced-data serializer: names the value type of an entity data slot.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
