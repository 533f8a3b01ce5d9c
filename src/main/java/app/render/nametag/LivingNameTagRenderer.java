/*
 * Decides whether a living entity's tag is shown and draws it as an icon over a waypoint marker
 * above the entity. Subclasses supply the two strings it relies on: getPlayerName is compared with
 * the target team's name, and getLoadoutName picks the icon file. renderTag fixes the sizes and
 * offsets, drawLivingTag picks the icon, colour and alpha, and NameTagRenderer.drawTag does the
 * drawing.
 */
package app.render.nametag;

import bf.game.GameHud;
import bf.game.GameSession;
import bf.game.Team2;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.client.event.RenderNameTagEvent;

public abstract class LivingNameTagRenderer<T extends LivingEntity> extends NameTagRenderer<T> {
    private static final ResourceLocation waypointIcon = SoldaFen.resourceLocation("textures/misc/waypoints/waypoint_player.png");

    @Override
    public boolean shouldRenderTag(
            RenderNameTagEvent event,
            T entity,
            GameSession<?, ?, ?, ?> gameSession,
            GameHud<?> gameHud,
            Team2 targetTeam
    ) {
        Minecraft minecraft = Minecraft.m_91087_();
        // This test runs only when f_91074_ is non-null; otherwise the decision falls to the name
        // test below.
        if (minecraft.f_91074_ != null && !minecraft.f_91074_.m_142582_(entity)) {
            return false;
        }

        String playerName = this.getPlayerName(entity, gameSession);
        // The getPlayerName result must equal the target team's name exactly, with case mattering,
        // and m_20202_() must return null. If either fails, the tag is hidden.
        return playerName.equals(targetTeam.getName()) && entity.m_20202_() == null;
    }

    @Override
    public void renderTag(
            RenderNameTagEvent event,
            T entity,
            PoseStack stack,
            float w,
            GameSession<?, ?, ?, ?> gameSession,
            GameHud<?> gameHud,
            Team2 targetTeam,
            int colour
    ) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Without f_91075_ there are no angles to turn the tag by, so nothing is drawn.
        if (minecraft.f_91075_ == null) return;

        final int iconTexSize = 28;
        final int waypointTexSize = 16;
        // At scale 0.025 the 28-unit marker is 0.7 world units wide and the 16-unit icon 0.4. Both
        // sit 1 unit above the entity's m_20206_() value, and the offsets of -14 and -8 centre
        // each texture on the origin.
        final float offsetY = entity.m_20206_() + 1.0f;
        final Vec2 angles = minecraft.f_91075_.m_20155_();
        final float scale = 0.025f;
        final float vertOffset = -(iconTexSize / 2.0f);
        final float horOffset = -(waypointTexSize / 2.0f);

        this.drawLivingTag(
                entity,
                stack,
                gameSession,
                colour,
                iconTexSize,
                waypointTexSize,
                offsetY,
                angles,
                scale,
                vertOffset,
                horOffset
        );
    }

    private void drawLivingTag(
            T entity,
            PoseStack stack,
            GameSession<?, ?, ?, ?> session,
            int colour,
            int iconTexSize,
            int waypointTexSize,
            float offsetY,
            Vec2 angles,
            float scale,
            float vertOffset,
            float horOffset
    ) {
        // The loadout name goes straight into the resource path, so it has to be a valid path
        // segment, for example lower case without spaces.
        ResourceLocation icon = SoldaFen.resourceLocation("textures/gui/game/loadout/" + this.getLoadoutName(entity, session) + ".png");
        float iconAlpha = 0.5f;
        if (entity instanceof Player player) {
            PlayerData playerData = PlayerDataCache.getPlayerData(player);
            // Highlighted players pulse with their waypoint texture
            if (playerData.waypointTicks > 0) {
                icon = playerData.getWaypointTexture();
                // Only the local colour parameter changes, with -171 replacing the caller's tint.
                // |sin(t / 10)| runs from 0 to 1 and back every 10π (about 31.4) time units, so
                // the marker pulses instead of holding 0.5.
                colour = -171;
                iconAlpha = Math.abs((float) Math.sin(GuiDraw.getAnimationTime() / 10.0f));
            }
        }
        NameTagRenderer.drawTag(
                stack,
                colour,
                iconTexSize,
                waypointTexSize,
                offsetY,
                angles,
                scale,
                vertOffset,
                horOffset,
                icon,
                waypointIcon,
                iconAlpha
        );
    }

    public abstract String getPlayerName(T t, GameSession<?, ?, ?, ?> session);

    public abstract String getLoadoutName(T t, GameSession<?, ?, ?, ?> session);
}
