/*
 * Tells the client to pass an item stack to the block entity at a given position. The position
 * travels as three ints in x, y, z order, followed by the stack, and read takes them back in that
 * same order. On the client, apply looks up the block entity in the current level. It hands over
 * the stack only if that block entity implements ItemAcceptor; otherwise the packet has no effect.
 */
package bf.network;

import java.util.function.Supplier;

import bf.blockentity.ItemAcceptor;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class BlockItemPacket {
   private final BlockPos pos;
   private final ItemStack stack;

   public BlockItemPacket(BlockPos pos, ItemStack stack) {
      this.pos = pos;
      this.stack = stack;
   }

   public static void write(BlockItemPacket packet, FriendlyByteBuf buffer) {
      // The three coordinates are written as separate full ints, so read must rebuild the BlockPos
      // from exactly three readInt calls before reading the stack.
      buffer.writeInt(packet.pos.m_123341_());
      buffer.writeInt(packet.pos.m_123342_());
      buffer.writeInt(packet.pos.m_123343_());
      buffer.m_130055_(packet.stack);
   }

   public static BlockItemPacket read(FriendlyByteBuf buffer) {
      int x = buffer.readInt();
      int y = buffer.readInt();
      int z = buffer.readInt();
      ItemStack stack = buffer.m_130267_();
      return new BlockItemPacket(new BlockPos(x, y, z), stack);
   }

   public static void handle(BlockItemPacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> apply(packet, context));
      context.get().setPacketHandled(true);
   }

   @OnlyIn(Dist.CLIENT)
   public static void apply(BlockItemPacket packet, Supplier<NetworkEvent.Context> context) {
      ClientLevel level = Minecraft.m_91087_().f_91073_;
      // With no client level there is nothing to deliver to, and the packet is dropped.
      if (level != null) {
         // The pattern match both checks and casts: an empty position or a block entity of another
         // type skips delivery.
         if (level.m_7702_(packet.pos) instanceof ItemAcceptor blockEntity) {
            blockEntity.acceptItem(packet.stack);
         }
      }
   }
}
