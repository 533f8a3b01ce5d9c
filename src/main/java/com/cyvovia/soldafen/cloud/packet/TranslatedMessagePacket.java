/*
 * Receives a sender label and a list of strings, then on the main thread sends a chat message
 * built from them through ClientManager; writing sends nothing.
 */
package com.cyvovia.soldafen.cloud.packet;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.soldafen.client.ClientManager;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class TranslatedMessagePacket extends TcpPacketCustomPayload {
   private final ObjectList<String> args = new ObjectArrayList();
   /**
    * Replaced by the first string read from the stream.
    */
   private String sender = "bf";

   public void writePacketToStream(DataOutputStream dos) {
   }

   public void readPacketFromStream(DataInputStream dis) throws IOException {
      this.sender = DataInputStream.readUTF(dis);
      int entries = dis.readInt();

      for (int i = 0; i < entries; i++) {
         this.args.add(DataInputStream.readUTF(dis));
      }
   }

   public void processPacketOnMainThread(ITcpConnectionHandler handler) {
      // An empty list sends no message at all.
      if (!this.args.isEmpty()) {
         ClientManager manager = ClientManager.getInstance();
         Minecraft minecraft = Minecraft.m_91087_();
         MutableComponent sender = Component.m_237113_(this.sender);
         // A single entry is passed alone to m_237115_. With more entries, entry 0 becomes the
         // first argument of m_237110_ and the rest form its array, so [k, a, b] gives k with {a,
         // b}.
         if (this.args.size() < 2) {
            manager.sendMessage(minecraft, sender, Component.m_237115_(this.args.get(0)));
         } else {
            String message = this.args.get(0);
            // Removing the entry changes this packet's own list, so processing the same instance
            // twice would drop another entry.
            this.args.remove(0);
            manager.sendMessage(minecraft, sender, Component.m_237110_(message, this.args.toArray()));
         }
      }
   }
}
