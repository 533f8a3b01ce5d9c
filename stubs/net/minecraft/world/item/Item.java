// Stand-in for Minecraft's item: its properties and its description id from its registry name.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private String descriptionId;

    public Item() {
    }

    /** getDescriptionId: item.<namespace>.<path> of its registry name, made once (Util.makeDescriptionId). */
    public String m_5524_() {
        if (descriptionId == null) {
            net.minecraft.resources.ResourceLocation key = net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(this);
            descriptionId = key == null ? "item.unregistered_sadface" : "item." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
        }
        return descriptionId;
    }

    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(m_5524_());
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    /** BASE_ATTACK_DAMAGE_UUID and BASE_ATTACK_SPEED_UUID: the ids of a weapon's own modifiers. */
    protected static final java.util.UUID f_41374_ = java.util.UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final java.util.UUID f_41375_ = java.util.UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private int maxStackSize = 64;
    private CreativeModeTab category;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.category = properties.category;
    }

    /** appendHoverText: adds this item's lines to a stack's tooltip. */
    public void m_7373_(ItemStack stack, net.minecraft.world.level.Level level, java.util.List<Component> tooltip, TooltipFlag flag) {
    }

    /** canAttackBlock: whether a player holding this item may break the block. */
    public boolean m_6777_(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.world.entity.player.Player player) {
        return true;
    }

    /** The attribute modifiers this item gives while in the slot (Forge's stack-aware form). */
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> getAttributeModifiers(net.minecraft.world.entity.EquipmentSlot slot, ItemStack stack) {
        return m_7167_(slot);
    }

    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_7167_(net.minecraft.world.entity.EquipmentSlot slot) {
        return com.google.common.collect.ImmutableMultimap.of();
    }

    public static class Properties {
        private int maxStackSize = 64;
        private CreativeModeTab category;

        /** tab */
        public Properties m_41491_(CreativeModeTab tab) {
            this.category = tab;
            return this;
        }

        /** stacksTo */
        public Properties m_41487_(int size) {
            this.maxStackSize = size;
            return this;
        }
    }

    /** use: what right-clicking with the item does; by default nothing. */
    public net.minecraft.world.InteractionResultHolder<ItemStack> m_7203_(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /** inventoryTick: each tick for a stack of the item in an entity's inventory (selected when held). */
    public void m_6883_(ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.Entity entity, int slot, boolean selected) {
    }

    /** getDefaultInstance: a stack of one of the item. */
    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    /** initializeClient: Forge asks the item for its client extensions (e.g. a custom item renderer). */
    public void initializeClient(java.util.function.Consumer<net.minecraftforge.client.extensions.common.IClientItemExtensions> consumer) {
    }
}
