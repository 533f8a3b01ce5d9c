package app.game.config;

import app.gamestate.IdleState;
import bf.game.PlayerUtil;
import bf.point.SpawnPoint;
import bf.session.Lobby;
import bf.stat.StatKeys;
import bf.state.State;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.common.registry.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Random;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Zombie waves: the survivors hold out against a wave of zombies every 25 seconds, coming out of
 * the active zones. Doors bought with points open their zones. The match ends at wave 30 or when
 * every survivor is down.
 */
public final class Match extends bf.game.GameSession<Game, MatchComponent, Object, ZombieSetupCommand> {
    public static final int LAST_WAVE = 30;
    /** The most zombies one wave brings. */
    public static final int MAX_WAVE_ZOMBIES = 48;

    final Random random = new Random();
    private final Game rules = new Game(this);
    private final ZombieSetupCommand command = new ZombieSetupCommand(this);
    private final MatchComponent listener = new MatchComponent(this);
    private final Lobby lobby = new Lobby(true);
    public final Sounds sounds = new Sounds();

    /** Where guns are bought, set with "addstore". */
    public final ObjectList<SpawnPoint> gunStores = new ObjectArrayList<>();
    public final ObjectList<DoorData> doors = new ObjectArrayList<>();
    public final ObjectList<SpawnGroup> zones = new ObjectArrayList<>();
    /** The maps the match is played on; a new match loads the first. */
    public final ObjectList<String> maps = new ObjectArrayList<>();
    private final ObjectList<UUID> waitingPlayers = new ObjectArrayList<>();
    private final ObjectList<Zombie> zombies = new ObjectArrayList<>();
    public int wave = 1;

    public Match() {
        super("zombies", "Zombies");
        this.maps.add(this.getMapName());
    }

    //region Session parts

    @Override
    public Game getGameMode() {
        return this.rules;
    }

    @Override
    public MatchComponent getListener() {
        return this.listener;
    }

    @Override
    public Object getHud() {
        return null;
    }

    @Override
    public ZombieSetupCommand getCommandHandler() {
        return this.command;
    }

    @Override
    public State<?> createState() {
        return new IdleState();
    }

    @Override
    public boolean assignTeam(@NotNull ServerPlayer player, String... args) {
        return this.rules.isJoinable() && this.rules.joinTeam(player, Game.TEAM);
    }

    public Lobby getLobby() {
        return this.lobby;
    }

    @Override
    public void setMapName(String mapName) {
        super.setMapName(mapName);
        this.maps.clear();
        this.maps.add(mapName);
    }

    //endregion

    //region Doors and zones

    public ObjectList<DoorData> findDoors(String name) {
        ObjectList<DoorData> found = new ObjectArrayList<>();
        for (DoorData door : this.doors) {
            if (door.getDoorId().equals(name)) found.add(door);
        }
        return found;
    }

    @Nullable
    public DoorData getDoorAt(BlockPos pos) {
        for (DoorData door : this.doors) {
            // A door is two blocks high; either half counts
            if (door.getPos().equals(pos) || door.getPos().m_7494_().equals(pos)) return door;
        }
        return null;
    }

    @Nullable
    public SpawnGroup getZone(String name) {
        for (SpawnGroup zone : this.zones) {
            if (zone.getGroupId().equals(name)) return zone;
        }
        return null;
    }

    /**
     * The zone of that name, made (inactive) when there is none yet.
     */
    public SpawnGroup getSpawnGroup(String name) {
        SpawnGroup zone = this.getZone(name);
        if (zone == null) {
            zone = new SpawnGroup(name);
            this.zones.add(zone);
        }
        return zone;
    }

    /**
     * Opens the door and activates the zones it leads to.
     */
    public void openDoor(Level level, DoorData door) {
        door.setOpen(level, true);
        for (String name : door.getZones()) {
            SpawnGroup zone = this.getZone(name);
            if (zone != null) zone.setActive(true);
        }
    }

    //endregion

    //region Match

    /**
     * Back to the start: wave 1, no points or deaths, closed zones, no zombies.
     */
    public void reset() {
        this.wave = 1;
        this.waitingPlayers.clear();
        this.zones.forEach(SpawnGroup::deactivate);
        this.doors.forEach(DoorData::close);
        for (UUID uuid : this.rules.getPlayers()) {
            PlayerUtil.setStat(this, uuid, StatKeys.SCORE, 0);
            PlayerUtil.setStat(this, uuid, StatKeys.DEAD, 0);
        }
        this.clearZombies();
    }

    /**
     * Starts the map: its name is set and every player goes to a random spawn.
     */
    public void loadMap(Level level, String map) {
        super.setMapName(map);
        for (UUID uuid : this.rules.getPlayers()) {
            ServerPlayer player = PlayerUtil.getPlayer(uuid);
            if (player != null) this.rules.revive(player);
        }
    }

    /**
     * Whether a player of the match is still on the way to its level.
     */
    public boolean isLoading(Level level) {
        for (UUID uuid : this.rules.getPlayers()) {
            ServerPlayer player = PlayerUtil.getPlayer(uuid);
            if (player != null && player.f_19853_ != level) return true;
        }
        return false;
    }

    /**
     * Players who joined the running match and are put in at the next step.
     */
    public ObjectList<UUID> getWaitingPlayers() {
        return this.waitingPlayers;
    }

    public ObjectList<UUID> getAlivePlayers(ObjectList<UUID> players) {
        ObjectList<UUID> alive = new ObjectArrayList<>();
        for (UUID uuid : players) {
            ServerPlayer player = PlayerUtil.getPlayer(uuid);
            if (player != null && player.m_6084_() && PlayerUtil.getStat(this, uuid, StatKeys.DEAD) == 0) {
                alive.add(uuid);
            }
        }
        return alive;
    }

    public ObjectList<Zombie> getZombies() {
        return this.zombies;
    }

    /**
     * The next wave: the fallen come back, and zombies come out of the spawns of the active zones,
     * more with each wave and each player.
     */
    public void startNextWave(Level level, ObjectList<UUID> players) {
        this.wave++;
        for (UUID uuid : players) {
            ServerPlayer player = PlayerUtil.getPlayer(uuid);
            if (player != null && PlayerUtil.getStat(this, uuid, StatKeys.DEAD) > 0) this.rules.revive(player);
        }
        PlayerUtil.playSound(players, this.sounds.getWaveStartSound().get());
        PlayerUtil.sendMessage(players, Component.m_237110_("bf.message.gamemode.infected.popup.wave", this.wave).m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.BOLD));

        ObjectList<SpawnPoint> spawns = new ObjectArrayList<>();
        for (SpawnGroup zone : this.zones) {
            if (zone.isActive()) spawns.addAll(zone.getSpawns());
        }
        if (spawns.isEmpty()) return;
        int count = Math.min(MAX_WAVE_ZOMBIES, this.wave * 2 + players.size());
        for (int i = 0; i < count; i++) {
            SpawnPoint spawn = spawns.get(this.random.nextInt(spawns.size()));
            Zombie zombie = EntityType.f_20501_.m_20615_(level);
            if (zombie == null) continue;
            zombie.m_6021_(spawn.f_82479_, spawn.f_82480_, spawn.f_82481_);
            level.m_7967_(zombie);
            this.zombies.add(zombie);
        }
    }

    /**
     * Tells everyone how the match went; the zombies left go.
     *
     * @param won whether the players held out to the last wave
     */
    public void endGame(ObjectList<UUID> players, boolean won) {
        Component line = won
                ? Component.m_237110_("bf.message.gamemode.infected.won", LAST_WAVE).m_130940_(ChatFormatting.GREEN)
                : Component.m_237110_("bf.message.gamemode.infected.lost", this.wave).m_130940_(ChatFormatting.RED);
        PlayerUtil.sendMessage(players, line);
        for (UUID uuid : players) {
            PlayerUtil.sendMessage(uuid, Component.m_237110_("bf.message.gamemode.infected.score", PlayerUtil.getStat(this, uuid, StatKeys.SCORE)));
        }
        this.clearZombies();
    }

    /**
     * After the post-game: the lobby opens again for the next match.
     */
    public void restart(Level level) {
        this.reset();
        this.lobby.open();
    }

    private void clearZombies() {
        this.zombies.forEach(zombie -> zombie.m_146870_());
        this.zombies.clear();
    }

    /**
     * Once a second: players who joined mid-match are put in, and each zombie that died gives its
     * killer points.
     */
    @Override
    public void tickWorld(Level level, ObjectList<UUID> players) {
        for (UUID uuid : this.waitingPlayers) {
            ServerPlayer player = PlayerUtil.getPlayer(uuid);
            if (player != null) this.rules.revive(player);
        }
        this.waitingPlayers.clear();

        this.zombies.removeIf(zombie -> {
            if (zombie.m_6084_()) return false;
            LivingEntity killer = zombie.m_21188_();
            if (killer instanceof Player player && players.contains(player.m_20148_())) {
                PlayerUtil.addStat(this, player, StatKeys.SCORE, Game.ZOMBIE_KILL_POINTS);
                PlayerUtil.incrementStat(this, player, StatKeys.KILLS);
            }
            zombie.m_146870_();
            return true;
        });
    }

    //endregion

    //region Save

    @Override
    public void writeExtraData(FDSTagCompound tag) {
        super.writeExtraData(tag);
        writeSpawns("randomSpawn", this.rules.randomSpawns, tag);
        writeSpawns("store", this.gunStores, tag);
        tag.setInteger("doorCount", this.doors.size());
        for (int i = 0; i < this.doors.size(); i++) {
            FDSTagCompound door = new FDSTagCompound("door" + i);
            this.doors.get(i).save(door);
            tag.setTagCompound("door" + i, door);
        }
        tag.setInteger("zoneCount", this.zones.size());
        for (int i = 0; i < this.zones.size(); i++) {
            FDSTagCompound zone = new FDSTagCompound("zone" + i);
            this.zones.get(i).save(zone);
            tag.setTagCompound("zone" + i, zone);
        }
    }

    @Override
    public void readExtraData(FDSTagCompound tag) {
        super.readExtraData(tag);
        readSpawns("randomSpawn", this.rules.randomSpawns, tag);
        readSpawns("store", this.gunStores, tag);
        this.doors.clear();
        for (int i = 0; i < tag.getInteger("doorCount"); i++) {
            this.doors.add(DoorData.fromCompound(tag.getTagCompound("door" + i)));
        }
        this.zones.clear();
        for (int i = 0; i < tag.getInteger("zoneCount"); i++) {
            this.zones.add(SpawnGroup.fromCompound(tag.getTagCompound("zone" + i)));
        }
        this.onDataLoaded();
    }

    //endregion

    /**
     * The sounds of the zombie match.
     */
    public static final class Sounds {
        public Supplier<SoundEvent> getWaveStartSound() {
            return ModSounds.SOUND_MATCH_GAMEMODE_SG_CANNON;
        }
    }
}
