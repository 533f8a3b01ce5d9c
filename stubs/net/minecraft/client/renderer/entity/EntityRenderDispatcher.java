// Stand-in for Minecraft's entity render dispatcher: the renderers by entity type (built from the registered providers), the camera, and each entity's render call; the entities drawn in the frame and the name tags shown are recorded.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final Map<Entity, Component> shownNameTags = new LinkedHashMap<>();
    private final java.util.List<Entity> rendered = new java.util.ArrayList<>();
    private final EntityRenderer<Entity> vanillaRenderer;
    public Camera f_114358_ = new Camera();

    public EntityRenderDispatcher() {
        // What the game draws for types the mod has no renderer for: players show their names to others.
        this.vanillaRenderer = new EntityRenderer<>(new EntityRendererProvider.Context(this)) {
            @Override
            public ResourceLocation m_5478_(Entity entity) {
                return null;
            }

            @Override
            protected boolean m_6512_(Entity entity) {
                return entity instanceof Player && entity != f_114358_.m_90592_();
            }
        };
    }

    /** Builds the renderers from the registered providers (resource reload). */
    public void onResourceManagerReload() {
        renderers.clear();
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this);
        EntityRenderers.PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.m_174009_(context)));
        // The players' renderers, by skin model (the game's own until a mod puts others in place).
        f_114363_ = com.google.common.collect.ImmutableMap.of("default", new net.minecraft.client.renderer.entity.player.PlayerRenderer(context, false),
                "slim", new net.minecraft.client.renderer.entity.player.PlayerRenderer(context, true));
    }

    /** getRenderer */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        if (entity instanceof net.minecraft.client.player.AbstractClientPlayer && f_114363_.containsKey("default")) {
            return (EntityRenderer<? super T>) f_114363_.get("default");
        }
        EntityRenderer<?> renderer = renderers.get(entity.m_6095_());
        return renderer != null ? (EntityRenderer<? super T>) renderer : (EntityRenderer<? super T>) vanillaRenderer;
    }

    /** prepare: the camera of the frame */
    public void m_114408_(Camera camera) {
        this.f_114358_ = camera;
        shownNameTags.clear();
        rendered.clear();
    }

    /** distanceToSqr from the camera */
    public double m_114471_(Entity entity) {
        return f_114358_.m_90583_().m_82557_(entity.m_20182_());
    }

    /** render an entity at its position */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack,
                                             MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        rendered.add(entity);
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        renderer.m_7392_(entity, yaw, partialTick, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }

    void nameTagShown(Entity entity, Component text) {
        shownNameTags.put(entity, text);
    }

    /** The entities drawn in the last frame, in drawing order (host view). */
    public java.util.List<Entity> getRendered() {
        return rendered;
    }

    /** The name tags shown in the last frame, by entity (host view). */
    public Map<Entity, Component> getShownNameTags() {
        return shownNameTags;
    }

    private boolean renderHitBoxes;

    /** shouldRenderHitBoxes */
    public boolean m_114377_() {
        return renderHitBoxes;
    }

    /** setRenderHitBoxes */
    public void m_114473_(boolean render) {
        this.renderHitBoxes = render;
    }

    /** shouldRender: the entity's renderer decides */
    public <E extends Entity> boolean m_114397_(E entity, net.minecraft.client.renderer.culling.Frustum frustum, double camX, double camY, double camZ) {
        return m_114382_(entity).m_5523_(entity, frustum, camX, camY, camZ);
    }

    /** cameraOrientation */
    public com.mojang.math.Quaternion m_114470_() {
        return f_114358_.m_90591_();
    }

    /** playerRenderers: by skin model ("default", "slim"); empty until the game fills it. */
    private Map<String, EntityRenderer<? extends net.minecraft.world.entity.player.Player>> f_114363_ = com.google.common.collect.ImmutableMap.of();
}
