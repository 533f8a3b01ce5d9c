/*
 * Netty handler that finds the sending player for each incoming player-action packet and drops
 * offhand-swap actions from players currently in a game; every other packet continues down the
 * pipeline.
 */
package com.cyvovia.soldafen.server.net;

import bf.game.GameManager;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class PacketListenerPlayerAction extends SimpleChannelInboundHandler<ServerboundPlayerActionPacket> {

    @Override
    protected void channelRead0(ChannelHandlerContext channelHandlerContext, ServerboundPlayerActionPacket serverboundPlayerActionPacket) {
        if (serverboundPlayerActionPacket == null) {
            return;
        }

        ServerPlayer serverPlayer = PacketListenerUtils.getServerPlayerFromConnection(channelHandlerContext.channel());
        // Returning without firing the read swallows the packet, so later handlers never see it.
        if (serverPlayer == null) {
            return;
        }

        // Players inside a game may not swap items with their offhand
        if (GameManager.getInstance().getGameForPlayer((Player) serverPlayer) != null) {
            // Only the offhand swap is blocked; other actions from in-game players still pass
            // through.
            if (serverboundPlayerActionPacket.m_134285_() == ServerboundPlayerActionPacket.Action.SWAP_ITEM_WITH_OFFHAND) {
                return;
            }
        }

        // Without this forward, every action packet would stop at this handler.
        channelHandlerContext.fireChannelRead(serverboundPlayerActionPacket);
    }
}
