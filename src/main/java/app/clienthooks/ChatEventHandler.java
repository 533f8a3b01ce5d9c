package app.clienthooks;

import com.cyvovia.soldafen.client.ClientManager;

import bf.game.GameManager;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;

@OnlyIn(Dist.CLIENT)
public final class ChatEventHandler {
   public static void onClientChat(ClientChatEvent event) {
      Minecraft minecraft = Minecraft.m_91087_();
      ClientManager clientManager = ClientManager.getInstance();
      String message = event.getMessage();
      // Only messages starting with "/" reach the client command handler, and the message is
      // cancelled only when that handler reports it handled the command.
      if (message.startsWith("/") && clientManager.handleCommand(minecraft.f_91074_, message)) {
         event.setCanceled(true);
      }
   }

   public static void onChatReceived(ClientChatReceivedEvent event) {
      // Players' chat is hidden while any game session is active; the game's own (system) lines
      // stay, of which PacketListenerChat drops the join and leave lines.
      if (!event.isSystem() && GameManager.getInstance().getCurrentGame() != null) {
         event.setCanceled(true);
      }
   }
}
