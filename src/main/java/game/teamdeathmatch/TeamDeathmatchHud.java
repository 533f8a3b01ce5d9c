/*
 * Client-side heads-up display for team deathmatch. Each tick it passes the leading team to
 * showResult, reopens the loadout screen on a cooldown while the local player has no class tag,
 * and every fourth tick copies both teams' scores and kill-sorted rosters into fields. renderHud
 * draws only those cached values plus the timer, so the display can trail the game by a few ticks.
 * Visibility, name tags and map widgets all compare the local player's team with the other
 * entity's team, which comes from the team lookup for players or from the bot's own team name.
 */
package game.teamdeathmatch;

import bf.game.GameHud;
import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.game.Team2;
import app.util.Interpolation;
import bf.stat.StatKeys;
import bf.overlay.MapIntroOverlay;
import soldafen.loadout.LoadoutSelectScreen;
import soldafen.bot.BotEntity;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.Event;

public final class TeamDeathmatchHud extends GameHud<TeamDeathmatchMode> {
    /**
     * UUIDs in the order PlayerUtil.sortByStat returns for kills; rebuilt in tick and read by
     * renderPlayerHeads.
     */
    private final ObjectList<UUID> axisPlayers = new ObjectArrayList<>();
    private final ObjectList<UUID> alliesPlayers = new ObjectArrayList<>();
    /**
     * Cached copies of each team's SCORE stat; they stay 0 until the first refresh in tick.
     */
    private int axisScore = 0;
    private int alliesScore = 0;
    /**
     * Ticks since the last cache refresh; tick resets it to 0 after each refresh.
     */
    private int tickCounter = 0;

    public TeamDeathmatchHud(TeamDeathmatchMode mode) {
        super(mode);

        // The map intro overlay is queued as a toast, so renderToasts draws it at the end of
        // renderHud.
        this.toasts.add(new MapIntroOverlay(mode));
    }

    @Override
    public boolean canPlayerJoin(Player player) {
        return true;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void tick(Minecraft minecraft, Level level, ObjectList<UUID> participants) {
        super.tick(minecraft, level, participants);

        // Called on every tick with whatever getLeadingTeam currently reports.
        this.showResult(minecraft, this.game.getTeams().getLeadingTeam());

        // Counts down the cooldown between class-picker prompts.
        if (this.updateTicks > 0) --this.updateTicks;

        String localClass = "";

        // A missing class tag is treated the same as an empty class, which means no class is
        // picked.
        if (this.game.getLocalPlayerData(minecraft).hasTag(StatKeys.SELECTED_CLASS.getKey()))
            localClass = this.game.getLocalPlayerData(minecraft).getString(StatKeys.SELECTED_CLASS.getKey());

        // Prompt the local player to pick a class (the loadout screen) while none is picked
        if (minecraft.f_91080_ == null)
            if (localClass.isEmpty())
                if (this.updateTicks <= 0) {
                    // The screen gets the local player's team, looked up by UUID. Setting
                    // updateTicks to 20 means the prompt cannot reopen for 20 ticks, even if it is
                    // closed without a pick.
                    minecraft.m_91152_(new LoadoutSelectScreen(null, this.game.getTeams().getTeam(minecraft.m_91094_().m_240411_()), this.game));
                    this.updateTicks = 20;
                }

        // Refresh cached scores and kill-sorted rosters every few ticks
        if (this.tickCounter++ > 2) {
            // Both "Axis" and "Allies" must exist, because their lookups are dereferenced without
            // a null check.
            this.axisScore = this.game.getTeams().getTeamByName("Axis").getStat(StatKeys.SCORE);
            this.alliesScore = this.game.getTeams().getTeamByName("Allies").getStat(StatKeys.SCORE);

            this.axisPlayers.clear();
            this.axisPlayers.addAll(PlayerUtil.sortByStat(this.game, this.game.getTeams().getTeamByName("Axis").getPlayers(), StatKeys.KILLS));

            this.alliesPlayers.clear();
            this.alliesPlayers.addAll(PlayerUtil.sortByStat(this.game, this.game.getTeams().getTeamByName("Allies").getPlayers(), StatKeys.KILLS));

            this.tickCounter = 0;
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void renderHud(Minecraft minecraft, PoseStack poseStack, ObjectList<UUID> list, int v, int v1, int i2, int i3, float v2) {
        // Passed as the last argument to every fillRect below.
        final float scale = 0.6f;

        MutableComponent axisScore = Component.m_237113_(String.valueOf(this.axisScore)).m_6270_(this.game.getTeams().getTeamByName("Axis").getStyle());
        MutableComponent alliesScore = Component.m_237113_(String.valueOf(this.alliesScore)).m_6270_(this.game.getTeams().getTeamByName("Allies").getStyle());

        // All positions are offsets from i2. Axis's score rect and text sit left of it, Allies' to
        // the right at i2 + 1 and i2 + 10, and the timer rect sits above them at y 1.
        GuiDraw.fillRect(poseStack, i2 - 19.0f, 15f, 18f, 11f, 0, scale);
        GuiDraw.drawCenteredText(minecraft, poseStack, axisScore, i2 - 9.0f, 17f);

        GuiDraw.fillRect(poseStack, i2 + 1.0f, 15f, 18f, 11f, 0, scale);
        GuiDraw.drawCenteredText(minecraft, poseStack, alliesScore, i2 + 10.0f, 17f);

        GuiDraw.fillRect(poseStack, i2 - 19.0f, 1f, 38f, 13f, 0, scale);
        // With no timer an empty component is drawn, so the timer rect is still filled but shows
        // no text.
        GuiDraw.drawCenteredText(minecraft, poseStack, (this.game.getTimer() != null ? this.game.getTimer().getTimeComponent() : Component.m_237119_()), i2 + 1.0f, 4f);

        this.renderMatchTitle(poseStack, minecraft, list, i2, i3);
        this.renderPlayerHeads(minecraft, poseStack, i2, i3, this.axisPlayers, this.alliesPlayers);
        this.renderToasts(minecraft, poseStack);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void onRenderLevelStage(Minecraft minecraft, RenderLevelStageEvent event) {
        super.onRenderLevelStage(minecraft, event);
        GuiDraw.renderWorldOverlay(this.game, minecraft, event.getPoseStack(), event.getPartialTick());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean isEntityVisible(Minecraft minecraft, LivingEntity entity) {
        // Returns true only when both sides have a team and the names match ignoring case. A local
        // player without a team, an entity that is neither a Player nor a BotEntity, or a player
        // with no team all yield false.
        Team2 localTeam = this.game.getTeams().getTeam(minecraft.f_91074_);
        String otherTeam = null;

        if (entity instanceof Player player) {
            Team2 otherTeam2 = this.game.getTeams().getTeam(player);

            if (otherTeam2 != null) {
                otherTeam = otherTeam2.getName();
            }
        }

        // Checked after the Player branch, so a bot's own team name takes precedence over any team
        // lookup.
        if (entity instanceof BotEntity bot) {
            otherTeam = bot.getTeamName();
        }

        if (localTeam != null && otherTeam != null) {
            return localTeam.getName().equalsIgnoreCase(otherTeam);
        }

        return false;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean isSpawnEnabled() {
        return true;
    }

    @Override
    public ObjectList<GuiDraw.GuiWidget> createWidgets(Minecraft minecraft, ObjectList<UUID> validTeammates) {
        Team2 localTeam = this.game.getTeams().getTeam(minecraft.f_91074_);
        ObjectList<GuiDraw.GuiWidget> widgets = new ObjectArrayList<>();

        // Only players in the client world's list that are also in validTeammates produce widgets,
        // and the local player is skipped. Confirmed team members always get TEAM_ICON, while
        // others get OTHER_ICON and only while their cached waypointTicks is positive.
        for (AbstractClientPlayer player : minecraft.f_91073_.m_6907_()) {
            final UUID uuid = player.m_20148_();
            final boolean valid = validTeammates.contains(uuid);

            if (valid) {
                if (uuid.equals(minecraft.m_91094_().m_240411_())) continue;
                boolean drawIcon = true;
                boolean teamConfirmed = localTeam != null && localTeam.getPlayers().contains(uuid);
                ResourceLocation teamIcon = teamConfirmed ? GuiDraw.GuiWidget.TEAM_ICON : GuiDraw.GuiWidget.OTHER_ICON;

                // Players outside the local team are only marked while spotted
                if (!teamConfirmed) {
                    drawIcon = PlayerDataCache.getPlayerData(player).waypointTicks > 0;
                }

                if (!drawIcon) continue;

                // Each coordinate is blended with Interpolation.lerp using minecraft.m_91296_() as
                // the factor. The icon's rotation is the player's m_146908_() value minus 180.
                float playerX = Interpolation.lerp(player.m_20185_(), player.f_19790_, minecraft.m_91296_());
                float playerY = Interpolation.lerp(player.m_20189_(), player.f_19792_, minecraft.m_91296_());
                float playerYaw = player.m_146908_() - 180f;

                widgets.add(new GuiDraw.GuiWidget(playerX, playerY, teamIcon).setScale(4f).setRotation(playerYaw));
            }
        }

        return widgets;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean isLobbyOpen() {
        return false;
    }

    @Override
    public void renderNameTag(Minecraft minecraft, RenderNameTagEvent event) {
        // Unlike isEntityVisible, the local team is looked up by UUID and the names are compared
        // case-sensitively, so "axis" would not match "Axis" here.
        TeamDeathmatchMode2 teams = this.game.getTeams();
        UUID localPlayerID = minecraft.m_91094_().m_240411_();
        String entityTeamName = null;
        Team2 localTeam = teams.getTeam(localPlayerID);

        if (event.getEntity() instanceof Player player) {
            Team2 entityTeam = teams.getTeam(player.m_20148_());

            if (entityTeam != null) {
                entityTeamName = entityTeam.getName();
            }
        }

        if (event.getEntity() instanceof BotEntity bot) {
            entityTeamName = bot.getTeamName();
        }

        // Name tags show only for visible teammates within 20 blocks
        if (entityTeamName != null && localTeam != null && entityTeamName.equals(localTeam.getName()))
            if (minecraft.f_91074_.m_142582_(event.getEntity()) && minecraft.f_91074_.m_20270_(event.getEntity()) <= 20.0f) {
                event.setResult(Event.Result.ALLOW);
                return;
            }

        // Any case that does not return ALLOW above ends here, including entities with no team and
        // a local player with no team.
        event.setResult(Event.Result.DENY);
    }

    @Override
    protected boolean canSpectate() {
        return true;
    }

    @Override
    public boolean isBetweenRounds() {
        // Any state other than GameState.GAME counts as between rounds.
        return this.game.getState() != GameState.GAME;
    }

    @Override
    public ColumnRegistry createColumnRegistry() {
        // Each column function receives p and t. PING reads from p, while K, A and SCORE read
        // integer stats from t under their StatKeys keys.
        return new ColumnRegistry()
                .addColumn("PING", (p, t) -> String.valueOf(p.getPing()))
                .addColumn("K", (p, t) -> String.valueOf(t.getInteger(StatKeys.KILLS.getKey())))
                .addColumn("A", (p, t) -> String.valueOf(t.getInteger(StatKeys.ASSISTS.getKey())))
                .addColumn("SCORE", (p, t) -> String.valueOf(t.getInteger(StatKeys.SCORE.getKey())));
    }
}
