// Stand-in for Minecraft's game renderer: one frame runs Forge's render events in the game's order (camera angles, field of view, fog, level stages, entities and their name tags, the hand, the open screen) and keeps what the listeners left; nothing is drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;

public class GameRenderer {
    /** The game's far fog distance at its default render distance (12 chunks). */
    public static final float DEFAULT_FOG_END = 192.0F;

    private final Minecraft minecraft;
    private final MultiBufferSource buffers = new MultiBufferSource() {
    };

    // What the listeners left in the last frame.
    public float cameraYaw;
    public float cameraPitch;
    public float cameraRoll;
    public float fovModifier = 1.0F;
    public double fov;
    public float fogStart;
    public float fogEnd;
    public FogShape fogShape;
    public final float[] fogColor = new float[3];
    public boolean vanillaHandDrawn;
    public final List<Entity> drawnEntities = new ArrayList<>();
    public final Map<Entity, Boolean> nameTagsShown = new LinkedHashMap<>();

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** render: one frame between the render tick events. */
    public void m_109093_(float partialTick, long nanoTime, boolean renderLevel) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTick));
        if (renderLevel && minecraft.f_91073_ != null && minecraft.f_91074_ != null) {
            renderLevel(partialTick);
        }
        if (minecraft.f_91080_ != null) {
            PoseStack pose = new PoseStack();
            minecraft.f_91080_.m_6305_(pose, 0, 0, partialTick);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(minecraft.f_91080_, pose, 0, 0, partialTick));
        }
        minecraft.m_91300_().m_94920_(new PoseStack());
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTick));
    }

    private void renderLevel(float partialTick) {
        Entity camera = minecraft.f_91074_;
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(partialTick, camera.m_146908_(), camera.m_146909_(), 0.0F);
        MinecraftForge.EVENT_BUS.post(angles);
        cameraYaw = angles.getYaw();
        cameraPitch = angles.getPitch();
        cameraRoll = angles.getRoll();

        ComputeFovModifierEvent modifier = new ComputeFovModifierEvent(minecraft.f_91074_, 1.0F);
        MinecraftForge.EVENT_BUS.post(modifier);
        fovModifier = modifier.getNewFovModifier();
        ViewportEvent.ComputeFov fovEvent = new ViewportEvent.ComputeFov(partialTick, minecraft.f_91066_.m_231837_().m_231551_() * fovModifier, true);
        MinecraftForge.EVENT_BUS.post(fovEvent);
        fov = fovEvent.getFOV();

        ViewportEvent.ComputeFogColor color = new ViewportEvent.ComputeFogColor(partialTick, 0.75F, 0.85F, 1.0F);
        MinecraftForge.EVENT_BUS.post(color);
        fogColor[0] = color.getRed();
        fogColor[1] = color.getGreen();
        fogColor[2] = color.getBlue();
        ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(partialTick, DEFAULT_FOG_END * 0.9F, DEFAULT_FOG_END, FogShape.SPHERE);
        // The game keeps its own fog unless a listener cancels the event.
        boolean custom = MinecraftForge.EVENT_BUS.post(fog);
        fogStart = custom ? fog.getNearPlaneDistance() : DEFAULT_FOG_END * 0.9F;
        fogEnd = custom ? fog.getFarPlaneDistance() : DEFAULT_FOG_END;
        fogShape = custom ? fog.getFogShape() : FogShape.SPHERE;

        drawnEntities.clear();
        nameTagsShown.clear();
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.ORDER) {
            if (stage == RenderLevelStageEvent.Stage.AFTER_ENTITIES) {
                renderEntities(partialTick);
            }
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, minecraft.f_91060_, new PoseStack(), partialTick));
        }

        vanillaHandDrawn = false;
        if (minecraft.f_91066_.m_92176_().m_90612_()) {
            RenderHandEvent hand = new RenderHandEvent(InteractionHand.MAIN_HAND, new PoseStack(), buffers, 15728880, partialTick,
                    minecraft.f_91074_.m_146909_(), 0.0F, 0.0F, minecraft.f_91074_.m_21205_());
            vanillaHandDrawn = !MinecraftForge.EVENT_BUS.post(hand);
        }
    }

    private void renderEntities(float partialTick) {
        for (Entity entity : minecraft.f_91073_.m_104735_()) {
            if (entity == minecraft.f_91074_ && minecraft.f_91066_.m_92176_().m_90612_()) {
                continue;
            }
            if (entity instanceof LivingEntity living && MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(living, new PoseStack(), buffers, 15728880, partialTick))) {
                continue;
            }
            drawnEntities.add(entity);
            Component name = entity.m_5446_();
            RenderNameTagEvent tag = new RenderNameTagEvent(entity, name, new PoseStack(), buffers, 15728880, partialTick);
            MinecraftForge.EVENT_BUS.post(tag);
            // The game draws the tag of a named entity unless a listener denies it.
            nameTagsShown.put(entity, tag.getResult() == Event.Result.ALLOW || tag.getResult() != Event.Result.DENY && entity != minecraft.f_91074_);
        }
    }
}
