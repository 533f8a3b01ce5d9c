package app.game.command;

import bf.game.GameMode;
import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.game.Team2;
import bf.point.SpawnPoint;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

/**
 * The rules of trouble-town: everyone is on one team (no one knows who is who), anyone may hurt
 * anyone during a round, the dead leave a corpse and watch from the lobby until the next round,
 * and a corpse is identified by using the block it lies on.
 */
public final class ArenaState extends GameMode<Game> {
    /** Where players start a round, set with "spawnadd". */
    public final ObjectList<SpawnPoint> randomSpawns = new ObjectArrayList<>();

    public ArenaState(Game game) {
        super(game);
        Style style = Style.f_131099_.m_131148_(TextColor.m_131266_(14540755));
        this.addTeam(new Team2("Terrorists", this.getMaxPlayersPerTeam(), style, style));
    }

    @Nullable
    public SpawnPoint randomSpawn() {
        if (this.randomSpawns.isEmpty()) return this.lobbySpawn;
        return this.randomSpawns.get(this.game.random.nextInt(this.randomSpawns.size()));
    }

    @Override
    public void onTeamAssigned(ServerPlayer player, Team2 team) {
        PlayerUtil.teleportToSpawn(player, this.lobbySpawn);
        PlayerUtil.resetPlayer(player);
    }

    /**
     * In a round the player is out: a corpse stays where they fell.
     */
    @Override
    public void onPlayerKilled(ServerPlayer player, DamageSource source, ObjectList<UUID> players) {
        TttPlayer tttPlayer = this.game.getTttPlayer(player.m_20148_());
        if (this.game.getState() != GameState.GAME || tttPlayer == null || !tttPlayer.isAlive()) return;
        tttPlayer.setAlive(false);
        String item = source.m_7639_() instanceof Player killer ? killer.m_21205_().m_41720_().m_5524_() : source.m_19385_();
        this.game.corpses.add(new Corpse(player.m_6302_(), player.m_20148_(), item,
                player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_()));
    }

    /**
     * The dead wait at the lobby; the living start at a random spawn.
     */
    @Override
    public void onPlayerReset(ServerPlayer player) {
        TttPlayer tttPlayer = this.game.getTttPlayer(player.m_20148_());
        PlayerUtil.teleportToSpawn(player, tttPlayer != null && !tttPlayer.isAlive() ? this.lobbySpawn : this.randomSpawn());
        PlayerUtil.resetPlayer(player);
    }

    /** The shop's equipment; a piece costs its priority in credits. */
    public static final ObjectList<bf.point.Loadout> SHOP = ObjectList.of(Equipment.fragGrenade, Equipment.smokeGrenade, Equipment.fireBomb,
            Equipment.flashBomb, Equipment.melonCannon, Equipment.holyHandGrenade, Equipment.jihadBomb, Equipment.randomat,
            Equipment.medicalBag, Equipment.ammoBag);

    /**
     * The shop: a living traitor or detective buys the named equipment in a round with credits.
     */
    @Override
    public void onClassSelected(ServerPlayer player, String className) {
        TttPlayer buyer = this.game.getTttPlayer(player.m_20148_());
        bf.point.Loadout item = SHOP.stream().filter(loadout -> loadout.getName().equals(className)).findFirst().orElse(null);
        if (item == null || buyer == null || !buyer.isAlive() || buyer.getRole() == Role.INNOCENT || this.game.getState() != GameState.GAME) {
            PlayerUtil.sendMessage(player, Component.m_237115_("bf.message.gamemode.ttt.shop.denied").m_130940_(net.minecraft.ChatFormatting.RED));
        } else if (!buyer.spendCredits(item.getPriority())) {
            PlayerUtil.sendMessage(player, Component.m_237110_("bf.message.gamemode.ttt.shop.credits", item.getPriority()).m_130940_(net.minecraft.ChatFormatting.RED));
        } else {
            for (net.minecraft.world.item.ItemStack stack : item.getAllItems()) player.m_150109_().m_36054_(stack.m_41777_());
            PlayerUtil.sendMessage(player, Component.m_237110_("bf.message.gamemode.ttt.shop.bought", item.getName(), buyer.getCredits()));
        }
    }

    @Override
    public boolean isTeamBased() {
        return false;
    }

    @Override
    public boolean canHurt(Player player, DamageSource source) {
        return !(source.m_7639_() instanceof Player) || this.game.getState() == GameState.GAME;
    }

    @Override
    public boolean canBreakBlock(Player player, Block block) {
        return false;
    }

    @Override
    public boolean canPlaceBlock(Player player, Block block) {
        return false;
    }

    /**
     * Using the block a corpse lies on identifies the corpse (once); the block is not used then.
     */
    @Override
    public boolean canInteractWithBlock(Player player, Block block, BlockPos pos) {
        TttPlayer user = this.game.getTttPlayer(player.m_20148_());
        if (user == null || !user.isAlive()) return true;
        for (Corpse corpse : this.game.corpses) {
            if (corpse.getBlockPos().equals(pos) || corpse.getBlockPos().m_7495_().equals(pos)) {
                if (!corpse.isIdentified()) corpse.identify(this.game, player);
                return false;
            }
        }
        return true;
    }

    @Override
    public int getMaxPlayersPerTeam() {
        return 16;
    }
}
