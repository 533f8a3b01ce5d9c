package bf.model;

import bf.blockentity.BlockEntityLabel;

import com.cyvovia.soldafen.SoldaFen;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * The GeckoLib model of a vehicle's model block: a block named "x" maps to geo/x.geo.json,
 * textures/block/x.png and animations/block/x.animation.json.
 */
public class TurretModel extends AnimatedGeoModel<BlockEntityLabel> {

    private static String blockName(BlockEntityLabel blockEntity) {
        return ForgeRegistries.BLOCKS.getKey(blockEntity.m_58900_().m_60734_()).m_135815_();
    }

    @Override
    public ResourceLocation getModelResource(BlockEntityLabel blockEntity) {
        return SoldaFen.resourceLocation("geo/" + blockName(blockEntity) + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BlockEntityLabel blockEntity) {
        return SoldaFen.resourceLocation("textures/block/" + blockName(blockEntity) + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(BlockEntityLabel blockEntity) {
        return SoldaFen.resourceLocation("animations/block/" + blockName(blockEntity) + ".animation.json");
    }
}
