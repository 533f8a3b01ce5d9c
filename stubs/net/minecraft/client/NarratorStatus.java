// Stand-in for Minecraft's narrator option values.
package net.minecraft.client;

public enum NarratorStatus {
    OFF,
    ALL,
    CHAT,
    SYSTEM
}
