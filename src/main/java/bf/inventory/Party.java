/*
 * Holds one party's state: a host UUID, member UUIDs, search settings and a random join secret.
 * readFrom replaces every field from a tag compound, and the other methods only read that state to
 * answer lookups or build display text. host starts as null, so isMember and isHost need readFrom
 * to have set it first.
 */
package bf.inventory;

import app.maps.GameModes;

import com.cyvovia.bflib.cloud.common.mm.SearchRegion;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.security.SecureRandom;
import java.util.Collection;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class Party {
  public static final int MAX_PARTY_SIZE = 5;
  private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvxyz";
  private static final SecureRandom SECURE_RANDOM = new SecureRandom();

  private final ObjectList<UUID> members = new ObjectArrayList<>();

  public ObjectList<String> maps = new ObjectArrayList<>();
  public boolean searching = false;
  public String gamemode = GameModes.DEFAULT.getName();

  private String partyId = "";
  private String joinSecret = generateJoinSecret();
  private UUID host = null;
  private SearchRegion region = SearchRegion.ALL;

  /**
   * Draws each of the 40 characters independently from the literal alphabet with SecureRandom,
   * giving each new Party its own secret until readFrom overwrites it.
   */
  private static String generateJoinSecret() {
    final int n = 40;

    final StringBuilder builder = new StringBuilder(n);

    for (int i = 0; i < n; ++i) {
      builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvxyz".charAt(
        SECURE_RANDOM.nextInt(
          "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvxyz".length())));
    }

    return builder.toString();
  }

  public void readFrom(@NotNull FDSTagCompound pCompound) {
    this.partyId = pCompound.getString("partyId");
    this.joinSecret = pCompound.getString("joinSecret");
    this.host = pCompound.getUUID("host");
    this.members.clear();
    this.members.addAll((Collection) pCompound.getUUIDArrayList("members"));
    this.searching = pCompound.getBoolean("searching");
    this.gamemode = pCompound.getString("gamemode");
    // The region is stored as its enum ordinal; an integer outside SearchRegion.values() throws
    // ArrayIndexOutOfBoundsException.
    this.region = SearchRegion.values()[pCompound.getInteger("region")];
    this.maps.clear();
    this.maps.addAll((Collection) pCompound.getStringArrayList("maps"));
  }

  public boolean isMember(@NotNull UUID pUuid) {
    // The host counts as a member even though it is kept apart from the members list.
    if (host.equals(pUuid)) return true;
    return members.contains(pUuid);
  }

  public boolean isHost(@NotNull UUID pUuid) {
    return host.equals(pUuid);
  }

  public UUID getHost() {
    return host;
  }

  public String getGamemodeName() {
    if (gamemode == null || gamemode.isEmpty()) return "None";
    return gamemode;
  }

  public String getMapNames() {
    if (maps == null || maps.isEmpty()) return "None";
    final StringBuilder stringBuilder = new StringBuilder();

    // Separators go only between names, so maps "a", "b", "c" yield "a, b, c" with no trailing
    // comma.
    for (int i = 0, mapsSize = this.maps.size(); i < mapsSize; i++) {
      final String map = this.maps.get(i);
      stringBuilder.append(map);
      if (i != maps.size() - 1) {
        stringBuilder.append(", ");
      }
    }

    return stringBuilder.toString();
  }

  public SearchRegion getRegion() {
    return region;
  }

  public ObjectList<UUID> getAllPlayers() {
    // Returns a new list with the host first, then the members in stored order, so changing the
    // list leaves the party untouched.
    final ObjectList<UUID> players = new ObjectArrayList<>();
    players.add(host);
    players.addAll(members);
    return players;
  }

  public String getPartyId() {
    return partyId;
  }

  public String getJoinSecret() {
    return joinSecret;
  }
}
