/*
 * Owns the mod's single SimpleChannel. It registers every message type under a numeric id, offers
 * helpers that send a message to one player, a list of players, every player of a match or the
 * server, and provides Java serialization helpers whose reader is restricted by a class filter.
 * registerPackets has to run on both client and server before messages are exchanged, since each
 * side maps a message class to its id by registration order. serialize and deserialize serve
 * messages that pack a whole object into a byte array, as SessionSyncMessage does.
 */
package bf.network;

import com.cyvovia.soldafen.SoldaFen;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import bf.game.GameSession;
import bf.game.PlayerUtil;
import bf.screenshot.ScreenshotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkHandler {
	private static final String VERSION = "0.1.6.2a";
	/**
	 * The first matching pattern decides: classes under com.cyvovia.bflib and its subpackages are
	 * allowed, java.lang and java.util only at their top level, and "!*" rejects every other class
	 * in the stream. For an array the pattern is matched against its element type.
	 */
	private static final ObjectInputFilter DESERIALIZATION_FILTER = ObjectInputFilter.Config.createFilter(
		"com.cyvovia.bflib.**;java.lang.*;java.util.*;!*");
	/**
	 * The channel is created during class initialization, so the first use of NetworkHandler
	 * builds it and registerPackets then fills it. The supplier advertises VERSION, and the
	 * client-side and server-side predicates both demand that exact value.
	 */
	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
		SoldaFen.resourceLocation("main"),
		() -> VERSION,
		PROTOCOL_VERSION -> VERSION.equals(PROTOCOL_VERSION),
		PROTOCOL_VERSION -> VERSION.equals(PROTOCOL_VERSION));

	/**
	 * Ids are handed out in call order starting at 0, so a message's discriminator is its position
	 * in this method: TeleportMessage gets 0, AmountMessage 32, PlayerInputPacket 33 and
	 * VoteKickPacket 63, 64 in all. Moving, removing or inserting a line shifts the id of every
	 * later message, and client and server then disagree about what an id means unless both run
	 * the same list.
	 */
	public static void registerPackets() {
		int id = 0;
		
		// The server-to-client block covers ids 0 through 32. Some classes expose encode/decode
		// and others write/read; registerMessage takes method references, so either naming works
		// as long as the encoder, decoder and handler match the class.
		SoldaFen.log("Registering server -> client mod packets...");
		
		CHANNEL.registerMessage(id++, TeleportMessage.class, TeleportMessage::write, TeleportMessage::read, TeleportMessage::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, SessionSyncMessage.class, SessionSyncMessage::write, SessionSyncMessage::read, SessionSyncMessage::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, GameStatePacket.class, GameStatePacket::write, GameStatePacket::read, GameStatePacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, GameEventPacket.class, GameEventPacket::write, GameEventPacket::read, GameEventPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, MatchInfoMessage.class, MatchInfoMessage::write, MatchInfoMessage::read, MatchInfoMessage::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, PlayerDataSyncPacket.class, PlayerDataSyncPacket::write, PlayerDataSyncPacket::read, PlayerDataSyncPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, PlayerStatePacket.class, PlayerStatePacket::write, PlayerStatePacket::read, PlayerStatePacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, PlayerEventPacket.class, PlayerEventPacket::write, PlayerEventPacket::read, PlayerEventPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, InteractEffectPacket.class, InteractEffectPacket::write, InteractEffectPacket::read, InteractEffectPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, EntityEffectPacket.class, EntityEffectPacket::write, EntityEffectPacket::read, EntityEffectPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, FlashMessage.class, FlashMessage::write, FlashMessage::read, FlashMessage::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, ScreenEffectPacket.class, ScreenEffectPacket::write, ScreenEffectPacket::read, ScreenEffectPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, ClientNoticePacket.class, ClientNoticePacket::write, ClientNoticePacket::read, ClientNoticePacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, PlaySoundPacket.class, PlaySoundPacket::encode, PlaySoundPacket::decode, PlaySoundPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, EntitySoundPacket.class, EntitySoundPacket::encode, EntitySoundPacket::decode, EntitySoundPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, PlayBlockSoundPacket.class, PlayBlockSoundPacket::encode, PlayBlockSoundPacket::decode, PlayBlockSoundPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, AnnouncementPacket.class, AnnouncementPacket::write, AnnouncementPacket::read, AnnouncementPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, ClientMessagePacket.class, ClientMessagePacket::write, ClientMessagePacket::read, ClientMessagePacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, TracerPacket.class, TracerPacket::write, TracerPacket::read, TracerPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, ClientUpdatePacket.class, ClientUpdatePacket::encode, ClientUpdatePacket::decode, ClientUpdatePacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, SpawnCorpsePacket.class, SpawnCorpsePacket::encode, SpawnCorpsePacket::decode, SpawnCorpsePacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, WorldEffectPacket.class, WorldEffectPacket::write, WorldEffectPacket::read, WorldEffectPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, CutscenePacket.class, CutscenePacket::write, CutscenePacket::read, CutscenePacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, ClientActionPacket.class, ClientActionPacket::encode, ClientActionPacket::decode, ClientActionPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, KillFeedPacket.class, KillFeedPacket::encode, KillFeedPacket::decode, KillFeedPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, ClientDataPacket.class, ClientDataPacket::write, ClientDataPacket::read, ClientDataPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, SpawnPointMessage.class, SpawnPointMessage::write, SpawnPointMessage::read, SpawnPointMessage::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, BlockItemPacket.class, BlockItemPacket::write, BlockItemPacket::read, BlockItemPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, VoteSoundPacket.class, VoteSoundPacket::write, VoteSoundPacket::read, VoteSoundPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, ClearEntitiesPacket.class, ClearEntitiesPacket::write, ClearEntitiesPacket::read, ClearEntitiesPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, ClientSettingsPacket.class, ClientSettingsPacket::write, ClientSettingsPacket::read, ClientSettingsPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, ChatGraphicPacket.class, ChatGraphicPacket::write, ChatGraphicPacket::read, ChatGraphicPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, AmountMessage.class, AmountMessage::write, AmountMessage::read, AmountMessage::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		
		// The client-to-server block continues the same counter, so its first entry is 33, not 0;
		// ids are unique across both directions, not per direction.
		SoldaFen.log("Registering client -> server mod packets...");
		
		CHANNEL.registerMessage(id++, PlayerInputPacket.class, PlayerInputPacket::write, PlayerInputPacket::read, PlayerInputPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, PlayerActionPacket.class, PlayerActionPacket::write, PlayerActionPacket::read, PlayerActionPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, InteractPacket.class, InteractPacket::write, InteractPacket::read, InteractPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, ServerRequestPacket.class, ServerRequestPacket::write, ServerRequestPacket::read, ServerRequestPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, ServerActionPacket.class, ServerActionPacket::write, ServerActionPacket::read, ServerActionPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, CommandPacket.class, CommandPacket::write, CommandPacket::read, CommandPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, ItemActionPacket.class, ItemActionPacket::write, ItemActionPacket::read, ItemActionPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, UseHeldItemPacket.class, UseHeldItemPacket::encode, UseHeldItemPacket::decode, UseHeldItemPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, ActionCompletePacket.class, ActionCompletePacket::write, ActionCompletePacket::read, ActionCompletePacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, ServerNoticePacket.class, ServerNoticePacket::write, ServerNoticePacket::read, ServerNoticePacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, BombDefusePacket.class, BombDefusePacket::write, BombDefusePacket::read, BombDefusePacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, ServerDataPacket.class, ServerDataPacket::write, ServerDataPacket::read, ServerDataPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, ServerUpdatePacket.class, ServerUpdatePacket::write, ServerUpdatePacket::read, ServerUpdatePacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, SwitchTeamPacket.class, SwitchTeamPacket::encode, SwitchTeamPacket::decode, SwitchTeamPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, AirStrikePacket.class, AirStrikePacket::write, AirStrikePacket::read, AirStrikePacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, VelteVelPacket.class, VelteVelPacket::write, VelteVelPacket::read, VelteVelPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, ServerSettingsPacket.class, ServerSettingsPacket::write, ServerSettingsPacket::read, ServerSettingsPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, TracerRelayPacket.class, TracerRelayPacket::write, TracerRelayPacket::read, TracerRelayPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, ServerCommandMessage.class, ServerCommandMessage::write, ServerCommandMessage::read, ServerCommandMessage::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, PurchaseRequest.class, PurchaseRequest::write, PurchaseRequest::read, PurchaseRequest::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, MonkeyBombFailPacket.class, MonkeyBombFailPacket::write, MonkeyBombFailPacket::read, MonkeyBombFailPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, VehicleOptionsPacket.class, VehicleOptionsPacket::encode, VehicleOptionsPacket::decode, VehicleOptionsPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, LeaveSeatPacket.class, LeaveSeatPacket::encode, LeaveSeatPacket::decode, LeaveSeatPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, ProneStatePacket.class, ProneStatePacket::encode, ProneStatePacket::decode, ProneStatePacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		CHANNEL.registerMessage(id++, VotePacket.class, VotePacket::write, VotePacket::read, VotePacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		// Messages the list above left out, added last so that every earlier id stays as it was.
		CHANNEL.registerMessage(id++, RecoilPacket.class, RecoilPacket::encode, RecoilPacket::decode, RecoilPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, ScreenshotPacket.class, ScreenshotPacket::write, ScreenshotPacket::read, ScreenshotPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		// The game's kill messages: the victim's kill cam, popups and kill-feed lines.
		CHANNEL.registerMessage(id++, KillPacket.class, KillPacket::write, KillPacket::read, KillPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, bf.popup.PopupMessage.class, bf.popup.PopupMessage::write, bf.popup.PopupMessage::read, bf.popup.PopupMessage::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		CHANNEL.registerMessage(id++, KillFeedEntryPacket.class, KillFeedEntryPacket::write, KillFeedEntryPacket::read, KillFeedEntryPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		// VoteKickPacket, id 63, is the only one of the last four going to the server. A new
		// message has to be added after it to keep every existing id.
		CHANNEL.registerMessage(id++, VoteKickPacket.class, VoteKickPacket::write, VoteKickPacket::read, VoteKickPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
		
		SoldaFen.log("Successfully registered mod packets!");
	}

	/**
	 * A null packet or player is dropped without sending or logging, so callers can pass a
	 * possibly missing player straight in. PacketDistributor.PLAYER targets that one player's
	 * connection.
	 */
	public static <PACKET> void sendToPlayer(PACKET packet, ServerPlayer player) {
		if (packet == null || player == null) {
			return;
		}

		CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
	}

	/**
	 * The list itself must be non-null, but null entries in it are skipped by sendToPlayer, and an
	 * empty list sends nothing. The same packet object goes to every player.
	 */
	public static <PACKET> void sendToPlayers(PACKET packet, List<ServerPlayer> players) {
		players.forEach(player -> sendToPlayer(packet, player));
	}

	/**
	 * Walks the UUIDs from the session's game mode and resolves each through PlayerUtil.getPlayer.
	 * A UUID that resolves to null is skipped, so three UUIDs of which one resolves to null
	 * produce two sends. The session must not be null.
	 */
	public static <PACKET> void sendToMatch(PACKET packet, GameSession<?, ?, ?, ?> session) {
		for (UUID uuid : session.getGameMode().getPlayers()) {
			ServerPlayer player = PlayerUtil.getPlayer(uuid);
			if (player == null) {
				continue;
			}

			sendToPlayer(packet, player);
		}
	}

	/**
	 * CHANNEL.sendToServer goes through the client's own connection, so this is for client code. A
	 * null packet is ignored.
	 */
	public static <PACKET> void sendToServer(PACKET packet) {
		if (packet == null) {
			return;
		}

		CHANNEL.sendToServer(packet);
	}

	// Serializes an object with standard Java object serialization.
	public static byte[] serialize(Object obj) {
		// The object and everything it references must be Serializable. A failure inside
		// writeObject, such as NotSerializableException, is printed, and the bytes written up to
		// that point are still returned, so the caller gets a truncated array rather than an
		// exception.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		ObjectOutputStream objectOutputStream = null;
		try {
			objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			objectOutputStream.writeObject(obj);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return byteArrayOutputStream.toByteArray();
	}

	/**
	 * Returns the single object in data, or null when the stream header is bad, a class is missing
	 * or DESERIALIZATION_FILTER rejects a class. A rejection surfaces as InvalidClassException, an
	 * IOException, and lands in the second catch. Callers have to expect null; a cast of null, as
	 * in SessionSyncMessage.read, succeeds without error.
	 */
	public static Object deserialize(byte[] data) {
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
		ObjectInputStream objectInputStream = null;
		try {
			objectInputStream = new ObjectInputStream(byteArrayInputStream);
			// The filter has to be installed before readObject, because ObjectInputStream refuses
			// to change it once reading has begun. Without it, any serializable class on the
			// classpath could be read from the bytes.
			objectInputStream.setObjectInputFilter(DESERIALIZATION_FILTER);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		try {
			// Only the first object in the array is read; any trailing bytes are ignored.
			return objectInputStream.readObject();
		} catch (IOException | ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
}
