/*
 * Shared end-of-vote handling for kick votes. With the target online and a game set, the vote
 * passes on more yes votes than half of the target's team size plus extraVoters, and the outcome
 * goes to onResult. With the target gone, it is punished for evasion.
 */
package bf.votekick;

import bf.game.GameSession;
import bf.game.PlayerUtil;

import com.cyvovia.soldafen.cloud.packet.PlayerPunishPacket;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.cyvovia.soldafen.server.ServerCloudManager;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public abstract class VoteKickBase extends Vote {

	public VoteKickBase(GameSession<?, ?, ?, ?> gameInstance, String targetName, Vote.MatchType matchType, String reason) {
		super(gameInstance, targetName, matchType, reason);
	}

	/**
	 * Ends the vote: plays the outcome sound and passes the result on, or punishes the target if they are no longer online.
	 */
	@Override
	public void onVoteEnd(ObjectList<UUID> targets) {

		final ServerPlayer player = PlayerUtil.getPlayer(this.target);

		if (player != null) {

			if (this.game != null) {
				// Integer halving: a team of 5 with no extra voters gives 5 / 2 = 2, so 3 yes
				// votes pass.
				int minimumCount = this.game.getGameMode().getTeam(player).getPlayers().size() + this.extraVoters;

				PlayerUtil.playSound(targets, this.yesVotes > minimumCount / 2 ? ModSounds.SOUND_MATCH_VOTE_SUCCESS.get() : ModSounds.SOUND_MATCH_VOTE_FAIL.get());

				this.onResult(this.yesVotes > minimumCount / 2, targets);
			}
		} else {
			// Offline target: no votes are counted, and the message and punish packet go out even
			// when game is null.
			if (this.game != null) {
				PlayerUtil.playSound(this.game.getGameMode().getPlayers(), ModSounds.SOUND_MATCH_VOTE_SUCCESS.get());
			}
			PlayerUtil.sendMessage(targets, Component.m_237110_("bf.message.ingame.ac.kick", new Object[] {this.target}).m_130940_(ChatFormatting.RED));

			ServerCloudManager.sendPacket(new PlayerPunishPacket(this.target, "30m", "Vote-evasion"));
		}
	}
}
