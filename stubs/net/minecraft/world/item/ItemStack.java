// Stand-in for Minecraft's item stack: item, count and tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public int m_41613_() {
        return count;
    }

    public void m_41764_(int value) {
        this.count = value;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41751_(CompoundTag value) {
        this.tag = value;
    }

    public Component m_41611_() {
        return m_41619_() ? Component.m_237115_("block.minecraft.air") : item.m_7626_(this);
    }

    /** shrink */
    public void m_41774_(int amount) {
        this.count -= amount;
    }

    /** use: the item's use of this stack. */
    public net.minecraft.world.InteractionResultHolder<ItemStack> m_41682_(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        return m_41619_() ? net.minecraft.world.InteractionResultHolder.m_19098_(this) : item.m_7203_(level, player, hand);
    }

    /** save: the item's registry name, count and tag. */
    public net.minecraft.nbt.CompoundTag m_41739_(net.minecraft.nbt.CompoundTag out) {
        net.minecraft.resources.ResourceLocation key = item == null ? null : net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(item);
        out.m_128359_("id", key == null ? "minecraft:air" : key.toString());
        out.m_128344_("Count", (byte) count);
        if (tag != null) out.m_128365_("tag", tag);
        return out;
    }

    /** Forge's serializeNBT: the saved stack. */
    public net.minecraft.nbt.CompoundTag serializeNBT() {
        return m_41739_(new net.minecraft.nbt.CompoundTag());
    }

    /** of: the stack a saved tag describes (the empty stack for an unknown item). */
    public static ItemStack m_41712_(net.minecraft.nbt.CompoundTag saved) {
        Item item = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation(saved.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, saved.m_128445_("Count"));
        if (saved.m_128441_("tag")) stack.m_41751_(saved.m_128469_("tag"));
        return stack;
    }

    /** CODEC: the item's registry name ("id", an unknown one is air) and "Count". */
    public static final com.mojang.serialization.Codec<ItemStack> f_41582_ = com.mojang.serialization.Codec.of(stack -> {
        java.util.Map<String, Object> map = new java.util.LinkedHashMap<>();
        net.minecraft.resources.ResourceLocation key = stack.item == null ? null : net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(stack.item);
        map.put("id", key == null ? "minecraft:air" : key.toString());
        map.put("Count", stack.count);
        return map;
    }, data -> {
        java.util.Map<?, ?> map = (java.util.Map<?, ?>) data;
        if (!map.containsKey("id") || !map.containsKey("Count")) throw new IllegalArgumentException("No key id or Count in " + map);
        Item item = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation((String) map.get("id")));
        return item == null ? f_41583_ : new ItemStack(item, ((Number) map.get("Count")).intValue());
    });

    /** copy */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.m_41751_(tag.m_6426_());
        return copy;
    }

    /** matches: both empty, or the same item, count and tag. */
    public static boolean m_41728_(ItemStack a, ItemStack b) {
        if (a.m_41619_() || b.m_41619_()) return a.m_41619_() && b.m_41619_();
        return a.item == b.item && a.count == b.count && java.util.Objects.equals(a.tag, b.tag);
    }
}
