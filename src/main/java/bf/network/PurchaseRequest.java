package bf.network;

import app.item.GunItem;

import bf.game.GameManager;
import bf.game.GameSession;
import bf.game.PlayerUtil;
import bf.stat.StatKeys;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A player buys a gun at the weapon vendor (ItemVendorScreen), named by its registry name. The
 * server takes the gun's price from the player's points in their game and gives them the gun.
 */
public final class PurchaseRequest {
   private final String itemName;

   public PurchaseRequest(String itemName) {
      this.itemName = itemName;
   }

   public static void write(PurchaseRequest packet, FriendlyByteBuf buffer) {
      buffer.m_130070_(packet.itemName);
   }

   public static PurchaseRequest read(FriendlyByteBuf buffer) {
      return new PurchaseRequest(buffer.m_130277_());
   }

   public static void handle(PurchaseRequest packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> buy(context.get().getSender(), packet.itemName));
      context.get().setPacketHandled(true);
   }

   /**
    * Only a gun is sold, only to a player in a game, and only when their points cover its price;
    * otherwise the player is told and nothing changes.
    */
   static void buy(ServerPlayer player, String itemName) {
      GameSession<?, ?, ?, ?> game = player == null ? null : GameManager.getInstance().getGameForPlayer(player);
      Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemName));
      if (game == null || !(item instanceof GunItem gun)) {
         return;
      }
      int points = PlayerUtil.getStat(game, player, StatKeys.SCORE);
      if (points < gun.price) {
         PlayerUtil.sendMessage(player, Component.m_237110_("bf.message.vendor.funds", gun.price, points).m_130940_(ChatFormatting.RED));
         return;
      }
      if (player.m_150109_().m_36054_(new ItemStack(gun))) {
         PlayerUtil.setStat(game, player, StatKeys.SCORE, points - gun.price);
      }
   }
}
