package bf.votekick;

import bf.game.GameSession;
import bf.game.PlayerUtil;

import com.cyvovia.soldafen.cloud.packet.PlayerPunishPacket;
import com.cyvovia.soldafen.server.ServerCloudManager;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * On success the target is removed from the game, disconnected if online, and punished through the
 * cloud. On failure only the message is shown.
 */
public final class KickVoteResult extends VoteKickBase {

	public KickVoteResult(GameSession<?, ?, ?, ?> gameInstance, String targetName, Vote.MatchType matchType, String reason) {
		super(gameInstance, targetName, matchType, reason);
	}

	/**
	 * Announces the outcome of the vote and, on success, removes and kicks the target.
	 *
	 * @param success The result of the vote.
	 * @param targets The {@link UUID}s of the players to notify.
	 */
	@Override
	public void onResult(boolean success, ObjectList<UUID> targets) {

		// Without a game or a target there is nothing to announce or punish, so the result is
		// dropped.
		if (this.game == null || this.target == null) {
			return;
		}

		if (success) {
			PlayerUtil.sendTitle(targets, Component.m_237115_("bf.message.ingame.vote.kick.successful.title"), Component.m_237110_("bf.message.ingame.vote.kick.successful", new Object[] {this.target}));

			// The target may have gone offline, so player can be null here. Only the disconnect
			// below checks for that.
			ServerPlayer player = PlayerUtil.getPlayer(this.target);

			this.game.getGameMode().removePlayer(player);

			if (player != null) {
				player.f_8906_.m_9942_(Component.m_237115_("bf.message.ingame.vote.kick.self"));
			}

			// The punishment is keyed by the target's name, so it is sent even when the player is
			// offline.
			ServerCloudManager.sendPacket(new PlayerPunishPacket(this.target, "15m", "Vote-kicked Cool-down"));
		} else {
			PlayerUtil.sendTitle(targets, Component.m_237115_("bf.message.ingame.vote.kick.fail.title").m_130946_(" "), Component.m_237110_("bf.message.ingame.vote.kick.fail", new Object[] {this.target}));
		}
	}
}
