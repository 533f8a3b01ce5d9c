// Stand-in for Minecraft's packet: handled by the listener of the side it reaches.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
    void m_5797_(T listener);
}
