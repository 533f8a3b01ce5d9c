/*
 * Base for menus drawn over their parent screen. It renders the parent underneath, dims it with a
 * backdrop that fades in, then draws its own content shifted sideways by a slide that runs down to
 * zero. Each tick advances both animations and also ticks the parent. A left click where a
 * subclass's isOverMenu returns true plays a sound and returns to the parent. When instant is
 * false the menu starts a quarter of f_96543_ to the side and slides in; when it is true the menu
 * appears in place.
 */
package bf.prompt;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import app.popup.ActionButton;
import app.util.Interpolation;
import com.cyvovia.soldafen.client.gui.GuiDraw;

public abstract class SideMenuScreen extends BaseScreen {

    private static final ResourceLocation shadowTexture = SoldaFen.resourceLocation("textures/gui/cornershadow.png");
    /**
     * Static and reset on every m_7856_ call, so all side menus share the latest value.
     */
    protected static float offsetWidth = 0.0F;
    public final Screen parentScreen;
    public boolean instant = true;
    protected float targetSlide;
    protected float prevTargetSlide = 0.0F;
    protected float slideProgress;
    protected float prevSlideProgress = 0.0F;

    public SideMenuScreen(Screen parentScreen, Component component) {
        super(component);
        this.parentScreen = parentScreen;
    }

    public SideMenuScreen(Screen parentScreen, Component component, boolean instant) {
        this(parentScreen, component);
        this.instant = instant;
    }

    /**
     * Decides at which points a left click closes the menu; see m_6375_.
     */
    protected abstract boolean isOverMenu(double x, double y);

    @Override
    public void m_7856_() {
        super.m_7856_();

        offsetWidth = f_96543_ / 4.0F;

        if (!this.instant) {
            // The starting offset: an f_96543_ of 480 gives 120, and the tick reduces that by 15
            // each time, reaching 0 after eight ticks.
            this.targetSlide = this.prevTargetSlide = offsetWidth;
        }
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float animationPartialTicks) {
        poseStack.m_85836_();

        if (parentScreen != null) {
            // When the sizes differ, the parent is laid out again at this screen's size before it
            // is drawn.
            if (parentScreen.f_96543_ != this.f_96543_ || parentScreen.f_96544_ != this.f_96544_) {
                parentScreen.m_6575_(f_96541_, f_96543_, f_96544_);
            }
            poseStack.m_85836_();
            // The parent is drawn one unit back so this menu's layers cover it.
            poseStack.m_85837_(0.0, 0.0, -1.0);

            parentScreen.m_6305_(poseStack, mouseX, mouseY, animationPartialTicks);
            poseStack.m_85837_(0.0, 0.0, 1.0);
            poseStack.m_85849_();
            Interpolation.lerp(this.slideProgress, this.prevSlideProgress, animationPartialTicks);
        }
        // Lifts the backdrop, content, widgets and tooltips 200 units so they draw above the
        // parent.
        poseStack.m_85837_(0.0, 0.0, 200.0);
        this.m_7333_(poseStack);
        poseStack.m_85836_();
        poseStack.m_85837_(this.getSlideOffset(animationPartialTicks), 0.0, 0.0);
        this.renderContent(poseStack, animationPartialTicks);
        this.f_169369_.forEach(widget -> widget.m_6305_(poseStack, mouseX, mouseY, animationPartialTicks));
        renderOverlay(this.f_96541_, poseStack, mouseX, mouseY, animationPartialTicks);

        // Tooltips are drawn in a separate pass after every widget, so no later widget covers
        // them.
        for (Widget buttonX : this.f_169369_) {
            if (buttonX instanceof ActionButton button) {
                button.renderTooltip(poseStack, mouseX, mouseY, animationPartialTicks);
            }
        }
        // Closes the inner slide push first, then the outer one opened at the start.
        poseStack.m_85849_();
        poseStack.m_85849_();
    }

    public float getSlideOffset(float partialTicks) {
        return Interpolation.lerp(this.targetSlide, this.prevTargetSlide, this.f_96541_.m_91296_());
    }

    @Override
    public void m_7333_(@Nonnull PoseStack poseStack) {
        final float slideProgressVal = Interpolation.lerp(this.slideProgress, this.prevSlideProgress, this.f_96541_.m_91296_());

        GuiDraw.drawRect(poseStack, 0.0F, 0.0F, this.f_96543_, this.f_96544_, -16777216, 0.5F * slideProgressVal);
        GuiDraw.drawFadedTexture(poseStack, 0.0F, 0.0F, shadowTexture, this.f_96543_, this.f_96544_, 2.0F * slideProgressVal);
    }

    public void renderContent(PoseStack poseStack, float partialTicks) {

    }

    @Override
    public void m_86600_() {
        super.m_86600_();

        this.prevSlideProgress = this.slideProgress;
        // Grows by 0.15 per tick and is capped at 1, so the backdrop is fully shown after seven
        // ticks (0.15 × 7 = 1.05).
        this.slideProgress = Mth.m_14036_(this.slideProgress + 0.15F, 0.0F, 1.0F);
        this.prevTargetSlide = this.targetSlide;

        if (this.targetSlide > 0.0F) {
            this.targetSlide = Mth.m_14036_(this.targetSlide - 15.0F, 0.0F, this.targetSlide);
        } else if (this.targetSlide < 0.0F) {
            this.targetSlide = 0.0F;
        } else {
            // Once the slide reaches 0 the menu is marked instant, which keeps later slide values
            // at 0.
            this.instant = true;
        }

        if (this.instant) {
            this.targetSlide = 0.0F;
        }

        if (parentScreen != null) {
            this.parentScreen.m_86600_();
        }
    }

    public void close() {
        if (this.parentScreen instanceof SideMenuScreen s) {
            // The parent side menu then reappears in place instead of sliding in again.
            s.instant = true;
        }

        this.f_96541_.m_91152_(this.parentScreen);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0 && this.isOverMenu(mouseX, mouseY)) {
            this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(ModSounds.SOUND_GUI_SIDEMENU_CLOSE.get(), (float) (0.9F + 0.1F * Math.random())));
            this.close();
            return true;
        }

        return super.m_6375_(mouseX, mouseY, button);
    }
}
