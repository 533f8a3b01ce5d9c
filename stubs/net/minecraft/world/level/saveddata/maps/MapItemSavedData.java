// Stand-in for Minecraft's saved data of a filled map item.
package net.minecraft.world.level.saveddata.maps;

public class MapItemSavedData {
}
