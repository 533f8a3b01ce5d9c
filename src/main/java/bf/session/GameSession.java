/*
 * Holds one game session's id, game mode and ordered list of player UUIDs, and converts them to
 * and from two tag formats: an FDS compound and a CompoundTag. The interface methods writeToFDS,
 * readFromFDS, serializeNBT and deserializeNBT only delegate to saveToFDS, loadFromFDS,
 * toCompoundTag and loadFromNbt. Each loader replaces the player list instead of adding to it, so
 * one instance can be reloaded.
 */
package bf.session;

import com.cyvovia.bflib.fds.IFDSObject;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * A class that represents a game session.
 */
public final class GameSession implements IFDSObject<FDSTagCompound>, INBTSerializable<CompoundTag> {

	/**
	 * Kept in insertion order; addPlayer does no duplicate check, so the same UUID can appear
	 * twice.
	 */
	private final ObjectList<UUID> playerIds = new ObjectArrayList<>();

	private String gameId;
	private String gameMode;

	/**
	 * Leaves id and mode null until a load method fills them, as fromFDS does.
	 */
	public GameSession() {

	}

	public GameSession(String gameId, String gameMode) {
		this.gameId = gameId;
		this.gameMode = gameMode;
	}

	/**
	 * Creates a new game session from an {@link FDSTagCompound}.
	 */
	public static GameSession fromFDS(FDSTagCompound compoundFDS) {
		GameSession session = new GameSession();
		session.loadFromFDS(compoundFDS);
		return session;
	}

	public void addPlayer(UUID playerUuid) {
		this.playerIds.add(playerUuid);
	}

	public void saveToFDS(FDSTagCompound compoundFDS) {
		compoundFDS.setString("id", this.gameId);
		compoundFDS.setString("gm", this.gameMode);
		compoundFDS.setUUIDArrayList("p", this.playerIds);
	}

	public void loadFromFDS(FDSTagCompound compoundFDS) {
		// Cleared first so the load replaces the players already held instead of appending to
		// them.
		this.playerIds.clear();
		this.gameId = compoundFDS.getString("id");
		this.gameMode = compoundFDS.getString("gm");
		this.playerIds.addAll(compoundFDS.getUUIDArrayList("p"));
	}

	public ObjectList<UUID> getPlayerIds() {
		// Returns the live list, so changes made by callers change this session.
		return this.playerIds;
	}

	public String getGameId() {
		return this.gameId;
	}

	public String getGameMode() {
		return this.gameMode;
	}

	public CompoundTag toCompoundTag() {

		CompoundTag compoundTag = new CompoundTag();

		compoundTag.m_128359_("id", this.gameId);
		compoundTag.m_128359_("gm", this.gameMode);
		// The count goes under pC and each player under its own indexed key; with two players
		// those keys are p0 and p1, and loadFromNbt reads pC to know how many keys to read back.
		int c = this.playerIds.size();
		compoundTag.m_128405_("pC", c);

		for (int i = 0; i < c; i++) {
			compoundTag.m_128362_("p" + i, this.playerIds.get(i));
		}

		return compoundTag;
	}

	public void loadFromNbt(CompoundTag nbt) {
		this.gameId = nbt.m_128461_("id");
		this.gameMode = nbt.m_128461_("gm");
		int c = nbt.m_128451_("pC");
		this.playerIds.clear();

		for (int i = 0; i < c; i++) {
			this.playerIds.add(nbt.m_128342_("p" + i));
		}
	}

	@Override
	public void writeToFDS(FDSTagCompound object) {
		this.saveToFDS(object);
	}

	@Override
	public void readFromFDS(FDSTagCompound object) {
		this.loadFromFDS(object);
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		this.loadFromNbt(nbt);
	}

	@Override
	public CompoundTag serializeNBT() {
		return this.toCompoundTag();
	}
}
