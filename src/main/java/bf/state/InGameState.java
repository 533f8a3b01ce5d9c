/*
 * Runs the live match. Each tick advances the match timer, unfreezes players and checks each
 * player's kill count. The first player in list order who has 30 or more kills wins at once.
 * Otherwise, when the timer stops, the first entry of the kills ranking from PlayerUtil.sortByStat
 * is declared the winner. After that, isFinished reports true, players are frozen on exit, and
 * PostGameState follows.
 */
package bf.state;

import bf.state.State;
import bf.state.Timed;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import bf.stat.StatKeys;
import app.gamemode.tdm.ServerGame;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class InGameState extends GameState implements Timed {
    public static final int PLAYER_LIMIT = 10;
    public MatchTimer timer = new MatchTimer(10, 0)
            .withWarnThreshold(20);
    private boolean finished = false;

    @Override
    public void onEnter(ServerGame game, Level level, ObjectList<UUID> players) {

    }

    @Override
    public void tick(ServerGame game, Level level, ObjectList<UUID> players) {
        // The timer ticks before the win checks, so when the timer runs out on the same tick that
        // a player reaches 30 kills, the kill count decides the winner.
        this.timer.tick(game, players);

        {
            // Players are unfrozen on every tick, not just once on entry.
            PlayerUtil.unfreezePlayers(players);

            // If two players both have 30 or more kills on the same tick, the one earlier in
            // players wins, because the loop breaks at the first match.
            for (UUID sourceId : players) {
                int playerKills = PlayerUtil.getStat(game, sourceId, StatKeys.KILLS);

                if (playerKills >= 30) {
                    game.declareWinner(sourceId, players);
                    finished = true;
                    break;
                }
            }

            // Time is up: the player with the most kills wins
            if (!finished && !this.timer.isRunning()) {
                // An empty list still ends the match, just without a winner.
                if (!players.isEmpty()) {
                    UUID winnerUUID = PlayerUtil.sortByStat(game, players, StatKeys.KILLS).get(0);

                    game.declareWinner(winnerUUID, players);
                }
                finished = true;
            }
        }
    }

    @Override
    public boolean isFinished(ServerGame game, Level level, ObjectList<UUID> players) {
        // finished is never reset, so the instance stays finished once set.
        return finished;
    }

    @Override
    public void onExit(ServerGame game, Level level, ObjectList<UUID> players) {
        PlayerUtil.freezePlayers(players);
    }

    @Override
    public void onLeave(ServerGame game, Level level, ObjectList<UUID> players) {

    }

    @Override
    public State<ServerGame> createNextState(ServerGame game) {
        return new PostGameState();
    }

    @Override
    public bf.game.GameState getPhase() {
        return bf.game.GameState.GAME;
    }

    @Override
    public MatchTimer getTimer() {
        return this.timer;
    }
}
