/*
 * Central session object for the survival mode. It builds and owns the rules, command handler,
 * tracker and, on the client only, the HUD, and hands them to GameSession through the getGameMode,
 * getCommandHandler, getListener and getClientHud bridges. World ticks go to the tracker. Chest
 * looting is tracked in openedChests, so each position yields one item until reset. Setup data
 * (Allies team, lobby spawn, random spawns) round-trips through writeExtraData and readExtraData,
 * and a match ends in two steps: announceWinner reports and rewards, then endMatch(Level) restores
 * players, resets the session and reopens the lobby.
 */
package evrivio;

import bf.achievement.Achievements;
import bf.game.GameCommandHandler;
import bf.game.GameHud;
import bf.game.GameMode;
import bf.game.GameSession;
import bf.game.GameState;
import bf.game.PlayerUtil;
import app.item.GunItem;
import app.modifier.MultiplierProvider;
import app.modifier.PlayerStateProvider;
import app.modifier.PointsProvider;
import app.match.phase.IdlePhase;
import bf.point.SpawnPoint;
import bf.serverpackets.PlayerStatusPacket;
import bf.stat.StatKeys;
import bf.state.ComponentBase;
import bf.state.State;
import app.util.Randoms;
import bf.session.Lobby;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.server.ServerCloudManager;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Iterator;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.border.WorldBorder;

import org.jetbrains.annotations.NotNull;

public final class EvriVioMode extends GameSession<EvriVioRules, EvriVioTracker, EvriVioHud, EvriVioCommand> implements MultiplierProvider, PlayerStateProvider, PointsProvider {
    public static final int maxPlayers = 30;
    public static float borderSize = 1000.0f;
    /**
     * Chest positions already looted this match; spawnLoot fills it, canLoot reads it and reset
     * empties it.
     */
    public final ObjectList<BlockPos> openedChests;
    private final EvriVioCommand commands;
    private final EvriVioRules rules;
    private final EvriVioTracker tracker;
    /**
     * Set back to true by reset; while it is true, canHurt in the rules refuses all damage.
     */
    public boolean lobby;
    private final Lobby matchLobby = new Lobby(true);
    /**
     * Stays null on the server, so getHud and getClientHud return null there.
     */
    private EvriVioHud hud;

    public EvriVioMode() {
        super("sg", "Survival Games");
        this.openedChests = new ObjectArrayList();
        this.tracker = new EvriVioTracker(this);
        this.lobby = true;
        this.commands = new EvriVioCommand(this);
        this.rules = new EvriVioRules(this);
        if (SoldaFen.isClientSide()) {
            this.hud = new EvriVioHud(this);
        }
        // Runs last because reset reads the Allies team from rules; the null level skips the
        // border step.
        this.reset(null);
    }

    @Override
    public State<?> createState() {
        return new IdlePhase();
    }

    public EvriVioTracker getTracker() {
        return this.tracker;
    }

    @Override
    public void tickWorld(Level level, ObjectList<UUID> primaryPlayers) {
        // Passes the session itself so the tracker can reach the rules and players.
        this.tracker.tick(this, level, primaryPlayers);
    }

    public void announceWinner(UUID uuid, ObjectList<UUID> primaryPlayers) {
        // Runs first, both for a winner and for a null uuid.
        PlayerUtil.onGameEnd(this);
        if (uuid != null) {
            PlayerUtil.sendMessage(primaryPlayers, PlayerUtil.SEPARATOR);
            PlayerUtil.sendBlankLine(primaryPlayers);
            PlayerUtil.sendText(primaryPlayers, "/c " + String.valueOf(ChatFormatting.WHITE) + String.valueOf(ChatFormatting.BOLD) + this.getDisplayName().getString());
            // The winner is shown by the raw UUID string, not by a name.
            PlayerUtil.sendText(primaryPlayers, "/c" + String.valueOf(ChatFormatting.WHITE) + String.valueOf(ChatFormatting.BOLD) + String.valueOf(uuid) + " won!");
            ServerCloudManager.sendPacket(new PlayerStatusPacket(uuid, "achievement", Achievements.THE_TRIBUTE.getId()));
            // Rewards are handed out only on the server side, and only when there is a winner.
            if (SoldaFen.isServerSide()) {
                this.rewardPlayers(3, 6, primaryPlayers);
                this.rewardTopPlayers(3, StatKeys.KILLS, 6, true, primaryPlayers, 4);
                this.rewardParticipants(4, primaryPlayers);
            }
            PlayerUtil.sendMessage(primaryPlayers, Component.m_237113_(uuid + " has won the Survival Games!").m_130940_(ChatFormatting.YELLOW).m_130940_(ChatFormatting.BOLD));
        }
        else {
            PlayerUtil.sendMessage(primaryPlayers, Component.m_237113_("No winners for this Survival Games match!").m_130940_(ChatFormatting.YELLOW).m_130940_(ChatFormatting.BOLD));
        }
        // Results are recorded only when there is a winner: each other primary player gets a loss,
        // one call at a time, then the winner gets a win; a null uuid records nothing.
        if (uuid != null) {
            final Iterator<UUID> iterator = primaryPlayers.iterator();
            while (iterator.hasNext()) {
                final UUID uuid2 = iterator.next();
                if (!uuid2.equals(uuid)) PlayerUtil.recordResult(false, ObjectArrayList.of(uuid2));
            }
            PlayerUtil.recordResult(true, ObjectArrayList.of(uuid));
        }
        // Reached in both cases, winner or not, and closes the results through finishResults.
        this.endMatch(primaryPlayers);
    }

    public boolean canUseCommand(@NotNull final ServerPlayer serverPlayer, final String... array) {
        // The varargs are ignored, and all three conditions must hold; for example, one spawn and
        // a map set but a full Allies team still give false.
        return this.isReady() && this.getState() != GameState.GAME && !this.rules.getTeamByName("Allies").isFull();
    }

    public boolean isReady() {
        // Ready once at least one random spawn exists and a map definition is set; the lobby spawn
        // is not checked.
        return this.rules.spawns.size() > 0 && this.getMapDefinition() != null;
    }

    public void reset(final Level level) {
        // Restores per-match state: Allies score to zero, the lobby flag on and looted chests
        // forgotten; the border step below runs only when a level is given.
        this.rules.getTeamByName("Allies").setStat(StatKeys.SCORE, 0);
        this.lobby = true;
        this.openedChests.clear();
        if (level != null) {
            level.m_6857_().m_61931_(WorldBorder.f_61907_);
        }
    }

    public void onEnd() {
    }

    @Override
    public void writeData(final FDSTagCompound fdsTagCompound) {
        super.writeData(fdsTagCompound);
    }

    @Override
    public void readData(final FDSTagCompound fdsTagCompound) {
        super.readData(fdsTagCompound);
    }

    protected CompoundTag createNbt() {
        return null;
    }

    protected void readNbt(final CompoundTag compoundTag) {
    }

    @Override
    public void writeExtraData(final FDSTagCompound fdsTagCompound) {
        // The team is reset before saving, so the stored team data carries the reset state rather
        // than live match values.
        this.rules.getTeamByName("Allies").reset();
        this.rules.getTeamByName("Allies").save(fdsTagCompound);
        // readExtraData reads the lobby back, so it is written with the spawns.
        if (this.rules.lobbySpawn != null) this.rules.lobbySpawn.save("lobby", fdsTagCompound);
        final int size = this.rules.spawns.size();
        // Keys must match readExtraData: a count under randomSpawnSize, then one entry per index;
        // for example, two spawns give randomSpawn0 and randomSpawn1.
        fdsTagCompound.setInteger("randomSpawnSize", size);
        for (int i = 0; i < size; ++i) {
            this.rules.spawns.get(i).save("randomSpawn" + i, fdsTagCompound);
        }
    }

    @Override
    public void readExtraData(final FDSTagCompound fdsTagCompound) {
        // Reads in the order lobby, team, spawns; the spawns are appended to the list the rules
        // already hold.
        this.rules.lobbySpawn = SpawnPoint.read("lobby", fdsTagCompound);
        this.rules.getTeamByName("Allies").load(fdsTagCompound);
        this.rules.getTeamByName("Allies").reset();
        this.onDataLoaded();
        final int integer = fdsTagCompound.getInteger("randomSpawnSize");
        for (int i = 0; i < integer; ++i) {
            this.rules.spawns.add(SpawnPoint.read("randomSpawn" + i, fdsTagCompound));
        }
    }

    public EvriVioHud getHud() {
        return this.hud;
    }

    public EvriVioRules getRules() {
        return this.rules;
    }

    public EvriVioCommand getCommands() {
        return this.commands;
    }

    public boolean hasTeams() {
        return true;
    }

    public int getTeamCount() {
        return 2;
    }

    public boolean isRespawnEnabled() {
        return false;
    }

    @Override
    public boolean isKillFeedEnabled() {
        return false;
    }

    public boolean isSpectatorAllowed() {
        return false;
    }

    public boolean isFriendlyFire() {
        return false;
    }

    public boolean isDropOnDeath() {
        return true;
    }

    public boolean isBlockBreakAllowed() {
        return true;
    }

    public boolean isHealthRegen() {
        return false;
    }

    public boolean isTimed() {
        return false;
    }

    @Override
    public boolean canSpawn(final Player player) {
        return true;
    }

    @Override
    public boolean isActive(final Player player) {
        return player.m_21223_() < player.m_21233_();
    }

    @Override
    public float getModifier(final Player player) {
        return 0.5f;
    }

    @Override
    public int getCount(final Player player) {
        return 300;
    }

    public void spawnLoot(final Player player, final BlockPos blockPos) {
        // Records the position before spawning, so canLoot refuses this chest from now until
        // reset.
        this.openedChests.add(blockPos);
        // Reroll until the item is not a gun with a weight of 20 or more
        ItemStack itemStack = new ItemStack((ItemLike)Randoms.pickRandom(GunItem.defaultItem));
        // Worked case: a gun of weight 25 is rerolled, a gun of weight 10 is kept, and any non-gun
        // item ends the loop on the first pick.
        while (itemStack.m_41720_() instanceof GunItem) {
            if (((GunItem)itemStack.m_41720_()).weight < 20) {
                break;
            }
            itemStack = new ItemStack((ItemLike)Randoms.pickRandom(GunItem.defaultItem));
        }
        // The item appears at the centre of the chest's block, offset 0.5 on each axis from the
        // block corner.
        final ItemEntity itemEntity = new ItemEntity(player.f_19853_, blockPos.m_123341_() + 0.5f, blockPos.m_123342_() + 0.5f, blockPos.m_123343_() + 0.5f, itemStack);
        player.f_19853_.m_7967_(itemEntity);
    }

    public boolean canLoot(final Player player, final BlockPos blockPos) {
        // Linear scan using BlockPos equality, so any position already in the list returns false.
        final Iterator iterator = this.openedChests.iterator();
        while (iterator.hasNext()) {
            final BlockPos other = (BlockPos)iterator.next();
            if (other.equals(blockPos)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public float getMultiplier() {
        return 0.25f;
    }

    @Override
    public int getCost(final Player player) {
        return 16;
    }

    @Override
    public int getMax() {
        return 80;
    }

    /**
     * This and the three accessors below bridge GameSession's generic getters to this mode's own
     * fields; the HUD one is null on the server.
     */
    public GameHud getClientHud() {
        return this.getHud();
    }

    @Override
    public EvriVioCommand getCommandHandler() {
        return this.getCommands();
    }

    @Override
    public EvriVioRules getGameMode() {
        return this.getRules();
    }

    @Override
    public EvriVioTracker getListener() {
        return this.getTracker();
    }

    /**
     * Players join the single "Allies" team while the game is set up and no match is running.
     */
    @Override
    public boolean assignTeam(@NotNull ServerPlayer player, String... args) {
        // Short-circuits: joinTeam is not attempted when canUseCommand fails, for example during
        // GAME.
        return this.canUseCommand(player, args) && this.rules.joinTeam(player, "Allies");
    }

    /**
     * Whether the players stay for the next match; the post-game starts its search.
     */
    public Lobby getLobby() {
        return this.matchLobby;
    }

    /**
     * The winner is known and the results are out: the chat results are closed.
     */
    public void endMatch(ObjectList<UUID> primaryPlayers) {
        // Only closes the results; players and session state are restored by the Level overload.
        this.finishResults(primaryPlayers);
    }

    /**
     * After the post-game: the spectators come back, everyone goes to the lobby and the match is
     * reset for the next one.
     */
    public void endMatch(Level level) {
        // Offline roster entries are skipped; the rest are put back into SURVIVAL, undoing the
        // SPECTATOR mode set on elimination in the rules, then refreshed and sent to the lobby
        // spawn.
        for (UUID uuid : this.rules.getPlayers()) {
            ServerPlayer player = PlayerUtil.getPlayer(uuid);
            if (player == null) continue;
            player.m_143403_(net.minecraft.world.level.GameType.SURVIVAL);
            PlayerUtil.refreshPlayer(player);
            PlayerUtil.teleportToSpawn(player, this.rules.lobbySpawn);
        }
        // Reset follows the teleports and the lobby opens last, so the next match starts with no
        // looted chests and a reset border.
        this.reset(level);
        this.matchLobby.open();
    }
}
