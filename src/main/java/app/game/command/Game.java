package app.game.command;

import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import bf.point.SpawnPoint;
import bf.state.State;
import bf.state.Timed;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Trouble-town: each round deals hidden roles; the traitors win when no innocent or detective is
 * left alive, the others when the traitors are dead or the time runs out. Corpses are identified by
 * the living.
 */
public final class Game extends ArenaConfig implements app.modifier.PlayerUseListener {
    /** The fuse of a bomb planted in trouble-town, in ticks (10 seconds). */
    public static final int BOMB_FUSE = 200;
    /** How far a bomb's blast kills. */
    public static final double BOMB_RADIUS = 6.0D;
    /** Where weapons lie at the start of a round, set with "wpadd". */
    public final ObjectList<SpawnPoint> weaponSpawns = new ObjectArrayList<>();
    /** The corpses of this round. */
    public final ObjectList<Corpse> corpses = new ObjectArrayList<>();
    private final ArenaState rules = new ArenaState(this);
    private final GameSpawnCommand command = new GameSpawnCommand(this);
    private final RandomatContextHolder listener = new RandomatContextHolder(this);

    public Game() {
        super("ttt", "Trouble Town");
    }

    //region Session parts

    @Override
    public ArenaState getGameMode() {
        return this.rules;
    }

    public ArenaState getArenaState() {
        return this.rules;
    }

    @Override
    public RandomatContextHolder getListener() {
        return this.listener;
    }

    @Override
    public Object getHud() {
        return null;
    }

    @Override
    public GameSpawnCommand getCommandHandler() {
        return this.command;
    }

    @Override
    public State<?> createState() {
        return new Waiting();
    }

    @Override
    public int getMinPlayers() {
        return 3;
    }

    @Override
    public boolean assignTeam(@NotNull ServerPlayer player, String... args) {
        return this.rules.joinTeam(player, "Terrorists");
    }

    @Override
    public void tickWorld(Level level, ObjectList<UUID> players) {
        if (this.getState() == GameState.GAME) this.listener.tickRandomat(level, players);
    }

    //endregion

    //region Round

    /**
     * Roles dealt, everyone at a random spawn.
     */
    void startRound(Level level, ObjectList<UUID> players) {
        this.corpses.clear();
        this.dealRoles(players);
        for (UUID uuid : players) {
            ServerPlayer player = PlayerUtil.getPlayer(uuid);
            if (player != null) this.rules.onPlayerReset(player);
        }
        // The round's randomat event starts from a random player.
        ServerPlayer starter = players.isEmpty() ? null : PlayerUtil.getPlayer(players.get(this.random.nextInt(players.size())));
        if (starter != null) this.listener.startRandomat(starter, level, players);
    }

    /**
     * Who won, or null while the round goes on.
     */
    Role getWinner(boolean timeUp) {
        if (this.countAlive(Role.TRAITOR) == 0) return Role.INNOCENT;
        if (this.countAlive(Role.INNOCENT) + this.countAlive(Role.DETECTIVE) == 0) return Role.TRAITOR;
        return timeUp ? Role.INNOCENT : null;
    }

    void endRound(Level level, ObjectList<UUID> players, Role winner) {
        String key = winner == Role.TRAITOR ? "bf.message.gamemode.ttt.win.traitors" : "bf.message.gamemode.ttt.win.innocents";
        PlayerUtil.sendMessage(players, Component.m_237115_(key).m_130940_(winner.getColor()).m_130940_(ChatFormatting.BOLD));
        for (UUID traitor : this.getPlayersWithRole(Role.TRAITOR, players)) {
            ServerPlayer player = PlayerUtil.getPlayer(traitor);
            if (player != null) PlayerUtil.sendMessage(players, Component.m_237110_("bf.message.gamemode.ttt.was.traitor", player.m_6302_()).m_130940_(ChatFormatting.RED));
        }
    }

    @Override
    public int getLimit() {
        return BOMB_FUSE;
    }

    /**
     * The bomb goes off: everything living within its radius dies, the owner too.
     */
    @Override
    public void onUse(game.bomb.TimedBomb bomb, Level level, net.minecraft.world.entity.player.Player owner) {
        net.minecraft.world.damagesource.DamageSource blast = new net.minecraft.world.damagesource.EntityDamageSource("explosion.player", owner).m_19375_();
        for (Entity entity : level.getEntities()) {
            if (entity instanceof LivingEntity living && living.m_6084_() && living.m_20238_(bomb.m_20182_()) <= BOMB_RADIUS * BOMB_RADIUS) {
                living.m_6469_(blast, Float.MAX_VALUE);
            }
        }
    }

    //endregion

    //region Save

    @Override
    public void writeExtraData(FDSTagCompound tag) {
        super.writeExtraData(tag);
        writeSpawns("randomSpawn", this.rules.randomSpawns, tag);
        writeSpawns("weaponSpawn", this.weaponSpawns, tag);
    }

    @Override
    public void readExtraData(FDSTagCompound tag) {
        super.readExtraData(tag);
        readSpawns("randomSpawn", this.rules.randomSpawns, tag);
        readSpawns("weaponSpawn", this.weaponSpawns, tag);
        this.onDataLoaded();
    }

    //endregion

    //region Phases

    /** Waits for enough players. */
    static final class Waiting extends State<Game> {
        @Override
        public void tick(Game game, Level level, ObjectList<UUID> players) {
        }

        @Override
        public boolean isFinished(Game game, Level level, ObjectList<UUID> players) {
            return game.hasEnoughPlayers(players);
        }

        @Override
        public void onExit(Game game, Level level, ObjectList<UUID> players) {
        }

        @Override
        public State<Game> createNextState(Game game) {
            return new Preparing();
        }

        @Override
        public GameState getPhase() {
            return GameState.IDLE;
        }
    }

    /** 15 seconds before the round; too few players send it back to waiting. */
    static final class Preparing extends State<Game> implements Timed {
        private final MatchTimer timer = new MatchTimer(0, 15).withWarnThreshold(5);

        @Override
        public void tick(Game game, Level level, ObjectList<UUID> players) {
            this.timer.tick(game, players);
        }

        @Override
        public boolean isFinished(Game game, Level level, ObjectList<UUID> players) {
            return !this.timer.isRunning() || !game.hasEnoughPlayers(players);
        }

        @Override
        public void onExit(Game game, Level level, ObjectList<UUID> players) {
            if (game.hasEnoughPlayers(players)) game.startRound(level, players);
        }

        @Override
        public State<Game> createNextState(Game game) {
            return game.getTttPlayerCount() > 0 ? new Round() : new Waiting();
        }

        @Override
        public GameState getPhase() {
            return GameState.PRE_GAME;
        }

        @Override
        public MatchTimer getTimer() {
            return this.timer;
        }
    }

    /** The round: 10 minutes, or until one side is gone. */
    static final class Round extends State<Game> implements Timed {
        private final MatchTimer timer = new MatchTimer(10, 0).withWarnThreshold(10);

        @Override
        public void tick(Game game, Level level, ObjectList<UUID> players) {
            this.timer.tick(game, players);
        }

        @Override
        public boolean isFinished(Game game, Level level, ObjectList<UUID> players) {
            return game.getWinner(!this.timer.isRunning()) != null;
        }

        @Override
        public void onExit(Game game, Level level, ObjectList<UUID> players) {
            game.getListener().endRandomat(level, players);
            game.endRound(level, players, game.getWinner(!this.timer.isRunning()));
        }

        @Override
        public void onLeave(Game game, Level level, ObjectList<UUID> players) {
            game.getListener().endRandomat(level, players);
            game.clearRoles();
        }

        @Override
        public State<Game> createNextState(Game game) {
            return new Over();
        }

        @Override
        public GameState getPhase() {
            return GameState.GAME;
        }

        @Override
        public MatchTimer getTimer() {
            return this.timer;
        }
    }

    /** 15 seconds to look at the result, then the next round is prepared. */
    static final class Over extends State<Game> implements Timed {
        private final MatchTimer timer = new MatchTimer(0, 15);

        @Override
        public void tick(Game game, Level level, ObjectList<UUID> players) {
            this.timer.tick(game, players);
        }

        @Override
        public boolean isFinished(Game game, Level level, ObjectList<UUID> players) {
            return !this.timer.isRunning();
        }

        @Override
        public void onExit(Game game, Level level, ObjectList<UUID> players) {
            game.clearRoles();
            game.corpses.clear();
        }

        @Override
        public State<Game> createNextState(Game game) {
            return new Waiting();
        }

        @Override
        public GameState getPhase() {
            return GameState.POST_GAME;
        }

        @Override
        public MatchTimer getTimer() {
            return this.timer;
        }
    }

    //endregion
}
