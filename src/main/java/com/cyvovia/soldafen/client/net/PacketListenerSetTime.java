/*
 * Overrides the time of day the server sends while a game session with a map definition is active.
 * It forwards a replacement packet that keeps the original first value but uses the map's
 * timeOfDay; otherwise the packet passes through unchanged.
 */
package com.cyvovia.soldafen.client.net;

import bf.game.GameManager;
import bf.game.GameSession;
import app.maps.MapDefinition;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import net.minecraft.network.protocol.game.ClientboundSetTimePacket;

public class PacketListenerSetTime extends SimpleChannelInboundHandler<ClientboundSetTimePacket> {
   @Override
   protected void channelRead0(ChannelHandlerContext ctx, ClientboundSetTimePacket packet) {
      if (packet != null) {
         GameSession currentGame = GameManager.getInstance().getCurrentGame();
         if (currentGame != null) {
            MapDefinition map = currentGame.getMapDefinition();
            if (map != null) {
               ctx.fireChannelRead(new ClientboundSetTimePacket(packet.m_133358_(), map.timeOfDay, false));
               return;
            }
         }

         ctx.fireChannelRead(packet);
      }
   }
}
