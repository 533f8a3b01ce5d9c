// Stand-in for Minecraft's item renderer: hands out the model of a stack and records each stack drawn with its transform and pose (nothing is drawn).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    /** One stack drawn: in which transform, at which pose, with which light. */
    public record Drawn(ItemStack stack, ItemTransforms.TransformType transform, Matrix4f pose, int light) {
    }

    private final List<Drawn> drawn = new ArrayList<>();

    /** getModel */
    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        return stack::m_41720_;
    }

    /** render(stack, transform, leftHand, pose, buffer, light, overlay, model) */
    public void m_115143_(ItemStack stack, ItemTransforms.TransformType transform, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer,
                          int packedLight, int packedOverlay, BakedModel model) {
        if (!stack.m_41619_()) {
            drawn.add(new Drawn(stack, transform, new Matrix4f(poseStack.m_85850_().m_85861_()), packedLight));
            // An item drawn by code (Forge: IClientItemExtensions' custom renderer) is handed to its renderer.
            net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer custom = net.minecraftforge.client.extensions.common.IClientItemExtensions.of(stack).getCustomRenderer();
            if (custom != null) {
                custom.m_108829_(stack, transform, poseStack, buffer, packedLight, packedOverlay);
            }
        }
    }

    /** The stacks drawn since the frame began (host view). */
    public List<Drawn> getDrawn() {
        return drawn;
    }

    /** A new frame begins (host). */
    public void beginFrame() {
        drawn.clear();
    }

    /** getFoilBuffer: the type's buffer (with the enchantment glint's too when foil) */
    public static com.mojang.blaze3d.vertex.VertexConsumer m_115211_(MultiBufferSource buffer, net.minecraft.client.renderer.RenderType type, boolean isItem, boolean foil) {
        if (foil) {
            buffer.m_6299_(net.minecraft.client.renderer.RenderType.m_110446_(new net.minecraft.resources.ResourceLocation("minecraft", "textures/misc/enchanted_item_glint.png")));
        }
        return buffer.m_6299_(type);
    }
}
