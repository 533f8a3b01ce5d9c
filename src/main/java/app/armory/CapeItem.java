/*
 * Describes a cape loadout item that draws its cape texture from textures/models/capes/ by skin
 * name. It has a small slot icon and a three-times-larger preview. Its slot icon also writes the
 * static InspectScreen.targetX and targetZ from the cursor position, which GunItem, MeleeItem and
 * CoinItem also write and read. Selecting it opens a CapeWidget, and its tooltip lists the author.
 */
package app.armory;

import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectList;

import bf.loadout.ArmoryContext;
import bf.loadout.LoadoutItem;

import bf.armory.InspectScreen;
import bf.screen.CapeWidget;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public final class CapeItem extends LoadoutItem {
    public CapeItem(final int id, final String displayName, final String author) {
        super(id, displayName, author);
        this.setItemType(ItemType.CAPE);
        this.markPreviewable();
    }

    @Override
    public void addTooltip(final Minecraft mc, final ArmoryContext context, final ObjectList<Component> components, final int maxWidth) {
        super.addTooltip(mc, context, components, maxWidth);
        components.add(Component.m_237119_());

        final MutableComponent authorTitle = Component.m_237115_("bf.message.author").m_130940_(ChatFormatting.BOLD);
        components.add(authorTitle);

        final MutableComponent authorText = Component.m_237113_(this.getAuthor()).m_130940_(ChatFormatting.GRAY);
        components.add(authorText);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public Screen createScreen(final Screen previousScreen, final int width, final int height, final ArmoryContext context) {
        return new CapeWidget(previousScreen, width + 2, height + 2, 80, 12, context);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderSlotIcon(final Minecraft mc, final PoseStack ps, final int width, final int height, final int m_width, final int m_height, final int posWidth, final int posHeight, final float ticks, final float scrollPos, final float scrollProgress) {
        final ResourceLocation texture = SoldaFen.resourceLocation("textures/models/capes/" + this.getSkinName() + ".png");
        final int capeW = 10;
        final int capeH = 17;

        // posHeight over m_height drives facW and X, while posWidth over m_width drives facH and
        // Z, so the axes are crossed. A position inside the slot gives a factor from -0.5 to 0.5.
        final float facW = -0.5f + posHeight / (float) m_height;
        final float facH = -0.5f + posWidth / (float) m_width;
        // Writes shared static state on every icon render. For posHeight = m_height / 2 and
        // posWidth = m_width, targetX is 25 * 0 = 0 and targetZ is 65 * 0.5 = 32.5.
        InspectScreen.targetX = 25.0f * facW;
        InspectScreen.targetZ = 65.0f * facH;

        ps.m_85836_();
        GuiDraw.setColor(16777215);
        RenderSystem.m_157456_(0, texture);
        RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);
        // Integer division centres the 10-pixel-wide cape. With m_width 41, x = width + 20 - 5 =
        // width + 15, and y is 4 below the slot origin.
        GuiComponent.m_93133_(ps, width + m_width / 2 - capeW / 2, height + 4, 1.0f, 0.0f, capeW, capeH, 64, 32);
        ps.m_85849_();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderPreview(final Minecraft mc, final PoseStack ps, final int width, final int height, final int w, final int h, final int posWidth, final int posHeight, final float ticks) {
        final int halfW = w / 2;
        final int halfH = h / 2;

        ps.m_85836_();
        // The two m_85836_ calls here are matched by the two m_85849_ calls at the end, so any
        // added push needs a matching pop.
        ps.m_85837_(width + halfW - 4, height + halfH + 15, 0.0);
        ps.m_85836_();
        GuiDraw.setColor(16777215);

        final ResourceLocation texture = SoldaFen.resourceLocation("textures/models/capes/" + this.getSkinName() + ".png");
        final float scale = 3.0f;
        final int capeW = 10;
        final int capeH = 17;
        RenderSystem.m_157456_(0, texture);
        // The sizes are (int)(10 * 3) = 30 and (int)(17 * 3) = 51. The last two arguments are
        // three times the 64 and 32 used in renderSlotIcon, matching the scale.
        GuiComponent.m_93133_(ps, -10, -55, scale, 0, (int) (capeW * scale), (int) (capeH * scale), 192, 96);

        ps.m_85849_();
        ps.m_85849_();
    }
}
