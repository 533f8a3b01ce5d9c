package bf.prompt;

import app.gui.scroll.ScrollList;
import app.popup.ActionButton;
import app.popup.WidgetContainer;

import com.cyvovia.soldafen.SoldaFen;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import tortero.TorteRo;

import app.hud.HudOverlay;

/**
 * The base of the mod's menu screens: a tree of widget containers next to the vanilla buttons,
 * and menu particles (emitters).
 * <p>
 * Opening runs {@link #init()}, which builds the widgets ({@link #addWidgets()}, then
 * {@link #addButtons()} with {@link #addBackButton()}). Every tick updates the containers and the
 * emitters (dead ones are dropped). A frame draws the backdrop, the background emitters, the list
 * background, the containers, the buttons, {@link #render}, the main emitters, the overlay and
 * the tooltips, in that order. Clicks, releases and scrolling go to the buttons first, then to the
 * containers in the order they were added.
 */
public abstract class BaseScreen extends Screen {
    public static final ResourceLocation BACKDROP_TEXTURE = SoldaFen.resourceLocation("textures/gui/menu/backdrop.png");
    public static final ResourceLocation BACKGROUND_TEXTURE = SoldaFen.resourceLocation("textures/gui/menu/background.png");
    public static final ResourceLocation BOOTCAMP_TEXTURE = SoldaFen.resourceLocation("textures/gui/menu/bootcamp.png");
    public static final ResourceLocation BUTTON_TEXTURE = SoldaFen.resourceLocation("textures/gui/menu/button.png");
    public static final ResourceLocation CENTER_TEXTURE = SoldaFen.resourceLocation("textures/gui/menu/center.png");
    public static final ResourceLocation CORNER_TEXTURE = SoldaFen.resourceLocation("textures/gui/menu/corner.png");
    public static final ResourceLocation CURRENCY_ICON = SoldaFen.resourceLocation("textures/gui/menu/icons/currency.png");
    public static final ResourceLocation FALLING_ICON_TEXTURE = SoldaFen.resourceLocation("textures/gui/tortero/icon.png");
    public static final ResourceLocation PLAYER_BACKDROP = SoldaFen.resourceLocation("textures/gui/menu/player_backdrop.png");
    public static final ResourceLocation PREVIEW_BACKGROUND = SoldaFen.resourceLocation("textures/gui/menu/preview_background.png");
    public static final ResourceLocation PRICE_ICON = SoldaFen.resourceLocation("textures/gui/menu/icons/price.png");
    public static final ResourceLocation TITLE_BACKGROUND = SoldaFen.resourceLocation("textures/gui/menu/title_background.png");
    public static final ResourceLocation TITLE_GLOW = SoldaFen.resourceLocation("textures/gui/menu/title_glow.png");
    public static final ResourceLocation TITLE_LOGO = SoldaFen.resourceLocation("textures/gui/logo/title.png");
    public static final ResourceLocation TITLE_LOGO_GLOW = SoldaFen.resourceLocation("textures/gui/logo/title_glow.png");
    public static final ResourceLocation TITLE_OVERLAY = SoldaFen.resourceLocation("textures/gui/menu/title_overlay.png");
    public static final ResourceLocation UPDATE_STARBURST = SoldaFen.resourceLocation("textures/gui/effects/starburst_update.png");
    public static final ResourceLocation soldafenLogo = SoldaFen.resourceLocation("textures/gui/logo/soldafen.png");
    public static final ResourceLocation studioLogo = SoldaFen.resourceLocation("textures/gui/logo/studio.png");

    /** A line shown under the title in the top bar, or null. */
    public static String splashText;

    public final Component title;
    public final ObjectList<WidgetContainer> widgets = new ObjectArrayList<>();
    protected final ResourceLocation backIcon = SoldaFen.resourceLocation("textures/gui/menu/icons/back.png");
    private final ObjectList<TorteRo> emitters = new ObjectArrayList<>();
    /** The HUD overlays drawn with this screen (the menu header's top bar and booster counter), in order. */
    public final ObjectList<HudOverlay> hudOverlays = new ObjectArrayList<>();

    protected BaseScreen(Component title) {
        super(title);
        this.title = title;
        this.f_96541_ = Minecraft.m_91087_();
    }

    /** Opens a link in the player's browser. */
    public static void openUrl(Minecraft minecraft, String url) {
        Util.m_137581_().m_137646_(url);
    }

    @Override
    protected void m_7856_() {
        this.widgets.clear();
        this.hudOverlays.clear();
        this.addHudOverlays();
        this.init();
    }

    /** Builds the screen's widgets for the current size. */
    public void init() {
        this.buildWidgets();
    }

    public void buildWidgets() {
        this.addWidgets();
        this.addButtons();
    }

    /** Adds the screen's widget containers. */
    public void addWidgets() {
    }

    /** Adds the screen's buttons; the back button is one of them. */
    public void addButtons() {
        this.addBackButton();
    }

    public void addBackButton() {
    }

    /** Adds the HUD overlays this screen shows, each time it is laid out; plain screens show none. */
    protected void addHudOverlays() {
    }

    public <T extends WidgetContainer> T addWidget(T widget) {
        this.widgets.add(widget);
        return widget;
    }

    public <T extends ScrollList> T addScrollList(T list) {
        return this.addWidget(list);
    }

    public <T extends WidgetContainer> T addElement(T widget) {
        return this.addWidget(widget);
    }

    /** Starts a menu particle emitter on this screen. */
    public void addEmitter(Minecraft minecraft, TorteRo emitter) {
        emitter.init(minecraft);
        this.emitters.add(emitter);
    }

    public ObjectList<TorteRo> getEmitters() {
        return this.emitters;
    }

    @Override
    public void m_86600_() {
        for (WidgetContainer widget : new ObjectArrayList<>(this.widgets)) {
            widget.tick(this.f_96541_);
        }
        this.emitters.removeIf(emitter -> !emitter.update());
        this.hudOverlays.forEach(overlay -> overlay.tick(this, this.f_96541_));
    }

    @Override
    public void m_7861_() {
        this.widgets.forEach(widget -> widget.onClose(this.f_96541_));
    }

    @Override
    public void m_6305_(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
        this.renderBackdrop(stack, mouseX, mouseY, partialTicks);
        this.hudOverlays.forEach(overlay -> overlay.renderBackdrop(this, this.f_96541_, stack, this.f_96543_, this.f_96544_, mouseX, mouseY, partialTicks));
        this.renderEmitters(stack, TorteRo.Layer.BACKGROUND, partialTicks);
        this.renderListBackground(stack, mouseX, mouseY, partialTicks);
        for (WidgetContainer widget : new ObjectArrayList<>(this.widgets)) {
            widget.render(this.f_96541_, stack, mouseX, mouseY, partialTicks);
        }
        super.m_6305_(stack, mouseX, mouseY, partialTicks);
        this.render(stack, mouseX, mouseY, partialTicks);
        this.hudOverlays.forEach(overlay -> overlay.render(this, this.f_96541_, stack, this.f_96543_, this.f_96544_, mouseX, mouseY, partialTicks));
        this.renderEmitters(stack, TorteRo.Layer.MAIN, partialTicks);
        this.renderOverlay(this.f_96541_, stack, mouseX, mouseY, partialTicks);
        this.hudOverlays.forEach(overlay -> overlay.renderForeground(this, this.f_96541_, stack, this.f_96543_, this.f_96544_, mouseX, mouseY, partialTicks));
        for (Widget widget : this.f_169369_) {
            if (widget instanceof ActionButton button) {
                button.renderTooltip(stack, mouseX, mouseY, partialTicks);
            }
        }
    }

    private void renderEmitters(PoseStack stack, TorteRo.Layer layer, float partialTicks) {
        for (TorteRo emitter : this.emitters) {
            if (emitter.getLayer() == layer) {
                emitter.renderPre(this.f_96541_, stack, partialTicks);
                emitter.renderPost(this.f_96541_, stack, partialTicks);
            }
        }
    }

    /** Drawn first, behind everything. */
    public void renderBackdrop(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(stack);
    }

    /** Drawn behind the widget containers. */
    public void renderListBackground(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
    }

    /** Drawn over the widgets and buttons. */
    public void render(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
    }

    /** Drawn over everything but the tooltips. */
    public void renderOverlay(Minecraft minecraft, PoseStack stack, int mouseX, int mouseY, float partialTicks) {
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        for (WidgetContainer widget : new ObjectArrayList<>(this.widgets)) {
            if (widget.mouseClicked(this.f_96541_, mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        boolean handled = super.m_6348_(mouseX, mouseY, button);
        for (WidgetContainer widget : new ObjectArrayList<>(this.widgets)) {
            handled |= widget.mouseReleased(mouseX, mouseY, button);
        }
        return handled;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (super.m_6050_(mouseX, mouseY, delta)) {
            return true;
        }
        for (WidgetContainer widget : new ObjectArrayList<>(this.widgets)) {
            if (widget.mouseScrolled(mouseX, mouseY, delta)) {
                return true;
            }
        }
        return false;
    }
    /**
     * The cloud's overlay refresh: the open menu screen is laid out again, so what it shows from
     * the cloud's data (profile, party, events) is read afresh.
     */
    public static final class OverlayRenderer {
        private OverlayRenderer() {
        }

        /** Rebuilds the open screen if it is one of the mod's menu screens; other screens are left alone. */
        public static void reload() {
            Minecraft minecraft = Minecraft.m_91087_();
            if (minecraft.f_91080_ instanceof BaseScreen screen) {
                screen.m_6575_(minecraft, screen.f_96543_, screen.f_96544_);
            }
        }
    }
}
