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

    /** getItemInHand: a player's main hand is the selected hotbar stack of the inventory, the offhand its offhand slot. */
    @Override
    public net.minecraft.world.item.ItemStack m_21120_(net.minecraft.world.InteractionHand hand) {
        return hand == net.minecraft.world.InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.f_35976_.get(0);
    }

    /** setItemInHand: the main hand's stack goes into the selected hotbar slot, the offhand's into the offhand slot. */
    @Override
    public void m_21008_(net.minecraft.world.InteractionHand hand, net.minecraft.world.item.ItemStack stack) {
        if (hand == net.minecraft.world.InteractionHand.MAIN_HAND) inventory.m_6836_(inventory.f_35977_, stack);
        else inventory.f_35976_.set(0, stack);
    }

    /** getItemBySlot: a player's armour is worn in the inventory's armour slots. */
    @Override
    public net.minecraft.world.item.ItemStack m_6844_(net.minecraft.world.entity.EquipmentSlot slot) {
        int armor = slot.ordinal() - net.minecraft.world.entity.EquipmentSlot.FEET.ordinal();
        return armor < 0 ? super.m_6844_(slot) : inventory.f_35975_.get(armor);
    }

    /** setItemSlot: a player's armour goes into the inventory's armour slots. */
    @Override
    public void m_8061_(net.minecraft.world.entity.EquipmentSlot slot, net.minecraft.world.item.ItemStack stack) {
        int armor = slot.ordinal() - net.minecraft.world.entity.EquipmentSlot.FEET.ordinal();
        if (armor < 0) super.m_8061_(slot, stack);
        else inventory.f_35975_.set(armor, stack);
    }

    /** interactOn: the player right-clicks the entity with a hand; a spectator does nothing. */
    public net.minecraft.world.InteractionResult m_36157_(net.minecraft.world.entity.Entity entity, net.minecraft.world.InteractionHand hand) {
        if (m_5833_()) return net.minecraft.world.InteractionResult.PASS;
        net.minecraft.world.InteractionResult result = entity.m_6096_(this, hand);
        return result.m_19077_() ? result : net.minecraft.world.InteractionResult.PASS;
    }

    /** attack: a full blow at the target, the hand's base damage (1) and the attack damage the held item adds (no cooldown, criticals or knockback). */
    public void m_5706_(net.minecraft.world.entity.Entity target) {
        float damage = 1.0F;
        net.minecraft.world.item.ItemStack held = m_21205_();
        if (!held.m_41619_()) {
            for (net.minecraft.world.entity.ai.attributes.AttributeModifier modifier : held.m_41720_().getAttributeModifiers(net.minecraft.world.entity.EquipmentSlot.MAINHAND, held).get(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_)) {
                damage += (float) modifier.m_22218_();
            }
        }
        target.m_6469_(net.minecraft.world.damagesource.DamageSource.m_19344_(this), damage);
    }

    /** What the game mode does with the item in a hand, on the client and on the server: Forge's right-click-item event, then the item's use; the stack it leaves goes into the hand. */
    public net.minecraft.world.InteractionResult useItemInHand(net.minecraft.world.InteractionHand hand) {
        net.minecraft.world.item.ItemStack stack = m_21120_(hand);
        net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickItem event = new net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickItem(this, hand);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        net.minecraft.world.InteractionResultHolder<net.minecraft.world.item.ItemStack> result = stack.m_41682_(f_19853_, this, hand);
        if (result.m_19095_() != stack) m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    /** getAddEntityPacket: other clients add a player. */
    @Override
    public net.minecraft.network.protocol.Packet<?> m_5654_() {
        return new net.minecraft.network.protocol.game.ClientboundAddPlayerPacket(this);
    }

    /** isLocalPlayer: the player this client plays (only the local player). */
    public boolean m_7578_() {
        return false;
    }

    /** rideTick: on the server a sneaking player gets off (and stops sneaking). */
    @Override
    public void m_6083_() {
        if (!f_19853_.m_5776_() && m_6144_() && m_20202_() != null) {
            m_8127_();
            m_20260_(false);
            return;
        }
        super.m_6083_();
    }
}
