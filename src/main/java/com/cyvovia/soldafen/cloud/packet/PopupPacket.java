/*
 * Receives a popup title, message and type and shows the popup on the main thread; writing sends
 * nothing.
 */
package com.cyvovia.soldafen.cloud.packet;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.bflib.cloud.common.PopupType;
import com.cyvovia.soldafen.client.ClientManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PopupPacket extends TcpPacketCustomPayload {
   private String title;
   private String message;
   private PopupType type;

   public void writePacketToStream(DataOutputStream dos) {
   }

   public void readPacketFromStream(DataInputStream dis) throws IOException {
      this.title = DataInputStream.readUTF(dis);
      this.message = DataInputStream.readUTF(dis);
      // The byte is an ordinal into PopupType.values(), so the enum order must match the sender's.
      // A negative or too large byte throws ArrayIndexOutOfBoundsException.
      this.type = PopupType.values()[dis.readByte()];
   }

   public void processPacketOnMainThread(ITcpConnectionHandler handler) {
      ClientManager.showPopup(this.title, this.message, this.type);
   }
}
