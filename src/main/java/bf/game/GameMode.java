package bf.game;

import bf.point.KillEvent;
import bf.point.SpawnPoint;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

/**
 * The rules of a game: its teams and players, the lobby spawn, and the hooks the Forge event
 * handlers ask (may a player be hurt, break or place a block, ...). Each mode extends it.
 */
public abstract class GameMode<G extends GameSession<?, ?, ?, ?>> {
    protected final G game;
    /** Where players wait before a match, set with the "lobby" setup command. */
    @Nullable
    public SpawnPoint lobbySpawn;
    private final ObjectList<Team2> teams = new ObjectArrayList<>();
    /** Everyone who joined the game, with or without a team. */
    private final ObjectList<UUID> players = new ObjectArrayList<>();

    public GameMode(G game) {
        this.game = game;
    }

    //region Teams and players

    public void addTeam(Team2 team) {
        this.teams.add(team);
    }

    public ObjectList<Team2> getTeams() {
        return this.teams;
    }

    @Nullable
    public Team2 getTeamByName(String name) {
        for (Team2 team : this.teams) {
            if (team.getName().equalsIgnoreCase(name)) return team;
        }
        return null;
    }

    @Nullable
    public Team2 getTeam(UUID uuid) {
        for (Team2 team : this.teams) {
            if (team.hasPlayer(uuid)) return team;
        }
        return null;
    }

    @Nullable
    public Team2 getTeam(Player player) {
        return this.getTeam(player.m_20148_());
    }

    public ObjectList<UUID> getPlayers() {
        return this.players;
    }

    public void addPlayer(UUID uuid) {
        if (!this.players.contains(uuid)) this.players.add(uuid);
    }

    /**
     * Puts the player in the named team (out of any other) and lets the mode place them.
     *
     * @return false when there is no such team or it is full
     */
    public boolean joinTeam(ServerPlayer player, String teamName) {
        Team2 team = this.getTeamByName(teamName);
        if (team == null || (team.isFull() && !team.hasPlayer(player.m_20148_()))) return false;
        this.teams.forEach(other -> other.removePlayer(player));
        this.addPlayer(player.m_20148_());
        team.addPlayer(player.m_20148_());
        PlayerUtil.getPlayerStats(this.game, player.m_20148_()).setString(bf.stat.StatKeys.TEAM.getKey(), team.getName());
        this.onTeamAssigned(player, team);
        return true;
    }

    /**
     * Whether the player may leave their team for the other one: the team left must not end up
     * smaller than the team joined.
     *
     * @param team the player's team
     */
    protected boolean canJoinTeam(ServerPlayer player, @Nullable Team2 team, int axisSize, int alliesSize) {
        if (team == null) return true;
        int leaving = team.isAxis() ? axisSize : alliesSize;
        int joining = team.isAxis() ? alliesSize : axisSize;
        return joining + 1 < leaving;
    }

    /** Whether a player may ask to switch teams (the switch-team key): in team modes. */
    public boolean canSwitchTeam(ServerPlayer player) {
        return this.isTeamBased() && this.getTeam(player) != null;
    }

    /**
     * Moves the player to the other team with room when the teams stay balanced, and tells the
     * game.
     */
    public void handlePlayer(ServerPlayer player) {
        Team2 team = this.getTeam(player);
        Team2 axis = this.getTeamByName("Axis");
        Team2 allies = this.getTeamByName("Allies");
        if (team == null || axis == null || allies == null
                || !this.canJoinTeam(player, team, axis.getPlayers().size(), allies.getPlayers().size())) {
            return;
        }
        Team2 other = team == axis ? allies : axis;
        if (this.joinTeam(player, other.getName())) {
            PlayerUtil.sendMessage(this.players, Component.m_237110_("bf.message.gamemode.player.teamswitch", player.m_6302_(), other.getName()));
        }
    }

    /**
     * The team with the fewest members that still has room, or null when all are full.
     */
    @Nullable
    public Team2 getDefaultTeam() {
        Team2 smallest = null;
        for (Team2 team : this.teams) {
            if (!team.isFull() && (smallest == null || team.getPlayers().size() < smallest.getPlayers().size())) {
                smallest = team;
            }
        }
        return smallest;
    }

    public void removePlayer(UUID uuid) {
        if (this.players.remove(uuid)) bf.network.NetworkHandler.sendToPlayer(new bf.network.SessionSyncMessage(), PlayerUtil.getPlayer(uuid));
        this.teams.forEach(team -> team.removePlayer(uuid));
    }

    public void removePlayer(Player player) {
        this.removePlayer(player.m_20148_());
    }

    /**
     * The middle of the map: the mean of the lobby and all team spawns, or null when none is set.
     * The game manager finds the game a position belongs to by it.
     */
    @Nullable
    public SpawnPoint getMidPoint() {
        double x = 0, y = 0, z = 0;
        int count = 0;
        ObjectList<SpawnPoint> points = new ObjectArrayList<>();
        if (this.lobbySpawn != null) points.add(this.lobbySpawn);
        this.teams.forEach(team -> points.addAll(team.getSpawns()));
        for (SpawnPoint point : points) {
            x += point.f_82479_;
            y += point.f_82480_;
            z += point.f_82481_;
            count++;
        }
        return count == 0 ? null : new SpawnPoint(x / count, y / count, z / count, 0.0F, 0.0F);
    }

    /**
     * Sends a chat line of a player to everyone in the game, the name in the team's style.
     */
    protected void sendChat(G game, Player sender, String message) {
        Team2 team = this.getTeam(sender);
        MutableComponent name = Component.m_237113_(sender.m_6302_());
        if (team != null) name = name.m_130948_(team.getStyle());
        MutableComponent line = Component.m_237113_("").m_7220_(name)
                .m_7220_(Component.m_237113_(": " + message).m_130940_(ChatFormatting.WHITE));
        PlayerUtil.sendMessage(this.players, line);
    }

    //endregion

    //region Save

    /**
     * Writes the lobby and the spawns of every team.
     */
    public void save(FDSTagCompound compound) {
        if (this.lobbySpawn != null) this.lobbySpawn.save("lobby", compound);
        this.teams.forEach(team -> team.save(compound));
    }

    public void load(FDSTagCompound compound) {
        this.lobbySpawn = SpawnPoint.read("lobby", compound);
        this.teams.forEach(team -> team.load(compound));
    }

    //endregion

    //region Rule hooks

    /** Called once the player is in the team: spawn, reset, title. */
    public abstract void onTeamAssigned(ServerPlayer player, Team2 team);

    /** Called when a player of the game died. */
    public abstract void onPlayerKilled(ServerPlayer player, DamageSource source, ObjectList<UUID> players);

    /** Puts the player back to the start of a life (health, spawn, items). */
    public abstract void onPlayerReset(ServerPlayer player);

    /**
     * A player picked a class (the loadout screen): the first pick, or one made within 4 blocks of the
     * team's spawn, brings its guns at once; a later one elsewhere is told it comes with the next
     * respawn, as the one-team deathmatch does.
     */
    public void onClassSelected(ServerPlayer player, String className) {
        FDSTagCompound stats = PlayerUtil.getPlayerStats(this.game, player.m_20148_());
        String previous = stats.getString(bf.stat.StatKeys.SELECTED_CLASS.getKey());
        stats.setString(bf.stat.StatKeys.SELECTED_CLASS.getKey(), className);
        Team2 team = this.getTeam(player);
        if (team == null) return;
        if (previous == null || previous.isEmpty() || team.getSpawns().stream().anyMatch(spawn -> spawn.m_82554_(player.m_20182_()) <= 4.0)) {
            PlayerUtil.setLoadout(player, PlayerUtil.getTeamLoadout(this.game, team, className));
        } else {
            MutableComponent name = Component.m_237113_(className).m_130940_(ChatFormatting.GRAY);
            PlayerUtil.sendMessage(player.m_20148_(), Component.m_237110_("bf.message.gamemode.class.respawn", new Object[]{name}).m_130940_(ChatFormatting.WHITE));
        }
    }

    /** A radio callout of the player, sent to the player's team. */
    public void broadcastKill(ServerPlayer player, KillEvent event) {
    }

    public void onPlayerRespawn(ServerPlayer player) {
        this.onPlayerReset(player);
    }

    public void onChat(Player sender, String message) {
        this.sendChat(this.game, sender, message);
    }

    /**
     * The player tossed the stack out of the inventory; false cancels the toss (a mode that keeps
     * items in hand puts the stack back first).
     */
    public boolean onItemAdded(Player player, ItemStack stack) {
        return true;
    }

    /**
     * Called on every server tick for each player of the game who is online.
     */
    public void onPlayerTick(ServerPlayer player, com.cyvovia.soldafen.common.player.PlayerData playerData) {
    }

    /**
     * The items a dead player drops; null drops nothing.
     */
    @org.jetbrains.annotations.Nullable
    public ObjectList<net.minecraft.world.entity.item.ItemEntity> filterDrops(Player player, ObjectList<net.minecraft.world.entity.item.ItemEntity> drops) {
        return drops;
    }

    /**
     * Whether the player may pick up the lying item.
     */
    public boolean canPickUp(Player player, net.minecraft.world.entity.item.ItemEntity entity, ItemStack stack) {
        return true;
    }

    public abstract boolean isTeamBased();

    public abstract boolean canHurt(Player player, DamageSource source);

    /**
     * A hit of the mod's weapons landed on a player of the game (the DamageEvent); cause is its
     * damage source. Modes that score hits override it.
     */
    public void handleEntityAction(Player player, DamageSource cause) {
    }

    public boolean canAttack(LivingEntity attacker, DamageSource source) {
        return true;
    }

    public boolean canRevive(ServerPlayer player) {
        return false;
    }

    public boolean canSpawnHere(Player player) {
        return true;
    }

    /**
     * Whether the player may go prone or get up now.
     */
    public boolean canChangeStance(Player player) {
        return true;
    }

    public abstract boolean canBreakBlock(Player player, Block block);

    public abstract boolean canPlaceBlock(Player player, Block block);

    public abstract boolean canInteractWithBlock(Player player, Block block, BlockPos pos);

    /** Whether a player can join the game now: some team has room. */
    public boolean isJoinable() {
        return this.getDefaultTeam() != null;
    }

    public abstract int getMaxPlayersPerTeam();

    //endregion
}
