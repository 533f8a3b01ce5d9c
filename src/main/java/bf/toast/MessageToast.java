/*
 * Shows a timed popup with a colored title, a half-scale wrapped message, a spinning icon and
 * drifting smoke, all colored by a MessageType. show reuses the toast already queued under the
 * same style and only swaps its text. That swap sets needsReset, so the next render restarts the
 * five-second clock from that frame's time. Each render turns elapsed time into a 0-to-1 fraction
 * that drives the icon's slide and spin and the progress bar, and it reports HIDE once the
 * fraction reaches 1.
 */
package bf.toast;

import app.toast.MessageType;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.client.gui.ScissorUtil;
import com.cyvovia.soldafen.client.gui.TextUtil;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Transformation;
import com.mojang.math.Vector3f;

import it.unimi.dsi.fastutil.objects.ObjectList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.Toast;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The MessageToast is a Minecraft toast which displays a title and a wrapped message, using the colors and icons
 * of its {@link MessageType}.
 */
@OnlyIn(Dist.CLIENT)
public final class MessageToast implements Toast {

    private final static ResourceLocation smokeTexture0 = SoldaFen.resourceLocation("textures/gui/toast/smoke0.png");
    private final static ResourceLocation smokeTexture1 = SoldaFen.resourceLocation("textures/gui/toast/smoke1.png");
    private final static long DISPLAY_TIME = 5000L;
    private final MessageType style;
    private Component title;
    private Component message;
    private long startTime;
    private boolean needsReset;

    public MessageToast(@Nonnull MessageType style, @Nonnull Component title, @Nullable Component message) {
        this.style = style;
        this.title = title;
        this.message = message;
    }

    public static void show(@Nonnull ToastComponent toastGui, @Nonnull MessageType style, @Nonnull Component title, @Nullable Component message) {
        // The lookup is keyed by style, so calls through show keep one toast per MessageType. A
        // second call with the same style only changes the text.
        MessageToast toast = toastGui.m_94926_(MessageToast.class, style);

        if (toast == null) {
            toastGui.m_94922_(new MessageToast(style, title, message));
        } else {
            toast.update(title, message);
        }
    }

    /** One toast per style: show finds the toast already up by its style. */
    @Nonnull
    @Override
    public Object m_7283_() {
        return this.style;
    }

    public void update(@Nonnull Component title, @Nullable Component message) {
        this.title = title;
        this.message = message;
        this.needsReset = true;
    }

    @Nonnull
    @Override
    public Visibility m_7172_(@Nonnull PoseStack stack, @Nonnull ToastComponent gui, long time) {
        // update has no clock value, so the restart is deferred to here. A fresh toast never sets
        // the flag and keeps startTime at 0.
        if (this.needsReset) {
            this.startTime = time;
            this.needsReset = false;
        }

        Minecraft mc = Minecraft.m_91087_();
        int width = this.m_7828_();
        int height = this.m_94899_();

        int internalPadding = 2;
        boolean isFinished = time - this.startTime >= DISPLAY_TIME;
        // At 2500 ms elapsed the fraction is 0.5, which slides the icon 2.5 to the left and gives
        // an angle value of 3. From 5000 ms on the fraction stays at 1.
        float timeFrac = isFinished ? 1.0F : (time - this.startTime) * 1.0F / DISPLAY_TIME;

        // Get all of our required variables.
        int maxWidth = mc.m_91268_().m_85443_();

        stack.m_85836_();

        // Clip rendering to the toast's bounds.
        Vector3f translation = new Transformation(RenderSystem.m_157191_().m_85850_().m_85861_()).m_175940_();
        // The x argument reduces to the pose translation's x, so the clip box starts at the
        // toast's translated corner and has the toast's own size.
        ScissorUtil.enableScissor(mc, (int) (maxWidth - (maxWidth - translation.m_122239_())), (int) translation.m_122260_(), this.m_7828_(), this.m_94899_());

        this.renderSmoke(stack);

        // With a height of 32 the icon is 26 square, centred 15 in from the right edge and 15 down
        // before the slide.
        final int imageSize = height - internalPadding - 2 - 2;
        final float imageBounceAmount = 10.0F;
        final float offsetX = this.m_7828_() - imageSize / 2f - internalPadding - (5f * timeFrac);
        final float offsetY = imageSize / 2f + internalPadding;
        final float angle = timeFrac * 6f;
        // The sine is scaled by 10 and passed to both icon draws, so the tinted overlay and the
        // base icon move in step.
        final float sin = (float) Math.sin(GuiDraw.getRenderTime() / 20f);

        // Render our image components.
        String overlayIcon = style.getOverlayIcon();
        // The overlay is optional and drawn first, tinted with the style color, so the base icon
        // lands on top of it.
        if (overlayIcon != null)
            GuiDraw.drawTintedRotatedTexture(stack, offsetX, offsetY, SoldaFen.resourceLocation("textures/gui/toast/" + overlayIcon + ".png"), imageSize, imageSize, imageBounceAmount * sin, angle, style.getColor());

        GuiDraw.drawRotatedTexture(stack, offsetX, offsetY, SoldaFen.resourceLocation("textures/gui/toast/" + style.getIcon() + ".png"), imageSize, imageSize, imageBounceAmount * sin, angle);

        // Render our background and the title.
        int textPos = 3;
        GuiDraw.drawBorderedRect(stack, 0, 0, this.m_7828_(), height, 0, GuiDraw.getBackgroundColor());
        GuiDraw.drawColoredText(mc, stack, this.title, textPos, 4, style.getColor());

        // Wrap text and figure out where it should go.
        int wrapWidth = (width - imageSize) * 2 - 40;
        float verticalTextOffset = 20f;

        // Render our message text.
        if (this.message != null) {
            // The message is drawn at half scale, so the wrap width is doubled. A width of 160 and
            // an icon of 26 give (134 × 2) − 40 = 228.
            ObjectList<String> lines = TextUtil.wrapText(Minecraft.m_91087_(), this.message.getString(), wrapWidth);
            // The message starts higher as lines are added: three lines start at 14 and sit 5
            // apart, at 14, 19 and 24.
            float messageOffset = verticalTextOffset - (2f * lines.size());
            int lineCount = lines.size();
            for (int i = 0; i < lineCount; ++i) {
                GuiDraw.drawScaledText(mc, stack, Component.m_237113_(lines.get(i)), textPos, messageOffset + (5f * i), 0.5F);
            }
        }

        // Render our bottom inset
        GuiDraw.fillRectAlpha(stack, 0f, (this.m_94899_() - 2f), (float) this.m_7828_(), 2f, 0x000000, 0.5F);
        // This half-alpha color strip covers the black one on the same two-pixel bottom row. The
        // progress bar then grows over both, with its alpha rising with the fraction.
        GuiDraw.fillRectAlpha(stack, 0f, (this.m_94899_() - 2f), (float) this.m_7828_(), 2f, this.getStyle().getColor(), 0.5F);

        // Render our progress bar.
        GuiDraw.fillRectAlpha(stack, 0f, this.m_94899_() - 2, this.m_7828_() * timeFrac, 2f, this.getStyle().getColor(), timeFrac);

        // Disable the scissor.
        ScissorUtil.disableScissor();
        // Pairs with the push made before the scissor, so the pose stack is left as it was found.
        stack.m_85849_();

        return isFinished ? Visibility.HIDE : Visibility.SHOW;
    }

    /**
     * Fills the body and tints the whole toast with 15% style color. It then sways two smoke
     * layers in opposite directions from the centre, and the hashCode term shifts the phase for
     * each toast. With a width of 160, a sine of 1 puts one layer's centre at 160 and the other's
     * at 0.
     */
    public void renderSmoke(@Nonnull PoseStack stack) {
        final int toastWidth = this.m_7828_();
        final int toastHeight = this.m_94899_();
        final int centerX = toastWidth / 2;
        final int centerY = toastHeight / 2;

        GuiDraw.fillRect(stack, 1f, 1f, toastWidth - 2f, toastHeight - 4f, GuiDraw.getBackgroundColor());
        GuiDraw.fillRectAlpha(stack, 0f, 0f, toastWidth, toastHeight, this.style.getColor(), 0.15f);

        float sinNum = (float) Math.sin((GuiDraw.getRenderTime() + ((float) this.hashCode() / 250f)) / 120f);

        GuiDraw.drawCenteredTexture(stack, (centerX + (centerX * sinNum)), centerY, smokeTexture0, this.m_7828_() * 2, this.m_94899_(), 1.25f, 0.3f);
        GuiDraw.drawCenteredTexture(stack, (centerX - (centerX * sinNum)), centerY, smokeTexture1, this.m_7828_() * 2, this.m_94899_(), 1.25f, 0.3f);
    }

    /**
     * @return the current style of this MessageToast. This determines the colors and icons that will be seen by the player
     * when this toast appears.
     */
    @Nonnull
    public MessageType getStyle() {
        return this.style;
    }
}
