/*
 * Describes a gun loadout item that plays the armory's default gun sound. For inspection it
 * renders the gun's 3D model at the screen centre. The model's angle follows the static
 * InspectScreen targets, which are recomputed from the view size on every frame.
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

public final class GunItem extends LoadoutItem {
    public GunItem(final int id, final String displayName, final String author) {
        super(id, displayName, author);
        this.setItemType(ItemType.GUN);
    }

    @Override
    public SoundEvent getSound() {
        return ModSounds.SOUND_GUI_ARMORY_DEFAULT_GUN.get();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderInspect(final Minecraft mc, final PoseStack ps, final int width, final int height, final int m_width, final int m_height, final float ticks) {
        // Multiplying by the window's GUI scale factor keeps the model's on-screen size in step
        // with the current GUI scale, unlike the fixed sizes of texture items.
        final float scale = (float) (7.0 * mc.m_91268_().m_85449_());
        final float facW = -0.5f + m_height / (float) height;
        final float facH = -0.5f + m_width / (float) width;
        final int centerX = width / 2;
        final int centerY = height / 2;
        ps.m_85836_();
        ps.m_85837_(0.0, -30.0, 150.0);

        // Both targets are stored in shared statics and then passed to the model. With m_width
        // equal to width, facH is 0.5, targetZ is 32.5, and the model receives 32.5 + 180 = 212.5.
        InspectScreen.targetX = 25.0f * facW;
        InspectScreen.targetZ = 65.0f * facH;

        // Drawn between the m_85836_ and m_85849_ calls, so the (0, -30, 150) adjustment applies
        // only to this model.
        GuiDraw.renderModel(mc, ps, this.getModel(), centerX, centerY, InspectScreen.targetX, InspectScreen.targetZ + 180.0f, scale);
        ps.m_85849_();
    }
}
