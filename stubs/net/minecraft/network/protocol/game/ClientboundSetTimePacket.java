// Stand-in for Minecraft's set-time packet: the level's game time and time of day, negative while the daylight cycle is off.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ClientboundSetTimePacket implements Packet<ClientGamePacketListener> {
    private final long gameTime;
    private final long dayTime;

    public ClientboundSetTimePacket(long gameTime, long dayTime, boolean doDaylightCycle) {
        this.gameTime = gameTime;
        this.dayTime = doDaylightCycle ? dayTime : -dayTime;
    }

    public long m_133358_() {
        return gameTime;
    }

    public long m_133361_() {
        return dayTime;
    }

    @Override
    public void m_5797_(ClientGamePacketListener listener) {
        listener.m_6497_(this);
    }
}
