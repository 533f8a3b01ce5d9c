/*
 * A node in a tree of screen regions: each container holds its own AbstractWidgets plus child
 * containers and forwards tick, close, render and input calls down the tree. Mouse handlers offer
 * an event to the container's own widgets first, then to its children, and stop at the first one
 * that returns true. Rendering wraps the pass in a stack.m_85836_ / m_85849_ pair. Inside it, the
 * container draws its background only while visible, renders its children and then their
 * postRender pass, and draws its own widgets last.
 */
package app.popup;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;

public class WidgetContainer {
  public final Screen screen;
  protected final ObjectList<WidgetContainer> children = new ObjectArrayList<>();
  private final ObjectList<AbstractWidget> widgets = new ObjectArrayList<>();
  public int left;
  public int top;
  public int width;
  public int height;
  /**
   * Recomputed on each render: true only when the mouse is inside this container's bounds and
   * minecraft.f_91080_ is this container's screen.
   */
  public boolean hovered = false;
  /**
   * This flag only gates renderBackground; children, widgets and input handling still run while it
   * is false.
   */
  public boolean visible = true;

  public WidgetContainer(int left, int top, int width, int height, Screen screen) {
    this.left = left;
    this.top = top;
    this.width = width;
    this.height = height;
    this.screen = screen;
  }

  public WidgetContainer hide() {
    var scr = this;
    scr.visible = false;
    return scr;
  }

  /**
   * init and update run on every tick, and each already recurses through all descendants before
   * children.tick repeats them. As a result, a direct child sees init and update twice per root
   * tick and a grandchild sees them three times.
   */
  public void tick(Minecraft minecraft) {
    init();
    update();
    children.forEach(it -> it.tick(minecraft));
  }

  public void onClose(Minecraft minecraft) {
    children.forEach(it -> it.onClose(minecraft));
  }

  public void render(Minecraft minecraft, PoseStack stack, int pMouseX, int pMouseY, float pPartialTick) {
    hovered = GuiDraw.isMouseOver(left, top, width, height, pMouseX, pMouseY) && minecraft.f_91080_ == screen;
    stack.m_85836_();
    if (visible) renderBackground(minecraft, stack, pMouseX, pMouseY, pPartialTick);
    for (var child : children) {
      child.render(minecraft, stack, pMouseX, pMouseY, pPartialTick);
    }
    // Every child's postRender comes after every child's render, so postRender output draws over
    // all siblings.
    for (var child : children) {
      child.postRender(minecraft, stack, pMouseX, pMouseY, pPartialTick);
    }
    for (var widget : widgets) {
      widget.m_6305_(stack, pMouseX, pMouseY, pPartialTick);
    }
    stack.m_85849_();
  }

  public void postRender(Minecraft minecraft, PoseStack stack, int pMouseX, int pMouseY, float pPartialTick) {
  }

  /**
   * Called from render only while this container is visible, yet it reaches the children's
   * renderBackground whatever their own visible flag is.
   */
  protected void renderBackground(Minecraft minecraft, PoseStack stack, int pMouseX, int pMouseY, float pPartialTick) {
    stack.m_85836_();
    for (var child : children) {
      child.renderBackground(minecraft, stack, pMouseX, pMouseY, pPartialTick);
    }
    stack.m_85849_();
  }

  public boolean mouseScrolled(double pX, double pY, double pDelta) {
    for (var widget : widgets) {
      if (widget.m_6050_(pX, pY, pDelta)) return true;
    }
    for (var widget : children) {
      if (widget.mouseScrolled(pX, pY, pDelta)) return true;
    }
    return false;
  }

  public boolean mouseReleased(double pMouseX, double pMouseY, int pButton) {
    for (var widget : widgets) {
      if (widget.m_6348_(pMouseX, pMouseY, pButton)) return true;
    }
    for (var widget : children) {
      if (widget.mouseReleased(pMouseX, pMouseY, pButton)) return true;
    }
    return false;
  }

  public boolean mouseClicked(Minecraft minecraft, double pMouseX, double pMouseY, int pButton) {
    for (var widget : widgets) {
      if (widget.m_6375_(pMouseX, pMouseY, pButton)) return true;
    }
    for (var widget : children) {
      if (widget.mouseClicked(minecraft, pMouseX, pMouseY, pButton)) return true;
    }
    return false;
  }

  /**
   * Claims every key press, whatever the key.
   */
  public boolean keyPressed(int pKeyCode, int pScanCode, int pModifiers) {
    return true;
  }

  public void init() {
    children.forEach(WidgetContainer::init);
  }

  public void update() {
    children.forEach(WidgetContainer::update);
  }

  /**
   * Only ActionButton instances can be added, even though the list holds AbstractWidget.
   */
  public void addWidget(ActionButton widget) {
    widgets.add(widget);
  }

  public void addChild(WidgetContainer container) {
    children.add(container);
  }

  public void removeChild(WidgetContainer container) {
    children.remove(container);
  }
}
