/*
 * Shows the map vote for a game session: one centered VelteVelButton per vote option, top and
 * bottom text bars, a notice when there are no options, and up to three top-ranked players drawn
 * as animated panels. refreshButtons rebuilds the buttons from the session's options, and m_86600_
 * reruns it on every sixth call so the tiles follow changing options and voters. The same method
 * passes null to m_91152_ once the current game's vote is no longer active. The backdrop layers
 * each option's background picture, weighted by that button's shared hover progress.
 */
package veltevel;

import app.client.DummyPlayer;
import app.maps.MapEnvironment;
import app.popup.WidgetContainer;
import bf.stat.StatKeys;
import bf.game.GameManager;
import bf.game.GameMode;
import bf.game.GameSession;
import bf.game.PlayerUtil;
import bf.game.Team2;
import bf.inventory.PlayerData;
import bf.prompt.BaseScreen;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.client.gui.ScissorUtil;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;

public final class VelteVelScreen extends BaseScreen {
    private final GameSession<?, ?, ?, ?> mapManager;
    /**
     * Calls left before m_86600_ rebuilds again; starting at 0 makes the first call rebuild at
     * once.
     */
    private int refreshCountdown = 0;

    public VelteVelScreen(GameSession<?, ?, ?, ?> map) {
        super(Component.m_237115_("bf.screen.ingame.veltevel"));
        this.mapManager = map;
    }

    @Override
    public void m_7856_() {
        super.m_7856_(); // Call super method

        this.refreshButtons();
    }

    /**
     * Clears every widget, not only vote buttons, and makes fresh button objects each time; hover
     * state carries over only because VelteVelButton stores it statically by map name.
     */
    public void refreshButtons() {
        // Clear all existing widgets from the button list
        this.widgets.clear();

        // Calculate the horizontal center of the screen
        int screenMiddle = this.f_96543_ / 2;
        // Fixed top for every tile; the constructor's x of screenMiddle is replaced by the left
        // computed in the loop below.
        int buttonY = 40;
        int buttonWidth = 106;
        int buttonHeight = 60;
        int spacing = 5;

        // Create one vote button per map option
        var mapButtons = this.mapManager.getVelteVel().getOptions()
                .stream()
                .map(map -> new VelteVelButton(
                        screenMiddle,
                        buttonY,
                        buttonWidth,
                        buttonHeight,
                        this,
                        map))
                .collect(Collectors.toCollection(ArrayList::new));

        // Calculate starting X position to center buttons horizontally
        int startX = screenMiddle - (mapButtons.stream()
                .mapToInt(button -> button.width + spacing)
                .sum() / 2);

        // Add buttons to the screen, adjusting their position
        int currentOffset = spacing / 2;
        // startX is the center minus half the sum of width plus spacing over all buttons, and each
        // left adds spacing/2: with three 106-wide buttons the sum is 333, startX is center-166,
        // the first left is center-164 and the last right edge is center+164, so the row is
        // centered.
        for (VelteVelButton button : mapButtons) {
            button.left = startX + currentOffset;
            this.addWidget(button);
            currentOffset += button.width + spacing;
        }
    }

    @Override
    public void m_86600_() {
        // Post-decrement tests the old value, so with the reset to 5 rebuilds run on calls 1, 7,
        // 13 and so on.
        if (this.refreshCountdown-- <= 0) {
            this.refreshCountdown = 5;
            this.refreshButtons();
        }

        // Looks at the game held by GameManager, not the session passed in; when there is no
        // current game the screen is left as is.
        GameSession<?, ?, ?, ?> game = GameManager.getInstance().getCurrentGame();
        if (game != null && !game.getVelteVel().isActive()) {
            this.f_96541_.m_91152_(null);
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float pt) {
        super.m_6305_(ms, mouseX, mouseY, pt);

        int hcw = this.f_96543_ / 2;
        int hch = this.f_96544_ / 2;
        // Two 30-pixel bars at 0.7 alpha across the top and bottom; the header at y 10 and the
        // footer lines at height-22 and height-12 sit inside them.
        GuiDraw.drawRect(ms, 0.0F, 0.0F, this.f_96543_, 30.0F, 0, 0.7F);
        GuiDraw.drawRect(ms, 0.0F, this.f_96544_ - 30, this.f_96543_, 30.0F, 0, 0.7F);
        GuiDraw.drawCenteredText(
                this.f_96541_,
                ms,
                Component.m_237110_("bf.message.map.vote", new Object[]{this.mapManager.getMapDefinition().getName()}).m_130940_(ChatFormatting.BOLD),
                hcw,
                10.0
        );
        GuiDraw.drawCenteredText(
                this.f_96541_,
                ms,
                Component.m_237115_("bf.message.map.vote.title").m_130940_(ChatFormatting.BOLD),
                hcw,
                this.f_96544_ - 22,
                0.5F
        );
        GuiDraw.drawCenteredText(this.f_96541_, ms, Component.m_237115_("bf.message.map.vote.tip"), hcw, this.f_96544_ - 12, 0.5F);
        // Player-of-the-match heading and text sit just below the vertical center, above the
        // panels that renderVoter starts at center+15.
        GuiDraw.drawCenteredText(
                this.f_96541_,
                ms,
                Component.m_237115_("bf.message.map.vote.potm.title").m_130940_(ChatFormatting.BOLD),
                hcw,
                hch + 3,
                0.5F
        );
        GuiDraw.drawCenteredText(
                this.f_96541_,
                ms,
                Component.m_237115_( "bf.message.map.vote.potm.par1"),
                hcw,
                hch + 9,
                0.5F
        );
        // With no options refreshButtons made no buttons, so only this notice fills the space
        // above the center.
        if (this.mapManager.getVelteVel().getOptions().isEmpty()) {
            GuiDraw.drawCenteredText(
                    this.f_96541_,
                    ms,
                    Component.m_237113_("No Other Maps Available!").m_130940_(ChatFormatting.BOLD),
                    hcw,
                    hch - 35,
                    1.0F
            );
            GuiDraw.drawCenteredText(
                    this.f_96541_,
                    ms,
                    Component.m_237113_("Match will restart with the current map").m_130940_(ChatFormatting.GRAY),
                    hcw,
                    hch - 20,
                    0.5F
            );
        }

        this.renderVoters(ms, hcw, hch);
    }

    /**
     * Takes up to three ids ranked by StatKeys.RANKING among the mode's players and centers their
     * panels: three panels give totalWidth 75*3-5 = 220, so leftPad is center-110.
     */
    private void renderVoters(PoseStack ms, int hcw, int hch) {
        GameMode<?> mode = this.mapManager.getGameMode();
        ObjectList<UUID> potm = PlayerUtil.getTopPlayers(this.mapManager, 3, StatKeys.RANKING, mode.getPlayers());
        if (!potm.isEmpty()) {
            int panelWidth = 70;
            int panelSpace = 5;
            int totalWidth = (panelWidth + panelSpace) * potm.size() - panelSpace;
            int leftPad = hcw - totalWidth / 2;

            int s = potm.size();

            for (int i = 0; i < s; i++) {
                renderVoter(ms, hch, mode, leftPad, i, potm.get(i));
            }
        }
    }

    /**
     * A player without a team is skipped but keeps its slot, leaving a gap in the row; panelWidth
     * and panelSpace repeat renderVoters' values and must stay equal to them for the row to stay
     * centered.
     */
    private void renderVoter(PoseStack ms, int hch, GameMode<?> mode, int leftPad, int i, UUID u) {
        Team2 team = mode.getTeam(u);
        PlayerData playerData = PlayerDataCache.getCloudData(u);

        if (team == null)
            return;

        int panelWidth = 70;
        int panelHeight = 75;
        int panelSpace = 5;

        MapEnvironment environment = team.getEnvironment(this.mapManager);
        int startX = leftPad + (panelWidth + panelSpace) * i;
        int startY = hch + 15;
        // endX and endY are the panel's center, startX+35 and startY+37, used to anchor the
        // background, backdrop and player.
        int endX = startX + panelWidth / 2;
        int endY = startY + panelHeight / 2;

        DummyPlayer dummy = GuiDraw.dummyPlayers.getPlayerOf(PlayerDataCache.getCloudData(u));
        // Adding u.hashCode() to the time puts each player's sway out of step with the others; yaw
        // swings between -30 and 30.
        float yaw = 30.0F * (float) Math.sin((GuiDraw.getTime() + (double) u.hashCode() / 50.0) / 60.0);
        GuiDraw.drawRect(ms, (float) startX, (float) startY, (float) panelWidth, (float) panelHeight, 0, 0.5F);

        ScissorUtil.enableScissor(this.f_96541_, startX, startY, panelWidth, panelHeight);
        // strength keeps the background's rotation argument within ±20, and strengthI gives the
        // player a bob of at most one unit.
        float strength = (float) Math.sin((GuiDraw.getTime() + (double) u.hashCode() / 50.0) / 150.0);
        float strengthI = (float) Math.sin((GuiDraw.getTime() + (double) u.hashCode() / 80.0) / 8.0);
        GuiDraw.drawRotatedTexture(ms, (float) endX, (float) endY, environment.faction.getBackgroundTexture(), 140.0F, 140.0F, strength * 20.0F, 0.5F);
        GuiDraw.drawCenteredTexture(ms, (float) endX, (float) endY + 30.0F, BaseScreen.PLAYER_BACKDROP, 100.0F, 100.0F);
        ms.m_85836_();
        ms.m_85837_(0.0, 1.0F * strengthI, 1000.0);
        // The player is drawn 92 below the panel center at size 60, then a gradient covers the
        // panel from its center downward; the scissor keeps both inside the panel.
        GuiDraw.renderPlayer(ms, this.f_96541_, endX, endY + 92, 60, yaw, 0.0F, dummy);
        GuiDraw.drawGradient(ms, (float) startX, (float) endY, panelWidth, panelHeight + 0, 0, -16777216);
        ms.m_85849_();
        ScissorUtil.disableScissor();
        // The label shows StatKeys.SCORE while the order came from StatKeys.RANKING, so shown
        // scores need not fall in panel order.
        MutableComponent potmScoreComponent = Component.m_237113_(String.valueOf(PlayerUtil.getStat(this.mapManager, u, StatKeys.SCORE))).m_130940_(ChatFormatting.GREEN);
        MutableComponent potmNameComponent = Component.m_237113_(playerData.getUsername()).m_130948_(Style.f_131099_.m_178520_(-171));
        MutableComponent potmTextComponent = Component.m_237110_("bf.message.map.vote.score", new Object[]{potmScoreComponent});
        ms.m_85836_();
        ms.m_85837_(0.0, 0.0, 100.0);
        // Name at the panel's top and score 63 pixels down, drawn after the scissor is off, so
        // wide text is not clipped to the panel.
        GuiDraw.drawCenteredText(this.f_96541_, ms, potmNameComponent, (float) startX + (float) panelWidth / 2.0F, (float) startY + 3.0F);
        GuiDraw.drawCenteredText(this.f_96541_, ms, potmTextComponent, (float) endX, (float) startY + 63.0F);
        ms.m_85849_();
    }

    /**
     * Draws each option's _bg texture full-screen with its button's hover progress as the last
     * argument, so an unhovered map adds nothing and the hovered one fades in toward 0.8.
     */
    @Override
    public void renderBackdrop(PoseStack ms, int mx, int my, float pt) {
        super.renderBackdrop(ms, mx, my, pt);

        int screenWidth = this.f_96543_ / 2;
        int screenHeight = this.f_96544_ / 2;

        // Slowly pulsing zoom of the map backgrounds
        float size = 1.5F + (float) (Math.sin(GuiDraw.getTime() / 150.0F) / 20.0);

        // Zoom is a pulse of 1.5 plus or minus 0.05 over time plus 0.2 times progress, so a fully
        // hovered map reaches about 1.66 to 1.76.
        for (WidgetContainer widget : this.widgets) {
            if (widget instanceof VelteVelButton voteButton) {
                // Fade in the hovered map's background
                GuiDraw.drawScaledTexture(
                        ms,
                        screenWidth,
                        screenHeight,
                        SoldaFen.resourceLocation("textures/gui/maps/" + voteButton.getMapName().toLowerCase(Locale.ROOT) + "_bg.png"),
                        this.f_96543_,
                        this.f_96544_,
                        size + 0.2F * voteButton.getHoverProgress(),
                        voteButton.getHoverProgress()
                );
            }
        }
    }
}
