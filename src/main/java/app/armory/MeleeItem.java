/*
 * Describes a melee weapon loadout item that plays the armory's default melee sound. It inspects
 * the same way GunItem does: it renders the model at the screen centre, sized by the GUI scale and
 * angled by the shared InspectScreen targets.
 */
package app.armory;

import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.vertex.PoseStack;

import bf.loadout.LoadoutItem;

import bf.armory.InspectScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public final class MeleeItem extends LoadoutItem {
    public MeleeItem(final int id, final String displayName, final String author) {
        super(id, displayName, author);
        this.setItemType(ItemType.MELEE);
    }

    @Override
    public SoundEvent getSound() {
        return ModSounds.SOUND_GUI_ARMORY_DEFAULT_MELEE.get();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderInspect(final Minecraft mc, final PoseStack ps, final int width, final int height, final int m_width, final int m_height, final float ticks) {
        // For a GUI scale factor of 2, the model scale is 7 * 2 = 14.
        final float scale = (float) (7.0 * mc.m_91268_().m_85449_());
        final int centerX = width / 2;
        final int centerY = height / 2;

        ps.m_85836_();
        // These use the view size over the screen size, as in GunItem, so the angle follows the
        // view's dimensions and not the cursor.
        final float facW = -0.5f + m_height / (float) height;
        final float facH = -0.5f + m_width / (float) width;
        ps.m_85837_(0.0, -30.0, 150.0);

        InspectScreen.targetX = 25.0f * facW;
        InspectScreen.targetZ = 65.0f * facH;

        // Z gets 180 added before rendering, while the stored targetZ stays without it, so other
        // readers of the static see the unoffset value.
        GuiDraw.renderModel(mc, ps, this.getModel(), centerX, centerY, InspectScreen.targetX, InspectScreen.targetZ + 180.0f, scale);
        ps.m_85849_();
    }
}
