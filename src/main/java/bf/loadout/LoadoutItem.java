package bf.loadout;

import com.cyvovia.bflib.cloud.item.ItemType;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

/**
 * One entry of the armory's item catalogue (a gun skin, armor, card, coin, ...). Every item made
 * is registered by its id in {@link #ITEMS_BY_ID}, which is how owned stacks
 * ({@link ArmoryContext}) and synced equipment resolve their ids. The flags say what the armory
 * offers for it: a free item belongs to everyone and is never held as an owned stack.
 */
public class LoadoutItem {
    /** The catalogue: every item made, by id. A later item with the same id replaces the earlier one. */
    public static final Int2ObjectMap<LoadoutItem> ITEMS_BY_ID = new Int2ObjectOpenHashMap<>();
    /** The same catalogue, under the name the player data's sync reads it by. */
    public static final Int2ObjectMap<LoadoutItem> itemsById = ITEMS_BY_ID;

    protected final int id;
    protected final String displayName;
    protected final String author;
    private ItemType itemType = ItemType.ALL;
    private com.cyvovia.bflib.cloud.item.CloudItemRarity rarity = com.cyvovia.bflib.cloud.item.CloudItemRarity.COMMON;
    private boolean free;
    private boolean tradable;
    private boolean previewable;
    private boolean collectible;

    public LoadoutItem(int id, String displayName, String author) {
        this.id = id;
        this.displayName = displayName;
        this.author = author;
        ITEMS_BY_ID.put(id, this);
    }

    /** The catalogue item with this id, or null. */
    public static LoadoutItem getItemById(int id) {
        return ITEMS_BY_ID.get(id);
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.displayName;
    }

    /**
     * The item's name as its skins' folder name: lower case, words joined by underscores.
     */
    public String getSkinName() {
        return this.displayName.toLowerCase(java.util.Locale.ROOT).replace(' ', '_');
    }

    /**
     * The sound of picking the item in the armory; null when it has none of its own.
     */
    @org.jetbrains.annotations.Nullable
    public net.minecraft.sounds.SoundEvent getSound() {
        return null;
    }

    /**
     * The game item the catalogue item stands for (found by its skin name), as a stack; the empty
     * stack when the game has no such item.
     */
    public net.minecraft.world.item.ItemStack getModel() {
        net.minecraft.world.item.Item item = com.cyvovia.soldafen.common.registry.ModItems.getItemByItemID(this.getSkinName());
        return item == null ? net.minecraft.world.item.ItemStack.f_41583_ : new net.minecraft.world.item.ItemStack(item);
    }

    /**
     * Shows the item on the inspect screen: its model in the middle, turned by where the mouse is.
     */
    @net.minecraftforge.api.distmarker.OnlyIn(net.minecraftforge.api.distmarker.Dist.CLIENT)
    public void renderInspect(net.minecraft.client.Minecraft minecraft, com.mojang.blaze3d.vertex.PoseStack pose, int width, int height, int mouseX, int mouseY, float partialTicks) {
        float scale = (float) (7.0 * minecraft.m_91268_().m_85449_());
        com.cyvovia.soldafen.client.gui.GuiDraw.renderModel(minecraft, pose, this.getModel(), width / 2, height / 2,
                25.0F * (-0.5F + mouseY / (float) height), 65.0F * (-0.5F + mouseX / (float) width), scale);
    }

    /**
     * How rare the item is: common until said otherwise.
     */
    public com.cyvovia.bflib.cloud.item.CloudItemRarity getRarity() {
        return this.rarity;
    }

    public void setRarity(com.cyvovia.bflib.cloud.item.CloudItemRarity rarity) {
        this.rarity = rarity;
    }

    public String getAuthor() {
        return this.author;
    }

    public ItemType getItemType() {
        return this.itemType;
    }

    protected void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public boolean isFree() {
        return this.free;
    }

    protected void markFree() {
        this.free = true;
    }

    public boolean isTradeable() {
        return this.tradable;
    }

    protected void markTradable() {
        this.tradable = true;
    }

    public boolean isPreviewable() {
        return this.previewable;
    }

    protected void markPreviewable() {
        this.previewable = true;
    }

    /** Collectibles are shown once however many stacks of them are owned. */
    public boolean isGroupable() {
        return this.collectible;
    }

    protected void markCollectible() {
        this.collectible = true;
    }

    /**
     * The lines shown over the item in the armory: its name, in its rarity's colour. Items add
     * their own lines after these.
     */
    public void addTooltip(net.minecraft.client.Minecraft minecraft, ArmoryContext context,
                           it.unimi.dsi.fastutil.objects.ObjectList<net.minecraft.network.chat.Component> components, int maxWidth) {
        components.add(net.minecraft.network.chat.Component.m_237113_(this.getName()).m_130948_(net.minecraft.network.chat.Style.f_131099_.m_178520_(this.rarity.getColor())));
    }

    /** The screen a click on the item's slot opens: by default the item's inspect screen. */
    @net.minecraftforge.api.distmarker.OnlyIn(net.minecraftforge.api.distmarker.Dist.CLIENT)
    public net.minecraft.client.gui.screens.Screen createScreen(net.minecraft.client.gui.screens.Screen previousScreen, int width, int height, ArmoryContext context) {
        return new bf.armory.InspectScreen(context);
    }

    /** Draws behind the slot's icon, across the slot at x width, y height (w by h): a backing in the rarity's colour. */
    @net.minecraftforge.api.distmarker.OnlyIn(net.minecraftforge.api.distmarker.Dist.CLIENT)
    public void renderSlotBackground(net.minecraft.client.Minecraft minecraft, com.mojang.blaze3d.vertex.PoseStack pose, int width, int height, int w, int h,
                                     int posWidth, int posHeight, float ticks, float scrollPos, float scrollProgress) {
        com.cyvovia.soldafen.client.gui.GuiDraw.fillRect(pose, width, height, w, h, 0xFF000000 | this.rarity.getColor(), 0.3F);
    }

    /** The item in its armory slot: its model in the middle of the slot. */
    @net.minecraftforge.api.distmarker.OnlyIn(net.minecraftforge.api.distmarker.Dist.CLIENT)
    public void renderSlotIcon(net.minecraft.client.Minecraft minecraft, com.mojang.blaze3d.vertex.PoseStack pose, int width, int height, int w, int h,
                               int posWidth, int posHeight, float ticks, float scrollPos, float scrollProgress) {
        com.cyvovia.soldafen.client.gui.GuiDraw.renderModel(minecraft, pose, this.getModel(), width + w / 2, height + h / 2, 0.0F, 0.0F, 1.0F);
    }

    /** The item in a preview box: its model, three times the slot size, above the box's middle. */
    @net.minecraftforge.api.distmarker.OnlyIn(net.minecraftforge.api.distmarker.Dist.CLIENT)
    public void renderPreview(net.minecraft.client.Minecraft minecraft, com.mojang.blaze3d.vertex.PoseStack pose, int width, int height, int w, int h,
                              int posWidth, int posHeight, float ticks) {
        com.cyvovia.soldafen.client.gui.GuiDraw.renderModel(minecraft, pose, this.getModel(), width + w / 2, height + h / 2 - 16, 0.0F, 0.0F, 3.0F);
    }
}
