// Stand-in for Minecraft's server level: its server and players; ticking posts Forge's level tick events, then (as the chunk map) sends the players' clients the entities and their changes; its block changes and sounds reach the clients too.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (entity instanceof ServerPlayer player) {
                players.add(player);
            }
        }
        return players;
    }

    /** setBlock: as the game's chunk holder does, the players' clients get the block update. */
    @Override
    public boolean m_7731_(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state, int flags) {
        boolean set = super.m_7731_(pos, state, flags);
        for (ServerPlayer player : m_6907_()) {
            if (player.f_8906_ != null) {
                player.f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket(pos, state));
            }
        }
        return set;
    }

    /** playSound: as the game does, the players within its range (16 blocks, times the volume above 1) but the one passed in hear it. */
    @Override
    public void m_5594_(net.minecraft.world.entity.player.Player except, net.minecraft.core.BlockPos pos, net.minecraft.sounds.SoundEvent sound, net.minecraft.sounds.SoundSource source, float volume, float pitch) {
        super.m_5594_(except, pos, sound, source, volume, pitch);
        double x = pos.m_123341_() + 0.5, y = pos.m_123342_() + 0.5, z = pos.m_123343_() + 0.5;
        double range = volume > 1.0F ? 16.0 * volume : 16.0;
        for (ServerPlayer player : m_6907_()) {
            if (player != except && player.f_8906_ != null && player.m_20275_(x, y, z) < range * range) {
                player.f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundSoundPacket(sound, source, x, y, z, volume, pitch));
            }
        }
    }

    public void removePlayer(ServerPlayer player) {
        entities.remove(player.m_19879_());
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
        sendEntityChanges();
    }

    /** The entities the players' clients track, with what each was last sent. */
    private final Map<Entity, ServerEntity> tracked = new LinkedHashMap<>();

    /** addFreshEntity: the players' clients get it at once. */
    @Override
    public boolean m_7967_(Entity entity) {
        super.m_7967_(entity);
        tracked.computeIfAbsent(entity, ServerEntity::new).updatePlayers(m_6907_());
        return true;
    }

    /** As the chunk map each tick: an entity gone is removed from its clients, new players start tracking, and what changed is sent. */
    private void sendEntityChanges() {
        List<ServerPlayer> players = m_6907_();
        for (Iterator<Map.Entry<Entity, ServerEntity>> it = tracked.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Entity, ServerEntity> entry = it.next();
            if (entities.get(entry.getKey().m_19879_()) != entry.getKey()) {
                entry.getValue().removed();
                it.remove();
            } else {
                entry.getValue().updatePlayers(players);
                entry.getValue().sendChanges();
            }
        }
    }
}
