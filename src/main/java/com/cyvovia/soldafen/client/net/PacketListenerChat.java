/*
 * Drops join and leave chat lines while a game session is running, and passes every other system
 * chat packet on to the next handler in the client's pipeline.
 */
package com.cyvovia.soldafen.client.net;

import bf.game.GameManager;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.util.Locale;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;

public class PacketListenerChat extends SimpleChannelInboundHandler<ClientboundSystemChatPacket> {
   @Override
   protected void channelRead0(ChannelHandlerContext ctx, ClientboundSystemChatPacket packet) {
      if (packet != null) {
         if (GameManager.getInstance().getCurrentGame() != null) {
            // Formatting each template with empty arguments leaves only its fixed text, so
            // endsWith matches whatever player name came before it; both sides are lowercased with
            // the root locale.
            String join = I18n.m_118938_("multiplayer.player.joined", new Object[]{""}).toLowerCase(Locale.ROOT);
            String joinRename = I18n.m_118938_("multiplayer.player.joined.renamed", new Object[]{"", ""}).toLowerCase(Locale.ROOT);
            String leave = I18n.m_118938_("multiplayer.player.left", new Object[]{""}).toLowerCase(Locale.ROOT);
            String message = packet.f_237849_().getString().toLowerCase(Locale.ROOT);
            if (message.endsWith(join) || message.endsWith(joinRename) || message.endsWith(leave)) {
               return;
            }
         }

         ctx.fireChannelRead(packet);
      }
   }
}
