/*
 * Lets a client ask the server to enter or leave prone. The server reads the sender's cached
 * PlayerData and applies two gates. It plays a prone or deprone sound only on an actual change,
 * stores the new flag and then calls m_6210_ on the player.
 */
package bf.network;

import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModSounds;

import bf.game.GameManager;
import bf.game.GameSession;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public final class ProneStatePacket {
   private final boolean prone;

   public ProneStatePacket(boolean prone) {
      this.prone = prone;
   }

   public static void encode(ProneStatePacket packet, FriendlyByteBuf buf) {
      buf.writeBoolean(packet.prone);
   }

   public static ProneStatePacket decode(FriendlyByteBuf buf) {
      return new ProneStatePacket(buf.readBoolean());
   }

   public static void handle(ProneStatePacket packet, Supplier<NetworkEvent.Context> ctx) {
      ctx.get().enqueueWork(() -> {
         applyOnServer(packet, ctx);
      });
      ctx.get().setPacketHandled(true);
   }

   public static void applyOnServer(ProneStatePacket packet, Supplier<NetworkEvent.Context> ctx) {
      ServerPlayer serverPlayer = ctx.get().getSender();
      if (serverPlayer != null) {
         PlayerData playerData = PlayerDataCache.getPlayerData(serverPlayer);
         // Only lying down is gated by canProne; a request to stand up passes this check.
         if (packet.prone && !playerData.canProne(serverPlayer)) {
            return;
         }

         GameSession session = GameManager.getInstance().getGameForPlayer((Player) serverPlayer);
         // Outside a game session the stance check is skipped. Inside one, the game mode can veto
         // both directions.
         if (session != null && !session.getGameMode().canChangeStance((Player) serverPlayer)) {
            return;
         }

         // A repeated request, such as prone while already prone, plays no sound but still
         // rewrites the flag and runs m_6210_.
         if (playerData.isProne() != packet.prone) {
            SoundEvent sound = packet.prone ? ModSounds.SOUND_MISC_PRONE.get() : ModSounds.SOUND_MISC_DEPRONE.get();
            serverPlayer.f_19853_.m_6263_(serverPlayer, serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), sound, SoundSource.PLAYERS, 1.0F, 1.0F);
         }

         playerData.setProne(packet.prone);
         // Runs after setProne, so it is called only once the flag holds the new value.
         serverPlayer.m_6210_();
      }

   }
}
