package bf.render;

import app.clienttick.ArmSwayValues;
import app.item.GunItem;
import app.item.SightSettings;
import app.model.geo.GunGeoModel;
import app.util.Interpolation;

import client.render.gun.feature.ArmsHideFeature;
import client.render.gun.feature.BipodWobbleRenderer;
import client.render.gun.feature.EjectFeature;
import client.render.gun.feature.GunFeature;
import client.render.gun.feature.MagazineFeature;
import client.render.gun.feature.MuzzleFlashFeature;
import client.render.gun.feature.OverheatFeature;
import client.render.gun.feature.RecoilFeature;
import client.render.gun.feature.ScopeFeature;
import client.render.gun.feature.ScopeLensFeature;

import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3d;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms.TransformType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.mutable.MutableInt;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoCube;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;
import software.bernie.geckolib3.resource.GeckoLibCache;

/**
 * The gun item renderer: draws a gun's GeckoLib model and lets its features work on the bones.
 * Each frame the features first set the light (any of them may cancel the draw, e.g. when the
 * scope overlay replaces the gun), then move the bones, then take bones over: a bone a feature
 * takes (hidden arms, spent rounds, a flash or lens it drew itself) is not drawn from the model.
 */
@OnlyIn(Dist.CLIENT)
public class GunRenderer<T extends GunItem & IAnimatable> extends BlockEntityWithoutLevelRenderer implements IGeoRenderer<T> {
    private final AnimatedGeoModel<T> modelProvider;
    /**
     * Recoil comes before the bipod wobble: the wobble takes the offsets recoil leaves.
     */
    protected final ObjectList<GunFeature<T>> features = new ObjectArrayList<>();
    private ItemStack currentStack = ItemStack.f_41583_;
    private TransformType currentTransform = TransformType.NONE;
    private T currentGun;
    private ResourceLocation currentTexture;

    public GunRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
        this.modelProvider = new GunGeoModel<>();
        this.features.add(new ArmsHideFeature<>(this));
        this.features.add(new ScopeFeature<>(this));
        this.features.add(new ScopeLensFeature<>(this));
        this.features.add(new EjectFeature<>(this));
        this.features.add(new MagazineFeature<>(this));
        this.features.add(new MuzzleFlashFeature<>(this));
        this.features.add(new OverheatFeature<>(this));
        this.features.add(new RecoilFeature<>(this));
        this.features.add(new BipodWobbleRenderer<>(this));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void m_108829_(ItemStack stack, TransformType transformType, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        if (!(stack.m_41720_() instanceof GunItem)) {
            return;
        }
        T gun = (T) stack.m_41720_();
        Minecraft minecraft = Minecraft.m_91087_();
        PlayerData playerData = minecraft.f_91074_ == null ? null : PlayerDataCache.getPlayerData(minecraft.f_91074_);
        SightSettings sightSettings = gun.getSightSettings(stack);
        MutableInt light = new MutableInt(packedLight);
        boolean cancelled = false;
        for (GunFeature<T> feature : this.features) {
            cancelled |= feature.adjustLighting(minecraft, poseStack, stack, light, sightSettings, transformType, playerData);
        }
        // Nothing is drawn when cancelled, or for a gun whose model is not loaded.
        if (cancelled || !GeckoLibCache.getInstance().getGeoModels().containsKey(this.modelProvider.getModelResource(gun))) {
            return;
        }
        this.currentStack = stack;
        this.currentTransform = transformType;
        this.currentGun = gun;
        this.currentTexture = this.getTextureLocation(gun);
        this.modelProvider.setLivingAnimations(gun, this.getInstanceId(gun));
        GeoModel model = this.modelProvider.getModel(this.modelProvider.getModelResource(gun));
        float partialTick = minecraft.m_91296_();
        float aim = Interpolation.lerp(ArmSwayValues.aimProgress, ArmSwayValues.previousAimProgress, partialTick);
        // A heavy weapon follows a fifth of the model's motion, as in the first-person sway.
        float motionScale = GunItem.heavyWeapon ? 0.2F : 1.0F;
        for (GeoBone bone : model.topLevelBones) {
            this.transformBone(minecraft, poseStack, bone, aim, motionScale, partialTick);
        }
        RenderType type = RenderType.m_110458_(this.currentTexture);
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.51, 0.5);
        this.render(model, gun, partialTick, type, poseStack, buffer, buffer.m_6299_(type), light.getValue(), packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }

    /**
     * The features move the bone (its position and rotation as vectors they may change), parents
     * before children.
     */
    private void transformBone(Minecraft minecraft, PoseStack poseStack, GeoBone bone, float aim, float motionScale, float partialTick) {
        Vector3d position = new Vector3d(bone.getPositionX(), bone.getPositionY(), bone.getPositionZ());
        Vector3d rotation = new Vector3d(bone.getRotationX(), bone.getRotationY(), bone.getRotationZ());
        for (GunFeature<T> feature : this.features) {
            feature.applyBoneTransform(minecraft, poseStack, bone, this.currentStack, this.currentTransform, this.currentGun, aim, motionScale,
                    position, rotation, partialTick);
        }
        bone.setPosition(position);
        bone.setRotation(rotation);
        for (GeoBone child : bone.childBones) {
            this.transformBone(minecraft, poseStack, child, aim, motionScale, partialTick);
        }
    }

    /**
     * Every feature sees the bone; one that takes it leaves its cubes undrawn. A bone drawn from
     * the model also goes past the texture hooks (the overheat glow).
     */
    @Override
    public void renderRecursively(GeoBone bone, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                                  float red, float green, float blue, float alpha) {
        Minecraft minecraft = Minecraft.m_91087_();
        poseStack.m_85836_();
        boolean taken = false;
        for (GunFeature<T> feature : this.features) {
            taken |= feature.renderBone(minecraft, poseStack, bone, this.currentStack, this.currentTransform, this.currentGun,
                    packedLight, packedOverlay, red, green, blue, alpha);
        }
        if (!taken) {
            for (GunFeature<T> feature : this.features) {
                taken |= feature.renderBoneTexture(minecraft, poseStack, bone, this.currentStack, this.currentTexture, this.currentTransform,
                        buffer, packedLight, packedOverlay, red, green, blue, alpha);
            }
        }
        bone.setCubesHidden(taken);
        IGeoRenderer.super.renderRecursively(bone, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }

    /**
     * Draws the bone's cubes again into another buffer (a glow texture over the model).
     */
    public void renderGlow(GeoBone bone, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                           float red, float green, float blue, float alpha) {
        for (GeoCube cube : bone.childCubes) {
            this.renderCube(cube, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    @Override
    public AnimatedGeoModel getGeoModelProvider() {
        return this.modelProvider;
    }

    @Override
    public ResourceLocation getTextureLocation(T animatable) {
        return this.modelProvider.getTextureResource(animatable);
    }
}
