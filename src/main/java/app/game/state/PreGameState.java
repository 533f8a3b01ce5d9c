/*
 * Countdown phase before a match. Each tick the timer advances only while the crowd meets the
 * mode's minimum. Falling below it rewinds the timer to 15 and unfreezes players. Six or more
 * players cap the timer at 15, and players are frozen in the last five ticks. On exit they are
 * unfrozen and the Axis and Allies teams reset. Every crowd member is then added to the team
 * manager, and that roster is set up before InGameState takes over.
 */
package app.game.state;

import bf.game.GameState;
import bf.game.MatchTimer;
import bf.game.PlayerUtil;
import bf.state.State;
import bf.state.Timed;
import app.team.GunGameMode;
import app.team.TeamManager;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PreGameState extends BaseState implements Timed {

    public MatchTimer countdown = new MatchTimer(0, 15)
            .withWarnThreshold(15);

    @Override
    public void onEnter(GunGameMode m, Level world, ObjectList<UUID> crowd) {
    }

    @Override
    public void tick(GunGameMode m, Level world, ObjectList<UUID> crowd) {
        int gathered = crowd.size();

        // Below the minimum the timer doesn't advance, so the countdown stalls rather than
        // finishing.
        if (gathered >= m.getMinPlayers()) {
            countdown.tick(m, crowd);
        } else if (countdown.getTicksLeft() < 15) {
            // Not enough players any more: restart the countdown
            countdown.setTicksLeft(15);
            // Undoes a freeze from the last five ticks if the crowd shrank then.
            PlayerUtil.unfreezePlayers(crowd);
        }

        // Caps remaining ticks at 15 with six or more gathered, e.g. 40 becomes 15, while 16 is
        // left as is.
        if (gathered >= 6 && countdown.getTicksLeft() > 16) {
            countdown.setTicksLeft(15);
        }

        // The isRunning guard keeps the freeze from firing once the timer has stopped.
        if (countdown.isRunning() && countdown.getTicksLeft() <= 5) {
            PlayerUtil.freezePlayers(crowd);
        }
    }

    @Override
    public boolean isFinished(GunGameMode m, Level world, ObjectList<UUID> crowd) {
        return !countdown.isRunning();
    }

    @Override
    public void onExit(GunGameMode m, Level world, ObjectList<UUID> crowd) {
        TeamManager tm = m.getTeams();
        PlayerUtil.unfreezePlayers(crowd);

        // The reset comes before the additions below, so players join teams that have already been
        // reset.
        tm.getTeam("Axis").reset(m);
        tm.getTeam("Allies").reset(m);

        for (UUID id : crowd) {
            // Each crowd UUID must resolve to a Player for this cast.
            Player p = (Player) PlayerUtil.getPlayer(id);
            tm.addPlayer(p);
        }

        // Setup works on the team manager's roster after all additions, not on the raw crowd.
        PlayerUtil.setupPlayers(tm.getPlayers());
    }

    @Override
    public void onLeave(GunGameMode m, Level world, ObjectList<UUID> crowd) {
    }

    @Override
    public State<GunGameMode> createNextState(GunGameMode context) {
        return new InGameState();
    }

    @Override
    public GameState getPhase() {
        return GameState.PRE_GAME;
    }

    @Override
    public MatchTimer getTimer() {
        return countdown;
    }
}
