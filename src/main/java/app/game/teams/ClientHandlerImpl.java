package app.game.teams;

import bf.game.GameHud;
import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.game.Team2;
import bf.stat.StatKeys;
import soldafen.bot.BotEntity;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.Event;

/**
 * Client HUD of Domination: the team scores and the timer at the top, the control points under
 * them (each letter in its owner's colour, with the capture under way), the rosters and the name
 * tags of teammates.
 */
public final class ClientHandlerImpl extends GameHud<Domination> {
    /** Rosters sorted by score, refreshed from tick so rendering does not sort every frame. */
    private final ObjectList<UUID> axisPlayers = new ObjectArrayList<>();
    private final ObjectList<UUID> alliesPlayers = new ObjectArrayList<>();
    private int tickCounter = 0;

    public ClientHandlerImpl(Domination game) {
        super(game);
    }

    @Override
    public boolean canPlayerJoin(Player player) {
        return true;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void tick(Minecraft minecraft, Level level, ObjectList<UUID> players) {
        super.tick(minecraft, level, players);
        this.showResult(minecraft, this.game.getTeamRegistry().getWinningTeam());
        if (this.tickCounter++ > 2) {
            this.tickCounter = 0;
            TeamGameMode teams = this.game.getTeamRegistry();
            this.axisPlayers.clear();
            this.axisPlayers.addAll(PlayerUtil.sortByStat(this.game, teams.getTeamByName("Axis").getPlayers(), StatKeys.SCORE));
            this.alliesPlayers.clear();
            this.alliesPlayers.addAll(PlayerUtil.sortByStat(this.game, teams.getTeamByName("Allies").getPlayers(), StatKeys.SCORE));
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void renderHud(Minecraft minecraft, PoseStack poseStack, ObjectList<UUID> players, int mouseX, int mouseY, int centerX, int height, float partialTick) {
        final float alpha = 0.6F;
        TeamGameMode teams = this.game.getTeamRegistry();
        Team2 axis = teams.getTeamByName("Axis");
        Team2 allies = teams.getTeamByName("Allies");

        GuiDraw.fillRect(poseStack, centerX - 19.0F, 1.0F, 38.0F, 13.0F, 0, alpha);
        GuiDraw.drawCenteredText(minecraft, poseStack, this.game.getTimer() != null ? this.game.getTimer().getTimeComponent() : Component.m_237119_(), centerX + 1.0F, 4.0F);
        GuiDraw.fillRect(poseStack, centerX - 19.0F, 15.0F, 18.0F, 11.0F, 0, alpha);
        GuiDraw.drawCenteredText(minecraft, poseStack, Component.m_237113_(String.valueOf(axis.getStat(StatKeys.SCORE))).m_6270_(axis.getStyle()), centerX - 9.0F, 17.0F);
        GuiDraw.fillRect(poseStack, centerX + 1.0F, 15.0F, 18.0F, 11.0F, 0, alpha);
        GuiDraw.drawCenteredText(minecraft, poseStack, Component.m_237113_(String.valueOf(allies.getStat(StatKeys.SCORE))).m_6270_(allies.getStyle()), centerX + 10.0F, 17.0F);

        // One box per point, centred under the scores.
        int count = this.game.controlPoints.size();
        for (int i = 0; i < count; i++) {
            ControlPoint point = this.game.controlPoints.get(i);
            float x = centerX + 1.0F + (i - (count - 1) / 2.0F) * 14.0F;
            GuiDraw.fillRect(poseStack, x - 6.0F, 27.0F, 12.0F, 11.0F, 0, alpha);
            GuiDraw.drawCenteredText(minecraft, poseStack, this.getPointLabel(point), x, 29.0F);
        }

        this.renderMatchTitle(poseStack, minecraft, players, centerX, height);
        this.renderPlayerHeads(minecraft, poseStack, centerX, height, this.axisPlayers, this.alliesPlayers);
        this.renderVoteOverlay(minecraft, poseStack);
        this.renderToasts(minecraft, poseStack);
    }

    /**
     * The point's letter in its owner's colour (white while nobody holds it), followed by the
     * capture progress in the capturing team's colour while a capture is under way.
     */
    public MutableComponent getPointLabel(ControlPoint point) {
        Team2 owner = point.teamName.isEmpty() ? null : this.game.getTeamRegistry().getTeamByName(point.teamName);
        MutableComponent label = Component.m_237113_(point.name);
        label = owner != null ? label.m_6270_(owner.getStyle()) : label.m_130940_(ChatFormatting.WHITE);
        Team2 capturing = point.capturingTeam.isEmpty() ? null : this.game.getTeamRegistry().getTeamByName(point.capturingTeam);
        if (capturing != null && point.progress > 0) {
            int percent = point.progress * 100 / ControlPoint.CAPTURE_TIME;
            label.m_7220_(Component.m_237113_(" " + percent + "%").m_6270_(capturing.getStyle()));
        }
        return label;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean isEntityVisible(Minecraft minecraft, LivingEntity entity) {
        Team2 localTeam = this.game.getTeamRegistry().getTeam(minecraft.f_91074_);
        String otherTeam = null;
        if (entity instanceof Player player) {
            Team2 team = this.game.getTeamRegistry().getTeam(player);
            if (team != null) otherTeam = team.getName();
        }
        if (entity instanceof BotEntity bot) otherTeam = bot.getTeamName();
        return localTeam != null && otherTeam != null && localTeam.getName().equalsIgnoreCase(otherTeam);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean isSpawnEnabled() {
        return true;
    }

    /**
     * The map shows the control points, each at its place.
     */
    @Override
    public ObjectList<GuiDraw.GuiWidget> createWidgets(Minecraft minecraft, ObjectList<UUID> players) {
        ObjectList<GuiDraw.GuiWidget> widgets = new ObjectArrayList<>();
        Team2 localTeam = this.game.getTeamRegistry().getTeam(minecraft.f_91074_);
        for (ControlPoint point : this.game.controlPoints) {
            boolean ours = localTeam != null && point.teamName.equalsIgnoreCase(localTeam.getName());
            widgets.add(new GuiDraw.GuiWidget((float) point.f_82479_, (float) point.f_82481_, ours ? GuiDraw.GuiWidget.TEAM_ICON : GuiDraw.GuiWidget.OTHER_ICON).setScale(4.0F));
        }
        return widgets;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean isLobbyOpen() {
        return false;
    }

    /**
     * Name tags show only for teammates in sight within 20 blocks.
     */
    @Override
    public void renderNameTag(Minecraft minecraft, RenderNameTagEvent event) {
        Team2 localTeam = this.game.getTeamRegistry().getTeam(minecraft.m_91094_().m_240411_());
        String teamName = null;
        if (event.getEntity() instanceof Player player) {
            Team2 team = this.game.getTeamRegistry().getTeam(player.m_20148_());
            if (team != null) teamName = team.getName();
        }
        if (event.getEntity() instanceof BotEntity bot) teamName = bot.getTeamName();

        if (teamName != null && localTeam != null && teamName.equals(localTeam.getName())
                && minecraft.f_91074_.m_142582_(event.getEntity()) && minecraft.f_91074_.m_20270_(event.getEntity()) <= 20.0F) {
            event.setResult(Event.Result.ALLOW);
        } else {
            event.setResult(Event.Result.DENY);
        }
    }

    @Override
    protected boolean canSpectate() {
        return true;
    }

    @Override
    public boolean isBetweenRounds() {
        return this.game.getState() != GameState.GAME;
    }

    @Override
    public ColumnRegistry createColumnRegistry() {
        return new ColumnRegistry()
                .addColumn("PING", (p, t) -> String.valueOf(p.getPing()))
                .addColumn("K", (p, t) -> String.valueOf(t.getInteger(StatKeys.KILLS.getKey())))
                .addColumn("A", (p, t) -> String.valueOf(t.getInteger(StatKeys.ASSISTS.getKey())))
                .addColumn("SCORE", (p, t) -> String.valueOf(t.getInteger(StatKeys.SCORE.getKey())));
    }
}
