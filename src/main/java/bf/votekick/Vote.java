package bf.votekick;

import bf.game.GameSession;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Locale;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

/**
 * A vote that the players of a game hold about one target player. It runs for {@link #DURATION}
 * ticks of the game's {@link VoteManager}; then {@link #onVoteEnd} weighs the votes.
 */
public abstract class Vote {
    /** How long a vote runs: 30 seconds of server ticks. */
    public static final int DURATION = 20 * 30;

    @Nullable
    public final GameSession<?, ?, ?, ?> game;
    /** The name of the player voted on. */
    @Nullable
    public final String target;
    public final MatchType type;
    /** The vote's name, shown in the vote box ("kick"). */
    public final String name;
    public final String reason;
    public int yesVotes = 0;
    public int noVotes = 0;
    /** Voters from outside the target's team; they count towards the majority. */
    public int extraVoters = 0;
    int ticksLeft = DURATION;

    public Vote(@Nullable GameSession<?, ?, ?, ?> game, @Nullable String target, MatchType type, String reason) {
        this.game = game;
        this.target = target;
        this.type = type;
        this.name = type.name().toLowerCase(Locale.ROOT);
        this.reason = reason;
    }

    /**
     * Counts one tick down.
     *
     * @return true once the vote has run out
     */
    public boolean tick() {
        if (this.ticksLeft > 0) this.ticksLeft--;
        return this.ticksLeft <= 0;
    }

    public int getTicksLeft() {
        return this.ticksLeft;
    }

    /** Called once when the vote has run out; targets are the players told of the result. */
    public abstract void onVoteEnd(ObjectList<UUID> targets);

    /** What a passed or failed vote does. */
    public abstract void onResult(boolean success, ObjectList<UUID> targets);

    /**
     * The kinds of vote, each with the line that describes a running vote.
     */
    public enum MatchType {
        KICK(vote -> Component.m_237110_("bf.message.vote.kick.description", vote.target, vote.reason));

        public final Function<Vote, Component> description;

        MatchType(Function<Vote, Component> description) {
            this.description = description;
        }
    }
}
