/*
 * Handles name tag render events. When the feature flag is off the tag is denied outright.
 * Otherwise, once a player, game session, HUD and team exist, living entities the HUD hides lose
 * their tag, while visible ones are passed to the HUD. A NameTagRenderer chosen by entity type
 * then decides whether to draw, and draws with the team context. The early returns before a deny
 * leave the event's default result untouched.
 */
package app.clienthooks;

import com.mojang.blaze3d.vertex.PoseStack;

import client.config.ClientConfig;
import bf.game.GameHud;
import bf.game.GameManager;
import bf.game.GameMode;
import bf.game.GameSession;
import bf.game.Team2;
import app.render.nametag.NameTagRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.Event;

@OnlyIn(Dist.CLIENT)
public final class NameTagHandler {

    public static void onRenderNameTag(RenderNameTagEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        Entity entity = event.getEntity();
        PoseStack pPoseStack = event.getPoseStack();

        if (minecraft.f_91074_ == null) return;

        if (!ClientConfig.FeatureFlags.isEnabled()) {
            event.setResult(Event.Result.DENY);
            return;
        }

        GameSession<?, ?, ?, ?> gameSession = GameManager.getInstance().getCurrentGame();
        if (gameSession == null) return;

        GameHud<?> gameHud = (GameHud<?>) gameSession.getHud();
        // A null HUD, like a viewer with no team below, ends handling with the default tag
        // behaviour.
        if (gameHud == null) return;

        GameMode<?> gameMode = gameSession.getGameMode();

        Team2 teamInfo = gameMode.getTeam(minecraft.f_91074_);
        if (teamInfo == null) return;

        // Integer from the team style's m_131135_().m_131265_() chain, passed unchanged to the
        // renderer.
        int privateTeamIndexer = teamInfo.getStyle().m_131135_().m_131265_();

        // Removes the tag of living entities that the HUD does not allow.
        if (entity instanceof LivingEntity le)  {
            if (!checkLivingNameTag(event, minecraft, le, gameHud, gameMode)) {
                event.setResult(Event.Result.DENY);
                return;
            }
        }
        // Renderers are looked up by m_6095_(); a type without one gets no custom tag, even a
        // living entity that passed the HUD check.
        NameTagRenderer renderer = NameTagRenderer.getRenderer(entity.m_6095_());
        if (renderer == null) return;
        if (renderer.shouldRenderTag(event, entity, gameSession, gameHud, teamInfo)) {
            renderer.renderTag(event, entity, pPoseStack, event.getPartialTick(), gameSession, gameHud, teamInfo, privateTeamIndexer);
        }
    }

    /**
     * Returns false to request a deny; when the entity is visible, the HUD draws its own part
     * before true is returned, so that work happens even if the type renderer later declines.
     */
    private static boolean checkLivingNameTag(RenderNameTagEvent event, Minecraft minecraft, LivingEntity le, GameHud<? extends GameSession<?,?,?,?>> gameHud, GameMode<?> gameMode) {
        if (!gameHud.isEntityVisible(minecraft, le)) {
            return false;
        } else {
            gameHud.renderNameTag(minecraft, event);
            return true;
        }
    }
}
