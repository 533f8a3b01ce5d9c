package app.game.command;

import bf.game.GameSession;
import bf.game.PlayerUtil;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Collections;
import java.util.Random;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

/**
 * The trouble-town session as its round events see it: who plays which role this round.
 */
public abstract class ArenaConfig extends GameSession<ArenaState, RandomatContextHolder, Object, GameSpawnCommand> {
    protected final Random random = new Random();
    private final Object2ObjectMap<UUID, TttPlayer> tttPlayers = new Object2ObjectOpenHashMap<>();

    protected ArenaConfig(String modeName, String displayName) {
        super(modeName, displayName);
    }

    @Nullable
    public TttPlayer getTttPlayer(UUID uuid) {
        return this.tttPlayers.get(uuid);
    }

    /**
     * The players of the list dealt that role this round.
     */
    public ObjectList<UUID> getPlayersWithRole(Role role, ObjectList<UUID> players) {
        ObjectList<UUID> found = new ObjectArrayList<>();
        for (UUID uuid : players) {
            TttPlayer player = this.tttPlayers.get(uuid);
            if (player != null && player.getRole() == role) found.add(uuid);
        }
        return found;
    }

    /**
     * Deals the roles of a new round: one traitor in four (at least one), a detective from five
     * players on, innocents for the rest. Each player is told their role, traitors also who the
     * other traitors are.
     */
    public void dealRoles(ObjectList<UUID> players) {
        this.tttPlayers.clear();
        ObjectList<UUID> shuffled = new ObjectArrayList<>(players);
        Collections.shuffle(shuffled, this.random);
        int traitors = Math.max(1, shuffled.size() / 4);
        int detectives = shuffled.size() >= 5 ? 1 : 0;
        for (int i = 0; i < shuffled.size(); i++) {
            Role role = i < traitors ? Role.TRAITOR : i < traitors + detectives ? Role.DETECTIVE : Role.INNOCENT;
            this.tttPlayers.put(shuffled.get(i), new TttPlayer(shuffled.get(i), role));
        }
        ObjectList<UUID> traitorIds = this.getPlayersWithRole(Role.TRAITOR, players);
        for (UUID uuid : players) {
            Role role = this.tttPlayers.get(uuid).getRole();
            PlayerUtil.sendMessage(uuid, Component.m_237110_("bf.message.gamemode.ttt.role", role.getDisplayName()).m_130940_(role.getColor()));
            if (role == Role.TRAITOR) {
                StringBuilder names = new StringBuilder();
                for (UUID traitor : traitorIds) {
                    var player = PlayerUtil.getPlayer(traitor);
                    if (player != null) names.append(names.length() == 0 ? "" : ", ").append(player.m_6302_());
                }
                PlayerUtil.sendMessage(uuid, Component.m_237110_("bf.message.gamemode.ttt.traitors", names.toString()).m_130940_(ChatFormatting.RED));
            }
        }
    }

    /**
     * The players still alive with that role.
     */
    public int countAlive(Role role) {
        int count = 0;
        for (TttPlayer player : this.tttPlayers.values()) {
            if (player.isAlive() && player.getRole() == role) count++;
        }
        return count;
    }

    public int getTttPlayerCount() {
        return this.tttPlayers.size();
    }

    /**
     * Forgets the roles (the round is over).
     */
    public void clearRoles() {
        this.tttPlayers.clear();
    }
}
