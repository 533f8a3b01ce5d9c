// Stand-in for GeckoLib's block-entity renderer: each frame the model's bones start from their initial pose, then the bone tree is walked at the block's centre.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public abstract class GeoBlockRenderer<T extends BlockEntity & IAnimatable> implements BlockEntityRenderer<T>, IGeoRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;

    public GeoBlockRenderer(BlockEntityRendererProvider.Context context, AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public void m_6922_(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        modelProvider.setLivingAnimations(blockEntity, getInstanceId(blockEntity));
        GeoModel model = modelProvider.getModel(modelProvider.getModelResource(blockEntity));
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.01, 0.5);
        net.minecraft.client.renderer.RenderType type = net.minecraft.client.renderer.RenderType.m_110473_(getTextureLocation(blockEntity));
        render(model, blockEntity, partialTick, type, poseStack, buffer, buffer.m_6299_(type), packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }

    @Override
    public AnimatedGeoModel getGeoModelProvider() {
        return modelProvider;
    }

    @Override
    public ResourceLocation getTextureLocation(T animatable) {
        return modelProvider.getTextureResource(animatable);
    }
}
