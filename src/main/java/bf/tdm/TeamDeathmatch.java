/*
 * Rules of a two-team deathmatch, called by the match as players join, tick, take damage and die.
 * The constructor creates the Allies and Axis teams. Kills during the GAME state raise both the
 * killer's and the team's SCORE, which getWinningTeam compares and InGameState checks against its
 * limit. A per-player SPAWN_PROTECTION counter is set to 150 on team assignment and on reset,
 * counted down in onPlayerTick and checked in canHurt, which also blocks damage between teammates.
 * Block breaking, block placing and revives are refused.
 */
package bf.tdm;

import app.item.GunItem;
import app.weapon.GrenadeDamageSource;
import bf.popup.PopupMessage;
import bf.stat.StatKeys;
import bf.game.GameMode;
import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.game.Team2;
import bf.network.NetworkHandler;
import bf.network.VoteSoundPacket;
import bf.point.KillEvent;

import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.registry.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public final class TeamDeathmatch extends GameMode<Match> {

    public TeamDeathmatch(Match match) {
        super(match);
        // getMaxPlayersPerTeam returns 16, so each team gets a cap of 16 / 2 = 8.
        int maxPlayersPerTeam = getMaxPlayersPerTeam() / 2;
        // Each team is given two styles built from fixed colour values, and Team2 receives them in
        // this order.
        Style team1Style = Style.f_131099_.m_131148_(TextColor.m_131266_(7633224));
        Style team1DeadStyle = Style.f_131099_.m_131148_(TextColor.m_131266_(14540755));
        Style team2Style = Style.f_131099_.m_131148_(TextColor.m_131266_(8271921));
        Style team2DeadStyle = Style.f_131099_.m_131148_(TextColor.m_131266_(14996948));
        addTeam(new Team2("Allies", maxPlayersPerTeam, team1Style, team1DeadStyle));
        addTeam(new Team2("Axis", maxPlayersPerTeam, team2Style, team2DeadStyle));
    }

    @Override
    public void onTeamAssigned(ServerPlayer p, Team2 team) {
        // The player is moved to one of the team's spawns before being reset, then shown the team
        // name in the team's style; 150 is the tick count that onPlayerTick counts down.
        PlayerUtil.teleportToSpawn(p, team.getRandomSpawn(this.game));
        PlayerUtil.resetPlayer(p);
        PlayerUtil.showTitle(p, Component.m_237113_(team.getName() + " Team").m_6270_(team.getStyle()));
        PlayerUtil.setStat(this.game, p, StatKeys.SPAWN_PROTECTION, 150);
    }

    @Override
    public void onPlayerRespawn(ServerPlayer player) {

    }

    @Override
    public void broadcastKill(ServerPlayer player, KillEvent killEvent) {
        // Only kills that carry an icon are announced. The packet, holding the kill event and the
        // player's UUID, goes to each member of that player's team, and members with no online
        // player are skipped.
        if (killEvent.getIcon() != null) {

            Team2 team = this.getTeam(player);
            for (UUID uuid : team.getPlayers()) {
                ServerPlayer clientPlayer = PlayerUtil.getPlayer(uuid);
                if (clientPlayer != null) {
                    NetworkHandler.sendToPlayer(new VoteSoundPacket(killEvent, player.m_20148_()), clientPlayer);
                }
            }

        }
    }

    @Override
    public boolean isTeamBased() {
        return true;
    }

    @Override
    public void onPlayerTick(ServerPlayer p, PlayerData data) {

        if (this.game.getState() == GameState.GAME) {
            PlayerUtil.incrementStat(this.game, p, StatKeys.TIME_PLAYED);
        }

        // The value is read before the decrement, so the check below sees the count from before
        // this tick, and the counter stops at 0 instead of going negative.
        int invulnerableTicks = PlayerUtil.getStat(this.game, p, StatKeys.SPAWN_PROTECTION);

        if(invulnerableTicks > 0) {
            PlayerUtil.decrementStat(this.game, p, StatKeys.SPAWN_PROTECTION);
        }

        // Moving, crouching or climbing ends spawn protection early.
        if(invulnerableTicks < 150 - 30) {
            // The test runs only once the read count is below 150 - 30 = 120, so a freshly spawned
            // player keeps the first 30 ticks of protection whatever they do; after a reset to 150
            // the read value first reaches 119 on the 32nd tick.
            Vec3 position = p.m_20318_(1f);
            // Both position comparisons apply only once f_19797_ is at least 20; any matching
            // condition sets the counter to 0, ending protection at once.
            if ((p.f_19797_ >= 20 && p.f_19790_ != position.f_82479_) || (p.f_19797_ >= 20 && p.f_19792_ != position.f_82481_) || p.m_6047_() || position.f_82480_ > p.f_19791_) {
                PlayerUtil.setStat(this.game, p, StatKeys.SPAWN_PROTECTION, 0);
            }
        }
    }

    @Override
    public void onPlayerKilled(ServerPlayer player, DamageSource damageSource, ObjectList<UUID> online) {
        // When this level check is true, the method returns before death handling, so nothing is
        // recorded or scored.
        if (player.f_19853_.m_5776_()) {
            return;
        }
        PlayerUtil.handleDeath(player, damageSource, this.game);
        // A death whose source is not a player is not scored.
        if (damageSource.m_7639_() instanceof Player killer) {
            // Every non-empty gun stack in the killer's inventory list is passed to updateGun,
            // even on a self-kill or outside the GAME state.
            for (ItemStack s : killer.m_150109_().f_35974_) {
                if (!s.m_41619_() && s.m_41720_() instanceof GunItem gunItem) {
                    PlayerUtil.updateGun(s, gunItem);
                }
            }

            // Handle kill logic.
            if (this.game.getState() == GameState.GAME && !player.equals(killer)) {
                // A kill during GAME adds 1 to the killer team's SCORE and 1 to the killer's own
                // SCORE; a player killing themselves scores nothing.
                Team2 killerTeam = this.getTeam(killer);
                int killerTeamKills = killerTeam.getStat(StatKeys.SCORE);
                killerTeam.setStat(StatKeys.SCORE, killerTeamKills + 1);
                PlayerUtil.incrementStat(this.game, killer, StatKeys.SCORE);

                // Track player kill streaks.
                int playerStreak = PlayerUtil.getStat(this.game, player, StatKeys.KILL_STREAK);
                // The victim's streak is read before it is cleared below, so a victim who had 5 or
                // more kills triggers a streak-ended sound and message for everyone online.
                if (playerStreak >= 5) {
                    PlayerUtil.playSound(online, ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_END.get());
                    PlayerUtil.broadcastMessage(online, ChatFormatting.DARK_RED + killer.m_6302_() + " ended " + player.m_6302_() + "'s " + playerStreak + " kill streak!");
                }

                // Long-distance kill bonus.
                double distance = player.m_20270_(killer);
                // At 40 blocks or more, the killer gets a popup showing the distance cut to whole
                // metres (for example, 52.7 becomes "52m") plus 3 extra SCORE.
                if (distance >= 40) {
                    PlayerUtil.showPopup(killer, new PopupMessage(Component.m_237110_("bf.popup.message.longshot", new Object[]{(int) distance + ("m")}).m_130940_(ChatFormatting.YELLOW), 40));
                    PlayerUtil.addStat(this.game, killer, StatKeys.SCORE, 3);
                }

                PlayerUtil.setStat(this.game, player, StatKeys.KILL_STREAK, 0);

                // The killer's stored streak is announced at each nonzero multiple of 5, and the
                // bonus SCORE equals the streak, so reaching 10 adds 10.
                int killStreak = PlayerUtil.getStat(this.game, killer, StatKeys.KILL_STREAK);

                if (killStreak != 0 && killStreak % 5 == 0) {
                    Supplier<SoundEvent> soundSupplier;
                    ChatFormatting color;
                    // Streaks of 5 and 10 use green, 15 uses aqua, 20 uses red, and 25 and 30 use
                    // dark red, each with its own sound; 35 and higher share the dark-red maximum
                    // sound.
                    switch (killStreak) {
                        case 5:
                            color = ChatFormatting.GREEN;
                            soundSupplier = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_5;
                            break;
                        case 10:
                            color = ChatFormatting.GREEN;
                            soundSupplier = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_10;
                            break;
                        case 15:
                            color = ChatFormatting.AQUA;
                            soundSupplier = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_15;
                            break;
                        case 20:
                            color = ChatFormatting.RED;
                            soundSupplier = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_20;
                            break;
                        case 25:
                            color = ChatFormatting.DARK_RED;
                            soundSupplier = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_25;
                            break;
                        case 30:
                            color = ChatFormatting.DARK_RED;
                            soundSupplier = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_30;
                            break;
                        default:
                            color = ChatFormatting.DARK_RED;
                            soundSupplier = ModSounds.SOUND_MATCH_GAMEMODE_TDM_STREAK_MAX;
                            break;
                    }
                    // send messages and sounds.
                    String mp = "" + ChatFormatting.BOLD + color + killStreak + " kill streak!";
                    PlayerUtil.playSound(online, soundSupplier.get());
                    PlayerUtil.addStat(this.game, killer, StatKeys.SCORE, killStreak);
                    PlayerUtil.broadcastMessage(online, killer.m_6302_() + " has a " + mp);
                }
            }
        }
    }

    @Override
    public void onPlayerReset(ServerPlayer p) {
        p.m_21153_(p.m_21233_());
        Team2 team = this.getTeam(p);
        // The player is sent to a random spawn of their team, prepared, and given a fresh 150-tick
        // protection.
        PlayerUtil.teleportToSpawn(p, team.getRandomSpawn(this.game));
        PlayerUtil.preparePlayer(p);
        PlayerUtil.setStat(this.game, p, StatKeys.SPAWN_PROTECTION, 150);
        // The uniform chosen in the player's profile is copied into the match's player data under
        // UNIFORM and its items are equipped; when the profile has none, no uniform is applied.
        String uniformKey = this.game.getProfile(p.m_20148_()).getString(StatKeys.SELECTED_UNIFORM.getKey());
        if (uniformKey != null) {
            this.game.getPlayerData(p).setString(StatKeys.UNIFORM.getKey(), uniformKey);
            PlayerUtil.equipItems(p, PlayerUtil.getUniformItems(this.game, team, uniformKey));
        }
    }

    @Override
    public boolean onItemAdded(Player player, ItemStack stack) {
        // The stack is put into the inventory here and the inventory is synced, and false is
        // returned in every case.
        player.m_150109_().m_36054_(stack);
        PlayerUtil.syncInventory(player);
        return false;
    }

    @Override
    public ObjectList<ItemEntity> filterDrops(Player p, ObjectList<ItemEntity> drops) {
        return null;
    }

    @Override
    public boolean canPickUpItem(Player p, ItemEntity itemEntity, ItemStack itemstack) {
        return true;
    }

    @Override
    public boolean canHurt(Player p, DamageSource source) {
        // Once the source resolves to a Player, that attacker's own spawn protection ends first,
        // even if the checks below then refuse the damage.
        if (source.m_7639_() instanceof Player killer) {
            PlayerUtil.setStat(this.game, killer, StatKeys.SPAWN_PROTECTION, 0);
            // Self-damage, matched by case-insensitive name, is allowed only from a grenade.
            if (p.m_6302_().equalsIgnoreCase(killer.m_6302_())) {
                return source instanceof GrenadeDamageSource;
            }

            Team2 playerTeam = this.getTeam(p);
            Team2 killerTeam = this.getTeam(killer);

            // Teammates, matched by team name, cannot hurt each other. If either player has no
            // team, this check is skipped and only spawn protection decides.
            if (playerTeam != null && killerTeam != null && playerTeam.getName().equalsIgnoreCase(killerTeam.getName())) {
                return false;
            }

            // A victim still holding protection ticks is immune to players, while damage with no
            // player source is always allowed.
            int damageProtection = PlayerUtil.getStat(this.game, p, StatKeys.SPAWN_PROTECTION);
            return damageProtection <= 0;
        }
        return true;
    }

    @Override
    public boolean canRevive(ServerPlayer p) {
        return false;
    }

    @Override
    public boolean canSpawnHere(Player p) {
        return true;
    }

    @Override
    public boolean canBreakBlock(Player p, Block block) {
        return false;
    }

    @Override
    public boolean canPlaceBlock(Player p, Block block) {
        return false;
    }

    @Override
    public boolean canInteractWithBlock(Player p, Block block, BlockPos pos) {
        return true;
    }

    @Override
    public void onChat(Player sender, String message) {
        sendChat(this.game, sender, message);
    }


    public Team2 getWinningTeam() {
        // A tie returns null, so callers must handle having no winner; for example, Axis 50
        // against Allies 48 returns Axis.
        int axisKills = this.getTeamByName("Axis").getStat(StatKeys.SCORE);
        int alliesKills = this.getTeamByName("Allies").getStat(StatKeys.SCORE);

        if (axisKills == alliesKills) {
            return null;
        } else if (axisKills > alliesKills) {
            return this.getTeamByName("Axis");
        } else {
            return this.getTeamByName("Allies");
        }
    }

    /**
     * Equals the 150-tick protection value written out in onTeamAssigned, onPlayerTick and
     * onPlayerReset.
     */
    public static final int SPAWN_TICKS = 150;

    @Override
    public boolean canAttack(LivingEntity attacker, DamageSource source) {
        return true;
    }

    @Override
    public int getMaxPlayersPerTeam() {
        return 16;
    }
}
