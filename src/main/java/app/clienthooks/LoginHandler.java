/*
 * On login, inserts PacketListenerSetTime and then PacketListenerChat into the connection's Netty
 * pipeline just ahead of the game's packet_handler, so inbound packets pass through the time
 * listener, then the chat listener, before the game handles them.
 */
package app.clienthooks;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.net.PacketListenerChat;
import com.cyvovia.soldafen.client.net.PacketListenerSetTime;

import net.minecraft.network.Connection;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;

@OnlyIn(Dist.CLIENT)
public class LoginHandler {
   public static void onLoggingIn(ClientPlayerNetworkEvent.LoggingIn event) {
      Connection connection = event.getConnection();
      SoldaFen.log("Added custom packet listener for connection!");
      // Netty's addBefore throws if either name is already in the pipeline or packet_handler is
      // absent.
      connection.channel().pipeline().addBefore("packet_handler", "mod_packet_handler_time", new PacketListenerSetTime());
      connection.channel().pipeline().addBefore("packet_handler", "mod_packet_handler_chat", new PacketListenerChat());
   }
}
