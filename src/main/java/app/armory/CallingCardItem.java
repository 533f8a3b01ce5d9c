/*
 * Describes a calling-card loadout item, a wide image drawn from the card texture under
 * textures/gui/callingcard/ named after the item's skin. It renders the same texture at four
 * sizes. There is a large framed view for inspection, a clipped background strip and a small icon
 * for inventory slots, and a medium preview. Its tooltip lists the author, and it plays the
 * armory's default card sound.
 */
package app.armory;

import com.cyvovia.bflib.cloud.item.ItemType;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.client.gui.ScissorUtil;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectList;

import bf.loadout.ArmoryContext;
import bf.loadout.LoadoutItem;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public final class CallingCardItem extends LoadoutItem {
    public CallingCardItem(final int id, final String displayName, final String author) {
        super(id, displayName, author);
        this.setItemType(ItemType.CARD);
        this.markPreviewable();
    }

    @Override
    public void addTooltip(final Minecraft mc, final ArmoryContext context, final ObjectList<Component> components, final int maxWidth) {
        super.addTooltip(mc, context, components, maxWidth);
        components.add(Component.m_237119_());

        final MutableComponent authorTitle = Component.m_237115_("bf.message.author").m_130940_(ChatFormatting.BOLD);
        components.add(authorTitle);

        // Reads the author field directly, while CapeItem uses getAuthor(); both show it in GRAY
        // under a BOLD heading.
        final MutableComponent authorText = Component.m_237113_(this.author).m_130940_(ChatFormatting.GRAY);
        components.add(authorText);
    }

    @Override
    public SoundEvent getSound() {
        return ModSounds.SOUND_GUI_ARMORY_DEFAULT_CARD.get();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderInspect(final Minecraft mc, final PoseStack ps, final int width, final int height, final int w, final int h, final float ticks) {
        final int halfW = width / 2;
        final float cardScale = 0.5f;
        // The card is 220 by 50 here. For width 400, halfW is 200, so the backing rect starts at
        // 200 + 3 - 110 = 93 at y 85, while the texture is passed x 203 at y 110.
        final float cardW = 110.0f * 2.0f;
        final float cardH = 25.0f * 2.0f;
        // All four render methods build this same path from getSkinName(), so renaming a skin
        // requires a matching PNG under that folder.
        final ResourceLocation texture = SoldaFen.resourceLocation("textures/gui/callingcard/" + this.getSkinName() + ".png");

        GuiDraw.drawRect(ps, halfW + 3.0f - cardW * 0.5f, 85.0f, cardW, cardH, 0, cardScale);
        GuiDraw.drawTexture(ps, halfW + 3.0f, 110.0f, texture, cardW, cardH);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderSlotBackground(final Minecraft mc, final PoseStack ps, final int width, final int height, final int w, final int h, final int posWidth, final int posHeight, final float ticks, float scrollPos, final float scrollProgress) {
        // Slot sizes come from w and h, not from width and height, which act as the slot's origin.
        // For a slot with w 60 and h 30, halfW is 30 and the card's y is height + 15 - 8 = height
        // + 7.
        final int halfW = w / 2;
        final int halfH = h / 2;
        final int cardW = 40;
        final int cardH = 10;
        final ResourceLocation texture = SoldaFen.resourceLocation("textures/gui/callingcard/" + this.getSkinName() + ".png");

        // Clip the card to the slot area.
        ps.m_85836_();
        // The clip box starts 1 pixel inside the slot origin, is 2 pixels narrower than the slot
        // and is 25 tall. The draw below is 80 by 30, so this box bounds what shows.
        ScissorUtil.enableScissor(mc, width + 1, height + 1, w - 2, 25);
        // The x position adds scrollPos instead of the slot origin, so the card slides
        // horizontally with scrolling.
        GuiDraw.drawTextureScaled(ps, scrollPos + halfW, height + halfH - 8, texture, cardW * 2, cardH * 3, 0.3f, 6.0f);
        // The clip is turned off right after the one draw, so later slot drawing is not clipped to
        // this box.
        ScissorUtil.disableScissor();
        ps.m_85849_();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderSlotIcon(final Minecraft mc, final PoseStack ps, final int width, final int height, final int w, final int h, final int posWidth, final int posHeight, final float ticks, float scrollPos, final float scrollProgress) {
        final int halfW = w / 2;
        final int halfH = h / 2;
        ps.m_85836_();

        final int cardW = 40;
        final int cardH = 10;
        final ResourceLocation texture = SoldaFen.resourceLocation("textures/gui/callingcard/" + this.getSkinName() + ".png");
        // The tinted rect is drawn first at the same position and size, 40 by 10, so the texture
        // covers it.
        GuiDraw.drawTintedRect(ps, scrollPos + halfW, height + halfH - 8, cardW, cardH, 0, 0);
        GuiDraw.drawTexture(ps, scrollPos + halfW, height + halfH - 8, texture, cardW, cardH, 0);
        ps.m_85849_();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderPreview(final Minecraft mc, final PoseStack ps, final int width, final int height, final int w, final int h, final int posWidth, final int posHeight, final float ticks) {
        final int halfW = w / 2;
        final int halfH = h / 2;
        final float scale = 1.5f;
        // The card is 90 by 15 here and is drawn at twice its width and three times its height,
        // 180 by 45, centred on the preview area 15 pixels above its middle.
        final float cardW = 30.0f * 3.0f;
        final float cardH = 15.0f;
        final ResourceLocation texture = SoldaFen.resourceLocation("textures/gui/callingcard/" + this.getSkinName() + ".png");
        GuiDraw.drawTexture(ps, width + halfW, height + halfH - 15, texture, cardW * 2.0f, cardH * 3.0f, 0.0f, 6.0f);
    }
}
