/*
 * Keeps every game session in a map keyed by game name and drives them from tick. tick applies the
 * level's game rules once, runs the status and daily-reminder timers, ticks each game, then sends
 * a server list packet every few ticks while the cloud session is connected. Games enter the map
 * through loadGames, which reads one tag file per game from this side's folder, or through
 * addGame; both pass through createGame and setupGame. saveGames stops each game, disconnects its
 * players and writes the game back to the same folder. Lookups find a game by name, id, member
 * UUID or distance to its midpoint; on the client, currentGame holds the single game shown.
 */
package bf.game;

import com.cyvovia.bflib.cloud.RequestType;
import com.cyvovia.bflib.fds.tag.FDSHelper;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.ChunkTextureCache;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.cyvovia.soldafen.server.ServerCloudManager;
import com.cyvovia.soldafen.server.ServerCloudSession;

import app.maps.GameModes;
import app.maps.MapDefinition;
import bf.inventory.RequestQueue;
import bf.point.SpawnPoint;
import bf.serverpackets.ServerListPacket;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * GameManager is a class that manages the tick logic for players and games.
 */
public final  class GameManager {

    //region Fields
    
    private static final int     cloudSendInterval   = 10;
    /**
     * These periods count calls to tick, not wall time, and the post-increment checks below make
     * each real period one call longer than the constant.
     */
    private static final int     statusInterval      = 6*20;
    private static final int     dailyReminderInterval = 300*20;

    /**
     * Keyed by game name, so putting a second game under the same name replaces the first.
     */
    public final Object2ObjectMap<String, GameSession<?, ?, ?, ?>> games             = new Object2ObjectOpenHashMap<>();
    private final        String                                    gameFolder;
    /**
     * Shared prefix for join messages: the character shown plus a space, in white.
     */
    private final        Component                                 iconPrefix        = Component.m_237113_(String.valueOf('\ue011'))
            .m_130946_(" ").m_130940_(ChatFormatting.WHITE);
    private              int                                       cloudTicks        = 0;
    /**
     * The status and reminder counters start at 20, so their first firing comes 20 calls sooner
     * than later ones.
     */
    private              int                                       statusTicks       = 20;
    private              int                                       dailyReminderTicks = 20;
    private              UUID                                      localPlayerUuid;
    /**
     * Set by the first tickGames call that has games, so the rules are written once per manager,
     * to whichever level was passed first.
     */
    private              boolean                                   gameRulesApplied  = false;

    /**
     * Changed only by setGameId and setCurrentGame; getGameForPlayer returns it for players on the
     * client side.
     */
    @OnlyIn(Dist.CLIENT)
    private GameSession<?, ?, ?, ?> currentGame;
    
    //endregion

    //region Initialization
    
    public GameManager() {
        // Server and client keep game files in separate subfolders, so loadGames and saveGames on
        // each side read and write only their own.
        this.gameFolder = SoldaFen.FOLDER_LOCATION + (SoldaFen.isServerSide() ? "sgames/" : "cgames/");
    }
    
    public static GameManager getInstance() {
        return SoldaFen.getGameManager();
    }
    
    //endregion

    //region Tick
    
    public void tick(@Nullable MinecraftServer s, @NotNull Level level) {
        // Games are ticked before the cloud step, and the cloud step still runs when there are no
        // games.
        tickGames(s, level);
        tickCloud();
    }
    
    private void tickGames(@Nullable MinecraftServer s, Level level) {
        // With no games, neither the game rules nor either timer advance.
        if (this.games.isEmpty()) return;
        
        applyGameRules(level, s);
        
        // The post-increment compares the old value. Starting from 20, the status update fires on
        // the 101st call (old value 120), then every 121 calls after the reset to 0.
        if (this.statusTicks++ >= statusInterval) {
            this.statusTicks = 0;

            // Only a server level gets status updates, but the counter resets either way.
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.m_6907_().forEach(PlayerUtil::updatePlayerStatus);
            }
        }
        
        // Starting from 20, reminders first fire on the 5981st call, then every 6001 calls. A
        // period that passes while the cloud is disconnected is skipped, not retried.
        if (this.dailyReminderTicks++ >= dailyReminderInterval) {
            this.dailyReminderTicks = 0;
            
            if (ServerCloudSession.getInstance().isConnected()) {
                sendDailyReminders(level);
            }
        }
        
        // Every game is ticked with the same level on each call.
        this.games.values().forEach(game -> game.tick(level));
    }
    
    private void tickCloud() {
        // Returns before counting, so cloudTicks only advances while the cloud session is
        // connected.
        if (!ServerCloudSession.getInstance().isConnected()) {
            return;
        }

        // The check is strict greater-than, so from 0 the packet goes out when the old value is
        // 11, once every 12 connected ticks.
        if (this.cloudTicks++ > cloudSendInterval) {
            this.cloudTicks = 0;
            ServerCloudManager.sendPacket(new ServerListPacket());
        }
    }

    private void sendDailyReminders(Level level) {
        level.m_6907_().forEach(this::sendDailyChallengeReminder);
    }

    private void sendDailyChallengeReminder(Player player) {
        // Players with no pending daily challenges get nothing. Otherwise the count is shown, so
        // three pending challenges give a green 3 inside the yellow translated line, followed by
        // the reminder sound.
        ObjectList<?> challengeIds = PlayerDataCache.getCloudData(player).getDailyChallenges();
        
        if (challengeIds.isEmpty()) {
            return;
        }
        
        MutableComponent icon = Component.m_237113_(String.valueOf('\ue005')).m_130940_(ChatFormatting.WHITE);
        MutableComponent messageCount = Component.m_237113_(String.valueOf(challengeIds.size())).m_130940_(ChatFormatting.GREEN);
        MutableComponent message = Component.m_237113_(" ")
                .m_7220_(Component.m_237110_("bf.cloud.notification.dailychallenge.reminder", new Object[]{messageCount}).m_130940_(ChatFormatting.YELLOW));
        
        PlayerUtil.sendMessage(player, icon, message);
        PlayerUtil.playSound(player, ModSounds.SOUND_GUI_DAILY_CHALLENGE_REMINDER.get(), 1.0F);
    }
    
    private void applyGameRules(@NotNull Level level, @Nullable MinecraftServer s) {
        // Guarded by the flag, so the rules are written once; later changes to these rules on the
        // level are not undone.
        if (this.gameRulesApplied) return;
        this.gameRulesApplied = true;
        final GameRules gameRules = level.m_46469_();
        // Thirteen rules are set to the booleans shown, one per line, and the last rule to 0. The
        // server is passed through on each call and may be null.
        gameRules.m_46170_(GameRules.f_46140_).m_46246_(false, s);
        gameRules.m_46170_(GameRules.f_46154_).m_46246_(true, s);
        gameRules.m_46170_(GameRules.f_46139_).m_46246_(false, s);
        gameRules.m_46170_(GameRules.f_46136_).m_46246_(false, s);
        gameRules.m_46170_(GameRules.f_46137_).m_46246_(false, s);
        gameRules.m_46170_(GameRules.f_46134_).m_46246_(false, s);
        gameRules.m_46170_(GameRules.f_46150_).m_46246_(false, s);
        gameRules.m_46170_(GameRules.f_46131_).m_46246_(false, s);
        gameRules.m_46170_(GameRules.f_46146_).m_46246_(false, s);
        gameRules.m_46170_(GameRules.f_46153_).m_46246_(false, s);
        gameRules.m_46170_(GameRules.f_46141_).m_46246_(false, s);
        gameRules.m_46170_(GameRules.f_46125_).m_46246_(false, s);
        gameRules.m_46170_(GameRules.f_46142_).m_46246_(false, s);
        gameRules.m_46170_(GameRules.f_46143_).m_151489_(0, s);
    }
    
    //endregion

    //region Game Management
    
    @Nullable
    public GameSession<?, ?, ?, ?> getGameForPlayer(Player playerEntity) {
        if (playerEntity == null) return null;
        
        // Client-side players are answered from currentGame, since the client tracks only the game
        // it was pointed at. Every other case scans game membership by UUID.
        if (playerEntity.f_19853_.m_5776_() && SoldaFen.isClientSide()) {
            return this.currentGame;
        } else {
            return this.getGameByPlayer(playerEntity.m_20148_());
        }
    }

    @Nullable
    public GameSession<?, ?, ?, ?> getGameNear(Vec3 vec3d) {
        // -1 means no distance has been found yet, so the first game with a midpoint is always
        // taken as closest.
        double smallestDist     = -1;
        GameSession<?,?,?,?> closest         = null;
        
        for(GameSession<?,?,?,?> game : this.games.values()) {
            SpawnPoint mapMidPointEntity = game.getGameMode().getMidPoint();
            // Games without a midpoint are never candidates.
            if (mapMidPointEntity == null) continue;
            
            double entityDist = mapMidPointEntity.m_82554_(vec3d);
            
            // Strict less-than keeps the earlier game on a tie, and that order follows the map's
            // iteration.
            if(smallestDist < 0 || entityDist < smallestDist) {
                smallestDist = entityDist;
                closest = game;
            }
        }

        // With no candidate, closest is null and null is returned either way. Otherwise the
        // nearest game must lie within its own max distance. Midpoints at 50 and 300 with a max
        // distance of 100 return the first game; a single midpoint at 150 returns null.
        if(smallestDist <= (closest != null ? closest.getMaxDistance() : 200.0)) {
            return closest;
        } else return null;
    }

    @Nullable
    public GameSession<?, ?, ?, ?> getGameAtEyes(Player player) {
        if (player == null) return null;
        // Passes the position from m_20318_ with argument 1.0 to getGameNear, so the same
        // nearest-game and max-distance rules apply.
        return this.getGameNear(player.m_20318_(1.0f));
    }

    /**
     * Getter method for requesting a game via a player UUID.
     * @param uuid - The UUID of the player to get the game for.
     * @return {@link GameSession} or null if the player is not a member of any games.
     */
    @Nullable
    public GameSession<?, ?, ?, ?> getGameByPlayer(UUID uuid) {
        // Returns the first game whose mode lists the UUID; if several do, which one wins depends
        // on map iteration order.
        for (GameSession<?, ?, ?, ?> value : this.games.values()) {
            if (value.getGameMode().getPlayers().contains(uuid)) 
                return value;
        }
        return null;
    }
    
    public void removePlayer(ServerPlayer player) {
        GameSession<?, ?, ?, ?> game = this.getGameForPlayer(player);
        
        // A player in no game is ignored.
        if (game == null)
            return;
        
        // Removal goes through the game's mode, which holds the player list that getGameByPlayer
        // reads.
        game.getGameMode().removePlayer(player);
    }
    
    @Nullable
    public GameSession<?, ?, ?, ?> getGameByName(String name) {
        for (GameSession<?, ?, ?, ?> game : this.games.values()) {
            // Case-sensitive linear scan over every game.
            if (game.getName().equals(name)) return game;
        }
        return null;
    }
    
    @Nullable
    public GameSession<?, ?, ?, ?> getGameById(UUID id) {
        for (GameSession<?, ?, ?, ?> game : this.games.values()) {
            // Matches the session's own id, not the map key.
            if (game.getId().equals(id)) return game;
        }
        return null;
    }

    /**
     * Initializes a new {@link GameSession} from the given GameSession type.
     *
     * @param gameName The string value of the desired game type.
     * @return The newly initialized {@link GameSession} or null if provided gameName is invalid.
     */
    @Nullable
    @SuppressWarnings("rawtypes")
    public GameSession<?, ?, ?, ?> createGame(String gameName) {
        try {
            // Null or empty names return null before the class lookup, which would otherwise
            // lower-case them.
            if (gameName == null || gameName.isEmpty()) return null;
            
            Class<?> modeClazz = this.getGameClass(gameName);
            if (modeClazz == null) return null;

            // Needs a no-argument constructor the caller can access. Any reflection or constructor
            // failure is printed and turned into null.
            return (GameSession<?,?,?,?>) modeClazz.getDeclaredConstructor().newInstance();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Retrieves the {@link GameSession} Class given the provided string argument.
     *
     * @param gameModName A string value of the GameSession Class to fetch.
     * @return The matching {@link GameSession} or null if not found.
     */
    public Class<? extends GameSession<?, ?, ?, ?>> getGameClass(String gameModName) {
        // Lower-cases with Locale.ROOT, so "Mode" and "mode" find the same class whatever the
        // system locale is.
        return GameModes.GAME_CLASSES.get(gameModName.toLowerCase(Locale.ROOT));
    }
    
    //endregion
    
    //region IO

    /**
     * Function body for loading game sessions from game files.
     */
    public void loadGames() {
        SoldaFen.log("Loading potential games...");

        final File gameList = new File(this.gameFolder);
        // The folder is created first, so a missing folder gives an empty list; null then means
        // the path could not be listed.
        gameList.mkdirs();

        final String[] gameDirectory = gameList.list();
        if (gameDirectory == null) {
            SoldaFen.log("Failed to initialize list of games in game directory!");
            return;
        }

        final ObjectList<String> validGameList = new ObjectArrayList<>(Arrays.asList(gameDirectory));
        SoldaFen.log("Found " + validGameList.size() + " potential game files...");

        // load all game definitions.
        for(String gameFileName : validGameList) {
            // Each entry is read as a tag compound. The file name is used only for the path, while
            // the game's map key comes from the stored name.
            final FDSTagCompound gameTagCompound = FDSHelper.loadFDSTagCompound(new File(this.gameFolder + gameFileName));

            final String                gameName = gameTagCompound.getString("name");
            final String                gameType = gameTagCompound.getString("type");
            final String                mapName = gameTagCompound.getString("map");
            // The stored type picks the session class; an unknown or empty type gives null, and
            // that file is only logged.
            final GameSession<?, ?, ?, ?> newGameInstance   = this.createGame(gameType);
            final MapDefinition         mapKey           = MapDefinition.fromName(mapName);

            // setup the new game if it was successfully instantiated with the provided
            // arguments.
            if(newGameInstance != null) {
                // A later file with the same stored name replaces the earlier game in the map.
                this.setupGame(newGameInstance, gameName, mapName, gameTagCompound, mapKey);
                continue;
            }
            
            SoldaFen.log("Failed to create game for given type '" + gameType + " - '" + mapKey + "'");
        }

        // log whether any games were loaded.
        if(this.games.isEmpty()) {
            SoldaFen.log("Failed to load games! (No games discovered)");
        }
        else {
            SoldaFen.log("Successfully loaded %s games!", this.games.size());
        }
    }

    private void setupGame(@NotNull GameSession<?, ?, ?, ?> gameInstance, String gameName, 
                          String mapName, FDSTagCompound gameTagCompound, MapDefinition mapKey) {
        // Name and map name are set before the read calls, and the environments after them, from
        // the map definition.
        gameInstance.setName(gameName);
        gameInstance.setMapName(mapName);
        gameInstance.readData(gameTagCompound);
        gameInstance.readExtraData(gameTagCompound);
        gameInstance.readPoints(gameTagCompound);
        gameInstance.setEnvironment(mapKey.getCategory());
        gameInstance.setAlliesEnvironment(mapKey.getGroundEnvironment());
        gameInstance.setAxisEnvironment(mapKey.getSkyEnvironment());
        // The game is added to the map only after every setup step has run.
        this.games.put(gameName, gameInstance);

        SoldaFen.log("Loaded game '%s' (Environment: %s, Map Type: %s, Allies: %s, Axis: %s)",
                gameName,
                gameInstance.getEnvironment().toString(),
                gameInstance.getMapName(),
                gameInstance.getAlliesEnvironment().faction.getId() + " - " + gameInstance.getAlliesEnvironment().unit,
                gameInstance.getAxisEnvironment().faction.getId() + " - " + gameInstance.getAxisEnvironment().unit);
    }

    public void saveGames() {
        for (GameSession<?,?,?,?> game : this.games.values()) {
            // Each game is stopped and its players disconnected before its data is written.
            GameMode<?> mode = game.getGameMode();
            game.stop();
            final FDSTagCompound gameTagCompound = new FDSTagCompound(game.getName());
            PlayerUtil.disconnectPlayers(mode.getPlayers(), Component.m_237115_("bf.message.disconnect.mm.forced.restart"));
            
            try {
                game.writeData(gameTagCompound);
                game.writeExtraData(gameTagCompound);
                game.writePoints(gameTagCompound);
            }
            catch(Exception exception) {
                // A write failure is only logged. The compound, holding whatever was written
                // before the failure, is still saved over the old file.
                SoldaFen.log("Failed to save game '%s' All data lost...", game.getName());
            }

            // Files are named after the game, in the folder loadGames lists on the next start.
            FDSHelper.saveFDSTagCompound(this.gameFolder + game.getName(), gameTagCompound);
        }
    }
    
    //endregion
    
    //region Player Management
    
    public boolean isInGame(Player player) {
        GameSession<?,?,?,?> game = this.getGameForPlayer(player);
        // Uses the same lookup as getGameForPlayer, so on the client this means having a current
        // game.
        return game != null;
    }
    
    public void requestGameStop(GameSession<?, ?, ?, ?> game) {
        final ServerCloudSession session = ServerCloudSession.getInstance();
        // Acts only on the server side during matchmaking, and only for a game this manager holds;
        // in every other case the request does nothing.
        if (SoldaFen.isServerSide() && session.isMatchmaking()) {
            if(game != null && games.containsValue(game)) {
                // Either stop the server outright or let the game close after a countdown.
                if(session.isSingleGameServer()) session.shutdown("Stopping MM server. Game over.");
                else game.closeTimer = 100;
            }
            return;
        }
    }
    
    @Nullable
    public ObjectList<GameSession<?, ?, ?, ?>> findGames(String modeName, String mapName) {
        final GameModes gameMode = GameModes.fromName(modeName);
        // An unknown mode name returns null, the same as finding no match.
        if (gameMode == null) return null;
        
        final ObjectList<GameSession<?, ?, ?, ?>> matchingGames = new ObjectArrayList<>(this.games.values());
        
        matchingGames.removeIf(game -> {
            MapDefinition definition = game.getMapDefinition();
            // Games without a map definition are always dropped.
            if (definition == null) return true;
            
            // A game stays only if its map name matches (or mapName is "all"), its mode name
            // matches, and its map is one the mode lists. Both name checks ignore case.
            return (!mapName.equalsIgnoreCase("all") && !game.getMapName().equalsIgnoreCase(mapName)) ||
                    (!game.getModeName().equalsIgnoreCase(modeName)) ||
                    (!gameMode.getMaps().contains(definition));
        });

        // Sorted by ascending player count, so the least-filled game comes first: games with 8, 2
        // and 5 players come back as 2, 5, 8.
        matchingGames.sort(new PlayerCountComparator());
        // Returns null rather than an empty list when nothing matches.
        return !matchingGames.isEmpty() ? matchingGames : null;
    }
    
    public boolean joinGameByName(@NotNull ServerPlayer player, String gameName, String... args) {
        GameSession<?, ?, ?, ?> game = this.getGameByName(gameName);
        // An unknown name gives false without any join attempt.
        if (game != null) return game.join(player, args);
        return false;
    }
    
    public boolean joinGame(@NotNull ServerPlayer player, GameSession<?, ?, ?, ?> game, String... args) {
        final UUID uuid = player.m_20148_();
        
        if (game == null) {
            SoldaFen.log("Player %s tried to join provided game, but could not be assigned a game!", uuid);
            return false;
        }
        
        // The session decides whether the join succeeds; the announcement below runs only on
        // success.
        boolean success = game.join(player, args);
        if (success) {
            final ObjectList<UUID> players       = game.getGameMode().getPlayers();
            // The team may be null, and then the name and prefix keep their plain styling.
            final Team2            team   = game.getGameMode().getTeam(uuid);
            
            MutableComponent name      = Component.m_237113_(player.m_6302_());
            Component        prefix    = this.iconPrefix;
            if (team != null) {
                name      = name.m_130948_(team.getStyle());
                prefix    = prefix.m_6881_().m_130948_(team.getIconStyle());
            }

            // Goes to the game's player list as read after the successful join.
            PlayerUtil.broadcastMessage(players, prefix,
                    Component.m_237110_("bf.message.gamemode.player.join", new Object[]{name})
                            .m_130940_(ChatFormatting.GRAY)
            );
        }
        return success;
    }
    
    public boolean isSameGame(ServerPlayer player, ServerPlayer player2) {
        final GameSession<?, ?, ?, ?> game = this.getGameForPlayer(player);
        final GameSession<?, ?, ?, ?> game2 = this.getGameForPlayer(player2);

        // A player in no game never counts as sharing a game, not even with another player in no
        // game.
        if (game == null || game2 == null) {
            return false;
        }
        
        // Sessions are matched by name, not by object identity.
        return game.getName().equals(game2.getName());
    }
    
    //endregion
    
    //region Client-only
    
    /**
     * Get the {@link GameSession} the client is currently in.
     * @return The current game session, or null if not in a game.
     */
    @Nullable
    public GameSession<?, ?, ?, ?> getCurrentGame() {
        return currentGame;
    }
    
    /**
     * Points the client at the known game of that id; null (or an id no game has) leaves it in
     * none.
     */
    @OnlyIn(Dist.CLIENT)
    public void setGameId(@Nullable UUID id) {
        this.currentGame = id == null ? null : this.getGameById(id);
    }

    @OnlyIn(Dist.CLIENT)
    public void setCurrentGame(Minecraft minecraft, @Nullable GameSession<?, ?, ?, ?> game) {
        // The same game, including null to null, is a no-op, so the cleanup below runs only on a
        // real change.
        if (this.currentGame == game) return;

        if (this.currentGame != null) {
            // The old game is unloaded before the field changes.
            this.currentGame.onUnload();
        }

        this.currentGame = game;
        
        if (this.currentGame != null) {
            RequestQueue handler = SoldaFen.getInstance().getCloudRequestHandler();
            // Queues one player-data request for each member UUID of the new game.
            for (UUID uuid : this.currentGame.getGameMode().getPlayers()) {
                handler.queuePlayerRequest(RequestType.PLAYER_DATA, uuid);
            }
        }
        
        // Calls tickEffects on every map definition, not only the new game's.
        MapDefinition.mapsByName.values().forEach(definition -> definition.tickEffects(minecraft));

        final TextureManager m = minecraft.m_91097_();
        // Each cached chunk texture is passed to the texture manager's m_118513_, then both caches
        // are cleared, so textures from the previous game are not reused.
        ChunkTextureCache.CHUNK_TEXTURES.values().forEach(m::m_118513_);
        ChunkTextureCache.CHUNK_QUEUE.clear();
        ChunkTextureCache.CHUNK_TEXTURES.clear();

        // The post effect follows the new game, or the null-game branch when leaving a game.
        this.applyPostEffect(this.currentGame);
        minecraft.f_91060_.m_109818_();
    }
    
    //endregion

    //region Player UUID
    
    /**
     * Gets the UUID of the local player.
     * @return The UUID of the local player.
     */
    public UUID getLocalPlayerUuid() {
        return localPlayerUuid;
    }
    
    /**
     * Sets the UUID of the local player.
     * @param localPlayerUuid The UUID of the local player.
     */
    public void setLocalPlayerUuid(UUID localPlayerUuid) {
        this.localPlayerUuid = localPlayerUuid;
    }
    
    //endregion
    
    //region Post process
    
    /**
     * Applies the post effect of the provided game.
     * @param game The game to apply the post effect of.
     */
    @OnlyIn(Dist.CLIENT)
    public void applyPostEffect(@Nullable GameSession<?, ?, ?, ?> game) {
        final GameRenderer renderer = Minecraft.m_91087_().f_91063_;

        if (game == null) {
            // With no game, the renderer's m_109086_ is called and nothing else.
            renderer.m_109086_();
            return;
        }

        final ResourceLocation location = game.getMapDefinition().getPostShader();
        // A map without a shader leaves whatever effect is active untouched.
        if (location != null) {
            final PostChain chain = renderer.m_109149_();
            // only reload the effect when a different one is active
            if (chain == null || !chain.m_110022_().equals(location.toString())) {
                renderer.m_109128_(location);
            }
        }
    }
    
    //endregion
    
    /**
     * Finds the closest game to the given block position that is not idle.
     * @param pos The block position to search from.
     * @return The closest non-idle game, or null if there is none.
     */
    @Nullable
    public GameSession<?, ?, ?, ?> getGameAtPos(BlockPos pos) {
        // Unlike getGameNear, there is no max-distance limit: any non-idle game with a midpoint
        // can be returned.
        double smallestDist     = -1;
        GameSession<?,?,?,?> closest         = null;
        
        for(GameSession<?,?,?,?> game : this.games.values()) {
            SpawnPoint mapMidPointEntity = game.getGameMode().getMidPoint();
            if (mapMidPointEntity == null) continue;
            
            double entityDist = mapMidPointEntity.distanceTo(pos);
            
            if(smallestDist < 0 || entityDist < smallestDist) {
                // The idle check sits inside the closer-than branch, so an idle game is skipped
                // without recording its distance. With an idle game at 10 and an active one at 40,
                // the result is the game at 40.
                if (game.getState() == GameState.IDLE) continue;
                smallestDist = entityDist;
                closest = game;
            }
        }
        
        return closest;
    }
    
    /**
     * Orders games by ascending player count; equal counts compare as 0.
     */
    public static class PlayerCountComparator implements Comparator<GameSession<?, ?, ?, ?>> {

        @Override
        public int compare(GameSession<?, ?, ?, ?> o1, GameSession<?, ?, ?, ?> o2) {
            final int size1 = o1.getGameMode().getPlayers().size();
            final int size2 = o2.getGameMode().getPlayers().size();
            
            if (size1 > size2) return 1;
            if (size1 < size2) return -1;
            
            return 0;
        }
    }

    /**
     * A new game an operator makes: a game of the mode on the map, kept under its name and saved
     * with the others. Null for an unknown mode.
     */
    @Nullable
    public GameSession<?, ?, ?, ?> addGame(String gameName, String modeName, String mapName) {
        // The mode string goes through the same case-insensitive class lookup used for loaded
        // games.
        GameSession<?, ?, ?, ?> game = this.createGame(modeName);
        if (game != null) {
            // The read calls get a fresh compound holding only the game's name, so the session
            // starts with no stored data, and saveGames later writes it like any loaded game.
            this.setupGame(game, gameName, mapName, new FDSTagCompound(gameName), MapDefinition.fromName(mapName));
        }
        return game;
    }
}
