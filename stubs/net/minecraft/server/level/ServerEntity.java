// Stand-in for Minecraft's server entity and its tracker: the players whose clients have the entity, and what of it they were last sent (place, look, synced data, passengers, equipment).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundSetEquipmentPacket;
import net.minecraft.network.protocol.game.ClientboundSetPassengersPacket;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ServerEntity {
    private final Entity entity;
    private final Set<ServerPlayer> seenBy = new LinkedHashSet<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private List<Entity> passengers;
    private ClientboundTeleportEntityPacket place;

    public ServerEntity(Entity entity) {
        this.entity = entity;
        this.passengers = new ArrayList<>(entity.m_20197_());
        this.place = new ClientboundTeleportEntityPacket(entity);
        changedEquipment();
    }

    /** updatePlayers: every other player of the level with a connection tracks the entity (the host has no view distance); players gone stop. */
    public void updatePlayers(List<ServerPlayer> players) {
        seenBy.retainAll(players);
        for (ServerPlayer player : players) {
            if (player != entity && player.f_8906_ != null && seenBy.add(player)) {
                addPairing(player);
            }
        }
    }

    /** addPairing: the spawn packet, then all synced data, the equipment worn and the passengers (both ways). */
    private void addPairing(ServerPlayer player) {
        Packet<?> spawn = entity.m_5654_();
        if (spawn == null) {
            return;
        }
        player.f_8906_.m_9829_(spawn);
        player.f_8906_.m_9829_(new ClientboundSetEntityDataPacket(entity.m_19879_(), entity.m_20088_().getAll()));
        Map<EquipmentSlot, ItemStack> worn = new EnumMap<>(EquipmentSlot.class);
        equipment.forEach((slot, stack) -> {
            if (!stack.m_41619_()) worn.put(slot, stack);
        });
        if (!worn.isEmpty()) {
            player.f_8906_.m_9829_(new ClientboundSetEquipmentPacket(entity.m_19879_(), copies(worn)));
        }
        if (!entity.m_20197_().isEmpty()) {
            player.f_8906_.m_9829_(new ClientboundSetPassengersPacket(entity));
        }
        if (entity.m_20202_() != null) {
            player.f_8906_.m_9829_(new ClientboundSetPassengersPacket(entity.m_20202_()));
        }
    }

    /** sendChanges: what changed since the last tick goes to every tracking client. */
    public void sendChanges() {
        if (!passengers.equals(entity.m_20197_())) {
            passengers = new ArrayList<>(entity.m_20197_());
            broadcast(new ClientboundSetPassengersPacket(entity));
        }
        ClientboundTeleportEntityPacket now = new ClientboundTeleportEntityPacket(entity);
        if (!now.equals(place)) {
            place = now;
            broadcast(now);
        }
        List<net.minecraft.network.syncher.SynchedEntityData.DataValue<?>> data = entity.m_20088_().packDirty();
        if (!data.isEmpty()) {
            broadcast(new ClientboundSetEntityDataPacket(entity.m_19879_(), data));
        }
        Map<EquipmentSlot, ItemStack> changed = changedEquipment();
        if (!changed.isEmpty()) {
            broadcast(new ClientboundSetEquipmentPacket(entity.m_19879_(), copies(changed)));
        }
    }

    /** The entity left the level: its clients remove it. */
    public void removed() {
        broadcast(new ClientboundRemoveEntitiesPacket(entity.m_19879_()));
    }

    /** As a living entity's equipment check: the slots whose stacks differ from the last seen ones (now remembered). */
    private Map<EquipmentSlot, ItemStack> changedEquipment() {
        Map<EquipmentSlot, ItemStack> changed = new EnumMap<>(EquipmentSlot.class);
        if (entity instanceof LivingEntity living) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                ItemStack stack = living.m_6844_(slot);
                if (!ItemStack.m_41728_(stack, equipment.getOrDefault(slot, ItemStack.f_41583_))) {
                    changed.put(slot, stack);
                    equipment.put(slot, stack.m_41777_());
                }
            }
        }
        return changed;
    }

    private static Map<EquipmentSlot, ItemStack> copies(Map<EquipmentSlot, ItemStack> stacks) {
        Map<EquipmentSlot, ItemStack> copies = new EnumMap<>(EquipmentSlot.class);
        stacks.forEach((slot, stack) -> copies.put(slot, stack.m_41777_()));
        return copies;
    }

    private void broadcast(Packet<?> packet) {
        for (ServerPlayer player : seenBy) {
            player.f_8906_.m_9829_(packet);
        }
    }
}
