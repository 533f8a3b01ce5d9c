package app.render.entity;

import app.vehicle.VehicleEntity;

import bf.blockentity.BlockEntityLabel;
import bf.model.TurretModel;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.resource.GeckoLibCache;

/**
 * A vehicle is drawn as its model block: the intact one (primary) while it has health, the wreck
 * (secondary) once destroyed. The block's renderer turns the bones by the vehicle's modules; here
 * the model is turned to the vehicle's yaw and rocks with the ground sway.
 */
@OnlyIn(Dist.CLIENT)
public class VehicleRenderer extends EntityRenderer<VehicleEntity> {
    private final TurretModel model = new TurretModel();

    public VehicleRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    private static BlockEntityLabel block(VehicleEntity vehicle) {
        return vehicle.isDestroyed() ? vehicle.getSecondaryBlock() : vehicle.getPrimaryBlock();
    }

    @Override
    public void m_7392_(VehicleEntity vehicle, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        BlockEntityLabel block = block(vehicle);
        BlockEntityRenderer<BlockEntityLabel> renderer = Minecraft.m_91087_().m_167982_().m_112265_(block);
        // Nothing is drawn for a block without a renderer, or whose model is not loaded.
        if (renderer != null && GeckoLibCache.getInstance().getGeoModels().containsKey(this.model.getModelResource(block))) {
            poseStack.m_85836_();
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(-entityYaw));
            vehicle.getMotionState().applySway(poseStack, partialTick);
            // The block model stands on its corner; centre it on the vehicle.
            poseStack.m_85837_(-0.5, 0.0, -0.5);
            renderer.m_6922_(block, partialTick, poseStack, buffer, packedLight, OverlayTexture.f_118083_);
            poseStack.m_85849_();
        }
        super.m_7392_(vehicle, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(VehicleEntity vehicle) {
        return this.model.getTextureResource(block(vehicle));
    }
}
