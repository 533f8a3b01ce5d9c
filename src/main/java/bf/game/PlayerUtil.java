package bf.game;

import bf.point.SpawnPoint;
import bf.stat.StatKey;
import bf.stat.StatKeys;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Helpers the games use on their players: lookup, per-game stats, chat lines, titles, sounds,
 * freezing, spawning and disconnecting.
 */
public final class PlayerUtil {
    private PlayerUtil() {
    }

    //region Lookup

    @Nullable
    public static ServerPlayer getPlayer(UUID uuid) {
        MinecraftServer server = SoldaFen.getMinecraftServer();
        return server == null || uuid == null ? null : server.m_6846_().m_11259_(uuid);
    }

    //endregion

    //region Stats

    public static FDSTagCompound getPlayerStats(GameSession<?, ?, ?, ?> game, UUID uuid) {
        return game.getPlayerStats(uuid);
    }

    public static int getStat(GameSession<?, ?, ?, ?> game, UUID uuid, StatKey key) {
        FDSTagCompound stats = game.getPlayerStats(uuid);
        return stats.hasTag(key.getKey()) ? stats.getInteger(key.getKey()) : 0;
    }

    public static int getStat(GameSession<?, ?, ?, ?> game, Player player, StatKey key) {
        return getStat(game, player.m_20148_(), key);
    }

    public static void setStat(GameSession<?, ?, ?, ?> game, UUID uuid, StatKey key, int value) {
        game.getPlayerStats(uuid).setInteger(key.getKey(), value);
    }

    public static void setStat(GameSession<?, ?, ?, ?> game, Player player, StatKey key, int value) {
        setStat(game, player.m_20148_(), key, value);
    }

    public static void addStat(GameSession<?, ?, ?, ?> game, UUID uuid, StatKey key, int amount) {
        setStat(game, uuid, key, getStat(game, uuid, key) + amount);
    }

    public static void addStat(GameSession<?, ?, ?, ?> game, Player player, StatKey key, int amount) {
        addStat(game, player.m_20148_(), key, amount);
    }

    public static void incrementStat(GameSession<?, ?, ?, ?> game, UUID uuid, StatKey key) {
        addStat(game, uuid, key, 1);
    }

    public static void incrementStat(GameSession<?, ?, ?, ?> game, Player player, StatKey key) {
        addStat(game, player.m_20148_(), key, 1);
    }

    public static void decrementStat(GameSession<?, ?, ?, ?> game, UUID uuid, StatKey key) {
        addStat(game, uuid, key, -1);
    }

    public static void decrementStat(GameSession<?, ?, ?, ?> game, Player player, StatKey key) {
        addStat(game, player.m_20148_(), key, -1);
    }

    //endregion

    //region Chat

    public static void sendMessage(Player player, Component... parts) {
        MutableComponent line = Component.m_237113_("");
        for (Component part : parts) line.m_7220_(part);
        player.m_213846_(line);
    }

    public static void sendMessage(UUID uuid, Component message) {
        ServerPlayer player = getPlayer(uuid);
        if (player != null) player.m_213846_(centered(message));
    }

    public static void sendMessage(ObjectList<UUID> players, Component message) {
        for (UUID uuid : players) sendMessage(uuid, message);
    }

    public static void sendMessage(ObjectList<UUID> players, String message) {
        sendMessage(players, Component.m_237113_(message));
    }

    /**
     * Sends each player a chat line from the sender: "[sender] message".
     */
    public static void sendMessage(ObjectList<UUID> players, String sender, String message) {
        broadcastMessage(players, Component.m_237113_("[" + sender + "] "), Component.m_237113_(message));
    }

    /**
     * Sends each player the prefix followed by the message.
     */
    public static void broadcastMessage(ObjectList<UUID> players, Component prefix, Component message) {
        sendMessage(players, Component.m_237113_("").m_7220_(prefix).m_7220_(message));
    }

    public static void broadcastMessage(ObjectList<UUID> players, String message) {
        sendMessage(players, message);
    }

    public static void broadcastComponent(ObjectList<UUID> players, Component message) {
        sendMessage(players, message);
    }

    /**
     * Shows the text large in the middle of the player's screen (the action bar line here).
     */
    public static void showTitle(Player player, Component title) {
        player.m_5661_(title, true);
    }

    //endregion

    //region Sounds

    public static void playSound(Player player, SoundEvent sound, float volume) {
        player.f_19853_.m_5594_(null, player.m_20183_(), sound, SoundSource.PLAYERS, volume, 1.0F);
    }

    public static void playSound(Player player, SoundEvent sound) {
        playSound(player, sound, 1.0F);
    }

    public static void playSound(UUID uuid, SoundEvent sound) {
        ServerPlayer player = getPlayer(uuid);
        if (player != null) playSound(player, sound);
    }

    public static void playSound(ObjectList<UUID> players, SoundEvent sound) {
        if (sound == null) return;
        for (UUID uuid : players) playSound(uuid, sound);
    }

    public static void playSoundToAll(ObjectList<UUID> players, SoundEvent sound) {
        playSound(players, sound);
    }

    //endregion

    //region Freeze, spawn, disconnect

    /**
     * Holds the players in place: their {@link com.cyvovia.soldafen.common.player.PlayerData} is
     * frozen, so each player tick puts them back where they stood, and they neither attack nor are
     * attacked.
     */
    public static void freezePlayers(ObjectList<UUID> players) {
        for (UUID uuid : players) com.cyvovia.soldafen.common.player.PlayerDataCache.getPlayerData(uuid).setFrozen(true);
    }

    /** Lets the players move; one waiting to come back after a death keeps the death's freeze until the wait ends. */
    public static void unfreezePlayers(ObjectList<UUID> players) {
        for (UUID uuid : players) {
            com.cyvovia.soldafen.common.player.PlayerData data = com.cyvovia.soldafen.common.player.PlayerDataCache.getPlayerData(uuid);
            if (!data.isSpectating()) data.setFrozen(false);
        }
    }

    public static void teleportToSpawn(Player player, @Nullable SpawnPoint spawn) {
        if (spawn == null) return;
        player.m_6021_(spawn.f_82479_, spawn.f_82480_, spawn.f_82481_);
        player.m_146926_(spawn.rotation.f_82470_);
        player.m_146922_(spawn.rotation.f_82471_);
    }

    /**
     * Back to full health.
     */
    public static void resetPlayer(Player player) {
        player.m_21153_(player.m_21233_());
    }

    /**
     * Puts every player without a team in the team with fewest members.
     */
    public static void assignTeams(GameSession<?, ?, ?, ?> game, ObjectList<UUID> players) {
        GameMode<?> mode = game.getGameMode();
        for (UUID uuid : players) {
            ServerPlayer player = getPlayer(uuid);
            if (player == null || mode.getTeam(uuid) != null) continue;
            Team2 team = mode.getDefaultTeam();
            if (team != null) mode.joinTeam(player, team.getName());
        }
    }

    /**
     * Sends each player to a spawn of their team.
     */
    public static void spawnPlayers(GameSession<?, ?, ?, ?> game, ObjectList<UUID> players) {
        for (UUID uuid : players) {
            ServerPlayer player = getPlayer(uuid);
            Team2 team = game.getGameMode().getTeam(uuid);
            if (player == null || team == null) continue;
            teleportToSpawn(player, team.getRandomSpawn(game));
            resetPlayer(player);
            setStat(game, uuid, StatKeys.SPAWN_PROTECTION, 150);
        }
    }

    public static void disconnectPlayers(ObjectList<UUID> players, Component reason) {
        for (UUID uuid : players.toArray(new UUID[0])) {
            ServerPlayer player = getPlayer(uuid);
            if (player != null && player.f_8906_ != null) player.f_8906_.m_9942_(reason);
        }
    }

    //endregion

    //region Votes and titles

    /**
     * The online player of that name (case ignored), or null.
     */
    @Nullable
    public static ServerPlayer getPlayer(String name) {
        MinecraftServer server = SoldaFen.getMinecraftServer();
        if (server == null || name == null) return null;
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            if (player.m_6302_().equalsIgnoreCase(name)) return player;
        }
        return null;
    }

    /**
     * Shows a title with its subtitle to each player.
     */
    public static void sendTitle(ObjectList<UUID> players, Component title, Component subtitle) {
        for (UUID uuid : players) {
            ServerPlayer player = getPlayer(uuid);
            if (player != null) showTitle(player, title.m_6881_().m_130946_(" ").m_7220_(subtitle));
        }
    }

    //endregion

    //region Cloud

    /**
     * Tells the cloud where the player is: "status" with 1 and the game's name while in a game,
     * 0 and "" otherwise. Nothing is sent while the cloud is not connected.
     */
    public static void updatePlayerStatus(Player player) {
        if (!com.cyvovia.soldafen.server.ServerCloudSession.getInstance().isConnected()) return;
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().getGameForPlayer(player);
        com.cyvovia.soldafen.server.ServerCloudManager.sendPacket(new bf.serverpackets.PlayerStatusPacket(
                player, "status", game != null ? 1 : 0, game != null ? game.getName() : ""));
    }

    //endregion

    //region Packets

    /**
     * Sends a mod packet to the player (dropped for a player who is not on the server).
     */
    public static void sendPacket(Player player, Object packet) {
        if (player instanceof ServerPlayer serverPlayer) {
            bf.network.NetworkHandler.sendToPlayer(packet, serverPlayer);
        } else if (player != null) {
            bf.network.NetworkHandler.sendToPlayer(packet, getPlayer(player.m_20148_()));
        }
    }

    /**
     * Pops the message up on the player's screen.
     */
    public static void sendPopup(Player player, bf.popup.PopupMessage message) {
        sendPacket(player, message);
    }

    public static void sendPopup(UUID uuid, bf.popup.PopupMessage message) {
        sendPacket(getPlayer(uuid), message);
    }

    public static void showPopup(Player player, bf.popup.PopupMessage message) {
        sendPopup(player, message);
    }

    /**
     * Adds the line to the kill feed of every player of the game.
     */
    public static void sendKillFeed(GameSession<?, ?, ?, ?> game, bf.killfeed.KillFeedEntry entry) {
        bf.network.NetworkHandler.sendToMatch(new bf.network.KillFeedEntryPacket(entry), game);
    }

    //endregion

    //region Match results

    /** The line drawn above and below a match's results. */
    public static final Component SEPARATOR = Component.m_237113_("-----------------------------------------------------")
            .m_130940_(net.minecraft.ChatFormatting.GRAY).m_130940_(net.minecraft.ChatFormatting.STRIKETHROUGH);
    /** Characters a chat line holds; "/c " lines are centred in it. */
    public static final int CHAT_WIDTH = 53;

    /**
     * A line starting with "/c " is centred: the marker goes and spaces pad the text to the middle
     * of the chat. Other lines stay as they are.
     */
    public static Component centered(Component message) {
        String text = message.getString();
        if (!text.startsWith("/c")) return message;
        String body = text.substring(2).trim();
        int visible = body.replaceAll("\u00a7.", "").length();
        String pad = " ".repeat(Math.max(0, (CHAT_WIDTH - visible) / 2));
        return Component.m_237113_(pad + body).m_6270_(message.m_7383_());
    }

    public static void sendBlankLine(ObjectList<UUID> players) {
        sendMessage(players, Component.m_237113_(" "));
    }

    public static void sendText(ObjectList<UUID> players, String text) {
        sendMessage(players, Component.m_237113_(text));
    }

    /**
     * Tells the team the match's outcome: the title "bf.message.&lt;key&gt;" and the army's sound
     * of that name.
     */
    public static void notifyTeam(GameSession<?, ?, ?, ?> game, Team2 team, String key) {
        if (team == null) return;
        net.minecraft.sounds.SoundEvent sound = team.getEnvironment(game).faction.getSound(key);
        for (UUID uuid : team.getPlayers()) {
            ServerPlayer player = getPlayer(uuid);
            if (player == null) continue;
            showTitle(player, Component.m_237115_("bf.message." + key));
            if (sound != null) playSound(player, sound);
        }
    }

    /**
     * The match is over: every player of the game stops (frozen until the next phase lets go).
     */
    public static void onGameEnd(GameSession<?, ?, ?, ?> game) {
        freezePlayers(game.getGameMode().getPlayers());
    }

    /**
     * Tells the cloud the players won or lost (status "win" or "loss").
     */
    public static void recordResult(boolean won, ObjectList<UUID> players) {
        if (!com.cyvovia.soldafen.server.ServerCloudSession.getInstance().isConnected()) return;
        for (UUID uuid : players) {
            com.cyvovia.soldafen.server.ServerCloudManager.sendPacket(new bf.serverpackets.PlayerStatusPacket(uuid, won ? "win" : "loss", 1));
        }
    }

    //endregion

    //region Ranking

    /**
     * The players, highest value of the stat first.
     */
    public static ObjectList<UUID> sortByStat(GameSession<?, ?, ?, ?> game, ObjectList<UUID> players, StatKey key) {
        ObjectList<UUID> sorted = new it.unimi.dsi.fastutil.objects.ObjectArrayList<>(players);
        sorted.sort((a, b) -> Integer.compare(getStat(game, b, key), getStat(game, a, key)));
        return sorted;
    }

    /**
     * At most count players with the highest value of the stat, highest first.
     */
    public static ObjectList<UUID> getTopPlayers(GameSession<?, ?, ?, ?> game, int count, StatKey key, ObjectList<UUID> players) {
        ObjectList<UUID> sorted = sortByStat(game, players, key);
        return new it.unimi.dsi.fastutil.objects.ObjectArrayList<>(sorted.subList(0, Math.min(count, sorted.size())));
    }

    /**
     * How many of the team's players picked the loadout.
     */
    public static int getLoadoutCount(GameSession<?, ?, ?, ?> game, String loadoutName, Team2 team) {
        int count = 0;
        for (UUID uuid : team.getPlayers()) {
            if (loadoutName.equals(getPlayerStats(game, uuid).getString(StatKeys.SELECTED_CLASS.getKey()))) count++;
        }
        return count;
    }

    //endregion

    //region Loadouts and lives

    /**
     * Gives the player the loadout's items in place of what they carry (nothing for no loadout).
     */
    public static void setLoadout(Player player, @Nullable bf.point.Loadout loadout) {
        if (loadout == null) return;
        player.m_150109_().m_6211_();
        for (net.minecraft.world.item.ItemStack stack : loadout.getAllItems()) {
            if (!stack.m_41619_()) player.m_150109_().m_36054_(stack.m_41777_());
        }
        updateInventory(player);
    }

    /**
     * The loadout of that name among the team's, or the team's first one.
     */
    @Nullable
    public static bf.point.Loadout getTeamLoadout(GameSession<?, ?, ?, ?> game, Team2 team, String name) {
        ObjectList<bf.point.Loadout> loadouts = game.getLoadoutRegistry().getLoadouts(team);
        for (bf.point.Loadout loadout : loadouts) {
            if (loadout.getName().equals(name)) return loadout;
        }
        return team.getLoadout(game);
    }

    /**
     * Sends the player's inventory to their client again.
     */
    public static void updateInventory(Player player) {
        player.f_36095_.m_38946_();
    }

    /**
     * Full health and food again, and the inventory sent.
     */
    public static void refreshPlayer(Player player) {
        resetPlayer(player);
        player.m_36324_().m_38705_(20);
        updateInventory(player);
    }

    /**
     * The name shown over the player (their team's name in a game).
     */
    public static void setDisplayName(Player player, Component name) {
        player.m_6593_(name);
    }

    /**
     * Fills the gun's stack to a full magazine and all its spare magazines.
     */
    public static void applyGunStats(net.minecraft.world.item.ItemStack stack, app.item.GunItem gun) {
        stack.m_41784_().m_128405_("ammo", gun.magazineSize);
        stack.m_41784_().m_128405_("magazines", gun.magazines);
    }

    /** Ticks a dead player waits before coming back. */
    public static final int RESPAWN_TICKS = 100;

    /**
     * A player of the game died: kept alive but out of play (dead, waiting to come back after
     * {@link #RESPAWN_TICKS}).
     */
    public static void handleDeath(ServerPlayer player, net.minecraft.world.damagesource.DamageSource source, GameSession<?, ?, ?, ?> game) {
        setStat(game, player, StatKeys.DEAD, 1);
        com.cyvovia.soldafen.common.player.PlayerData data = com.cyvovia.soldafen.common.player.PlayerDataCache.getPlayerData(player);
        data.setActive(true);
        data.setRespawnTicks(RESPAWN_TICKS);
        player.m_21153_(player.m_21233_());
    }

    /**
     * Brings a dead player of the game back once their wait is over: unfrozen, no longer held at
     * the place of death (the anchor ends with the wait), at a spawn of their team, as at the start
     * of a life.
     */
    public static void tickRespawn(GameSession<?, ?, ?, ?> game, ServerPlayer player, com.cyvovia.soldafen.common.player.PlayerData data) {
        if (getStat(game, player, StatKeys.DEAD) == 0) return;
        if (data.getRespawnTicks() > 0) {
            data.setRespawnTicks(data.getRespawnTicks() - 1);
            return;
        }
        setStat(game, player, StatKeys.DEAD, 0);
        data.setActive(false);
        data.setAnchor(null);
        data.setFrozen(false);
        Team2 team = game.getGameMode().getTeam(player);
        if (team != null) teleportToSpawn(player, team.getRandomSpawn(game));
        game.getGameMode().onPlayerRespawn(player);
    }

    /**
     * Moves the value towards the target by at most step.
     */
    public static float approach(float value, float target, float step) {
        return value < target ? Math.min(value + step, target) : Math.max(value - step, target);
    }

    //endregion

    //region Modes

    /**
     * A match's start: each player's stats of their game go, and each online player has full health.
     */
    public static void resetPlayers(ObjectList<UUID> players) {
        for (UUID uuid : players) {
            GameSession<?, ?, ?, ?> game = GameManager.getInstance().getGameByPlayer(uuid);
            if (game != null) game.resetPlayerData(uuid);
            ServerPlayer player = getPlayer(uuid);
            if (player != null) resetPlayer(player);
        }
    }

    /**
     * A fresh start for every player of the game: their stats of the game go and their health is
     * full.
     */
    public static void resetPlayers(GameSession<?, ?, ?, ?> game) {
        ObjectList<UUID> players = game.getGameMode().getPlayers();
        players.forEach(game::resetPlayerData);
        resetPlayers(players);
    }

    //endregion

    //region Points

    /**
     * Fills a gun's stack to a full magazine and all its spare magazines; false when it was full.
     */
    public static boolean tryRefill(net.minecraft.world.item.ItemStack stack, app.item.GunItem gun) {
        net.minecraft.nbt.CompoundTag tag = stack.m_41784_();
        if (tag.m_128451_("ammo") >= gun.magazineSize && tag.m_128451_("magazines") >= gun.magazines) return false;
        applyGunStats(stack, gun);
        return true;
    }

    /** How many of a marker item (a per-player count of the game) the player holds. */
    public static int countItems(GameSession<?, ?, ?, ?> game, Player player, StatKey item) {
        return getStat(game, player, item);
    }

    /** Gives the player a number of a marker item of the game. */
    public static void giveItem(GameSession<?, ?, ?, ?> game, Player player, StatKey item, int count) {
        addStat(game, player, item, count);
    }

    /** Gives the player a point's loadout (see {@link #setLoadout}). */
    public static void applyLoadout(Player player, bf.point.Loadout loadout) {
        setLoadout(player, loadout);
    }

    /** Arms a soldier with the loadout: its first item in the main hand. */
    public static void applyLoadout(net.minecraft.world.entity.LivingEntity entity, @Nullable bf.point.Loadout loadout) {
        if (loadout == null) return;
        for (net.minecraft.world.item.ItemStack stack : loadout.getAllItems()) {
            if (stack.m_41619_()) continue;
            entity.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, stack.m_41777_());
            return;
        }
    }

    /** Plays a sound of the mod by its name to the player; nothing for an unknown name. */
    public static void playSound(Player player, String soundId) {
        SoundEvent sound = com.cyvovia.soldafen.common.registry.ModSounds.getSoundFromName(soundId);
        if (sound != null) playSound(player, sound);
    }

    //endregion

    //region Survival games effects

    public static void playSound(UUID uuid, SoundEvent sound, float volume, float pitch) {
        ServerPlayer player = getPlayer(uuid);
        if (player != null) player.m_5496_(sound, volume, pitch);
    }

    /**
     * Plays the sound to every player of the list who is in that level.
     */
    public static void playSound(net.minecraft.world.level.Level level, ObjectList<UUID> players, SoundEvent sound) {
        for (UUID uuid : players) {
            ServerPlayer player = getPlayer(uuid);
            if (player != null && player.f_19853_ == level) playSound(player, sound);
        }
    }

    /**
     * Plays the sound at the position for everyone near it.
     */
    public static void playSound(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, SoundEvent sound) {
        level.m_5594_(null, pos, sound, net.minecraft.sounds.SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    /**
     * A harmless lightning strike at the position (the survival games' cannon).
     */
    public static void spawnEffect(net.minecraft.world.level.Level level, net.minecraft.world.phys.Vec3 pos) {
        net.minecraft.world.entity.LightningBolt bolt = net.minecraft.world.entity.EntityType.f_20465_.m_20615_(level);
        if (bolt == null) return;
        bolt.m_6021_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        bolt.m_20874_(true);
        level.m_7967_(bolt);
    }

    //endregion

    //region Domination

    /**
     * Clears the line over the hotbar of every player of the game (what the last round left
     * there).
     */
    public static void clearHud(GameSession<?, ?, ?, ?> game) {
        for (UUID uuid : game.getGameMode().getPlayers()) {
            ServerPlayer player = getPlayer(uuid);
            if (player != null) player.m_5661_(Component.m_237119_(), true);
        }
    }

    /**
     * The sound of that line of the team's army in the game ("bot_intro", ...), or null when the
     * army has none.
     */
    @Nullable
    public static SoundEvent getTeamSound(GameSession<?, ?, ?, ?> game, Team2 team, String key) {
        return team.getEnvironment(game).faction.getSound(key);
    }

    //endregion
}
