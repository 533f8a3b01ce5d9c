/*
 * Maps a Netty channel to the online server player whose connection has the same remote socket
 * address, by scanning the server's player list.
 */
package com.cyvovia.soldafen.server.net;

import com.cyvovia.soldafen.SoldaFen;

import io.netty.channel.AbstractChannel;
import io.netty.channel.Channel;

import java.net.SocketAddress;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PacketListenerUtils {

    public static ServerPlayer getServerPlayerFromConnection(Channel channel) {
        MinecraftServer minecraftServer = SoldaFen.getMinecraftServer();

        // Channels that are not AbstractChannel instances skip the search and yield null.
        if (channel instanceof AbstractChannel abstractChannel) {
            SocketAddress remote = abstractChannel.remoteAddress();

            for (ServerPlayer serverPlayer : (List<ServerPlayer>) (List) minecraftServer.m_6846_().m_11314_()) {
                // The first player whose connection address equals the channel's remote address
                // wins.
                if (remote.equals(serverPlayer.f_8906_.m_6198_().m_129523_())) {
                    return serverPlayer;
                }
            }
        }

        return null;
    }
}
