// Stand-in for GeckoLib's renderer core: early/late hooks around a walk over the bone tree that poses each bone (position, pivot, rotation, scale), draws the cubes of shown bones and visits children.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoCube;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.geo.render.built.GeoQuad;
import software.bernie.geckolib3.geo.render.built.GeoVertex;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public interface IGeoRenderer<T> {
    /** The models drawn since the host last looked (host view). */
    java.util.List<GeoModel> DRAWN = new java.util.ArrayList<>();

    AnimatedGeoModel getGeoModelProvider();

    ResourceLocation getTextureLocation(T animatable);

    default void render(GeoModel model, T animatable, float partialTick, RenderType type, PoseStack poseStack, MultiBufferSource bufferSource,
                        VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        DRAWN.add(model);
        renderEarly(animatable, poseStack, partialTick, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        renderLate(animatable, poseStack, partialTick, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        for (GeoBone bone : model.topLevelBones) {
            renderRecursively(bone, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    default void renderRecursively(GeoBone bone, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                                   float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        poseStack.m_85837_(-bone.getPositionX() / 16F, bone.getPositionY() / 16F, bone.getPositionZ() / 16F);
        poseStack.m_85837_(bone.pivotX / 16F, bone.pivotY / 16F, bone.pivotZ / 16F);
        if (bone.getRotationZ() != 0) {
            poseStack.m_85845_(Vector3f.f_122227_.m_122270_(bone.getRotationZ()));
        }
        if (bone.getRotationY() != 0) {
            poseStack.m_85845_(Vector3f.f_122225_.m_122270_(bone.getRotationY()));
        }
        if (bone.getRotationX() != 0) {
            poseStack.m_85845_(Vector3f.f_122223_.m_122270_(bone.getRotationX()));
        }
        poseStack.m_85841_(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ());
        poseStack.m_85837_(-bone.pivotX / 16F, -bone.pivotY / 16F, -bone.pivotZ / 16F);
        if (!bone.isHidden()) {
            if (!bone.cubesAreHidden()) {
                boneDrawn(bone, poseStack);
                for (GeoCube cube : bone.childCubes) {
                    renderCube(cube, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
                }
            }
        }
        if (!bone.isHidden() || !bone.hideChildBonesToo) {
            for (GeoBone child : bone.childBones) {
                renderRecursively(child, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            }
        }
        poseStack.m_85849_();
    }

    /** The cube's corners go out transformed by the pose (the consumer drops them). */
    default void renderCube(GeoCube cube, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                            float red, float green, float blue, float alpha) {
        Matrix4f matrix = poseStack.m_85850_().m_85861_();
        for (GeoQuad quad : cube.quads) {
            for (GeoVertex vertex : quad.vertices) {
                buffer.m_85982_(matrix, vertex.position.m_122239_(), vertex.position.m_122260_(), vertex.position.m_122269_())
                        .m_85950_(red, green, blue, alpha).m_7421_(vertex.textureU, vertex.textureV).m_86008_(packedOverlay)
                        .m_85969_(packedLight).m_5601_(quad.normal.m_122239_(), quad.normal.m_122260_(), quad.normal.m_122269_()).m_5752_();
            }
        }
    }

    /** Called for each bone whose cubes are drawn, with the bone's pose (the host reads it). */
    default void boneDrawn(GeoBone bone, PoseStack poseStack) {
    }

    default void renderEarly(T animatable, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource, VertexConsumer buffer,
                             int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }

    default void renderLate(T animatable, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource, VertexConsumer buffer,
                            int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }

    default int getInstanceId(T animatable) {
        return animatable.hashCode();
    }
}
