package app.game.config;

import bf.game.GameMode;
import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.game.Team2;
import bf.point.SpawnPoint;
import bf.stat.StatKeys;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

/**
 * The rules of the zombie waves: all players are survivors on one team, start at the random
 * spawns, cannot hurt each other, and open the match's doors with the points zombie kills earn.
 * A player who dies waits at the lobby until the next wave.
 */
public final class Game extends GameMode<Match> {
    public static final String TEAM = "Survivors";
    /** Points a player earns for each zombie killed. */
    public static final int ZOMBIE_KILL_POINTS = 10;

    /** Where players start and come back at each wave, set with "spawnadd". */
    public final ObjectList<SpawnPoint> randomSpawns = new ObjectArrayList<>();

    public Game(Match match) {
        super(match);
        Style style = Style.f_131099_.m_131148_(TextColor.m_131266_(7633224));
        Style dead = Style.f_131099_.m_131148_(TextColor.m_131266_(8421504));
        this.addTeam(new Team2(TEAM, this.getMaxPlayersPerTeam(), style, dead));
    }

    @Nullable
    public SpawnPoint randomSpawn() {
        if (this.randomSpawns.isEmpty()) return this.lobbySpawn;
        return this.randomSpawns.get(this.game.random.nextInt(this.randomSpawns.size()));
    }

    /**
     * Puts the player back in the fight: alive, full health, at a random spawn.
     */
    public void revive(ServerPlayer player) {
        PlayerUtil.setStat(this.game, player, StatKeys.DEAD, 0);
        PlayerUtil.teleportToSpawn(player, this.randomSpawn());
        PlayerUtil.resetPlayer(player);
    }

    @Override
    public void onTeamAssigned(ServerPlayer player, Team2 team) {
        PlayerUtil.sendMessage(player, Component.m_237113_(team.getName()).m_6270_(team.getStyle()));
        if (this.game.getState() == GameState.GAME) {
            // Joined a running match: put in at the next step
            this.game.getWaitingPlayers().add(player.m_20148_());
        } else {
            PlayerUtil.teleportToSpawn(player, this.lobbySpawn);
            PlayerUtil.resetPlayer(player);
        }
    }

    @Override
    public void onPlayerKilled(ServerPlayer player, DamageSource source, ObjectList<UUID> players) {
        if (this.game.getState() != GameState.GAME) return;
        PlayerUtil.setStat(this.game, player, StatKeys.DEAD, 1);
        PlayerUtil.incrementStat(this.game, player, StatKeys.DEATHS);
        PlayerUtil.sendMessage(players, Component.m_237110_("bf.message.gamemode.infected.down", player.m_6302_()).m_130940_(ChatFormatting.RED));
    }

    /**
     * A dead player waits at the lobby for the next wave; a living one goes back to a spawn.
     */
    @Override
    public void onPlayerReset(ServerPlayer player) {
        if (PlayerUtil.getStat(this.game, player, StatKeys.DEAD) > 0) {
            PlayerUtil.teleportToSpawn(player, this.lobbySpawn);
            PlayerUtil.resetPlayer(player);
        } else {
            this.revive(player);
        }
    }

    @Override
    public boolean isTeamBased() {
        return false;
    }

    /**
     * Survivors cannot hurt each other; zombies and the world can hurt them.
     */
    @Override
    public boolean canHurt(Player player, DamageSource source) {
        return !(source.m_7639_() instanceof Player attacker) || attacker == player;
    }

    @Override
    public boolean canBreakBlock(Player player, Block block) {
        return false;
    }

    @Override
    public boolean canPlaceBlock(Player player, Block block) {
        return false;
    }

    /**
     * A closed door of the match opens when the player pays its cost in points, and its zones
     * start spawning zombies; the click itself is used up. Other blocks work as usual.
     */
    @Override
    public boolean canInteractWithBlock(Player player, Block block, BlockPos pos) {
        DoorData door = this.game.getDoorAt(pos);
        if (door == null) return true;
        if (door.isOpen() || this.game.getState() != GameState.GAME) return false;
        int points = PlayerUtil.getStat(this.game, player, StatKeys.SCORE);
        if (points < door.getCost()) {
            PlayerUtil.sendMessage(player, Component.m_237110_("bf.message.gamemode.infected.door.cost", door.getCost(), points).m_130940_(ChatFormatting.RED));
            return false;
        }
        PlayerUtil.setStat(this.game, player, StatKeys.SCORE, points - door.getCost());
        this.game.openDoor(player.f_19853_, door);
        PlayerUtil.sendMessage(this.getPlayers(), Component.m_237110_("bf.message.gamemode.infected.door.opened", player.m_6302_(), door.getDoorId()).m_130940_(ChatFormatting.GOLD));
        return false;
    }

    /**
     * Players get in only while the lobby is open and the team has room.
     */
    @Override
    public boolean isJoinable() {
        return !this.game.getLobby().isClosed() && super.isJoinable();
    }

    @Override
    public int getMaxPlayersPerTeam() {
        return GameLimits.MAX_PLAYERS;
    }
}
