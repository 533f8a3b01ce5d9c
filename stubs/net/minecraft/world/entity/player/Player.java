// Stand-in for Minecraft's player: its game profile and name.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = new EntityType<>((type, level) -> null);
    private final GameProfile gameProfile;

    protected Player(Level level, GameProfile profile) {
        super(TYPE, level);
        this.gameProfile = profile;
        this.m_20084_(profile.getId());
    }

    public GameProfile m_36316_() {
        return gameProfile;
    }

    @Override
    public float m_20192_() {
        return 1.62F;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(gameProfile.getName());
    }

    @Override
    public String m_6302_() {
        return gameProfile.getName();
    }

    /** Shows a message in chat, or above the hotbar when overlay is set. */
    public void m_5661_(Component message, boolean overlay) {
    }

    @Override
    public net.minecraft.sounds.SoundSource m_5720_() {
        return net.minecraft.sounds.SoundSource.PLAYERS;
    }

    private final Inventory inventory = new Inventory(this);

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    private final Abilities abilities = new Abilities();
    private final net.minecraft.world.food.FoodData foodData = new net.minecraft.world.food.FoodData();
    private boolean spectator;

    /** getAbilities */
    public Abilities m_150110_() {
        return abilities;
    }

    /** getFoodData */
    public net.minecraft.world.food.FoodData m_36324_() {
        return foodData;
    }

    /** isCreative: the player may build instantly. */
    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    /** isSpectator */
    public boolean m_5833_() {
        return spectator;
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    /** isSecondaryUseActive: sneaking. */
    public boolean m_36341_() {
        return m_6144_();
    }

    /** inventoryMenu */
    public final net.minecraft.world.inventory.InventoryMenu f_36095_ = new net.minecraft.world.inventory.InventoryMenu();

    /** oBob / bob: the view bob a tick ago and now */
    public float f_36099_;
    public float f_36100_;

    /** tick: as the game's player does, each held and carried stack gets its inventory tick, the one in the main hand as the selected one. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        net.minecraft.world.item.ItemStack held = m_21205_();
        if (!held.m_41619_()) held.m_41720_().m_6883_(held, f_19853_, this, inventory.f_35977_, true);
        for (int slot = 0; slot < Inventory.SIZE; slot++) {
            net.minecraft.world.item.ItemStack stack = inventory.m_8020_(slot);
            if (!stack.m_41619_() && stack != held) stack.m_41720_().m_6883_(stack, f_19853_, this, slot, false);
        }
    }

    /** getItemInHand: a player's main hand is the selected hotbar stack of the inventory. */
    @Override
    public net.minecraft.world.item.ItemStack m_21120_(net.minecraft.world.InteractionHand hand) {
        return hand == net.minecraft.world.InteractionHand.MAIN_HAND ? inventory.m_36056_() : super.m_21120_(hand);
    }

    /** setItemInHand: the main hand's stack goes into the selected hotbar slot. */
    @Override
    public void m_21008_(net.minecraft.world.InteractionHand hand, net.minecraft.world.item.ItemStack stack) {
        if (hand == net.minecraft.world.InteractionHand.MAIN_HAND) inventory.m_6836_(inventory.f_35977_, stack);
        else super.m_21008_(hand, stack);
    }
}
