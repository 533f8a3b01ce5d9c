package bf.game;

import app.weapon.BulletDamageSource;
import app.weapon.FireDamageSource;
import app.weapon.GrenadeDamageSource;
import app.item.GunItem;
import app.modifier.TeamListener;
import soldafen.bot.BotEntity;
import bf.npc.Gunner;
import bf.network.KillPacket;
import bf.popup.PopupMessage;
import bf.stat.StatKeys;
import bf.killfeed.DistanceComponent;
import bf.killfeed.ItemComponent;
import bf.killfeed.KillFeedEntry;
import bf.killfeed.KillTag;
import bf.killfeed.NameComponent;

import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModSounds;

import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Calendar;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/**
 * Handles the death of players and announces the same on the killfeed
 */
public class DeathListener<G extends GameSession<?, ?, ?, ?>> {

    private final G game;

    public DeathListener(G game) {
        this.game = game;
    }

    /**
     * Called on event {@link LivingDeathEvent} and handles the death of entities,
     * updating player stats and creating a killfeed announcement if needed.
     *
     * @param event the {@link LivingDeathEvent} instance
     */
    public void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        Entity trueKiller = event.getSource().m_7639_();

        // Victim stats are updated before the killer's reward, and the feed comes last, after
        // both.
        if (entity instanceof Player victim) {
            this.onVictimDeath(victim);
        }

        if (trueKiller instanceof Player trueKillerPlayer) {
            this.onKillerReward(trueKillerPlayer, entity);
            if (entity instanceof Player victim && !victim.equals(trueKillerPlayer)) this.onKillProgress(trueKillerPlayer, victim, event.getSource());
        }

        if (this.game.isKillFeedEnabled()) {
            this.announceKill(event.getEntity(), event.getSource(), true, true);
        }
    }

    private void onVictimDeath(Player player) {
        PlayerUtil.incrementStat(this.game, player, StatKeys.DEATHS);
        PlayerUtil.incrementStat(this.game, player, StatKeys.DEATH_STREAK);

        // A death resets every kill streak, including the bot and gunner streaks.
        PlayerUtil.setStat(this.game, player, StatKeys.KILL_STREAK, 0);
        PlayerUtil.setStat(this.game, player, StatKeys.BOT_KILL_STREAK, 0);
        PlayerUtil.setStat(this.game, player, StatKeys.GUNNER_KILL_STREAK, 0);

        PlayerData data = PlayerDataCache.getPlayerData(player);
        data.setSyncTime(Calendar.getInstance().getTime().getTime());
    }

    private void onKillerReward(Player player, LivingEntity entity) {

        // If an actual player has been killed
        if (entity instanceof Player victim) {
            // A self-kill credits nothing and cannot take first blood, but onVictimDeath has
            // already counted the death.
            if (victim.equals(player))
                return;

            PlayerData data = PlayerDataCache.getPlayerData(player);
            PlayerUtil.incrementStat(this.game, player, StatKeys.KILLS);

            // The kill streak is only counted while it is not disabled for the killer
            if (!data.isStreakDisabled())
                PlayerUtil.incrementStat(this.game, player, StatKeys.KILL_STREAK);

            PlayerUtil.setStat(this.game, player, StatKeys.DEATH_STREAK, 0);
            // Only player-on-player kills can take first blood. Bot and gunner kills never do.
            checkFirstBlood(player);

        }

        // Bot killed
        else if (entity instanceof BotEntity) {
            PlayerUtil.incrementStat(this.game, player, StatKeys.BOT_KILLS);
            PlayerUtil.incrementStat(this.game, player, StatKeys.BOT_KILL_STREAK);
        }

        // Gunner killed
        else if (entity instanceof Gunner) {
            PlayerUtil.incrementStat(this.game, player, StatKeys.GUNNER_KILLS);
            PlayerUtil.incrementStat(this.game, player, StatKeys.GUNNER_KILL_STREAK);
        }
    }

    private void checkFirstBlood(Player player) {

        // Ensure FIRST_BLOOD is enabled
        if (!this.game.isFirstBloodEnabled())
            return;

        // If there's already first blood, there is no need to continue execution
        if (this.game.firstBloodPlayer != null)
            return;

        GameMode mode = this.game.getGameMode();

        ObjectList players = mode.getPlayers();

        // Set this player as the one with first blood
        this.game.firstBloodPlayer = player.m_20148_();

        PlayerUtil.sendPacket(player, new PopupMessage(
                Component.m_237115_("bf.popup.message.firstblood")
                        .m_130940_(ChatFormatting.DARK_RED)
                        .m_130940_(ChatFormatting.BOLD),
                80
        ));

        PlayerUtil.sendMessage(players, Component
                .m_237110_("bf.message.gamemode.firstblood.announce", player.m_6302_())
                .m_130940_(ChatFormatting.DARK_RED));

        PlayerUtil.incrementStat(this.game, player, StatKeys.FIRST_BLOODS);
        PlayerUtil.playSound(players, ModSounds.SOUND_MATCH_GAMEMODE_TDM_ANNOUNCER_FIRSTBLOOD.get());

        // First blood raises two stats: the count and a separate bonus entry.
        PlayerUtil.incrementStat(this.game, player, StatKeys.FIRST_BLOOD_BONUS);
    }

    /**
     * Announces a specific kill onto the kill-feed.
     *
     * @param victim    a {@link LivingEntity}, who was the intended victim of this kill.
     * @param source    a {@link DamageSource} of this kill, which will be the primary reason through which we will decide how to label the feed message.
     * @param local     whether the killfeed entry gets sent out.
     * @param crosshair whether a victim player is sent a {@link KillPacket} about the killing player.
     */
    public void announceKill(LivingEntity victim, DamageSource source, boolean local, boolean crosshair) {
        GameMode mode = this.game.getGameMode();
        MutableComponent victimName = Component.m_237113_(victim.m_6302_());
        MutableComponent killerName = null;
        ItemStack killItem = null;
        double dist = 0;
        boolean wallbang = false;
        boolean headshot = false;
        boolean fire = source.m_19384_() || source instanceof FireDamageSource;
        Entity killer = source.m_7639_();
        ObjectList<KillTag> killTags = new ObjectArrayList<>();

        KillFeedEntry feedEntry = new KillFeedEntry();

        if (source instanceof EntityDamageSource && killer instanceof LivingEntity livingKiller) {
            // The held item is only a default. Bullet and grenade sources replace it below with
            // the item they carry.
            killItem = livingKiller.m_21205_();

            // Assign killer name
            killerName = Component.m_237113_(livingKiller.m_6302_());

            // If player, get team color
            if (livingKiller instanceof Player livingPlayer) {
                Team2 team = mode.getTeam(livingPlayer);
                if (team != null) {
                    killerName.m_6270_(team.getStyle());
                }

                // Tag the kill when the killer is dominating the victim
                if (this.game instanceof TeamListener teamListener && (victim instanceof Player && teamListener.isDominating((Player) victim, livingPlayer)))
                    killTags.add(new KillTag("dominating"));

                // Otherwise, get entity color
            } else if (livingKiller instanceof BotEntity livingBot) {
                if (livingBot.getTeam() != null) {
                    killerName.m_6270_(livingBot.getTeam().getStyle());
                }
            }
        }

        // Bullet specific overrides
        if (source instanceof BulletDamageSource bulletSrc) {
            headshot = bulletSrc.isHeadshot();
            wallbang = bulletSrc.isWallbang();
            killItem = bulletSrc.getWeapon();

            // Up stat count
            if (bulletSrc.m_7639_() instanceof Player player && headshot) {
                PlayerUtil.incrementStat(this.game, player, StatKeys.HEADSHOTS);
            }
        }

        // Grenade specific override
        else if (source instanceof GrenadeDamageSource grenade) {
            killItem = grenade.getWeapon();
        }

        // Victim specific name color
        if (victim instanceof Player victimPlayer) {
            Team2 victimTeam = mode.getTeam(victimPlayer);
            if (victimTeam != null) {
                victimName.m_6270_(victimTeam.getStyle());
            }
        }

        // Victim specific name color
        if (victim instanceof BotEntity victimBot) {
            if (victimBot.getTeam() != null) {
                victimName.m_6270_(victimBot.getTeam().getStyle());
            }
        }

        // Crosshair packet
        if (crosshair && killerName != null && killer instanceof Player killerPlayer && victim instanceof Player victimPlayer) {
            // The victim is sent the killer's current held item and health. This can differ from
            // killItem, which bullet and grenade sources override.
            PlayerUtil.sendPacket(victimPlayer, new KillPacket(killerPlayer, killerPlayer.m_21205_(), killerPlayer.m_21223_()));
        }

        // Killer component
        if (killerName == null) {
            // If the killer is not living or the source is not entity damage, the feed shows a
            // gray "World" as the killer.
            killerName = Component.m_237113_("World").m_130940_(ChatFormatting.GRAY);
        }
        // Feed order is killer, assist, item, tags, victim, then distance, and the entry is shown
        // in the order its parts are added.
        feedEntry.add(new NameComponent(killerName));

        // Handles ASSIST tally
        addAssistMessage(victim, feedEntry, killer);

        // Item component
        if (killItem != null && !killItem.m_41619_()) {
            feedEntry.add(new ItemComponent(killItem));
        }

        // Kill tags
        if (wallbang) killTags.add(new KillTag("wallbang"));
        if (headshot) killTags.add(new KillTag("headshot"));
        if (fire) killTags.add(new KillTag("fire"));

        // Add available tags to the feedEntry
        if (!killTags.isEmpty()) {
            // The generic tag appears only when there are no tags and no item, so a plain kill
            // shows neither an icon nor a blank gap.
            killTags.forEach(feedEntry::add);
        } else if (killItem == null || killItem.m_41619_()) {
            feedEntry.add(new KillTag("generic"));
        }

        // Victim component
        feedEntry.add(new NameComponent(victimName));

        if (source.m_7639_() instanceof ServerPlayer killerPlayer && killItem != null && killItem.m_41720_() instanceof GunItem) {
            dist = killerPlayer.m_20270_(victim);
        }

        // Distance component
        if (dist >= 32) {
            feedEntry.add(new DistanceComponent(Component.m_237113_(" " + (int) dist + "m").m_130940_(ChatFormatting.YELLOW)));
        }

        // If needed, send out the killfeed entry
        if (local) {
            // When local is false, the entry is built but not sent, while the stats above have
            // still been changed.
            PlayerUtil.sendKillFeed(this.game, feedEntry);
        }
    }

    /**
     * Adds an "assist" element to a kill-feed entry for another player who damaged the victim,
     * and credits that player with an assist.
     *
     * @param victim   a {@link LivingEntity} reference to the victim of this death.
     * @param entry    a {@link KillFeedEntry} instance to use as the base of this entry. We will attach "assist" elements to this instance.
     * @param killer   a {@link Entity} representing the one who killed the target.
     */
    private void addAssistMessage(LivingEntity victim, KillFeedEntry entry, Entity killer) {
        // Only player victims have a damage map, so bots and gunners never give assists.
        if (!(victim instanceof Player player))
            return;

        PlayerData data = PlayerDataCache.getPlayerData(player);
        // The copy keeps the removals below out of the victim's stored damage map, so the victim
        // and killer stay in the player's own record.
        Map<UUID, Float> damageMap = new Object2FloatOpenHashMap<>(data.getDamageByAttacker());

        // Remove victim from the map
        damageMap.remove(victim.m_20148_());

        // Remove killer from the map
        if (killer != null) {
            damageMap.remove(killer.m_20148_());
        }

        // Don't process players if no one's getting assists
        if (damageMap.isEmpty())
            return;

        // Convert to list and sort by value in descending order; the entry at index 0, the most
        // damage, gets the assist
        ObjectList<Map.Entry<UUID, Float>> damageMapList = new ObjectArrayList<>(damageMap.entrySet());
        damageMapList.sort(Map.Entry.<UUID, Float>comparingByValue().reversed());

        // Ensure that the assisting player exists
        ServerPlayer assistPlayer = PlayerUtil.getPlayer(damageMapList.get(0).getKey());
        // If the chosen player cannot be found, no assist is given at all. The next entry in the
        // list is not tried.
        if (assistPlayer == null) return;

        // Grab assisting player's team color
        Style assistColor = Style.f_131099_.m_131140_(ChatFormatting.GRAY);
        Team2 assistTeam = this.game.getGameMode().getTeam(assistPlayer);

        if (assistTeam != null) {
            assistColor = assistTeam.getStyle();
        }

        // Handle assistance feed component
        MutableComponent hash = Component.m_237113_(" +").m_130940_(ChatFormatting.WHITE);
        MutableComponent component = Component.m_237113_(assistPlayer.m_6302_()).m_130948_(assistColor);
        entry.add(new DistanceComponent(hash));
        entry.add(new NameComponent(component));

        // Add 1 to player's assistance tally!
        PlayerUtil.incrementStat(this.game, assistPlayer, StatKeys.ASSISTS);
    }

    /**
     * A player kill counts towards the killer's daily challenges (with the weapon of the kill) and
     * the achievements it completes go to the cloud. A finished challenge is shown to the killer
     * and reported to the cloud ("dailychallenge", its index, its type).
     */
    private void onKillProgress(Player killer, Player victim, DamageSource source) {
        ItemStack weapon = source instanceof app.weapon.WeaponDamageSource wep ? wep.getWeapon() : killer.m_21205_();
        ObjectList<bf.dailychallenge.Challenge> challenges = PlayerDataCache.getCloudData(killer).getDailyChallenges();
        for (int i = 0; i < challenges.size(); i++) {
            bf.dailychallenge.Challenge challenge = challenges.get(i);
            if (challenge.onKill(weapon) && challenge.isComplete()) {
                PlayerUtil.sendMessage(killer, Component.m_237110_("bf.dailychallenge.complete", challenge.getDescription()).m_130940_(ChatFormatting.GREEN));
                com.cyvovia.soldafen.server.ServerCloudManager.sendPacket(new bf.serverpackets.PlayerStatusPacket(killer.m_20148_(), "dailychallenge", i, challenge.getTypeId()));
            }
        }
        for (bf.achievement.Achievement achievement : bf.achievement.Achievements.ACHIEVEMENTS_BY_ID.values()) {
            if (achievement.isCompleted(victim, source, this.game)) {
                com.cyvovia.soldafen.server.ServerCloudManager.sendPacket(new bf.serverpackets.PlayerStatusPacket(killer.m_20148_(), "achievement", achievement.getId()));
            }
        }
    }
}
