// Stand-in for Minecraft's (integrated) server: one level, its players, and the tick loop with Forge's server tick events.
package net.minecraft.server;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld;
    private int tickCount;

    public MinecraftServer() {
        this.overworld = new ServerLevel(this);
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public Iterable<ServerLevel> m_129785_() {
        return List.of(overworld);
    }

    public int m_129921_() {
        return tickCount;
    }

    public void tick() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.tick();
        if (tickCount % 20 == 0) {
            for (net.minecraft.server.level.ServerPlayer player : playerList.m_11314_()) {
                if (player.f_8906_ != null) {
                    player.f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundSetTimePacket(overworld.m_46467_(), overworld.m_46467_(), true));
                }
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    private boolean running = true;

    /** halt: the server stops running (the host stops ticking it). */
    public void m_7570_(boolean waitForServer) {
        running = false;
    }

    private final net.minecraft.commands.Commands commands = new net.minecraft.commands.Commands();

    /** getCommands */
    public net.minecraft.commands.Commands m_129892_() {
        return commands;
    }

    /** getProfilePermissions: 4 for an operator, 0 for anyone else. */
    public int m_129944_(com.mojang.authlib.GameProfile profile) {
        return playerList.m_11303_(profile) ? 4 : 0;
    }
}
