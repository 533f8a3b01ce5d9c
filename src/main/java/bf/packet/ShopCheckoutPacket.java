package bf.packet;

import bf.itemshop.CartItem;
import bf.itemshop.ItemShopScreen;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.soldafen.client.ClientManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * The item shop's checkout. Sent: the cart as it stands (line count, then each line's category id,
 * item id and quantity) and its total price. The cloud answers with the same packet: whether the
 * purchase went through and the message to show; the cart is emptied only when it did.
 */
public final class ShopCheckoutPacket extends TcpPacketCustomPayload {
    private boolean accepted;
    private String message = "";

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
        stream.writeInt(ItemShopScreen.cart.size());
        for (CartItem item : ItemShopScreen.cart) {
            stream.writeInt(item.getCategoryId());
            stream.writeInt(item.getItemId());
            stream.writeInt(item.getQuantity());
        }
        stream.writeInt(ItemShopScreen.totalPrice());
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) throws IOException {
        this.accepted = stream.readBoolean();
        this.message = stream.readUTF();
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
        if (this.accepted) {
            ItemShopScreen.cart.clear();
        }
        ClientManager.getInstance().showMessage(Minecraft.m_91087_(), Component.m_237115_(this.message).m_130940_(this.accepted ? ChatFormatting.GREEN : ChatFormatting.RED));
    }
}
