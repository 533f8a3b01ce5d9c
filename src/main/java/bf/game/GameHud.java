/*
 * Holds the client-side HUD state for a game session and draws it; subclasses fit it to a game
 * mode through the abstract hooks. tick runs once per client tick and advances the local health
 * value, the hotbar fade, queued floating texts, the kill feed, notifications, toasts, radio
 * markers and map effects. It also rebuilds widgets every 11 ticks, plays a random ambience sound
 * every 11 to about 31 ticks and asks for fresh player data every 81 ticks. The render methods
 * read that state each frame, blending with the partial tick where a field keeps its previous
 * value. Other code feeds the HUD through addTimer, addKillFeedEntry, addNotification,
 * setCurrentVote and setSpectateTarget.
 */
package bf.game;

import com.cyvovia.bflib.cloud.RequestType;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.HudRenderer;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.cyvovia.soldafen.common.registry.ModKeyBindings;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.Object2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.BiFunction;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import client.config.ClientConfig;
import bf.font.Fonts;
import bf.gui.GuiTextures;
import bf.network.KillPacket;
import bf.network.NetworkHandler;
import bf.network.VotePacket;
import bf.popup.PopupMessage;
import bf.inventory.RequestQueue;
import bf.loadout.LoadoutItem;
import bf.killfeed.KillFeedEntry;
import soldafen.loadout.GameScreen;
import soldafen.loadout.LoadoutSelectScreen;
import app.maps.MapDefinition;
import app.maps.MapEnvironment;
import veltevel.VelteVelScreen;
import app.util.Interpolation;
import bf.overlay.Overlay;
import bf.point.KillEvent;
import bf.point.Loadout;
import bf.point.MusicPlayer;
import bf.point.RadioMarker;
import bf.stat.StatKeys;
import bf.votekick.Vote;

public abstract class GameHud<G extends GameSession<?, ?, ? extends GameHud<G>, ?>> {

    protected static final ResourceLocation stopwatchIcon = SoldaFen.resourceLocation("textures/misc/stopwatch.png");
    protected static final ResourceLocation deadIcon = SoldaFen.resourceLocation("textures/gui/dead.png");
    private static final ResourceLocation voteYesIcon = SoldaFen.resourceLocation("textures/gui/voteyes.png");
    private static final ResourceLocation voteNoIcon = SoldaFen.resourceLocation("textures/gui/voteno.png");
    private static final ResourceLocation defaultSkin = SoldaFen.resourceLocation("textures/skins/game/nations/ger/wehrmacht/0.png");
    /**
     * Static, so it is shared by every HUD instance. tick eases it toward zero and first copies it
     * into previousSmoothedValue for per-frame blending.
     */
    public static float smoothedValue;
    public static float previousSmoothedValue = 0.0f;
    public final G game;
    /**
     * A queue: only the first text is ticked and drawn, and it is removed once its lifetime
     * reaches zero. Later texts therefore show one after another in the order they were added.
     */
    public final ObjectList<FloatingText> timers = new ObjectArrayList<>();
    /**
     * Capped at five entries by addKillFeedEntry; an entry also leaves when its tick returns true.
     */
    public final ObjectList<KillFeedEntry> killFeed = new ObjectArrayList<>();
    public final ObjectList<PopupMessage> notifications = new ObjectArrayList<>();
    /**
     * Rebuilt as a whole from createWidgets by tick and never edited entry by entry.
     */
    public final ObjectList<GuiDraw.GuiWidget> widgets = new ObjectArrayList<>();
    /**
     * Ticks between player-data refresh requests. With the post-increment check in tick, a request
     * goes out every 81 ticks.
     */
    protected final int syncInterval = 80;
    /**
     * Field initializers run before the constructor body, so createColumnRegistry is called while
     * this.game is still null and before any subclass field is set. An implementation must not use
     * either.
     */
    private final ColumnRegistry columns = this.createColumnRegistry();
    private final ObjectList<RadioMarker> hudElements = new ObjectArrayList<>();
    private final HudRenderer renderer;
    private final MusicPlayer lobbyRenderer;
    /**
     * Counts down to the next widget rebuild; starting at 0 makes the first tick rebuild at once.
     */
    public int widgetRefreshTimer = 0;
    public int updateTicks = 0;
    public int lastSelectedSlot = 0;
    /**
     * Set to 30 when the selected hotbar slot changes. While it is positive the hotbar fades out.
     */
    public int slotFlashTimer = 0;
    public float hotbarAlpha;
    public float previousHotbarAlpha = 0.0f;
    /**
     * Full-screen overlays. Each stays while its tick returns true, which is the opposite of
     * notifications and radio markers: those leave when their tick returns true.
     */
    public ObjectList<Overlay> toasts = new ObjectArrayList<>();
    protected int syncTimer = 0;
    /**
     * The last kill used by the spectator camera; ticked every client tick while set.
     */
    private KillPacket spectateTarget = null;
    private int randomTimer = 0;
    private Vote currentVote;
    /**
     * Local value on a 0 to 20 scale, changed only by tick and reduceHealth. It starts at 0.0 and
     * becomes 20 on the first tick the player is not playing. It can briefly go above 20 by less
     * than 0.4 before tick clamps it.
     */
    private float health;
    /**
     * The value from the previous tick, kept for interpolation.
     */
    private float lastHealth = 20.0f;

    public GameHud(G game) {
        this.game = game;
        this.renderer = new HudRenderer();
        this.lobbyRenderer = new MusicPlayer();
    }

    public abstract boolean canPlayerJoin(@NotNull Player player);

    /// Returns the player's current health.
    ///
    /// @return The player's current health.
    public float getHealth() {
        return this.health;
    }

    /// Returns the player's health interpolated between the last and the current tick.
    ///
    /// @return The interpolated health.
    public float getInterpolatedHealth(float dt) {
        return Interpolation.lerp(this.health, this.lastHealth, dt);
    }

    /// Reduces the player's current health by the amount specified.
    ///
    /// @param amount The amount to reduce the player's current health by.
    public void reduceHealth(float amount) {
        // Clamped at zero: for example, 3.0 reduced by 5.0 gives 0.0, not -2.0.
        this.health -= amount;
        if (this.health < 0) {
            this.health = 0;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void tick(@NotNull Minecraft minecraft, @NotNull Level level, @NotNull ObjectList<UUID> playersInGame) {
        final Screen currentScreen = minecraft.f_91080_;

        // Checked every tick, so while the VelteVel stays active the screen reopens whenever no
        // other screen is open.
        if (this.game.getVelteVel().isActive() && currentScreen == null) {
            minecraft.m_91152_(new VelteVelScreen(this.game));
        }

        // The keys the vote box names cast the player's vote while a vote runs.
        if (ModKeyBindings.MATCH_VOTE_YES.m_90859_() && this.currentVote != null) {
            NetworkHandler.sendToServer(new VotePacket(KillEvent.YES));
        }
        if (ModKeyBindings.MATCH_VOTE_NO.m_90859_() && this.currentVote != null) {
            NetworkHandler.sendToServer(new VotePacket(KillEvent.NO));
        }

        // Old values are saved before the update so renderers can blend between the last tick and
        // the current one.
        previousSmoothedValue = smoothedValue;
        smoothedValue = Mth.m_14179_(0.025f, smoothedValue, 0.0f);
        previousHotbarAlpha = this.hotbarAlpha;
        // Decremented before the fade check, so after a slot change the fade-out lasts 29 ticks.
        this.slotFlashTimer -= 1;

        if (ClientConfig.HIDE_HOTBAR.isEnabled()) {
            this.hotbarAlpha = 0.0f;
        } else {
            if (this.slotFlashTimer <= 0) {
                // A full rise from 0 takes four steps of 0.3 (clamped at 1.0); a full fade takes
                // five steps of 0.2.
                this.hotbarAlpha = Math.min(this.hotbarAlpha + 0.3f, 1.0f);
            } else {
                this.hotbarAlpha = Math.max(this.hotbarAlpha - 0.2f, 0.0f);
            }
        }

        final LocalPlayer player = minecraft.f_91074_;
        if (player != null) {
            final Inventory inventory = player.m_150109_();
            // A slot change restarts the fade window. This runs after the alpha update, so the
            // fade begins on the next tick.
            if (this.lastSelectedSlot != inventory.f_35977_) {
                this.lastSelectedSlot = inventory.f_35977_;
                this.slotFlashTimer = 30;
            }

            // Saved before any change below, so getInterpolatedHealth spans exactly one tick's
            // change.
            this.lastHealth = this.health;
            if (this.game.isPlaying(minecraft.f_91074_)) {
                // The two thresholds leave a band: between 0 and 5 neither call is made, so
                // whatever was set last (1 or 20) stays until health passes 5 again.
                if (this.health <= 0.0f) {
                    minecraft.f_91074_.m_6858_(false);
                    minecraft.f_91074_.m_36324_().m_38705_(1);
                } else if (this.health > 5.0f) {
                    minecraft.f_91074_.m_36324_().m_38705_(20);
                }

                // Drain while sprinting, regenerate otherwise.
                if (minecraft.f_91074_.m_20142_()) {
                    // At 0.1 per tick, a full 20 drains in about 200 ticks of sprinting.
                    if (this.health > 0.0f) {
                        this.health -= 0.1f;
                    }
                } else {
                    if (this.health < 20) {
                        // Regains 0.4 per tick when m_6144_ holds and 0.3 otherwise. For example,
                        // 0 to 20 at 0.3 takes 67 ticks. An overshoot past 20 is clamped on the
                        // next non-sprinting tick.
                        this.health += minecraft.f_91074_.m_6144_() ? 0.4 : 0.3;
                    } else if (this.health > 20) {
                        this.health = 20.0f;
                    }
                }
            } else {
                // Outside play the value is pinned to full, so play always begins at 20.
                this.health = 20.0f;
                minecraft.f_91074_.m_36324_().m_38705_(20);
            }
        }

        if (!this.timers.isEmpty()) {
            final FloatingText text = this.timers.get(0);
            text.tick();
            if (text.getLifetime() <= 0) {
                this.timers.remove(0);
            }
        }

        if (this.spectateTarget != null) {
            this.spectateTarget.tick();
        }

        this.notifications.removeIf(PopupMessage::tick);
        // Popups and kill-feed entries are dropped once their tick returns true.
        this.killFeed.removeIf(killFeedEntry -> killFeedEntry.tick(minecraft, this.game));

        // Update widgets.
        if (this.widgetRefreshTimer-- <= 0) {
            this.widgetRefreshTimer = 10;
            this.widgets.clear();
            this.widgets.addAll(createWidgets(minecraft, playersInGame));
        }

        // Tick renderer.
        this.renderer.tick(this, minecraft);

        // Execute randomized duties.
        if (this.randomTimer-- <= 0) {
            final ThreadLocalRandom random = ThreadLocalRandom.current();
            // The next interval is a draw from the level's random with bounds 1 and 3, times 10
            // and truncated. For example, 2.37 gives 23, and with the post-decrement check the
            // next sound plays 24 ticks later. The sound itself is chosen with ThreadLocalRandom.
            this.randomTimer = (int) (10.0f * Mth.m_216283_(level.f_46441_, 1.0f, 3.0f));
            this.game.getAmbience().pickRandom(random).play(minecraft, random);
        }

        // Tick elements.
        this.hudElements.removeIf((radioMarker) -> radioMarker.tick(minecraft));

        // Update the map.
        final MapDefinition map = this.game.getMapDefinition();
        if (map != null) {
            // Both the map renderer and the map's effects skip ticks while no map definition is
            // loaded.
            this.lobbyRenderer.update(minecraft, this.game, map);
            map.updateEffects(minecraft);
        }

        this.toasts.removeIf(overlay -> !overlay.tick(minecraft));

        // Every 81 ticks, one PLAYER_DATA request is queued per in-game UUID; an empty list sends
        // nothing.
        if (this.syncTimer++ >= this.syncInterval) {
            this.syncTimer = 0;
            playersInGame.forEach(uuid -> RequestQueue.sendClientRequest(RequestType.PLAYER_DATA, uuid));
        }
    }

    public abstract void renderHud(@NotNull Minecraft minecraft, @NotNull PoseStack poseStack, @NotNull ObjectList<UUID> ingamePlayers, int screenWidth, int screenHeight, int scaledWidth, int scaledHeight, float v);

    /// Renders the camera view for a spectating player.
    public void renderSpectatorCamera(@NotNull PoseStack poseStack, @NotNull Minecraft minecraft, int screenWidth, int screenHeight, float v) {
        // Safety checks.
        final ClientLevel level = minecraft.f_91073_;
        if (level == null) return;

        final LocalPlayer player = minecraft.f_91074_;
        if (player == null) return;

        // Load some variables.
        final EntityRenderDispatcher entityRenderDispatcher = minecraft.m_91290_();

        // Check if the hitbox debugging feature is enabled. If so, notify the player and disable it.
        if (entityRenderDispatcher.m_114377_() && !player.m_7500_()) {
            player.m_213846_(Component.m_237115_("bf.message.debug.hitbox").m_130940_(ChatFormatting.RED));
            entityRenderDispatcher.m_114473_(false);
        }

        // Reset every player's glowing tag.
        level.m_6907_().forEach(abstractClientPlayer -> abstractClientPlayer.m_146915_(false));

        // Check the current menu and game state to see if the player is actually allowed to be spectating.
        if (!this.canSpectate())
            return;

        // Get kill information. If none, return.
        final KillPacket killPacket = this.getSpectateTarget();
        if (killPacket == null)
            return;

        // Load the player uuid so we know what to look for.
        final UUID killerUuid = killPacket.getKillerUuid();

        // Load other player data.
        final PlayerData playerData = PlayerDataCache.getPlayerData(minecraft);

        // Skip if the local player is the killer or is not dead.
        if (minecraft.m_91094_().m_240411_().equals(killerUuid) || !playerData.isActive())
            return;

        // Make the camera look at the killer.
        for (final AbstractClientPlayer abstractClientPlayer : minecraft.f_91073_.m_6907_()) {
            if (abstractClientPlayer.m_20148_().equals(killerUuid)) {
                final Entity entity = minecraft.m_91288_();

                if (entity != null) {
                    entity.m_7618_(EntityAnchorArgument.Anchor.EYES, abstractClientPlayer.m_20299_(v));
                }
            }
        }
    }

    public ObjectList<RadioMarker> getHudElements() {
        return this.hudElements;
    }

    protected abstract boolean canSpectate();

    public abstract boolean isBetweenRounds();

    public void renderMatchTitle(@NotNull PoseStack poseStack, @NotNull Minecraft minecraft, @NotNull ObjectList<UUID> ingamePlayers, int screenWidth, int screenHeight) {
        MutableComponent text = null;

        final Team2 playerTeam = this.game.getGameMode().getTeam(minecraft.f_91074_);
        final int screenMiddle = screenHeight / 2;

        // Only PRE_GAME and POST_GAME set text; any other state leaves it null and nothing is
        // drawn.
        switch (this.game.getState()) {
            case PRE_GAME -> text = Component.m_237115_("bf.message.match.title.waiting")
                    .m_130946_(" ")
                    .m_7220_(Component.m_237113_(String.format("(%d/%d)", ingamePlayers.size(), this.game.getMaxPlayers())).m_130940_(ChatFormatting.GRAY));
            case POST_GAME -> text = Component.m_237115_("bf.message.match.title.gameover");
        }

        if (text == null) return;

        final float boxHeight = 15f;
        // Six pixels wider than the text, three on each side.
        final float boxWidth = minecraft.f_91062_.m_92852_(text) + 6;
        // The box is centred horizontally on screenWidth itself, the same x the text is centred on
        // below.
        final float boxX = screenWidth - boxWidth / 2f;
        final float boxY = screenMiddle - boxHeight / 2f;

        // Draw a box behind the text.
        GuiDraw.drawBox(poseStack, boxX, boxY, boxWidth, boxHeight, GuiDraw.getBackgroundColor());

        // Draw the text.
        GuiDraw.drawCenteredTextScaled(minecraft, poseStack, text, screenWidth, screenMiddle - 4, 1.0f);

        // Draw a bottom trim.
        if (playerTeam != null) GuiDraw.fillRect(poseStack, boxX, boxY + boxHeight - 1f, boxWidth, 1f, 0xFF000000 + playerTeam.getStyle().m_131135_().m_131265_());
    }

    public abstract ColumnRegistry createColumnRegistry();

    public void renderScoreboard(@NotNull PoseStack poseStack, @NotNull Minecraft minecraft, int screenWidth, int screenHeight) {
        final int middleX = screenWidth / 2;
        final int middleY = screenHeight / 2;
        final int menuWidth = 330;
        final int menuHeight = 200;
        final int menuWidthHalf = menuWidth / 2;
        // Integer division gives player rows 11 pixels tall.
        final int playerListItemHeight = menuHeight / 18;

        // Define menu rectangle.
        final int menuX = middleX - menuWidthHalf;
        // For example, a 480x270 screen gives menuX 75 and menuY 17, placing the panel 18 pixels
        // above centre.
        final int menuY = middleY - menuHeight / 2 - 18;

        // Draw header background.
        GuiDraw.fillRectAlpha(poseStack, menuX, menuY, menuWidth, 40, 0x000000, 0.8f);
        GuiDraw.fillRectAlpha(poseStack, menuX, menuY + 3, menuWidth, 34, 0xFFFFFF, 0.2f);

        // Draw an emblem.
        GuiDraw.drawTexture(poseStack, menuX + 3, menuY + 5, GuiTextures.EMBLEM, 140f, 23f);

        // Draw primary and secondary headers.
        final MutableComponent primaryHeaderText = this.game.getDisplayName().m_130940_(ChatFormatting.WHITE).m_130940_(ChatFormatting.BOLD);
        GuiDraw.drawTextRight(minecraft, poseStack, primaryHeaderText, menuX + menuWidth - 3, menuY + 9);

        final MutableComponent secondaryHeaderText = Component.m_237110_("bf.message.scoreboard.map", this.game.getMapName().toUpperCase(Locale.ROOT))
                .m_130940_(ChatFormatting.WHITE)
                .m_130948_(Fonts.DEFAULT);
        GuiDraw.drawTextRight(minecraft, poseStack, secondaryHeaderText, menuX + menuWidth - 3, menuY + 20);

        // Draw a timer.
        GuiDraw.drawTexture(poseStack, menuX + menuWidthHalf - 8, menuY + 5, stopwatchIcon, 16f, 16f);
        GuiDraw.drawCenteredText(minecraft, poseStack, this.game.getTimer().getTimeComponent(), menuX + menuWidthHalf, menuY + 24);

        // Draw list items.
        GuiDraw.fillRectAlpha(poseStack, menuX, menuY + 41, menuWidth, menuHeight - 7, 0x000000, 0.5f);

        // Draw headers.
        GuiDraw.drawScoreboardRow(minecraft, poseStack, this.game, menuX, menuY + 41, menuWidth, playerListItemHeight + 2, 3, null, Style.f_131099_, this.columns.getColumnNames());

        final ObjectList<Team2> teams = this.game.getGameMode().getTeams();

        int index = 0;
        int yPos = menuY + 55;

        for (Team2 team2 : teams) {
            // Teams are listed in getTeams order, and each team's players are ordered by their
            // SCORE stat.
            final ObjectList<UUID> players = PlayerUtil.sortByStat(this.game, team2.getPlayers(), StatKeys.SCORE);
            final Style teamStyle = team2.getStyle();

            for (UUID foundPlayerUUID : players) {
                final FDSTagCompound tag = this.game.getPlayerStats(foundPlayerUUID);
                final PlayerData playerData = PlayerDataCache.getPlayerData(foundPlayerUUID);
                final ObjectList<String> columnValues = new ObjectArrayList<>();

                // The linked map iterates in insertion order, so each row's values line up with
                // the header names from getColumnNames.
                for (BiFunction<PlayerData, FDSTagCompound, String> columnFunction : this.columns.columns.values()) {
                    columnValues.add(columnFunction.apply(playerData, tag));
                }

                final String[] columnValuesArray = columnValues.toArray(new String[]{});
                // Each row is drawn one pixel shorter than the 11-pixel step, leaving a one-pixel
                // gap between rows.
                GuiDraw.drawScoreboardRow(minecraft, poseStack, this.game, menuX, yPos, menuWidth, playerListItemHeight - 1, 1, foundPlayerUUID, teamStyle, columnValuesArray);

                yPos += playerListItemHeight;
            }

            // Increment index.
            index++;

            // A separator line goes only between teams, not after the last one. Every team, the
            // last included, adds 4 pixels of space after it.
            if (index < teams.size()) {
                yPos += 2;
                GuiDraw.fillRectAlpha(poseStack, menuX + 4, yPos, menuWidth - 8, 1, 0xFFFFFF, 0.5f);
            }

            yPos += 4;
        }
    }

    public void onRenderLevelStage(@NotNull Minecraft minecraft, @NotNull RenderLevelStageEvent event) {
        final MapDefinition map = this.game.getMapDefinition();
        if (map != null) map.renderStage(event, minecraft);

        // The map renders at every stage it is handed. Markers and waypoints are drawn only at
        // AFTER_PARTICLES, so they appear once per frame rather than once per stage.
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            this.getHudElements().forEach(radioMarker -> radioMarker.render(minecraft, this.game, event.getPoseStack()));
            this.game.waypointPoints.forEach(waypoint -> waypoint.render(minecraft, event.getPoseStack()));
        }
    }

    public void renderVoteOverlay(@NotNull Minecraft minecraft, @NotNull PoseStack poseStack) {
        final Vote vote = this.getCurrentVote();
        if (vote == null) return;

        final int boxX = 5;
        final int boxY = 70;
        final int boxWidth = 120;
        final int boxHeight = 45;

        final Component text = vote.type.description.apply(vote);
        // Whole seconds from ticks: for example, 340 ticks left shows 0:17.
        final MutableComponent timeText = Component.m_237113_("0:" + vote.getTicksLeft() / 20L);
        final MutableComponent voteTypeText = Component.m_237113_(vote.name.toUpperCase(Locale.ROOT));
        final MutableComponent infoText = Component.m_237110_("bf.message.vote.info", voteTypeText, timeText);

        // The layout is a header strip 10 pixels tall at boxY, the body from boxY+11 down to
        // boxY+45, and a hint strip starting at boxY+46.
        GuiDraw.drawPanel(poseStack, boxX, boxY + 11, boxWidth, boxHeight - 11, 0xFF030303, 255F);
        GuiDraw.drawPanel(poseStack, boxX, boxY, boxWidth, 10, 0xFF030303, 255.0f);
        GuiDraw.drawText(minecraft, poseStack, infoText, boxX + 2, boxY + 2);
        GuiDraw.drawTextScaled(minecraft, poseStack, text, boxX + 2, boxY + 13, 0.6f);

        final MutableComponent yesText = Component.m_237115_("bf.message.yes").m_130940_(ChatFormatting.GREEN);
        final MutableComponent yesCountText = Component.m_237113_(String.valueOf(vote.yesVotes)).m_130940_(ChatFormatting.GREEN);

        final MutableComponent noText = Component.m_237115_("bf.message.no").m_130940_(ChatFormatting.RED);
        final MutableComponent noCountText = Component.m_237113_(String.valueOf(vote.noVotes)).m_130940_(ChatFormatting.RED);

        GuiDraw.drawTextScaled(minecraft, poseStack, (Component) yesText, 90, 90, 1.0f);
        GuiDraw.drawTextScaled(minecraft, poseStack, (Component) yesCountText, 10, 90, 1.0f);
        GuiDraw.drawTextScaled(minecraft, poseStack, (Component) noText, 90, 103, 1.0f);
        GuiDraw.drawTextScaled(minecraft, poseStack, (Component) noCountText, 10, 103, 1.0f);

        GuiDraw.drawTexture(poseStack, 111F, 88F, voteYesIcon, 12F, 12F);
        GuiDraw.drawTexture(poseStack, 111F, 101F, voteNoIcon, 12F, 12F);

        GuiDraw.drawPanel(poseStack, boxX, boxY + boxHeight + 1F, boxWidth, 10, 0xFF030303, 255F);

        final MutableComponent noKey = Component.m_237115_(ModKeyBindings.MATCH_VOTE_NO.getKey().toString()).m_130940_(ChatFormatting.RED);
        final MutableComponent yesKey = Component.m_237115_(ModKeyBindings.MATCH_VOTE_YES.getKey().toString()).m_130940_(ChatFormatting.GREEN);
        MutableComponent howTo = Component.m_237110_("bf.message.vote.howto", noKey, yesKey).m_130940_(ChatFormatting.WHITE);

        // While the local player data reports isSprinting, the key hint is replaced by the success
        // message.
        if (PlayerDataCache.getPlayerData(minecraft).isSprinting()) {
            howTo = Component.m_237115_("bf.message.vote.success").m_130940_(ChatFormatting.GREEN);
        }

        GuiDraw.drawTextScaled(minecraft, poseStack, (Component) howTo, boxX + 2, boxY + boxHeight + 4F, 0.6f);
    }

    public abstract boolean isLobbyOpen();

    public abstract boolean isEntityVisible(@NotNull Minecraft minecraft, @NotNull LivingEntity target);

    public abstract boolean isSpawnEnabled();

    public GameSession<?, ?, ?, ?> getGame() {
        return this.game;
    }

    public Vote getCurrentVote() {
        return this.currentVote;
    }

    public void setCurrentVote(Vote vote) {
        this.currentVote = vote;
    }

    public abstract ObjectList<GuiDraw.GuiWidget> createWidgets(@NotNull Minecraft minecraft, @NotNull ObjectList<UUID> ingamePlayers);

    public void renderPlayerHeads(@NotNull Minecraft minecraft, @NotNull PoseStack poseStack, int width, int height, @Nullable ObjectList<UUID> focPlayerUUID, @Nullable ObjectList<UUID> axisPlayerUUID) {
        // Paired with the pop at the end, so any change to the pose inside stays local.
        poseStack.m_85836_();

        final int headSize = 11;
        final int headY = 2;

        // Draw each team's heads.
        {
            if (focPlayerUUID != null) {
                final int size = focPlayerUUID.size();

                for (int i = 0; i < size; i++) {
                    final UUID headPlayerUUID = focPlayerUUID.get(i);
                    final PlayerData headPlayerData = PlayerDataCache.getPlayerData(headPlayerUUID);
                    final bf.inventory.PlayerData headCloudPlayerData = PlayerDataCache.getCloudData(headPlayerUUID);
                    // Heads of the first list run leftward from width-32 in 14-pixel steps (an
                    // 11-pixel head plus a 3-pixel gap). For example, the third head sits at
                    // width-60.
                    final int headX = width - 32 - (i * (headSize + 3));

                    GuiDraw.fillRect(poseStack, headX - 1, headY - 1F, headSize + 2, headSize + 2, GuiDraw.getBackgroundColor());

                    // When isActive is true the dead icon replaces the head. Otherwise the head is
                    // drawn from the cloud data's UUID.
                    if (headPlayerData.isActive()) {
                        GuiDraw.drawTexture(poseStack, headX, headY, deadIcon, headSize, headSize);
                    } else {
                        GuiDraw.drawPlayerHead(minecraft, poseStack, headCloudPlayerData.getUuid(), headX, headY, headSize);
                    }
                }
            }

            if (axisPlayerUUID != null) {
                final int size = axisPlayerUUID.size();
                for (int i = 0; i < size; i++) {
                    final UUID headPlayerUUID = axisPlayerUUID.get(i);
                    final PlayerData headPlayerData = PlayerDataCache.getPlayerData(headPlayerUUID);
                    final bf.inventory.PlayerData headCloudPlayerData = PlayerDataCache.getCloudData(headPlayerUUID);
                    // The second list runs rightward from width+21 in the same 14-pixel steps.
                    final int headX = width + 21 + (i * (headSize + 3));

                    GuiDraw.fillRect(poseStack, headX - 1, headY - 1F, headSize + 2, headSize + 2, GuiDraw.getBackgroundColor());

                    if (headPlayerData.isActive()) {
                        GuiDraw.drawTexture(poseStack, headX, headY, deadIcon, headSize, headSize);
                    } else {
                        GuiDraw.drawPlayerHead(minecraft, poseStack, headCloudPlayerData.getUuid(), headX, headY, headSize);
                    }
                }
            }
        }

        poseStack.m_85849_();
    }

    public abstract void renderNameTag(@NotNull Minecraft minecraft, @NotNull RenderNameTagEvent event);

    public MutableComponent getDeadCountdownText(@NotNull Minecraft minecraft, @NotNull PlayerData playerData) {
        // Truncated to whole seconds: 39 ticks gives 1, and anything under 20 ticks gives 0, which
        // shows the prepare text instead.
        final int ticks = playerData.getRespawnTicks() / 20;
        return ticks > 0 ? Component.m_237110_("bf.message.dead.countdown", ticks) : Component.m_237115_("bf.message.dead.countdown.prepare");
    }

    public ResourceLocation getNationSkin(@NotNull UUID playerUUID, @NotNull String skinId, @NotNull ObjectList<UUID> ingamePlayers) {
        final PlayerData playerData = PlayerDataCache.getPlayerData(playerUUID);
        // Players missing from the given list get the default skin, as do members of teams named
        // anything other than Allies or Axis.
        if (!ingamePlayers.contains(playerUUID))
            return defaultSkin;

        ResourceLocation resourceLocation = defaultSkin;
        final Team2 team = this.game.getGameMode().getTeam(playerUUID);
        if (team != null) {
            final MapEnvironment alliesEnv = this.game.getAlliesEnvironment();
            final MapEnvironment axisEnv = this.game.getAxisEnvironment();

            switch (team.getName()) {
                case "Allies" ->
                        resourceLocation = SoldaFen.resourceLocation("textures/skins/game/nations/" + alliesEnv.faction.getId() + "/" + alliesEnv.unit + "/" + skinId + ".png");
                case "Axis" ->
                        resourceLocation = SoldaFen.resourceLocation("textures/skins/game/nations/" + axisEnv.faction.getId() + "/" + axisEnv.unit + "/" + skinId + ".png");
            }

            final MapEnvironment.Faction nation = switch (team.getName()) {
                case "Allies" -> alliesEnv.faction;
                case "Axis" -> axisEnv.faction;
                default -> null;
            };

            if (nation != null) {
                final String nationName = nation.getId();
                // Reads the player's slot for this nation, indexed by the faction's ordinal. -1
                // means nothing chosen, so the environment's unit folder stays; otherwise the
                // chosen item's skin name replaces it.
                final int classIndex = playerData.getSlot(nation.ordinal());
                if (classIndex != -1) {
                    final String selectedClass = LoadoutItem.ITEMS_BY_ID.get(classIndex).getSkinName();
                    resourceLocation = SoldaFen.resourceLocation("textures/skins/game/nations/" + nationName + "/" + selectedClass + "/" + skinId + ".png");
                }
            }
        }

        return resourceLocation;
    }

    public void openTeamMenu(@NotNull Minecraft minecraft) {
        // Only when team selection is enabled.
        if (!this.game.isTeamSelectionEnabled())
            return;

        // Make sure the player has a team and isn't already open.
        final Team2 playerTeam = this.game.getGameMode().getTeam(minecraft.f_91074_);

        // Skipped while a GameScreen is already shown, so the menu is not stacked, and skipped for
        // players without a team.
        if (!(minecraft.f_91080_ instanceof GameScreen) && playerTeam != null) {
            minecraft.m_91152_(new LoadoutSelectScreen(null, playerTeam, this.game));
        }
    }

    public ObjectList<Loadout> getTeamSpawns(@NotNull Team2 team) {
        final MapEnvironment environment = team.getEnvironment(this.game);
        // Returns the environment's own list, so a caller's changes to it change the environment.
        return environment.loadouts;
    }

    /**
     * Draws the toasts (the match's cards) over the whole screen.
     */
    public void renderToasts(@NotNull Minecraft minecraft, @NotNull PoseStack poseStack) {
        final int width = minecraft.m_91268_().m_85445_();
        final int height = minecraft.m_91268_().m_85446_();
        for (final Overlay toast : this.toasts) {
            toast.render(minecraft, poseStack, width, height, minecraft.m_91296_());
        }
    }

    /**
     * Draws the texts the HUD ticks: the floating text now showing (the first queued), the kill
     * feed at the top right and the notifications under the crosshair.
     */
    public void renderMessages(@NotNull Minecraft minecraft, @NotNull PoseStack poseStack, int width, int height) {
        // Only the head of the timer queue is drawn, at the top centre.
        if (!this.timers.isEmpty()) this.timers.get(0).render(poseStack, minecraft, width, height, width / 2, 0);
        // Kill-feed rows are placed at x width-4, going down from y 4 in 12-pixel steps.
        for (int i = 0; i < this.killFeed.size(); i++) this.killFeed.get(i).render(minecraft, poseStack, width - 4, 4 + i * 12);
        // Notifications stack 10 pixels apart, starting 20 pixels below the screen centre.
        for (int i = 0; i < this.notifications.size(); i++) this.notifications.get(i).render(minecraft, poseStack, width / 2.0, height / 2.0 + 20 + i * 10);
    }

    public void addTimer(FloatingText floatingText) {
        this.timers.add(floatingText);
    }

    public void addKillFeedEntry(KillFeedEntry entry) {
        if (entry != null) {
            this.killFeed.add(entry);

            // The oldest entry is dropped once a sixth arrives, so at most five are shown; null
            // entries are ignored.
            if (this.killFeed.size() > 5) {
                this.killFeed.remove(0);
            }
        }
    }

    public void addNotification(PopupMessage message) {
        this.notifications.add(message);
    }

    public KillPacket getSpectateTarget() {
        return this.spectateTarget;
    }

    public void setSpectateTarget(KillPacket spectateTarget) {
        this.spectateTarget = spectateTarget;
    }

    public static class ColumnRegistry {

        private final Map<String, BiFunction<PlayerData, FDSTagCompound, String>> columns = new Object2ObjectLinkedOpenHashMap<>();

        /**
         * Returns this so createColumnRegistry can chain calls. The order of the calls sets the
         * column order.
         */
        public ColumnRegistry addColumn(String name, BiFunction<PlayerData, FDSTagCompound, String> columnFunction) {
            this.columns.put(name, columnFunction);
            return this;
        }

        /**
         * Names come back in insertion order, matching the order the value functions are applied
         * per row.
         */
        public String[] getColumnNames() {
            return this.columns.keySet().toArray(new String[]{});
        }
    }

    /**
     * Whether a player is drawn with a backpack: the soldiers of the game's teams carry one,
     * anyone outside them (a spectator) does not.
     */
    public boolean shouldRenderBackpack(@NotNull Player player) {
        return this.game.getGameMode().getTeam(player) != null;
    }

    /** The phase the last client tick saw, so the result card is added once as the match ends. */
    private GameState resultPhase;

    /**
     * Adds the VICTORY!/DEFEAT! card (which ends in the map's end cutscene) once, as the synced
     * phase turns POST_GAME: victory when the local player's team is the winner, defeat otherwise
     * (a tie too). A player without a team gets no card.
     */
    protected void showResult(@NotNull Minecraft minecraft, @Nullable Team2 winner) {
        final GameState phase = this.game.getState();
        final Team2 localTeam = this.game.getGameMode().getTeam(minecraft.m_91094_().m_240411_());
        // resultPhase starts null, so a HUD first updated during POST_GAME still shows the card.
        // Because the phase is recorded on every call, leaving and then re-entering POST_GAME
        // shows the card again.
        if (phase == GameState.POST_GAME && this.resultPhase != GameState.POST_GAME && localTeam != null)
            this.toasts.add(new bf.overlay.VictoryOverlay(this.game, localTeam == winner));
        this.resultPhase = phase;
    }
}
