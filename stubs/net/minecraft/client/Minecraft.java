// Stand-in for Minecraft's client: its level, local player, screen, gui, options, font and window; ticking posts Forge's client tick events.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Gui f_91065_ = new Gui();
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final LevelRenderer f_91060_ = new LevelRenderer();
    private final ToastComponent toasts = new ToastComponent();
    private final Window window = new Window(854, 480);
    private final User user;

    public Minecraft(User user) {
        this.user = user;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public User m_91094_() {
        return user;
    }

    public Window m_91268_() {
        return window;
    }

    public ToastComponent m_91300_() {
        return toasts;
    }

    public void m_91152_(Screen screen) {
        net.minecraftforge.client.event.ScreenEvent.Opening opening = new net.minecraftforge.client.event.ScreenEvent.Opening(f_91080_, screen);
        if (screen != null && MinecraftForge.EVENT_BUS.post(opening)) {
            return;
        }
        screen = screen == null ? null : opening.getNewScreen();
        if (f_91080_ != null) {
            f_91080_.m_7861_();
        }
        this.f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        }
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null) {
            f_91072_.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, f_91074_));
        }
        if (f_91073_ != null) {
            f_91073_.tick();
        }
        if (f_91074_ != null) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, f_91074_));
        }
        if (f_91080_ != null) {
            f_91080_.m_86600_();
        }
        f_91061_.m_107388_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private float partialTick;

    /** getFrameTime: the partial tick of the frame being drawn */
    public float m_91296_() {
        return partialTick;
    }

    /** Sets the partial tick of the next frame (the host's frame timer). */
    public void setPartialTick(float partialTick) {
        this.partialTick = partialTick;
    }

    private net.minecraft.client.sounds.SoundManager soundManager = new net.minecraft.client.sounds.SoundManager(new net.minecraft.client.sounds.SoundEngine());

    /** getSoundManager */
    public net.minecraft.client.sounds.SoundManager m_91106_() {
        return soundManager;
    }

    /** Plays the client's sounds through the given engine (the host's). */
    public void setSoundEngine(net.minecraft.client.sounds.SoundEngine engine) {
        this.soundManager = new net.minecraft.client.sounds.SoundManager(engine);
    }

    /** gameRenderer */
    public final net.minecraft.client.renderer.GameRenderer f_91063_ = new net.minecraft.client.renderer.GameRenderer(this);

    /** One frame the client draws (the game loop's render step). */
    public void render(float partialTick) {
        setPartialTick(partialTick);
        f_91063_.m_109093_(partialTick, System.nanoTime(), true);
    }

    /** particleEngine */
    public final net.minecraft.client.particle.ParticleEngine f_91061_ = new net.minecraft.client.particle.ParticleEngine();

    /** cameraEntity: the entity the view follows */
    public net.minecraft.world.entity.Entity f_91075_;

    private final net.minecraft.client.renderer.entity.EntityRenderDispatcher entityRenderDispatcher = new net.minecraft.client.renderer.entity.EntityRenderDispatcher();
    private final net.minecraft.client.renderer.RenderBuffers renderBuffers = new net.minecraft.client.renderer.RenderBuffers();

    /** getEntityRenderDispatcher */
    public net.minecraft.client.renderer.entity.EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    /** renderBuffers */
    public net.minecraft.client.renderer.RenderBuffers m_91269_() {
        return renderBuffers;
    }

    /** One frame: the camera follows the camera entity, every entity of the level in view is rendered, then the block entities in range, then the particles. */
    public void renderFrame(float partialTick) {
        if (f_91073_ == null || f_91075_ == null) {
            return;
        }
        this.partialTick = partialTick;
        net.minecraft.client.Camera camera = f_91063_.m_109153_();
        camera.m_90575_(f_91075_, partialTick);
        entityRenderDispatcher.m_114408_(camera);
        blockEntityRenderDispatcher.m_173564_(camera);
        itemRenderer.beginFrame();
        net.minecraft.client.renderer.culling.Frustum frustum = new net.minecraft.client.renderer.culling.Frustum(camera, f_91066_.m_231837_().m_231551_(), (double) window.m_85445_() / window.m_85446_());
        com.mojang.blaze3d.vertex.PoseStack poseStack = new com.mojang.blaze3d.vertex.PoseStack();
        net.minecraft.world.phys.Vec3 cam = camera.m_90583_();
        for (net.minecraft.world.entity.Entity entity : f_91073_.m_104735_()) {
            if (entityRenderDispatcher.m_114397_(entity, frustum, cam.m_7096_(), cam.m_7098_(), cam.m_7094_())) {
                entityRenderDispatcher.m_114384_(entity, entity.m_20185_() - cam.m_7096_(), entity.m_20186_() - cam.m_7098_(), entity.m_20189_() - cam.m_7094_(),
                        entity.m_146908_(), partialTick, poseStack, renderBuffers.m_110104_(), 15728880);
            }
        }
        for (net.minecraft.world.level.block.entity.BlockEntity blockEntity : f_91073_.getBlockEntities()) {
            blockEntityRenderDispatcher.m_112267_(blockEntity, partialTick, poseStack, renderBuffers.m_110104_());
        }
        f_91061_.render(camera, partialTick);
    }

    /** useFancyGraphics: the graphics option is fancy or better. */
    public static boolean m_91405_() {
        return instance != null && instance.f_91066_.fancyGraphics;
    }

    private final net.minecraft.client.renderer.texture.TextureManager textureManager = new net.minecraft.client.renderer.texture.TextureManager();

    /** getTextureManager */
    public net.minecraft.client.renderer.texture.TextureManager m_91097_() {
        return textureManager;
    }

    /** mouseHandler */
    public final MouseHandler f_91067_ = new MouseHandler();
    /** hitResult: what the crosshair points at */
    public net.minecraft.world.phys.HitResult f_91077_;
    private final com.mojang.blaze3d.pipeline.RenderTarget mainRenderTarget = new com.mojang.blaze3d.pipeline.RenderTarget(854, 480);

    /** getCameraEntity */
    public net.minecraft.world.entity.Entity m_91288_() {
        return f_91075_;
    }

    /** isLocalServer: the integrated game runs its own server. */
    public boolean m_91091_() {
        return net.minecraftforge.server.ServerLifecycleHooks.getCurrentServer() != null;
    }

    /** getMainRenderTarget */
    public com.mojang.blaze3d.pipeline.RenderTarget m_91385_() {
        return mainRenderTarget;
    }

    private final net.minecraft.client.renderer.entity.ItemRenderer itemRenderer = new net.minecraft.client.renderer.entity.ItemRenderer();
    private final net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher blockEntityRenderDispatcher = new net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher();

    /** getItemRenderer */
    public net.minecraft.client.renderer.entity.ItemRenderer m_91291_() {
        return itemRenderer;
    }

    /** getBlockEntityRenderDispatcher */
    public net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }

    private final ClientTelemetryManager telemetryManager = new ClientTelemetryManager();

    /** getTelemetryManager */
    public ClientTelemetryManager m_193590_() {
        return telemetryManager;
    }

    private final net.minecraft.client.renderer.block.BlockRenderDispatcher blockRenderer = new net.minecraft.client.renderer.block.BlockRenderDispatcher();
    private final net.minecraft.server.packs.resources.ResourceManager resourceManager = new net.minecraft.server.packs.resources.ResourceManager();
    private final net.minecraft.client.model.geom.EntityModelSet entityModels = new net.minecraft.client.model.geom.EntityModelSet();

    /** execute: the host runs client work at once, on the caller's thread. */
    public void m_18707_(Runnable task) {
        task.run();
    }

    /** setCameraEntity */
    public void m_91118_(net.minecraft.world.entity.Entity entity) {
        this.f_91075_ = entity;
    }

    /** getBlockRenderer */
    public net.minecraft.client.renderer.block.BlockRenderDispatcher m_91289_() {
        return blockRenderer;
    }

    /** getResourceManager */
    public net.minecraft.server.packs.resources.ResourceManager m_91098_() {
        return resourceManager;
    }

    /** getEntityModels */
    public net.minecraft.client.model.geom.EntityModelSet m_167973_() {
        return entityModels;
    }

    /** getConnection: the local player's connection, null without a player */
    public net.minecraft.client.multiplayer.ClientPacketListener m_91403_() {
        return f_91074_ == null ? null : f_91074_.f_108617_;
    }

    /** gameMode: what the local player's clicks do */
    public final net.minecraft.client.multiplayer.MultiPlayerGameMode f_91072_ = new net.minecraft.client.multiplayer.MultiPlayerGameMode(this);

    /**
     * startUseItem: a right-click. For each hand in turn: the entity in view is interacted with, or the
     * block in view used; unless that took the click, the held item is used; the first that takes it ends the click.
     */
    public void m_91277_() {
        if (f_91074_ == null || f_91074_.m_108633_()) {
            return;
        }
        for (net.minecraft.world.InteractionHand hand : net.minecraft.world.InteractionHand.values()) {
            net.minecraft.world.item.ItemStack stack = f_91074_.m_21120_(hand);
            if (f_91077_ instanceof net.minecraft.world.phys.EntityHitResult hit) {
                if (f_91072_.interact(f_91074_, hit.m_82443_(), hand).m_19077_()) return;
            } else if (f_91077_ instanceof net.minecraft.world.phys.BlockHitResult hit && hit.m_6662_() == net.minecraft.world.phys.HitResult.Type.BLOCK) {
                net.minecraft.world.InteractionResult result = f_91072_.useItemOn(f_91074_, hand, hit);
                if (result.m_19077_() || result == net.minecraft.world.InteractionResult.FAIL) return;
            }
            if (!stack.m_41619_() && f_91072_.useItem(f_91074_, hand).m_19077_()) {
                return;
            }
        }
    }

    /** startAttack: a left-click; an entity in view is attacked (the host breaks no blocks by clicking). */
    public void m_91280_() {
        if (f_91074_ != null && !f_91074_.m_108633_() && f_91077_ instanceof net.minecraft.world.phys.EntityHitResult hit) {
            f_91072_.attack(f_91074_, hit.m_82443_());
        }
    }
}
