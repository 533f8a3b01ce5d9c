package bf.network;

import bf.game.GameManager;
import bf.game.GameSession;

import game.bomb.TimedBomb;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * A player uses the defuse kit (DefusingItem). The server disarms the bombs of the player's game
 * planted within reach of the player; no field travels, the sender is the defuser.
 */
public final class BombDefusePacket {
   /** How far from the player's box a bomb can be defused, in blocks. */
   public static final double REACH = 2.0D;

   public BombDefusePacket() {
   }

   public static void write(BombDefusePacket packet, FriendlyByteBuf buffer) {
   }

   public static BombDefusePacket read(FriendlyByteBuf buffer) {
      return new BombDefusePacket();
   }

   public static void handle(BombDefusePacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> defuse(context.get().getSender()));
      context.get().setPacketHandled(true);
   }

   /**
    * Outside a game nothing is disarmed; a bomb of another game, or out of reach, stays armed.
    */
   static void defuse(ServerPlayer player) {
      GameSession<?, ?, ?, ?> game = player == null ? null : GameManager.getInstance().getGameForPlayer(player);
      if (game == null) {
         return;
      }
      for (TimedBomb bomb : player.f_19853_.m_45976_(TimedBomb.class, player.m_20191_().m_82400_(REACH))) {
         if (bomb.getMatch() == game) {
            bomb.disarm();
         }
      }
   }
}
