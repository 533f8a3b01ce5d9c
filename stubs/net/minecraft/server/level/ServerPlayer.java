// Stand-in for Minecraft's server-side player: its server, level and connection to its client.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public ServerGamePacketListenerImpl f_8906_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.f_8924_ = server;
    }

    public ServerLevel m_9236_() {
        return (ServerLevel) f_19853_;
    }

    @Override
    public void m_213846_(Component message) {
        m_5661_(message, false);
    }

    @Override
    public void m_5661_(Component message, boolean overlay) {
        if (f_8906_ != null) {
            f_8906_.m_9829_(new ClientboundSystemChatPacket(message, overlay));
        }
    }

    /** tick: as Player.tick does, Forge's player tick events around the entity's own tick. */
    @Override
    public void m_8119_() {
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.START, this));
        super.m_8119_();
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.END, this));
        broadcastInventoryChanges();
        if (f_8906_ != null && m_21223_() != lastSentHealth) {
            lastSentHealth = m_21223_();
            f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundSetHealthPacket(lastSentHealth));
        }
    }

    /** lastSentHealth: as the game does each tick, a changed health is sent to the client. */
    private float lastSentHealth = -1.0E8F;

    private final net.minecraft.world.item.ItemStack[] sentSlots = new net.minecraft.world.item.ItemStack[net.minecraft.world.entity.player.Inventory.SIZE];

    /** As the inventory menu's broadcastChanges: each slot whose stack changed since it was last sent goes to the client. */
    private void broadcastInventoryChanges() {
        for (int slot = 0; slot < sentSlots.length; slot++) {
            net.minecraft.world.item.ItemStack stack = m_150109_().m_8020_(slot);
            if (f_8906_ != null && !net.minecraft.world.item.ItemStack.m_41728_(stack, sentSlots[slot] == null ? net.minecraft.world.item.ItemStack.f_41583_ : sentSlots[slot])) {
                sentSlots[slot] = stack.m_41777_();
                f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket(slot, stack.m_41777_()));
            }
        }
    }

    /** teleportTo: the player moves there, and so does its client (a position packet). */
    @Override
    public void m_6021_(double x, double y, double z) {
        super.m_6021_(x, y, z);
        if (f_8906_ != null) {
            f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket(x, y, z, m_146908_(), m_146909_()));
        }
    }

    /** lastSentExp */
    public int f_8943_ = -1;

    /**
     * setGameMode: a spectator only watches; the abilities follow the mode (creative builds instantly; creative and
     * spectator may fly and take no damage) and every client's player list learns it. Returns whether the mode changed.
     */
    public boolean m_143403_(net.minecraft.world.level.GameType type) {
        boolean changed = m_5833_() != (type == net.minecraft.world.level.GameType.SPECTATOR);
        setSpectator(type == net.minecraft.world.level.GameType.SPECTATOR);
        m_150110_().f_35937_ = type == net.minecraft.world.level.GameType.CREATIVE;
        m_150110_().f_35936_ = m_150110_().f_35937_ || m_5833_();
        m_150110_().f_35934_ = m_150110_().f_35936_;
        net.minecraft.network.protocol.game.ClientboundPlayerInfoPacket update = new net.minecraft.network.protocol.game.ClientboundPlayerInfoPacket(
                net.minecraft.network.protocol.game.ClientboundPlayerInfoPacket.Action.UPDATE_GAME_MODE, java.util.List.of(m_36316_()), type);
        f_8924_.m_6846_().m_11314_().forEach(player -> player.f_8906_.m_9829_(update));
        return changed;
    }

    /** createCommandSourceStack: the player, with the permission level the server gives them. */
    public net.minecraft.commands.CommandSourceStack m_20203_() {
        return new net.minecraft.commands.CommandSourceStack(this, f_8924_.m_129944_(m_36316_()));
    }

    /** die: as the game does, a death that stands (its event not cancelled) is told to every player with the source's death message. */
    @Override
    public void m_6667_(net.minecraft.world.damagesource.DamageSource source) {
        super.m_6667_(source);
        if (m_21224_()) {
            f_8924_.m_6846_().m_240416_(source.m_6157_(this), false);
            if (f_8906_ != null) {
                f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundPlayerCombatKillPacket(m_19879_(), source.m_6157_(this)));
            }
        }
    }

    /** The respawned player the host keeps in place of the dead one: alive again, at full health. */
    public void respawned() {
        this.f_20890_ = false;
        m_21153_(m_21233_());
    }
}
