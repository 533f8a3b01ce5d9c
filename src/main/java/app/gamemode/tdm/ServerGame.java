package app.gamemode.tdm;

import bf.game.GameSession;
import bf.game.PlayerUtil;
import bf.stat.StatKeys;
import bf.state.IdleState;
import bf.state.State;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * The one-team deathmatch: everyone plays for "Allies" from free random spawns, and the first to
 * 30 kills (or the top killer when the time runs out) wins. A map vote follows the match.
 */
public final class ServerGame extends GameSession<TeamDeathmatchMode, TeamModeSettings, TeamOverlay, TeamSpawnCommand> {
    private final TeamDeathmatchMode mode = new TeamDeathmatchMode(this);
    private final TeamModeSettings listener = new TeamModeSettings(this);
    private final TeamSpawnCommand command = new TeamSpawnCommand(this);
    private TeamOverlay overlay;

    public ServerGame() {
        super("ffa", "Deathmatch");
        // The HUD is only built on the client.
        if (SoldaFen.isClientSide()) {
            this.overlay = new TeamOverlay(this);
        }
    }

    @Override
    public TeamDeathmatchMode getGameMode() {
        return this.mode;
    }

    @Override
    public TeamModeSettings getListener() {
        return this.listener;
    }

    @Override
    public TeamOverlay getHud() {
        return this.overlay;
    }

    @Override
    public TeamSpawnCommand getCommandHandler() {
        return this.command;
    }

    @Override
    public State<?> createState() {
        return new IdleState();
    }

    @Override
    public void tickWorld(Level level, ObjectList<UUID> players) {
        this.listener.tick(this, level, players);
    }

    @Override
    public boolean assignTeam(@NotNull ServerPlayer player, String... args) {
        return this.mode.joinTeam(player, "Allies");
    }

    /**
     * The match is won: the winner and the top killers are announced and rewarded, and everyone
     * stops.
     */
    public void declareWinner(UUID winner, ObjectList<UUID> players) {
        ServerPlayer player = PlayerUtil.getPlayer(winner);
        String name = player != null ? player.m_6302_() : winner.toString();
        PlayerUtil.sendMessage(players, PlayerUtil.SEPARATOR);
        PlayerUtil.sendMessage(players, PlayerUtil.centered(this.getDisplayName().m_130940_(ChatFormatting.BOLD)));
        PlayerUtil.sendMessage(players, Component.m_237110_("bf.message.gamemode.ffa.winner", name, PlayerUtil.getStat(this, winner, StatKeys.KILLS)).m_130940_(ChatFormatting.YELLOW));
        this.rewardTopPlayers(3, StatKeys.KILLS, 6, true, players, 4);
        this.rewardParticipants(4, players);
        this.finishResults(players);
        PlayerUtil.onGameEnd(this);
    }

    @Override
    public void writeExtraData(FDSTagCompound tag) {
        super.writeExtraData(tag);
        writeSpawns("randomSpawn", this.mode.randomSpawns, tag);
        writeSpawns("weaponSpawn", this.mode.weaponSpawns, tag);
    }

    @Override
    public void readExtraData(FDSTagCompound tag) {
        super.readExtraData(tag);
        readSpawns("randomSpawn", this.mode.randomSpawns, tag);
        readSpawns("weaponSpawn", this.mode.weaponSpawns, tag);
        this.onDataLoaded();
    }
}
