/*
 * Client-side HUD for the deathmatch. Each tick it reopens class selection until a class is
 * stored, with a 20-tick cooldown, and refreshes an ally list sorted by KILLS. Rendering shows a
 * bar with the match timer, the title and the vote overlay; the widget scoreboard and lobby are
 * turned off. Name tags are allowed only for same-team players or bots within 20 blocks, and the
 * tab columns show ping, kills, assists and score.
 */
package app.gamemode.tdm;

import bf.game.GameHud;
import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.game.Team2;
import bf.stat.StatKeys;
import soldafen.bot.BotEntity;
import soldafen.loadout.LoadoutSelectScreen;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.Event;

public final class TeamOverlay extends GameHud<ServerGame> {
    /**
     * Rebuilt every fourth tick from the "Allies" roster, ordered by KILLS.
     */
    private final ObjectList<UUID> allyIds = new ObjectArrayList<>();
    private int tickCounter = 0;

    public TeamOverlay(ServerGame game) {
        super(game);
    }

    @Override
    public boolean canPlayerJoin(Player player) {
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void tick(Minecraft mc, Level level, ObjectList<UUID> playerIds) {
        super.tick(mc, level, playerIds);

        // updateTicks is the cooldown that stops the selection screen from reopening every tick.
        if (updateTicks > 0) {
            updateTicks -= 1;
        }

        // Stays "" when the local data has no class tag, which is the condition that opens the
        // screen below.
        String currentClass = "";
        if (this.game.getLocalPlayerData(mc).hasTag(StatKeys.SELECTED_CLASS.getKey())) {
            currentClass = this.game.getLocalPlayerData(mc).getString(StatKeys.SELECTED_CLASS.getKey());
        }

        // Open the class selection while no class has been chosen yet
        if (mc.f_91080_ == null && currentClass.isEmpty() && updateTicks <= 0) {
            // After opening, it waits 20 ticks before the screen can open again.
            mc.m_91152_(new LoadoutSelectScreen(null, this.game.getGameMode().getTeam(mc.m_91094_().m_240411_()), this.game));
            updateTicks = 20;
        }

        // The post-increment means the refresh runs when the counter reads 3: the reads go 0, 1,
        // 2, 3, then reset, so once every 4 ticks.
        if (this.tickCounter++ > 2) {
            this.allyIds.clear();
            this.allyIds.addAll(PlayerUtil.sortByStat(this.getGame(), this.getGame().getGameMode().getTeamByName("Allies").getPlayers(), StatKeys.KILLS));
            this.tickCounter = 0;
        }
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderHud(Minecraft mc, PoseStack stack, ObjectList<UUID> playerIds, int mouseX, int mouseY, int width, int height, float deltaTime) {

        // Draws the background bar and the timer label near the right edge, before the title and
        // vote overlays.
        GuiDraw.drawBar(stack, width - 19, 1.0F, 38.0F, 13.0F, 0, 0.6f);

        GuiDraw.drawLabel(mc, stack, this.game.getTimer().getTimeComponent(), width + 1, 4.0);

        this.renderMatchTitle(stack, mc, playerIds, width, height);
        this.renderVoteOverlay(mc, stack);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean isEntityVisible(Minecraft mc, LivingEntity player) {
        return false;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean isSpawnEnabled() {
        return true;
    }

    // Override scoreboard to return empty list
    @Override
    public ObjectList<GuiDraw.GuiWidget> createWidgets(Minecraft mc, ObjectList<UUID> playerIds) {
        return new ObjectArrayList<>();
    }

    // Disable lobby
    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean isLobbyOpen() {
        return false;
    }

    // Override nametags to only show nearby teammates
    @Override
    public void renderNameTag(Minecraft mc, RenderNameTagEvent event) {
        // Name tags are shown only for targets on the local player's team within 20 of
        // mc.f_91074_. Every other case, including an unknown local team, ends in DENY.
        UUID localId = mc.m_91094_().m_240411_();
        String playerTeam = null;

        Team2 localTeam = this.game.getGameMode().getTeam(localId);

        if (event.getEntity() instanceof Player) {
            Player nametagPlayer = (Player) event.getEntity();
            Team2 targetTeam = this.game.getGameMode().getTeam(nametagPlayer.m_20148_());

            if (targetTeam != null) {
                playerTeam = targetTeam.getName();
            }
        }

        // A bot reports its own team name. This check runs after the player check, so for a bot
        // entity its value is the one used.
        if (event.getEntity() instanceof BotEntity) {
            BotEntity botEntity = (BotEntity) event.getEntity();
            playerTeam = botEntity.getTeamName();
        }

        if (playerTeam != null && localTeam != null) {
            String localTeamD = localTeam.getName();
            if (playerTeam.equals(localTeamD) && mc.f_91074_.m_20270_(event.getEntity()) <= 20.0F) {
                event.setResult(Event.Result.ALLOW);
                return;
            }
        }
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
        // Each column reads the player's ping or a stat from their personal tag, turned into a
        // string. The columns are ping, kills, assists and score.
        return new ColumnRegistry()
                .addColumn("PING", (player, personalStatTag) -> String.valueOf(player.getPing()))
                .addColumn("K", (player, personalStatTag) -> String.valueOf(personalStatTag.getInteger(StatKeys.KILLS.getKey())))
                .addColumn("A", (player, personalStatTag) -> String.valueOf(personalStatTag.getInteger(StatKeys.ASSISTS.getKey())))
                .addColumn("SCORE", (player, personalStatTag) -> String.valueOf(personalStatTag.getInteger(StatKeys.SCORE.getKey())));
    }
}
