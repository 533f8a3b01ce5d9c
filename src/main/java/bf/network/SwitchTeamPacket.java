/*
 * Carries no data. On the server it asks the sender's game mode to handle a team switch, or
 * replies with a red error message when the mode forbids it.
 */
package bf.network;

import java.util.function.Supplier;

import bf.game.GameManager;
import bf.game.GameMode;
import bf.game.GameSession;
import bf.game.PlayerUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public final class SwitchTeamPacket {
   public SwitchTeamPacket() {
   }

   public static void encode(SwitchTeamPacket packet, FriendlyByteBuf buf) {
   }

   public static SwitchTeamPacket decode(FriendlyByteBuf buf) {
      return new SwitchTeamPacket();
   }

   public static void handle(SwitchTeamPacket packet, Supplier<NetworkEvent.Context> ctx) {
      ctx.get().enqueueWork(() -> {
         switchTeamOnServer(packet, ctx);
      });
      ctx.get().setPacketHandled(true);
   }

   public static void switchTeamOnServer(SwitchTeamPacket packet, Supplier<NetworkEvent.Context> ctx) {
      ServerPlayer player = ctx.get().getSender();
      if (player != null) {
         // A sender whose level reports client-side is ignored, as is a sender who is not in any
         // game session.
         if (player.f_19853_.m_5776_()) {
            return;
         }

         GameSession session = GameManager.getInstance().getGameForPlayer((Player) player);
         if (session == null) {
            return;
         }

         GameMode mode = session.getGameMode();
         // Only the game mode decides; a refused switch changes nothing and just informs the
         // player through the translated key.
         if (mode.canSwitchTeam(player)) {
            mode.handlePlayer(player);
         } else {
            PlayerUtil.sendMessage(player, Component.m_237115_("bf.message.gamemode.switchteams.error.disabled").m_130940_(ChatFormatting.RED));
         }
      }

   }
}
