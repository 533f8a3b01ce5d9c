// Stand-in for Minecraft's packet listener: one side's handler of incoming packets.
package net.minecraft.network;

public interface PacketListener {
    Connection m_6198_();
}
