package bf.votekick;

import bf.game.GameSession;
import bf.game.Team2;
import bf.point.KillEvent;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;

import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

/**
 * The votes of one game: one vote runs at a time, each player of the game votes once, and the
 * game's tick ends the vote when its time is up.
 */
public final class VoteManager {
    private final GameSession<?, ?, ?, ?> game;
    @Nullable
    private Vote currentVote;
    private final Set<UUID> voted = new ObjectOpenHashSet<>();

    public VoteManager(GameSession<?, ?, ?, ?> game) {
        this.game = game;
    }

    /**
     * Starts the vote unless one is running.
     *
     * @return whether the vote started
     */
    public boolean startVote(Vote vote) {
        if (this.currentVote != null) return false;
        this.currentVote = vote;
        this.voted.clear();
        return true;
    }

    /**
     * Counts a player's YES or NO once per vote. A voter from outside the target's team adds to
     * the vote's extra voters. The target's own vote is ignored. Any other callout (a YES or NO
     * too while no vote runs) goes to the player's team through the game's broadcastKill.
     */
    public void castVote(ServerPlayer player, KillEvent type) {
        Vote vote = this.currentVote;
        if (vote == null || (type != KillEvent.YES && type != KillEvent.NO)) {
            this.game.getGameMode().broadcastKill(player, type);
            return;
        }
        if (player.m_6302_().equalsIgnoreCase(vote.target) || !this.voted.add(player.m_20148_())) return;
        if (type == KillEvent.YES) vote.yesVotes++;
        else vote.noVotes++;

        Team2 voterTeam = this.game.getGameMode().getTeam(player);
        Team2 targetTeam = null;
        for (Team2 team : this.game.getGameMode().getTeams()) {
            for (UUID uuid : team.getPlayers()) {
                ServerPlayer member = bf.game.PlayerUtil.getPlayer(uuid);
                if (member != null && member.m_6302_().equalsIgnoreCase(vote.target)) targetTeam = team;
            }
        }
        if (voterTeam == null || voterTeam != targetTeam) vote.extraVoters++;
    }

    /**
     * Called on every server tick of the game: ends the vote when its time is up and tells the
     * game's players.
     */
    public void tick() {
        Vote vote = this.currentVote;
        if (vote != null && vote.tick()) {
            this.currentVote = null;
            vote.onVoteEnd(new ObjectArrayList<>(this.game.getGameMode().getPlayers()));
        }
    }

    @Nullable
    public Vote getCurrentVote() {
        return this.currentVote;
    }

    /**
     * The running vote as the game's players see it (target, kind, reason, counts, time left).
     */
    public void writeSyncData(FDSTagCompound tag) {
        Vote vote = this.currentVote;
        if (vote == null) return;
        tag.setString("voteKind", vote.type.name());
        tag.setString("voteTarget", vote.target);
        tag.setString("voteReason", vote.reason);
        tag.setInteger("voteYes", vote.yesVotes);
        tag.setInteger("voteNo", vote.noVotes);
        tag.setInteger("voteTicks", vote.getTicksLeft());
    }

    /**
     * On the client: the vote the server runs, or none.
     */
    public void readSyncData(FDSTagCompound tag) {
        this.currentVote = null;
        if (!tag.hasTag("voteKind")) return;
        Vote vote = new KickVoteResult(this.game, tag.getString("voteTarget"), Vote.MatchType.valueOf(tag.getString("voteKind")), tag.getString("voteReason"));
        vote.yesVotes = tag.getInteger("voteYes");
        vote.noVotes = tag.getInteger("voteNo");
        vote.ticksLeft = tag.getInteger("voteTicks");
        this.currentVote = vote;
    }
}
