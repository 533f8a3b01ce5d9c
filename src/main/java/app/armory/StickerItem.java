/*
 * Describes a sticker loadout item drawn from textures/stickers/ by skin name. It renders a square
 * image at a large inspect size, a small slot icon and a medium preview. It is previewable and
 * tradable, and its tooltip lists the author.
 */
package app.armory;

import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectList;

import bf.loadout.ArmoryContext;
import bf.loadout.LoadoutItem;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public final class StickerItem extends LoadoutItem {
    public StickerItem(final int id, final String displayName, final String author) {
        super(id, displayName, author);
        this.setItemType(ItemType.STICKER);
        this.markPreviewable();
        this.markTradable();
    }

    @Override
    public void addTooltip(final Minecraft mc, final ArmoryContext context, final ObjectList<Component> components, final int maxWidth) {
        super.addTooltip(mc, context, components, maxWidth);

        final MutableComponent authorMessage = Component.m_237115_("bf.message.author").m_130940_(ChatFormatting.BOLD);
        // Reads the author field directly and styles it GRAY, placed after a separator and the
        // BOLD author heading.
        final MutableComponent authorComponent = Component.m_237113_(this.author).m_130940_(ChatFormatting.GRAY);

        components.add(Component.m_237119_());
        components.add(authorMessage);
        components.add(authorComponent);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderInspect(final Minecraft mc, final PoseStack ps, final int width, final int height, final int m_width, final int m_height, final float ticks) {
        final int halfW = width / 2;
        final int halfH = height / 2;
        final float scale = 0.75f;
        // Each side is 150 * 0.75 = 112.5, drawn at the exact centre of the screen with no
        // vertical offset, unlike the coin.
        final float cardW = 150.0f * scale;
        final float cardH = 150.0f * scale;

        final ResourceLocation texture = SoldaFen.resourceLocation("textures/stickers/" + this.getSkinName() + ".png");
        GuiDraw.drawTexture(ps, halfW, halfH, texture, cardW, cardH);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderSlotIcon(final Minecraft mc, final PoseStack ps, final int width, final int height, final int w, final int h, final int posWidth, final int posHeight, final float ticks, float scrollPos, final float scrollProgress) {
        final int halfW = w / 2;
        final int halfH = h / 2;
        ps.m_85836_();
        final int cardW = 22;
        final int cardH = 22;
        final ResourceLocation texture = SoldaFen.resourceLocation("textures/stickers/" + this.getSkinName() + ".png");
        // Uses scrollPos rather than the slot origin for x, as the calling-card icon does, so the
        // 22 by 22 sticker follows horizontal scrolling.
        GuiDraw.drawTexture(ps, scrollPos + halfW, height + halfH - 7, texture, cardW, cardH, 0);
        ps.m_85849_();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderPreview(final Minecraft mc, final PoseStack ps, final int width, final int height, final int w, final int h, final int posWidth, final int posHeight, final float ticks) {
        final int halfW = w / 2;
        final int halfH = h / 2;
        final float scale = 1.5f;
        final float cardW = 15.0f;
        final float cardH = 15.0f;
        ps.m_85836_();
        final ResourceLocation texture = SoldaFen.resourceLocation("textures/stickers/" + this.getSkinName() + ".png");
        // The 15-pixel base is tripled to 45 by 45 and placed 15 pixels above the middle of the
        // preview area.
        GuiDraw.drawTexture(ps, width + halfW, height + halfH - 15, texture, cardW * 3.0f, cardH * 3.0f, 0.0f, 6.0f);
        ps.m_85849_();
    }
}
