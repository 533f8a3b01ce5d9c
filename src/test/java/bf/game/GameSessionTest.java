package bf.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.point.SpawnPoint;
import bf.state.State;

import com.cyvovia.bflib.fds.tag.FDSHelper;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.TestGame;

import host.IntegratedGame;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;
import org.junit.jupiter.api.Test;

class GameSessionTest {

    /** A two-team game whose match is one pre-game phase of three seconds, then idle again. */
    static final class Duel extends GameSession<Rules, Object, Object, Setup> {
        final Rules rules = new Rules(this);
        final Setup setup = new Setup(this);

        Duel() {
            super("duel", "Duel");
        }

        @Override public Rules getGameMode() { return this.rules; }
        @Override public Object getListener() { return null; }
        @Override public Object getHud() { return null; }
        @Override public Setup getCommandHandler() { return this.setup; }
        @Override public State<?> createState() { return new Waiting(0); }
        @Override public void tickWorld(Level level, ObjectList<UUID> players) { }
        @Override public boolean assignTeam(@NotNull ServerPlayer player, String... args) {
            Team2 team = args.length == 1 ? this.rules.getTeamByName(args[0]) : this.rules.getDefaultTeam();
            return team != null && this.rules.joinTeam(player, team);
        }
    }

    static final class Rules extends GameMode<Duel> {
        Rules(Duel game) {
            super(game);
            this.addTeam(new Team2("Allies", 1, Style.f_131099_, Style.f_131099_));
            this.addTeam(new Team2("Axis", 1, Style.f_131099_, Style.f_131099_));
        }
        @Override public void onTeamAssigned(ServerPlayer player, Team2 team) { PlayerUtil.teleportToSpawn(player, team.getRandomSpawn(this.game)); }
        @Override public void onPlayerKilled(ServerPlayer player, DamageSource source, ObjectList<UUID> players) { }
        @Override public void onPlayerReset(ServerPlayer player) { PlayerUtil.resetPlayer(player); }
        @Override public boolean isTeamBased() { return true; }
        @Override public boolean canHurt(Player player, DamageSource source) { return true; }
        @Override public boolean canBreakBlock(Player player, Block block) { return false; }
        @Override public boolean canPlaceBlock(Player player, Block block) { return false; }
        @Override public boolean canInteractWithBlock(Player player, Block block, BlockPos pos) { return true; }
        @Override public int getMaxPlayersPerTeam() { return 1; }
    }

    static final class Setup extends GameCommandHandler<Duel> {
        Setup(Duel game) { super(game); }
        @Override protected void handleExtraCommand(@NotNull Player player, @NotNull String[] args) {
            this.game.getGameMode().getTeams().get(0).getSpawns().add(new SpawnPoint(player));
        }
        @Override public void addCompletions(@NotNull ObjectList<String> completions) { completions.add("spawnadd"); }
    }

    /** Pre-game counting seconds down from 3, then the game goes back to idle. */
    static final class Waiting extends State<Duel> {
        final int seconds;
        int left = 3;
        Waiting(int seconds) { this.seconds = seconds; }
        @Override public void tick(Duel game, Level level, ObjectList<UUID> players) { this.left--; }
        @Override public boolean isFinished(Duel game, Level level, ObjectList<UUID> players) { return this.left <= 0; }
        @Override public void onExit(Duel game, Level level, ObjectList<UUID> players) { PlayerUtil.freezePlayers(players); }
        @Override public State<Duel> createNextState(Duel game) { return new Waiting(this.seconds + 3); }
        @Override public bf.game.GameState getPhase() { return bf.game.GameState.PRE_GAME; }
    }

    @Test
    void setupCommandsAndSaveLoadKeepTheGame() {
        IntegratedGame host = TestGame.get();
        ServerPlayer op = host.serverPlayer("Tester");
        op.m_6021_(10, 64, -20);
        Duel duel = new Duel();
        duel.setName("arena");
        duel.getCommandHandler().handleCommand(op, new String[]{"lobby"});
        duel.getCommandHandler().handleCommand(op, new String[]{"map", "harbor"});
        duel.getCommandHandler().handleCommand(op, new String[]{"spawnadd"});
        duel.getCommandHandler().handleCommand(op, new String[]{"map"});
        host.tick();
        assertEquals(Component.m_237115_("bf.message.command.game.mapname.error").getString(),
                last(host).getString());

        FDSTagCompound file = new FDSTagCompound("arena");
        duel.writeData(file);
        duel.writeExtraData(file);
        String path = SoldaFen.FOLDER_LOCATION + "arena";
        FDSHelper.saveFDSTagCompound(path, file);
        FDSTagCompound read = FDSHelper.loadFDSTagCompound(path);
        Duel loaded = new Duel();
        loaded.readData(read);
        loaded.readExtraData(read);
        assertEquals("arena", loaded.getName());
        assertEquals("harbor", loaded.getMapName());
        assertEquals(duel.getId(), loaded.getId());
        assertEquals(new SpawnPoint(op).getPosition(), loaded.getGameMode().lobbySpawn.getPosition());
        assertEquals(1, loaded.getGameMode().getTeamByName("Allies").getSpawns().size());
        assertNotNull(loaded.getGameMode().getMidPoint());
    }

    @Test
    void joinFillsTeamsAndPhasesStepOnceASecond() {
        IntegratedGame host = TestGame.get();
        ServerPlayer a = host.joinOtherPlayer("Ann");
        ServerPlayer b = host.joinOtherPlayer("Ben");
        ServerPlayer c = host.joinOtherPlayer("Cid");
        Duel duel = new Duel();
        assertTrue(duel.join(a));
        assertFalse(duel.join(a));
        assertTrue(duel.join(b, "Axis"));
        assertFalse(duel.join(c), "both teams of one are full");
        assertEquals("Axis", duel.getGameMode().getTeam(b).getName());
        assertEquals("Axis", duel.getPlayerStats(b.m_20148_()).getString("team"));

        Level level = host.server.m_129783_();
        for (int i = 0; i < GameSession.TICKS_PER_STEP - 1; i++) duel.tick(level);
        assertEquals(bf.game.GameState.IDLE, duel.getState());
        duel.tick(level);
        assertEquals(bf.game.GameState.PRE_GAME, duel.getState());
        for (int i = 0; i < 3 * GameSession.TICKS_PER_STEP; i++) duel.tick(level);
        assertEquals(3, ((Waiting) duel.getCurrentState()).seconds);
        assertTrue(PlayerUtil.isFrozen(a.m_20148_()));
        duel.stop();
        assertFalse(PlayerUtil.isFrozen(a.m_20148_()));
        assertEquals(bf.game.GameState.IDLE, duel.getState());

        duel.closeTimer = 2;
        duel.tick(level);
        duel.tick(level);
        assertNull(host.server.m_6846_().m_11259_(a.m_20148_()), "a closing game disconnects its players");
        assertNull(host.server.m_6846_().m_11259_(b.m_20148_()));
        assertNotNull(host.server.m_6846_().m_11259_(c.m_20148_()));
    }

    private static Component last(IntegratedGame host) {
        var messages = host.minecraft.f_91065_.m_93076_().getMessages();
        return messages.get(messages.size() - 1);
    }
}
