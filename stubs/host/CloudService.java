// Stand-in for the game's cloud service: a loopback server that reads the mod's cloud packets and answers from what it was sent and stored.
package host;

import com.cyvovia.bflib.cloud.TcpConnection;
import com.cyvovia.bflib.cloud.TcpPacket;
import com.cyvovia.bflib.cloud.TcpServer;
import com.cyvovia.bflib.cloud.common.SoldaFenEvent;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Frames are read raw with the layouts the mod's packets write, by the ids of the mod's packet
 * table (looked up by class name, as a separate program would know them). Requests are answered
 * at once; what the real service pushes on its own is sent through the push methods. A profile is
 * an FDS tag with "username", "clanTag", "mood", "exp", "currency", "punishments" and, in a party,
 * "hasParty" and "party" (partyId, joinSecret, host, members, searching, gamemode, region, maps).
 */
public final class CloudService {
    public static final String PORT_SETTING = "soldafen.cloud.port";
    private static final String P = "com.cyvovia.soldafen.cloud.packet.";

    /** Every frame received, as "SimpleName field...", in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final TcpServer server;
    private final Map<TcpConnection, UUID> accounts = new ConcurrentHashMap<>();
    private final Map<TcpConnection, FDSTagCompound> gameServers = new ConcurrentHashMap<>();
    private final Map<UUID, FDSTagCompound> profiles = new LinkedHashMap<>();
    private final Map<UUID, List<FDSTagCompound>> stacks = new LinkedHashMap<>();
    private final Map<UUID, Map<Integer, FDSTagCompound>> itemDefaults = new LinkedHashMap<>();
    private final Map<UUID, Set<UUID>> friends = new LinkedHashMap<>();
    private final Map<UUID, Set<UUID>> friendRequests = new LinkedHashMap<>();
    private final Map<UUID, Integer> scores = new LinkedHashMap<>();
    private final Map<List<Integer>, int[]> offers = new LinkedHashMap<>();
    private final Thread worker;
    private volatile boolean running = true;

    /** Listens on 127.0.0.1 at the port (0 picks one) and serves on its own thread. */
    public CloudService(int port) throws IOException {
        this.server = new TcpServer(port, connection -> {
            connection.setRawFrames(true);
            connection.setFrameHandler(this::handle);
        });
        this.worker = new Thread(this::serve, "CloudService");
        this.worker.setDaemon(true);
        this.worker.start();
    }

    public int getPort() {
        return this.server.getPort();
    }

    public void close() {
        this.running = false;
        this.server.close();
    }

    private void serve() {
        while (this.running) {
            synchronized (this) {
                this.server.processQueuedPackets();
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    // ---- what the mod sends ----

    private void handle(TcpConnection from, int id, byte[] payload) {
        Class<?> type = TcpPacket.getPacketClass(id);
        String name = type == null ? "#" + id : type.getName();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(payload));
        try {
            UUID self = this.accounts.get(from);
            switch (name) {
                case "bf.accountpackets.AccountRequestPacket" -> {
                    UUID uuid = TcpPacket.readUUID(in);
                    String username = in.readUTF();
                    this.accounts.put(from, uuid);
                    this.profile(uuid).setString("username", username);
                    this.log("AccountRequestPacket", uuid, username);
                    this.sendFriendLists(uuid);
                    this.sendShop(uuid);
                }
                case P + "PayloadPacket" -> this.answerRequests(from, in);
                case "valdania.LabelPacket" -> {
                    String stackUuid = in.readUTF();
                    this.log("LabelPacket", stackUuid);
                    this.stacks.getOrDefault(self, new ArrayList<>()).removeIf(stack -> stack.getString("uuid").equals(stackUuid));
                }
                case "quanofen.StringPacket" -> this.addFriend(self, in.readUTF());
                case "quanofen.TwoStringPacket" -> {
                    UUID target = UUID.fromString(in.readUTF());
                    String text = in.readUTF();
                    this.log("TwoStringPacket", target, text);
                    if (this.friendsOf(self).contains(target)) {
                        this.pushMessage(target, this.profile(self).getString("username"), text);
                    }
                }
                case P + "ClanTagPacket", P + "MoodPacket" -> {
                    String text = in.readUTF();
                    this.log(type.getSimpleName(), text);
                    this.profile(self).setString(name.endsWith("ClanTagPacket") ? "clanTag" : "mood", text);
                    this.sendProfiles(from, List.of(self));
                }
                case "bf.matchmaking.SearchRequestPacket", "bf.clientpackets.RegionQueryPacket" -> {
                    String text = in.readUTF();
                    int region = in.readInt();
                    this.log(type.getSimpleName(), text, region);
                    FDSTagCompound party = this.partyOf(self);
                    party.setBoolean("searching", true);
                    party.setString("gamemode", text);
                    party.setInteger("region", region);
                    this.partyChanged(party);
                    this.matchmake();
                }
                case "bf.matchmaking.NoopPacket" -> {
                    this.log("NoopPacket");
                    FDSTagCompound party = this.partyOf(self);
                    party.setBoolean("searching", false);
                    this.partyChanged(party);
                    this.sendToParty(party, "bf.matchmaking.CancelSearchPacket", out -> { });
                }
                case "bf.clientpackets.ResetPacket" -> {
                    this.log("ResetPacket");
                    FDSTagCompound party = this.partyOf(self);
                    for (UUID member : this.partyPlayers(party)) {
                        this.leaveParty(member);
                    }
                }
                case "bf.clientpackets.LeavePacket" -> {
                    UUID uuid = TcpPacket.readUUID(in);
                    this.log("LeavePacket", uuid);
                    this.leaveParty(uuid);
                }
                case "bf.clientpackets.KickPlayerPacket" -> {
                    UUID uuid = TcpPacket.readUUID(in);
                    this.log("KickPlayerPacket", uuid);
                    FDSTagCompound party = this.partyOf(self);
                    if (self.equals(party.getUUID("host")) && !uuid.equals(self)) {
                        this.leaveParty(uuid);
                    }
                }
                case "bf.clientpackets.PlayerIdPacket" -> {
                    UUID uuid = TcpPacket.readUUID(in);
                    this.log("PlayerIdPacket", uuid);
                    this.joinParty(uuid, self);
                }
                case "bf.clientpackets.NamePacket" -> {
                    String text = in.readUTF();
                    this.log("NamePacket", text);
                    String sender = this.profile(self).getString("username");
                    this.sendToParty(this.partyOf(self), "bf.clientpackets.PlayerEntryPacket", out -> {
                        out.writeUTF(sender);
                        out.writeUTF(text);
                    });
                }
                case "bf.serverpackets.ServerInfoPacket" -> {
                    FDSTagCompound info = this.gameServers.computeIfAbsent(from, c -> new FDSTagCompound("server"));
                    info.setBoolean("available", in.readBoolean());
                    info.setInteger("region", in.readInt());
                    info.setString("name", in.readUTF());
                    this.log("ServerInfoPacket", info.getBoolean("available"), info.getInteger("region"), info.getString("name"));
                    this.send(from, "bf.serverpackets.ServerStatePacket", out -> { });
                }
                case "bf.serverpackets.ServerListPacket" -> {
                    FDSTagCompound info = this.gameServers.computeIfAbsent(from, c -> new FDSTagCompound("server"));
                    boolean hasGames = in.readBoolean();
                    info.setInteger("region", in.readInt());
                    int count = hasGames ? in.readInt() : 0;
                    info.setInteger("games", count);
                    for (int i = 0; i < count; i++) {
                        FDSTagCompound game = new FDSTagCompound("game" + i);
                        game.setString("id", in.readUTF());
                        game.setString("name", in.readUTF());
                        game.setString("map", in.readUTF());
                        game.setInteger("state", in.readInt());
                        game.setBoolean("joinable", in.readBoolean());
                        List<UUID> players = new ArrayList<>();
                        for (int p = in.readInt(); p > 0; p--) {
                            players.add(TcpPacket.readUUID(in));
                        }
                        game.setUUIDArrayList("players", players);
                        info.setTagCompound("game" + i, game);
                    }
                    this.log("ServerListPacket", count);
                    this.matchmake();
                }
                case "bf.serverpackets.PlayerStatusPacket" -> {
                    UUID uuid = TcpPacket.readUUID(in);
                    String status = in.readUTF();
                    int value = in.readInt();
                    this.log("PlayerStatusPacket", uuid, status, value, in.readUTF());
                    if (status.equals("achievement")) {
                        this.unlockAchievement(uuid, value);
                    }
                    if (status.equals("exp") || status.equals("currency")) {
                        this.profile(uuid).setInteger(status, this.profile(uuid).getInteger(status) + value);
                        this.sendProfileToOwner(uuid);
                    }
                }
                case "bf.packet.ShopCheckoutPacket" -> this.checkout(from, self, in);
                case "bf.serverpackets.ChatMessagePacket" -> this.log("ChatMessagePacket", in.readUTF(), in.readUTF(), in.readInt());
                case P + "PlayerPunishPacket" -> {
                    String targetName = in.readUTF();
                    String duration = in.readUTF();
                    String reason = in.readUTF();
                    this.log("PlayerPunishPacket", targetName, duration, reason);
                    UUID uuid = this.byName(targetName);
                    if (uuid == null) {
                        break;
                    }
                    List<String> punishments = this.profile(uuid).hasTag("punishments") ? this.profile(uuid).getStringArrayList("punishments") : new ArrayList<>();
                    punishments.add(duration + " " + reason);
                    this.profile(uuid).setStringArrayList("punishments", punishments);
                }
                case "bf.numeric.CountPacket" -> this.log("CountPacket", in.readInt());
                default -> this.log(type == null ? name : type.getSimpleName(), payload.length + " bytes");
            }
        } catch (IOException | RuntimeException e) {
            this.log("Unreadable " + name, e.toString());
        }
    }

    /** PayloadPacket: global count, player count, global ordinals, then per player its count, UUID and ordinals. */
    private void answerRequests(TcpConnection from, DataInputStream in) throws IOException {
        int globalCount = in.readInt();
        int playerCount = in.readInt();
        Set<UUID> wantData = new LinkedHashSet<>();
        for (int i = 0; i < globalCount; i++) {
            if (in.readInt() == 0) {
                wantData.addAll(this.profiles.keySet());
            }
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < playerCount; i++) {
            int types = in.readInt();
            UUID uuid = TcpPacket.readUUID(in);
            for (int t = 0; t < types; t++) {
                int type = in.readInt();
                line.append(' ').append(uuid).append(':').append(type);
                if (type == 0) {
                    wantData.add(uuid);
                } else {
                    this.sendItemDefaults(from, uuid);
                }
            }
        }
        this.log("PayloadPacket", globalCount + " global," + line);
        this.sendProfiles(from, new ArrayList<>(wantData));
    }

    private void sendProfiles(TcpConnection to, List<UUID> players) {
        if (players.size() == 1) {
            this.send(to, P + "PlayerDataPacket", out -> {
                TcpPacket.writeUUID(out, players.get(0));
                this.profile(players.get(0)).writeData(out);
            });
        } else if (!players.isEmpty()) {
            this.send(to, P + "PlayerDataMapPacket", out -> {
                out.writeInt(players.size());
                for (UUID uuid : players) {
                    TcpPacket.writeUUID(out, uuid);
                    this.profile(uuid).writeData(out);
                }
            });
        }
    }

    private void sendItemDefaults(TcpConnection to, UUID uuid) {
        Map<Integer, FDSTagCompound> defaults = this.itemDefaults.getOrDefault(uuid, Map.of());
        this.send(to, P + "ItemDefaultsPacket", out -> {
            TcpPacket.writeUUID(out, uuid);
            out.writeBoolean(!defaults.isEmpty());
            if (!defaults.isEmpty()) {
                out.writeInt(defaults.size());
                for (Map.Entry<Integer, FDSTagCompound> entry : defaults.entrySet()) {
                    out.writeInt(entry.getKey());
                    entry.getValue().writeData(out);
                }
            }
        });
    }

    // ---- profile, shop ----

    /** The player's profile lists the achievement once ("achievements", ids as text). */
    private void unlockAchievement(UUID player, int id) {
        FDSTagCompound profile = this.profile(player);
        List<String> unlocked = profile.hasTag("achievements") ? profile.getStringArrayList("achievements") : new ArrayList<>();
        if (!unlocked.contains(String.valueOf(id))) {
            unlocked.add(String.valueOf(id));
            profile.setStringArrayList("achievements", unlocked);
            this.sendProfileToOwner(player);
        }
    }

    /**
     * ShopCheckoutPacket: line count, each line's category, offer and quantity, then the client's
     * total (unread). The lines are priced from the shop's catalogue; a cart of offers whose price
     * the player's currency covers is paid and each bought item given as an owned stack, quantity
     * times; a line naming no offer refuses it. The answer says whether it went through.
     */
    private void checkout(TcpConnection from, UUID self, DataInputStream in) throws IOException {
        int lines = in.readInt();
        int total = 0;
        boolean offered = true;
        List<Integer> items = new ArrayList<>();
        for (int i = 0; i < lines; i++) {
            int[] offer = this.offers.get(List.of(in.readInt(), in.readInt()));
            int quantity = in.readInt();
            offered &= offer != null;
            for (int n = 0; offer != null && n < quantity; n++) {
                total += offer[0];
                items.add(offer[1]);
            }
        }
        FDSTagCompound profile = this.profile(self);
        boolean paid = lines > 0 && offered && profile.getInteger("currency") >= total;
        this.log("ShopCheckoutPacket", lines, total, paid);
        if (paid) {
            profile.setInteger("currency", profile.getInteger("currency") - total);
            this.sendProfileToOwner(self);
            items.forEach(item -> this.giveStack(self, item));
        }
        this.send(from, "bf.packet.ShopCheckoutPacket", out -> {
            out.writeBoolean(paid);
            out.writeUTF(paid ? "bf.menu.itemshop.checkout.success" : "bf.menu.itemshop.checkout.funds");
        });
    }

    /** CloudDataPacket: the item shop's categories and offers, each offer showing an item of the armory's catalogue by its id. */
    private void sendShop(UUID player) {
        this.sendToPlayer(player, P + "CloudDataPacket", out -> {
            out.writeInt(2);
            shopEntry(out, 1, "Crates", "Opened with their key", 2);
            this.offer(out, 1, 1, "Supply Crate", "A cap, a cape or a gun skin", 100, 5, 120);
            this.offer(out, 1, 2, "Supply Key", "Opens a Supply Crate", 50, 5, 80);
            shopEntry(out, 2, "Boosters", "More from each match", 1);
            this.offer(out, 2, 1, "2x EXP Booster", "Twice the experience", 75, 3, 50);
        });
    }

    /** An offer of a category, written as sent and kept in the catalogue that checkout prices from (price, armory item). */
    private void offer(DataOutputStream out, int category, int id, String name, String description, int price, int max, int item) throws IOException {
        this.offers.put(List.of(category, id), new int[] {price, item});
        shopEntry(out, id, name, description, price, max, item);
    }

    private static void shopEntry(DataOutputStream out, int id, String name, String description, int... numbers) throws IOException {
        out.writeInt(id);
        out.writeUTF(name);
        out.writeUTF(description);
        for (int number : numbers) {
            out.writeInt(number);
        }
    }

    public synchronized void setCurrency(UUID player, int currency) {
        this.profile(player).setInteger("currency", currency);
        this.sendProfileToOwner(player);
    }

    // ---- friends ----

    private void addFriend(UUID self, String name) {
        this.log("StringPacket", name);
        UUID target = this.byName(name);
        if (target == null || target.equals(self) || this.friendsOf(self).contains(target)) {
            return;
        }
        if (this.requestsOf(self).remove(target)) {
            this.friendsOf(self).add(target);
            this.friendsOf(target).add(self);
        } else {
            this.requestsOf(target).add(self);
        }
        this.sendFriendLists(self);
        this.sendFriendLists(target);
    }

    private Set<UUID> friendsOf(UUID uuid) {
        return this.friends.computeIfAbsent(uuid, u -> new LinkedHashSet<>());
    }

    private Set<UUID> requestsOf(UUID uuid) {
        return this.friendRequests.computeIfAbsent(uuid, u -> new LinkedHashSet<>());
    }

    /** PlayerListPacket: both counts, then the friends, then the requests. */
    private void sendFriendLists(UUID uuid) {
        List<UUID> friendList = new ArrayList<>(this.friendsOf(uuid));
        List<UUID> requestList = new ArrayList<>(this.requestsOf(uuid));
        this.sendToPlayer(uuid, P + "PlayerListPacket", out -> {
            out.writeInt(friendList.size());
            out.writeInt(requestList.size());
            for (UUID friend : friendList) {
                TcpPacket.writeUUID(out, friend);
            }
            for (UUID request : requestList) {
                TcpPacket.writeUUID(out, request);
            }
        });
    }

    // ---- party and matchmaking ----

    /** The player's party; a player outside one gets a party of their own as host. */
    private FDSTagCompound partyOf(UUID uuid) {
        FDSTagCompound profile = this.profile(uuid);
        if (!profile.getBoolean("hasParty")) {
            FDSTagCompound party = new FDSTagCompound("party");
            party.setString("partyId", UUID.randomUUID().toString());
            party.setString("joinSecret", UUID.randomUUID().toString().replace("-", ""));
            party.setUUID("host", uuid);
            party.setUUIDArrayList("members", new ArrayList<>());
            party.setBoolean("searching", false);
            party.setString("gamemode", "");
            party.setInteger("region", 0);
            party.setStringArrayList("maps", new ArrayList<>());
            profile.setBoolean("hasParty", true);
            profile.setTagCompound("party", party);
        }
        return profile.getTagCompound("party");
    }

    private List<UUID> partyPlayers(FDSTagCompound party) {
        List<UUID> players = new ArrayList<>();
        players.add(party.getUUID("host"));
        players.addAll(party.getUUIDArrayList("members"));
        return players;
    }

    private void joinParty(UUID player, UUID host) {
        FDSTagCompound party = this.partyOf(host);
        List<UUID> members = party.getUUIDArrayList("members");
        if (this.partyPlayers(party).contains(player) || members.size() + 1 >= 5) {
            return;
        }
        this.leaveParty(player);
        members.add(player);
        party.setUUIDArrayList("members", members);
        this.profile(player).setBoolean("hasParty", true);
        this.profile(player).setTagCompound("party", party);
        this.partyChanged(party);
        this.sendToPlayer(player, "bf.clientpackets.OpenScreenPacket", out -> { });
    }

    /** The player leaves; a leaving host hands the party to the next member. */
    private void leaveParty(UUID player) {
        FDSTagCompound profile = this.profile(player);
        if (!profile.getBoolean("hasParty")) {
            return;
        }
        FDSTagCompound party = profile.getTagCompound("party");
        profile.setBoolean("hasParty", false);
        List<UUID> members = party.getUUIDArrayList("members");
        if (player.equals(party.getUUID("host"))) {
            if (members.isEmpty()) {
                this.sendProfileToOwner(player);
                return;
            }
            party.setUUID("host", members.remove(0));
        } else {
            members.remove(player);
        }
        party.setUUIDArrayList("members", members);
        this.sendProfileToOwner(player);
        this.partyChanged(party);
    }

    private void partyChanged(FDSTagCompound party) {
        for (UUID member : this.partyPlayers(party)) {
            this.profile(member).setTagCompound("party", party);
            this.sendProfileToOwner(member);
        }
    }

    /** Searching parties get the first joinable game in their region whose name is the searched mode (any, if none given). */
    private void matchmake() {
        for (UUID uuid : new ArrayList<>(this.profiles.keySet())) {
            FDSTagCompound profile = this.profile(uuid);
            if (!profile.getBoolean("hasParty") || !uuid.equals(profile.getTagCompound("party").getUUID("host"))) {
                continue;
            }
            FDSTagCompound party = profile.getTagCompound("party");
            if (!party.getBoolean("searching")) {
                continue;
            }
            for (FDSTagCompound server : this.gameServers.values()) {
                if (this.offerGame(party, server)) {
                    break;
                }
            }
        }
    }

    private boolean offerGame(FDSTagCompound party, FDSTagCompound server) {
        if (!server.getBoolean("available") || party.getInteger("region") != 0 && party.getInteger("region") != server.getInteger("region")) {
            return false;
        }
        String mode = party.getString("gamemode");
        for (int i = 0; i < server.getInteger("games"); i++) {
            FDSTagCompound game = server.getTagCompound("game" + i);
            if (game.getBoolean("joinable") && (mode.isEmpty() || mode.equalsIgnoreCase(game.getString("name")))) {
                party.setBoolean("searching", false);
                this.partyChanged(party);
                this.sendToParty(party, "bf.matchmaking.ServerDataPacket", out -> {
                    out.writeUTF(server.getString("name"));
                    out.writeInt(game.getUUIDArrayList("players").size());
                    out.writeUTF(game.getString("id"));
                    out.writeUTF(game.getString("name"));
                });
                return true;
            }
        }
        return false;
    }

    // ---- pushes the real service makes on its own (tests and the example host call these) ----

    /** CloudStatsPacket to every client: accounts online, players per game name on the game servers, stored scores. */
    public synchronized void pushStats(long scoreboardResetTime) {
        FDSTagCompound stats = new FDSTagCompound("cloudstats");
        stats.setInteger("usersOnline", this.accounts.size());
        Map<String, Integer> perMode = new LinkedHashMap<>();
        for (FDSTagCompound server : this.gameServers.values()) {
            for (int i = 0; i < server.getInteger("games"); i++) {
                FDSTagCompound game = server.getTagCompound("game" + i);
                perMode.merge(game.getString("name"), game.getUUIDArrayList("players").size(), Integer::sum);
            }
        }
        stats.setInteger("usersOnlineGamemodeCount", perMode.size());
        int index = 0;
        for (Map.Entry<String, Integer> entry : perMode.entrySet()) {
            stats.setString("usersOnlineGamemode" + index, entry.getKey());
            stats.setInteger("usersOnlineGamemode" + index++ + "Count", entry.getValue());
        }
        stats.setString("scoreboardResetTime", Long.toString(scoreboardResetTime));
        stats.setInteger("playerScoreCount", this.scores.size());
        index = 0;
        for (Map.Entry<UUID, Integer> entry : this.scores.entrySet()) {
            stats.setUUID("player_" + index, entry.getKey());
            stats.setInteger("player_score_" + index++, entry.getValue());
        }
        for (TcpConnection client : this.accounts.keySet()) {
            this.send(client, P + "CloudStatsPacket", stats::writeData);
        }
    }

    public synchronized void setScore(UUID player, int score) {
        this.scores.put(player, score);
    }

    /** A player's score, the account named as the player is where it has no name yet (a joined player, who has no cloud link here). */
    public synchronized void setScore(UUID player, String name, int score) {
        if (this.profile(player).getString("username").isEmpty()) this.profile(player).setString("username", name);
        this.setScore(player, score);
    }

    /** EventsPacket to every client. */
    public synchronized void pushEvents(List<SoldaFenEvent> events) {
        for (TcpConnection client : this.accounts.keySet()) {
            this.send(client, P + "EventsPacket", out -> {
                out.writeInt(events.size());
                for (SoldaFenEvent event : events) {
                    event.writeData(out);
                }
            });
        }
    }

    /** PopupPacket: title, message, type ordinal as a byte. */
    public synchronized void pushPopup(UUID player, String title, String message, int type) {
        this.sendToPlayer(player, P + "PopupPacket", out -> {
            out.writeUTF(title);
            out.writeUTF(message);
            out.writeByte(type);
        });
    }

    /** TranslatedMessagePacket: sender, then the key and its arguments. */
    public synchronized void pushMessage(UUID player, String sender, String... keyAndArgs) {
        this.sendToPlayer(player, P + "TranslatedMessagePacket", out -> {
            out.writeUTF(sender);
            out.writeInt(keyAndArgs.length);
            for (String arg : keyAndArgs) {
                out.writeUTF(arg);
            }
        });
    }

    public synchronized void pushReload(UUID player) {
        this.sendToPlayer(player, P + "ReloadPacket", out -> { });
    }

    /** CloudNotificationPacket to every game server, for one player's game or (null) for the log. */
    public synchronized void pushNotification(String message, UUID player) {
        for (TcpConnection gameServer : this.gameServers.keySet()) {
            this.send(gameServer, "bf.serverpackets.CloudNotificationPacket", out -> {
                out.writeUTF(message);
                out.writeBoolean(player != null);
                if (player != null) {
                    TcpPacket.writeUUID(out, player);
                }
            });
        }
    }

    /** A new owned stack (random stack UUID): stored, then StackAddPacket to the owner. */
    public synchronized String giveStack(UUID player, int itemId) {
        FDSTagCompound stack = new FDSTagCompound("stack");
        stack.setString("uuid", UUID.randomUUID().toString());
        stack.setInteger("itemid", itemId);
        this.stacks.computeIfAbsent(player, u -> new ArrayList<>()).add(stack);
        this.sendStacks(player, "valdania.StackAddPacket", List.of(stack));
        return stack.getString("uuid");
    }

    /** Takes a stored stack back: StackRemovePacket to the owner. */
    public synchronized void takeStack(UUID player, String stackUuid) {
        List<FDSTagCompound> owned = this.stacks.getOrDefault(player, new ArrayList<>());
        List<FDSTagCompound> taken = owned.stream().filter(stack -> stack.getString("uuid").equals(stackUuid)).toList();
        owned.removeAll(taken);
        this.sendStacks(player, "valdania.StackRemovePacket", taken);
    }

    public synchronized List<String> getStacks(UUID player) {
        return this.stacks.getOrDefault(player, List.of()).stream().map(stack -> stack.getString("uuid")).toList();
    }

    /** The default item of one item type for a player, sent on the next defaults request. */
    public synchronized void setItemDefault(UUID player, int itemType, FDSTagCompound tag) {
        this.itemDefaults.computeIfAbsent(player, u -> new LinkedHashMap<>()).put(itemType, tag);
    }

    public synchronized Set<UUID> getFriends(UUID player) {
        return Set.copyOf(this.friendsOf(player));
    }

    private void sendStacks(UUID player, String packet, List<FDSTagCompound> list) {
        FDSTagCompound tag = new FDSTagCompound("stacks");
        tag.setInteger("size", list.size());
        for (int i = 0; i < list.size(); i++) {
            tag.setTagCompound("stack" + i, list.get(i));
        }
        this.sendToPlayer(player, packet, tag::writeData);
    }

    // ---- plumbing ----

    private interface Body {
        void write(DataOutputStream out) throws IOException;
    }

    private FDSTagCompound profile(UUID uuid) {
        return this.profiles.computeIfAbsent(uuid, u -> {
            FDSTagCompound profile = new FDSTagCompound("playerdata");
            profile.setString("username", "");
            profile.setInteger("exp", 0);
            profile.setInteger("currency", 0);
            return profile;
        });
    }

    /** The player whose profile has this username (any case), or null. */
    private UUID byName(String name) {
        return this.profiles.entrySet().stream().filter(e -> name.equalsIgnoreCase(e.getValue().getString("username")))
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    private void sendProfileToOwner(UUID player) {
        this.accounts.forEach((connection, uuid) -> {
            if (uuid.equals(player)) {
                this.sendProfiles(connection, List.of(player));
            }
        });
    }

    private void sendToParty(FDSTagCompound party, String packet, Body body) {
        for (UUID member : this.partyPlayers(party)) {
            this.sendToPlayer(member, packet, body);
        }
    }

    private void sendToPlayer(UUID player, String packet, Body body) {
        this.accounts.forEach((connection, uuid) -> {
            if (uuid.equals(player)) {
                this.send(connection, packet, body);
            }
        });
    }

    private void send(TcpConnection to, String packetClass, Body body) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            body.write(new DataOutputStream(bytes));
            @SuppressWarnings("unchecked")
            int id = TcpPacket.getPacketId((Class) Class.forName(packetClass));
            to.sendFrame(id, bytes.toByteArray());
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not send " + packetClass, e);
        }
    }

    private void log(String packet, Object... fields) {
        StringBuilder line = new StringBuilder(packet);
        for (Object field : fields) {
            line.append(' ').append(field);
        }
        this.received.add(line.toString());
    }
}
