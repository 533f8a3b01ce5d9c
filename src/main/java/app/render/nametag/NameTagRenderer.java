/*
 * Keeps a static table that maps entity types to tag renderers, and holds the drawing code the
 * renderers share. Subclasses implement shouldRenderTag and renderTag, and the shown subclasses
 * end renderTag by calling drawTag with their own sizes, offsets, icon and alpha.
 */
package app.render.nametag;

import bf.game.GameHud;
import bf.game.GameSession;
import bf.game.Team2;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderNameTagEvent;

@OnlyIn(Dist.CLIENT)
public abstract class NameTagRenderer<T extends Entity> {

    /**
     * Registering a second renderer for the same type replaces the first. getRenderer returns null
     * for a type that was never registered.
     */
    private static final Map<EntityType<?>, NameTagRenderer<?>> renderers = new Object2ObjectOpenHashMap<>();

    public static NameTagRenderer<?> getRenderer(EntityType<?> type) {
        return renderers.get(type);
    }

    public static void register(EntityType<?> type, NameTagRenderer<?> renderer) {
        renderers.put(type, renderer);
    }

    static void drawTag(
            PoseStack stack,
            int colour,
            int iconTexSize,
            int waypointTexSize,
            float offsetY,
            Vec2 angles,
            float scale,
            float vertOffset,
            float horOffset,
            ResourceLocation icon,
            ResourceLocation waypointIcon,
            float iconAlpha
    ) {
        stack.m_85836_();

        // Faces the tag towards the camera's yaw
        stack.m_85837_(0.0, offsetY, 0.0);
        // Only f_82471_ of angles is used, negated, as the turn in degrees about
        // Vector3f.f_122225_.
        stack.m_85845_(new Quaternion(Vector3f.f_122225_.m_122240_(-angles.f_82471_)));

        // Negative x and y scales mirror those axes. The magnitude turns texture units into world
        // units, so 0.025 makes 28 units 0.7.
        stack.m_85841_(-scale, -scale, scale);

        // The marker is drawn first at iconTexSize and tinted with colour. The icon is drawn
        // second at waypointTexSize, shifted 3 units on y, and both use iconAlpha.
        GuiDraw.drawTintedTexture(stack, vertOffset, vertOffset, waypointIcon, iconTexSize, iconTexSize, 0.0f, iconAlpha, colour);
        GuiDraw.drawTexture(stack, horOffset, horOffset - 3.0f, icon, waypointTexSize, waypointTexSize, 0.0f, iconAlpha);

        stack.m_85849_();
    }

    public abstract boolean shouldRenderTag(
            RenderNameTagEvent event,
            T entity,
            GameSession<?, ?, ?, ?> gameSession,
            GameHud<?> gameHud,
            Team2 targetTeam
    );

    public abstract void renderTag(
            RenderNameTagEvent event,
            T entity,
            PoseStack stack,
            float w,
            GameSession<?, ?, ?, ?> gameSession,
            GameHud<?> gameHud,
            Team2 targetTeam,
            int colour
    );
}
