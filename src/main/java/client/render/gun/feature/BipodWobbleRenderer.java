/*
 * Shifts gun bones whose name contains "wobble" along Z by the frame's partial tick times the
 * gun's wobble multiplier, and gives bones that also contain "bipod" extra handling. For bipod
 * bones the Z shift shrinks as percentage rises, some transform types add a deploy offset on X,
 * and the public static bipod offsets are then subtracted. Those static fields are shared by every
 * instance and every gun. All three drawing and lighting hooks return false, so this feature acts
 * only through applyBoneTransform.
 */
package client.render.gun.feature;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3d;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.apache.commons.lang3.mutable.MutableInt;
import org.jetbrains.annotations.NotNull;

import app.item.GunItem;
import app.item.SightSettings;
import bf.render.GunRenderer;
import app.util.Interpolation;
import com.cyvovia.soldafen.common.player.PlayerData;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoBone;

/**
 * Applies a wobble offset to gun bones whose name contains "wobble", with extra offsets for bipod bones.
 */
public class BipodWobbleRenderer<T extends GunItem & IAnimatable> extends GunFeature<T> {
    /**
     * Static, so one set of bipod offsets applies to every gun; applyBoneTransform subtracts all
     * three from each bipod bone's position.
     */
    public static double bipodOffsetX;
    public static double bipodOffsetY;
    public static double bipodOffsetZ = 0.0;
    /**
     * End points of the X deploy offset, blended by a factor taken from the Minecraft instance;
     * bipodDeployStart starts at the default of 0.
     */
    public static double bipodDeployStart;
    public static double bipodDeployEnd = 0.0;

    public BipodWobbleRenderer(GunRenderer<T> geoItemRenderer) {
        super(geoItemRenderer);
    }

    /**
     * Returns false without touching the bone; the two hooks below behave the same.
     */
    @Override
    public boolean renderBone(@NotNull Minecraft minecraft, @NotNull PoseStack poseStack, @NotNull GeoBone geoBone,
                          @NotNull ItemStack itemStack, ItemTransforms.@NotNull TransformType tt, @NotNull T gunItem,
                          int packedLight, int packedOverlay, float red, float green, float blue, float partialTicks) {
        return false;
    }

    @Override
    public boolean renderBoneTexture(@NotNull Minecraft minecraft, @NotNull PoseStack poseStack, @NotNull GeoBone geoBone,
                                 @NotNull ItemStack itemStack, @NotNull ResourceLocation resourceLocation,
                                 ItemTransforms.@NotNull TransformType tt,
                                 @NotNull VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
                                 float red, float green, float blue, float partialTicks) {
        return false;
    }

    @Override
    public boolean adjustLighting(@NotNull Minecraft minecraft, @NotNull PoseStack poseStack, @NotNull ItemStack itemStack, @NotNull MutableInt mutableLight, @NotNull SightSettings sightSettings, ItemTransforms.@NotNull TransformType tt, @NotNull PlayerData playerData) {
        return false;
    }

    /**
     * Only edits positionTransform, which the caller supplies, and touches nothing else.
     */
    @Override
    public void applyBoneTransform(@NotNull Minecraft minecraft, @NotNull PoseStack poseStack, @NotNull GeoBone geoBone,
                            @NotNull ItemStack itemStack, ItemTransforms.@NotNull TransformType tt, @NotNull T gunItem,
                            float percentage, float zoomModifier, @NotNull Vector3d originTransform,
                            @NotNull Vector3d positionTransform, float partialTicks) {
        // With no local player the bone keeps its transform unchanged.
        final LocalPlayer localPlayer = minecraft.f_91074_;
        if (localPlayer == null) return;

        final String boneName = geoBone.name;

        // Bones without "wobble" anywhere in their name are left alone, including bipod bones.
        if (!boneName.contains("wobble")) return;

        // Example: partialTicks 0.5 and a multiplier of 2 give 1.0.
        float accumulatedTime = partialTicks * gunItem.getWobbleMultiplier();

        boolean bipod = boneName.contains("bipod");
        if (bipod) {
            // Continuing the example, a percentage of 0.25 scales 1.0 down to 0.75; a percentage
            // of 1 cancels the Z shift entirely.
            accumulatedTime = accumulatedTime * (1.0F - percentage);

            // The deploy offset moves only along X, and only when this transform-type check
            // passes.
            if (tt.m_111841_()) {
                final float deployOffset = Interpolation.lerp(bipodDeployStart, bipodDeployEnd, minecraft.m_91296_());
                positionTransform.m_176291_(new Vector3d(deployOffset, 0.0D, 0.0D));
            }
        }

        // The deploy, wobble and bipod offsets are passed to positionTransform in that order, one
        // call each.
        positionTransform.m_176291_(new Vector3d(0.0D, 0.0D, (double) accumulatedTime));

        if (bipod) positionTransform.m_176291_(new Vector3d(-bipodOffsetX, -bipodOffsetY, -bipodOffsetZ));
    }
}
