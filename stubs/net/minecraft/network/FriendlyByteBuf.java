// Stand-in for Minecraft's FriendlyByteBuf: netty's ByteBuf with the game's own encodings (var-ints, UTF, components, item stacks, positions, UUIDs, byte arrays).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    /** The integrated game's item ids: both sides share this process, so an item's index here is its network id. */
    private static final List<Item> ITEM_IDS = new ArrayList<>();
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    /** The netty buffer underneath. */
    public ByteBuf unwrap() {
        return source;
    }

    public int readableBytes() {
        return source.readableBytes();
    }

    public FriendlyByteBuf writeByte(int value) {
        source.writeByte(value);
        return this;
    }

    public byte readByte() {
        return source.readByte();
    }

    public short readUnsignedByte() {
        return source.readUnsignedByte();
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        source.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public int readInt() {
        return source.readInt();
    }

    public FriendlyByteBuf writeLong(long value) {
        source.writeLong(value);
        return this;
    }

    public long readLong() {
        return source.readLong();
    }

    public FriendlyByteBuf writeFloat(float value) {
        source.writeFloat(value);
        return this;
    }

    public FriendlyByteBuf writeFloatLE(float value) {
        source.writeFloatLE(value);
        return this;
    }

    public float readFloat() {
        return source.readFloat();
    }

    public float readFloatLE() {
        return source.readFloatLE();
    }

    public FriendlyByteBuf writeDouble(double value) {
        source.writeDouble(value);
        return this;
    }

    public double readDouble() {
        return source.readDouble();
    }

    public FriendlyByteBuf writeBytes(byte[] value) {
        source.writeBytes(value);
        return this;
    }

    public FriendlyByteBuf readBytes(byte[] target) {
        source.readBytes(target);
        return this;
    }

    /** writeVarInt: seven bits a byte, the high bit set while more follow. */
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    /** readVarInt */
    public int m_130242_() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) {
                throw new IllegalStateException("VarInt too big");
            }
        } while ((b & 128) == 128);
        return value;
    }

    /** writeByteArray: length as a var-int, then the bytes. */
    public FriendlyByteBuf m_130087_(byte[] value) {
        m_130130_(value.length);
        return writeBytes(value);
    }

    /** readByteArray */
    public byte[] m_130052_() {
        int length = m_130242_();
        if (length > readableBytes()) {
            throw new IllegalStateException("ByteArray with size " + length + " is bigger than allowed " + readableBytes());
        }
        byte[] bytes = new byte[length];
        readBytes(bytes);
        return bytes;
    }

    /** writeUtf, at most 32767 characters. */
    public FriendlyByteBuf m_130070_(String value) {
        return m_130072_(value, 32767);
    }

    /** writeUtf with a maximum length in characters. */
    public FriendlyByteBuf m_130072_(String value, int maxLength) {
        if (value.length() > maxLength) {
            throw new IllegalArgumentException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > maxLength * 3) {
            throw new IllegalArgumentException("String too big (was " + bytes.length + " bytes encoded, max " + maxLength * 3 + ")");
        }
        return m_130087_(bytes);
    }

    /** readUtf, at most 32767 characters. */
    public String m_130277_() {
        return m_130136_(32767);
    }

    /** readUtf with a maximum length in characters. */
    public String m_130136_(int maxLength) {
        int length = m_130242_();
        if (length > maxLength * 3) {
            throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 3 + ")");
        }
        if (length < 0) {
            throw new IllegalStateException("The received encoded string buffer length is less than zero! Weird string!");
        }
        byte[] bytes = new byte[length];
        readBytes(bytes);
        String value = new String(bytes, StandardCharsets.UTF_8);
        if (value.length() > maxLength) {
            throw new IllegalStateException("The received string length is longer than maximum allowed (" + value.length() + " > " + maxLength + ")");
        }
        return value;
    }

    /** writeUUID: most then least significant bits. */
    public FriendlyByteBuf m_130077_(UUID value) {
        writeLong(value.getMostSignificantBits());
        return writeLong(value.getLeastSignificantBits());
    }

    /** readUUID */
    public UUID m_130259_() {
        return new UUID(readLong(), readLong());
    }

    /** writeBlockPos, packed into one long. */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        return writeLong(pos.m_121878_());
    }

    /** readBlockPos */
    public BlockPos m_130135_() {
        return BlockPos.m_122022_(readLong());
    }

    /** writeComponent: text or translation key with arguments, style, then siblings. */
    public FriendlyByteBuf m_130083_(Component component) {
        writeBoolean(component.getLiteral() != null);
        m_130070_(component.getLiteral() != null ? component.getLiteral() : component.getKey());
        Object[] args = component.getArgs();
        m_130130_(args.length);
        for (Object arg : args) {
            writeBoolean(arg instanceof Component);
            if (arg instanceof Component argComponent) {
                m_130083_(argComponent);
            } else {
                m_130070_(String.valueOf(arg));
            }
        }
        Style style = component.m_7383_();
        writeBoolean(style.m_131135_() != null);
        if (style.m_131135_() != null) {
            writeInt(style.m_131135_().m_131265_());
        }
        writeBoolean(style.m_131154_());
        writeBoolean(style.m_131161_());
        writeBoolean(style.m_131171_());
        m_130130_(component.m_7360_().size());
        for (Component sibling : component.m_7360_()) {
            m_130083_(sibling);
        }
        return this;
    }

    /** readComponent */
    public Component m_130238_() {
        boolean literal = readBoolean();
        String text = m_130136_(262144);
        Object[] args = new Object[m_130242_()];
        for (int i = 0; i < args.length; i++) {
            args[i] = readBoolean() ? m_130238_() : m_130136_(262144);
        }
        MutableComponent component = literal ? Component.m_237113_(text) : Component.m_237110_(text, args);
        Style style = Style.f_131099_;
        if (readBoolean()) {
            style = style.m_131148_(TextColor.m_131266_(readInt()));
        }
        style = style.m_131136_(readBoolean()).m_131155_(readBoolean()).m_131162_(readBoolean());
        component.m_6270_(style);
        int siblings = m_130242_();
        for (int i = 0; i < siblings; i++) {
            component.m_7220_(m_130238_());
        }
        return component;
    }

    /** writeNbt: a null tag is one zero byte. */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        writeBoolean(tag != null);
        if (tag != null) {
            try {
                tag.m_6434_(new ByteBufOutputStream(source));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return this;
    }

    /** readNbt */
    public CompoundTag m_130260_() {
        if (!readBoolean()) {
            return null;
        }
        try {
            return CompoundTag.read(new ByteBufInputStream(source));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** writeItem: present flag, item id, count, tag. */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        if (stack.m_41619_()) {
            return writeBoolean(false);
        }
        writeBoolean(true);
        m_130130_(itemId(stack.m_41720_()));
        writeByte(stack.m_41613_());
        return m_130079_(stack.m_41783_());
    }

    /** readItem */
    public ItemStack m_130267_() {
        if (!readBoolean()) {
            return ItemStack.f_41583_;
        }
        Item item;
        synchronized (ITEM_IDS) {
            item = ITEM_IDS.get(m_130242_());
        }
        ItemStack stack = new ItemStack(item, readByte());
        stack.m_41751_(m_130260_());
        return stack;
    }

    private static int itemId(Item item) {
        synchronized (ITEM_IDS) {
            int id = ITEM_IDS.indexOf(item);
            if (id < 0) {
                ITEM_IDS.add(item);
                id = ITEM_IDS.size() - 1;
            }
            return id;
        }
    }
}
