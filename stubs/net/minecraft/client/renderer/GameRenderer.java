// Stand-in for Minecraft's game renderer: one frame runs Forge's render events in the game's order (camera angles, field of view, fog, level stages, the entities through the frame renderer, the hand, the in-game gui, the open screen) and keeps what the listeners left; nothing is drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class GameRenderer {
    /** The game's far fog distance at its default render distance (12 chunks). */
    public static final float DEFAULT_FOG_END = 192.0F;

    private final Minecraft minecraft;
    private final MultiBufferSource buffers = new MultiBufferSource.BufferSource();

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

    private static final RenderLevelStageEvent.Stage[] STAGES = {RenderLevelStageEvent.Stage.AFTER_SKY, RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS,
            RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, RenderLevelStageEvent.Stage.AFTER_PARTICLES, RenderLevelStageEvent.Stage.AFTER_WEATHER};

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** render: one frame between the render tick events. */
    public void m_109093_(float partialTick, long nanoTime, boolean renderLevel) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTick));
        if (renderLevel && minecraft.f_91073_ != null && minecraft.f_91074_ != null) {
            renderLevel(partialTick);
        }
        // The in-game gui over the level (not while hidden, unless a screen is open).
        if (minecraft.f_91073_ != null && (!minecraft.f_91066_.f_92062_ || minecraft.f_91080_ != null)) {
            minecraft.f_91065_.m_93030_(new PoseStack(), partialTick);
        }
        if (minecraft.f_91080_ != null) {
            PoseStack pose = new PoseStack();
            // The screen is drawn with the cursor where it is (in GUI coordinates), so what it is over shows hovered.
            int mouseX = (int) (minecraft.f_91067_.m_91589_() / minecraft.m_91268_().m_85449_());
            int mouseY = (int) (minecraft.f_91067_.m_91594_() / minecraft.m_91268_().m_85449_());
            minecraft.f_91080_.m_6305_(pose, mouseX, mouseY, partialTick);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(minecraft.f_91080_, pose, mouseX, mouseY, partialTick));
        }
        minecraft.m_91300_().m_94920_(new PoseStack());
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTick));
    }

    private void renderLevel(float partialTick) {
        m_109087_(partialTick);
        mainCamera.m_90575_(minecraft.m_91288_() == null ? minecraft.f_91074_ : minecraft.m_91288_(), partialTick);
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(partialTick, mainCamera.m_90590_(), mainCamera.m_90589_(), 0.0F);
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

        for (RenderLevelStageEvent.Stage stage : STAGES) {
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), partialTick));
            if (stage == RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS) {
                // The level's entities (with their name tags) and particles.
                minecraft.renderFrame(partialTick);
            }
        }

        vanillaHandDrawn = false;
        if (minecraft.f_91066_.m_92176_().m_90612_()) {
            RenderHandEvent hand = new RenderHandEvent(InteractionHand.MAIN_HAND, new PoseStack(), buffers, 15728880, partialTick,
                    minecraft.f_91074_.m_146909_(), 0.0F, 0.0F, minecraft.f_91074_.m_21205_());
            vanillaHandDrawn = !MinecraftForge.EVENT_BUS.post(hand);
            // The game then draws the held item in first person, in the pose the listeners left.
            if (vanillaHandDrawn && !hand.getItemStack().m_41619_()) {
                minecraft.m_91291_().m_115143_(hand.getItemStack(), net.minecraft.client.renderer.block.model.ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND,
                        false, hand.getPoseStack(), buffers, 15728880, 655360, minecraft.m_91291_().m_174264_(hand.getItemStack(), minecraft.f_91073_, minecraft.f_91074_, 0));
            }
        }
    }

    private PostChain postEffect;

    /** loadEffect */
    public void m_109128_(net.minecraft.resources.ResourceLocation location) {
        postEffect = new PostChain(location.toString());
    }

    /** shutdownEffect */
    public void m_109086_() {
        postEffect = null;
    }

    /** currentEffect */
    public PostChain m_109149_() {
        return postEffect;
    }

    private static final ShaderInstance POSITION_COLOR_SHADER = new ShaderInstance("position_color");
    private final net.minecraft.client.Camera mainCamera = new net.minecraft.client.Camera();
    /** itemInHandRenderer */
    public final ItemInHandRenderer f_109055_ = new ItemInHandRenderer();

    /** getRendertypeLinesShader: the host draws lines with the position-colour program. */
    public static ShaderInstance m_172757_() {
        return POSITION_COLOR_SHADER;
    }

    /** getMainCamera */
    public net.minecraft.client.Camera m_109153_() {
        return mainCamera;
    }

    private static final ShaderInstance POSITION_TEX_SHADER = new ShaderInstance("position_tex");

    /** getPositionTexShader */
    public static ShaderInstance m_172817_() {
        return POSITION_TEX_SHADER;
    }

    private static final ShaderInstance POSITION_TEX_COLOR_SHADER = new ShaderInstance("position_tex_color");

    /** getPositionTexColorShader */
    public static ShaderInstance m_172820_() {
        return POSITION_TEX_COLOR_SHADER;
    }

    /** pick: what the crosshair points at from the camera entity becomes the client's hit result. */
    public void m_109087_(float partialTick) {
        Entity camera = minecraft.m_91288_();
        if (camera != null && camera.f_19853_ != null) {
            minecraft.f_91077_ = pick(camera, partialTick, minecraft.f_91074_ != null && minecraft.f_91074_.m_7500_());
        }
    }

    /**
     * What an entity's view meets: the block within reach (5 blocks in creative, 4.5 otherwise), or a
     * pickable entity, not a spectator, nearer than that block (outside creative, one farther than 3 blocks is a miss).
     */
    public static net.minecraft.world.phys.HitResult pick(Entity viewer, float partialTick, boolean creative) {
        double reach = creative ? 5.0 : 4.5;
        net.minecraft.world.phys.Vec3 eye = viewer.m_20299_(partialTick);
        net.minecraft.world.phys.Vec3 view = viewer.m_20154_();
        net.minecraft.world.phys.HitResult hit = viewer.f_19853_.m_45547_(new net.minecraft.world.level.ClipContext(eye, eye.m_82549_(view.m_82490_(reach)),
                net.minecraft.world.level.ClipContext.Block.OUTLINE, net.minecraft.world.level.ClipContext.Fluid.NONE, viewer));
        double entityReach = creative ? 6.0 : reach;
        double blockDistance = hit.m_82450_().m_82557_(eye);
        net.minecraft.world.phys.AABB area = viewer.m_20191_().m_82363_(view.f_82479_ * entityReach, view.f_82480_ * entityReach, view.f_82481_ * entityReach).m_82400_(1.0);
        net.minecraft.world.phys.EntityHitResult entityHit = net.minecraft.world.entity.projectile.ProjectileUtil.m_37287_(viewer, eye,
                eye.m_82549_(view.m_82490_(entityReach)), area, entity -> !entity.m_5833_() && entity.m_6087_(), blockDistance);
        if (entityHit != null) {
            double distance = eye.m_82557_(entityHit.m_82450_());
            if (!creative && distance > 9.0) {
                return net.minecraft.world.phys.BlockHitResult.m_82426_(entityHit.m_82450_(),
                        net.minecraft.core.Direction.m_122366_(view.f_82479_, view.f_82480_, view.f_82481_), new net.minecraft.core.BlockPos(entityHit.m_82450_()));
            }
            if (distance < blockDistance) {
                return entityHit;
            }
        }
        return hit;
    }
}
