// Stand-in for Minecraft's screen: title, size, the lifecycle the client drives, its widgets (children and renderables) and their input (no drawing).
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent implements net.minecraft.client.gui.components.events.ContainerEventHandler, net.minecraft.client.gui.components.Widget {
    protected final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    protected Minecraft f_96541_;
    protected Font f_96547_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Component m_96636_() {
        return f_96539_;
    }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        clearScreenWidgets();
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_86600_() {
    }

    public void m_7861_() {
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    public final java.util.List<net.minecraft.client.gui.components.Widget> f_169369_ = new java.util.ArrayList<>();
    private final java.util.List<net.minecraft.client.gui.components.events.GuiEventListener> children = new java.util.ArrayList<>();

    private void clearScreenWidgets() {
        f_169369_.clear();
        children.clear();
    }

    /** addRenderableWidget */
    protected <T extends net.minecraft.client.gui.components.events.GuiEventListener & net.minecraft.client.gui.components.Widget> T m_142416_(T widget) {
        f_169369_.add(widget);
        children.add(widget);
        return widget;
    }

    @Override
    public java.util.List<? extends net.minecraft.client.gui.components.events.GuiEventListener> m_6702_() {
        return children;
    }

    /** render: the renderables */
    @Override
    public void m_6305_(com.mojang.blaze3d.vertex.PoseStack pose, int mouseX, int mouseY, float partialTick) {
        for (net.minecraft.client.gui.components.Widget widget : java.util.List.copyOf(f_169369_)) {
            widget.m_6305_(pose, mouseX, mouseY, partialTick);
        }
    }

    /** renderBackground */
    public void m_7333_(com.mojang.blaze3d.vertex.PoseStack pose) {
    }

    /** keyPressed: escape closes the screen when it allows that */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && m_6913_()) {
            m_7379_();
            return true;
        }
        return net.minecraft.client.gui.components.events.ContainerEventHandler.super.m_7933_(keyCode, scanCode, modifiers);
    }

    /** shouldCloseOnEsc */
    public boolean m_6913_() {
        return true;
    }

    /** isPauseScreen */
    public boolean m_7043_() {
        return true;
    }

    public Minecraft getMinecraft() {
        return f_96541_;
    }
}
