package com.cyvovia.soldafen.cloud.packet;

import bf.shop.ShopCategory;
import bf.shop.ShopItem;
import bf.shop.ShopManager;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The item shop's catalogue, from the cloud: the category count, then each category's id, name,
 * description and item count, each item's id, name, description, price, most per cart line and
 * the armory catalogue id it shows. It replaces the client's catalogue ({@link ShopManager}).
 */
public final class CloudDataPacket extends TcpPacketCustomPayload {
    private final ObjectList<ShopCategory> categories = new ObjectArrayList<>();

    @Override
    public void writePacketToStream(DataOutputStream stream) throws IOException {
    }

    @Override
    public void readPacketFromStream(DataInputStream stream) throws IOException {
        for (int c = stream.readInt(); c > 0; c--) {
            ShopCategory category = new ShopCategory(stream.readInt(), stream.readUTF(), stream.readUTF());
            for (int i = stream.readInt(); i > 0; i--) {
                category.addItem(new ShopItem(stream.readInt(), stream.readUTF(), stream.readUTF(), stream.readInt(), stream.readInt(), stream.readInt()));
            }
            this.categories.add(category);
        }
    }

    @Override
    public void processPacketOnMainThread(ITcpConnectionHandler handler) {
        ShopManager.getInstance().clear();
        this.categories.forEach(ShopManager.getInstance()::addCategory);
    }
}
