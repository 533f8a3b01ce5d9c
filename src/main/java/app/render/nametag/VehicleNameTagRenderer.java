/*
 * Draws vehicle tags as a vehicle-type icon over a vehicle waypoint marker, raised above the
 * vehicle and shown only for a matching team. It follows the same steps as the living-entity tag,
 * but visibility depends on the driver id and the icon on the vehicle's TankSettings. The marker
 * pulses when the driver is a player with active waypoint ticks.
 */
package app.render.nametag;

import app.vehicle.VehicleEntity;

import bf.game.GameHud;
import bf.game.GameSession;
import bf.game.Team2;
import bf.vehicle.stats.TankSettings;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.client.event.RenderNameTagEvent;

public class VehicleNameTagRenderer extends NameTagRenderer<VehicleEntity> {
    private static final ResourceLocation waypointIcon = SoldaFen.resourceLocation("textures/misc/waypoints/waypoint_vehicle.png");

    @Override
    public boolean shouldRenderTag(
            RenderNameTagEvent event,
            VehicleEntity entity,
            GameSession<?, ?, ?, ?> gameSession,
            GameHud<?> gameHud,
            Team2 targetTeam
    ) {
        Minecraft minecraft = Minecraft.m_91087_();
        // With a local player present, the tag is hidden when m_142582_ fails or when the vehicle
        // equals what that player's m_20202_() returns.
        if (minecraft.f_91074_ != null && (!minecraft.f_91074_.m_142582_(entity) || entity.equals(minecraft.f_91074_.m_20202_())))
            return false;

        String driverId = entity.getDriverId();
        // The driver id is compared with the team name, ignoring case. A null id gives false,
        // which hides the tag.
        return targetTeam.getName().equalsIgnoreCase(driverId);
    }

    @Override
    public void renderTag(
            RenderNameTagEvent event,
            VehicleEntity entity,
            PoseStack stack,
            float w,
            GameSession<?, ?, ?, ?> gameSession,
            GameHud<?> gameHud,
            Team2 targetTeam,
            int colour
    ) {
        Minecraft minecraft = Minecraft.m_91087_();

        TankSettings spec = entity.getSpec();
        // Without TankSettings there is no type name for the icon, so nothing is drawn.
        if (spec == null)
            return;

        final int iconTexSize = 42;
        final int waypointTexSize = 24;
        final float vertOffset = -(iconTexSize / 2.0f);
        final float horOffset = -(waypointTexSize / 2.0f);
        // The textures are larger than the living tag's 28 and 16, and the offsets of -21 and -12
        // centre them. boostFactor lowers the tag: for example, height 2 and boostFactor 0.5 give
        // 2 + 3 - 0.5 = 4.5.
        final float offsetY = entity.m_20206_() + 3.0f - spec.boostFactor;

        Vec2 angles = minecraft.f_91075_.m_20155_();
        float scale = 0.025f;

        ResourceLocation icon = SoldaFen.resourceLocation("textures/gui/game/vehicle/" + spec.typeName + ".png");
        float iconAlpha = 0.5f;
        if (entity.getDriver() instanceof Player player) {
            PlayerData playerData = PlayerDataCache.getPlayerData(player);
            if (playerData.waypointTicks > 0) {
                icon = playerData.getWaypointTexture();
                // This is the same pulse as for living entities: tint -171 and alpha |sin(t / 10)|
                // in place of the fixed 0.5.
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
}
