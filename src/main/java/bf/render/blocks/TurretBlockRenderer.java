/*
 * Animates a GeckoLib turret block model each frame by adding rotations to its bones before
 * drawing. renderEarly walks the child bones of the top-level bones twice. First,
 * applyAnimatedRotations turns the bones named by the vehicle's modules by module yaw and pitches
 * "barrel" from an operator. Then rotateBodyAndHead turns "body", "head" and "turret" by 45-degree
 * steps read from the block state. Every rotation goes through addRotationY or addRotationX, so
 * the two passes add onto each other.
 */
package bf.render.blocks;

import bf.block.TankBlock;
import bf.blockentity.BlockEntityLabel;
import bf.model.TurretModel;
import app.vehicle.VehicleEntity;
import bf.vehicle.stats.TankSettings;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class TurretBlockRenderer extends GeoBlockRenderer<BlockEntityLabel> {
    public TurretBlockRenderer(BlockEntityRendererProvider.Context context) {
        super(context, new TurretModel());
    }

    /**
     * Degrees become radians through 0.017453292 (pi/180), so a module yaw of 90 adds about -1.571
     * to its bone. Several modules that name the same bone add their yaws together.
     */
    public void applyAnimatedRotations(GeoBone geoBone, TankSettings<?> tankSettings, float f) {
        // A one-element array acts as the flag because a lambda can only capture effectively final
        // locals; a new array is made on each bone visit.
        final boolean[] pitched = {false};
        tankSettings.modules.stream().forEach(module -> {
            if (module.boneName.equals(geoBone.name)) {
                geoBone.addRotationY(-module.getYaw(f) * 0.017453292F);
            }

            // The barrel takes its pitch from the first module with an operator. If no module has
            // an operator, the barrel is not pitched.
            if (geoBone.name.equals("barrel")) {
                Entity entity = module.getOperator();
                if (entity != null && !pitched[0]) {
                    pitched[0] = true;
                    // The operator pitch is clamped to -15..10 before negation, so a pitch of 30
                    // gives -10 * 0.017453292, about -0.175.
                    geoBone.addRotationX(-Mth.m_14036_(entity.m_5686_(f), -15.0F, 10.0F) * 0.017453292F);
                }
            }

        });
        // Each child bone repeats the same matching against all modules with the same partial
        // tick.
        geoBone.childBones.forEach(bone -> this.applyAnimatedRotations(bone, tankSettings, f));
    }

    public void rotateBodyAndHead(GeoBone geoBone, float turretYaw, float bodyYaw) {
        float f = 0.0F;
        if (geoBone.name.equals("body")) {
            f += bodyYaw;
        }

        if (geoBone.name.equals("head") || geoBone.name.equals("turret")) {
            f += turretYaw;
        }

        // Bones with other names still pass through here and get zero added.
        geoBone.addRotationY(-f * 0.017453292F);
        geoBone.childBones.forEach(bone -> this.rotateBodyAndHead(bone, turretYaw, bodyYaw));
    }

    public int m_142163_() {
        return 256;
    }

    public boolean m_142756_(BlockEntityLabel blockEntity, Vec3 vec3) {
        // Both positions pass through m_82542_ with 1.0, 0.0, 1.0 before m_82509_ compares them
        // against the 256 from m_142163_.
        return Vec3.m_82512_(blockEntity.m_58899_()).m_82542_(1.0, 0.0, 1.0).m_82509_(vec3.m_82542_(1.0, 0.0, 1.0), (double)this.m_142163_());
    }

    public boolean m_5932_(@Nonnull BlockEntityLabel blockEntity) {
        return true;
    }

    // All block entities of the same block share one animation instance
    @Override
    public int getInstanceId(BlockEntityLabel blockEntityLabel) {
        // The id comes from the hashCode of the block returned by m_60734_, not from the block
        // entity or its position.
        return blockEntityLabel.m_58900_().m_60734_().hashCode();
    }

    @Override
    public void renderEarly(BlockEntityLabel blockEntityLabel, PoseStack poseStack, float f, MultiBufferSource multiBufferSource, VertexConsumer vertexConsumer, int i, int j, float red, float green, float blue, float alpha) {
        super.renderEarly(blockEntityLabel, poseStack, f, multiBufferSource, vertexConsumer, i, j, red, green, blue, alpha);
        Minecraft minecraft = Minecraft.m_91087_();
        // Bones are left untouched while a pausing screen is open in a client world
        if (minecraft.f_91080_ == null || !minecraft.f_91080_.m_7043_() || minecraft.f_91073_ == null || !minecraft.f_91073_.f_46443_) {
            GeoModel geoModel = this.modelProvider.getModel(this.modelProvider.getModelResource(blockEntityLabel));
            VehicleEntity vehicleEntity = blockEntityLabel.getVehicle();
            if (vehicleEntity != null) {
                TankSettings tankSettings = vehicleEntity.getSpec();
                // Only descendants of the top-level bones are visited, so the top-level bones
                // themselves get no rotation from either pass.
                geoModel.topLevelBones.forEach(bone -> bone.childBones.forEach(bone2 -> this.applyAnimatedRotations(bone2, tankSettings, f)));
            }

            BlockState blockState = blockEntityLabel.m_58900_();
            // Each property step is 45 degrees, so a TURRET_ROTATION value of 3 gives 135.
            float turretRotation = 45.0F * (float)blockState.m_61143_(TankBlock.TURRET_ROTATION);
            float bodyRotation = 45.0F * (float)blockState.m_61143_(TankBlock.BODY_ROTATION);
            // This pass runs even when getVehicle gives null, and it adds onto any module
            // rotations already applied above.
            geoModel.topLevelBones.forEach(bone -> bone.childBones.forEach(bone2 -> this.rotateBodyAndHead(bone2, turretRotation, bodyRotation)));
        }
    }
}
