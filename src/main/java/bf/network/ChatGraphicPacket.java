/*
 * Shows a chat message beside an icon glyph on the client. The server sends the graphic's ordinal
 * and a text component. On the client, apply builds a single multi-line component: first the
 * glyph, then each wrapped line of the message, each prefixed with as many spaces as the graphic
 * is wide. The number of lines is the larger of the graphic's height and the wrapped line count,
 * so a short message is padded with lines that hold only the indent.
 */
package bf.network;

import com.cyvovia.bflib.cloud.common.ChatGraphic;
import com.cyvovia.soldafen.client.gui.TextUtil;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class ChatGraphicPacket {
   private final ChatGraphic graphic;
   private final Component message;

   public ChatGraphicPacket(ChatGraphic graphic, Component message) {
      this.graphic = graphic;
      this.message = message;
   }

   public static void write(ChatGraphicPacket packet, FriendlyByteBuf buffer) {
      buffer.writeInt(packet.graphic.ordinal());
      buffer.m_130083_(packet.message);
   }

   public static ChatGraphicPacket read(FriendlyByteBuf buffer) {
      return new ChatGraphicPacket(ChatGraphic.values()[buffer.readInt()], buffer.m_130238_());
   }

   public static void handle(ChatGraphicPacket packet, Supplier<NetworkEvent.Context> context) {
      context.get().enqueueWork(() -> apply(packet, context));
      context.get().setPacketHandled(true);
   }

   @OnlyIn(Dist.CLIENT)
   public static void apply(ChatGraphicPacket packet, Supplier<NetworkEvent.Context> context) {
      Minecraft minecraft = Minecraft.m_91087_();
      // Without a local player there is no chat to add to, so nothing is built.
      if (minecraft.f_91074_ != null) {
         MutableComponent iconComponent = Component.m_237119_();
         iconComponent.m_130946_(String.valueOf(packet.graphic.getCharacter())).m_130940_(ChatFormatting.WHITE);
         StringBuilder indent = new StringBuilder();
         // Math.max keeps a negative width from reaching repeat, which would throw; a width of -2
         // simply gives no indent.
         indent.append(" ".repeat(Math.max(0, packet.graphic.getWidth())));
         // Pixel budget per line: the first measured width, minus the indent's measured width,
         // minus a 5 margin. For example, 320 and 12 give 303.
         int maxWidth = minecraft.f_91065_.m_93076_().m_93813_() - minecraft.f_91062_.m_92895_(indent.toString()) - 5;
         ObjectList<String> wrapped = TextUtil.wrapText(minecraft, packet.message.getString(), maxWidth);
         // Example: a graphic height of 3 with a message that wraps to 1 line gives 3 lines, and
         // the last two carry only the indent.
         int lines = Math.max(packet.graphic.getHeight(), wrapped.size());
         // The glyph ends its own line, so the first indented text line starts below it.
         iconComponent.m_130946_(String.valueOf('\n'));

         for(int i = 0; i < lines; ++i) {
            // Newlines go only between lines, so the message does not end with an empty line.
            if (i > 0) {
               iconComponent.m_130946_(String.valueOf('\n'));
            }

            iconComponent.m_130946_(indent.toString());
            if (i < wrapped.size()) {
               // Wrapping worked on the plain string, so each line gets the message's top-level
               // style back here.
               iconComponent.m_7220_(Component.m_237113_(wrapped.get(i)).m_130948_(packet.message.m_7383_()));
            }
         }

         minecraft.f_91074_.m_213846_(iconComponent);
      }
   }
}
