// Stand-in for Blaze3D's window: its size and gui scale (no real window).
package com.mojang.blaze3d.platform;

public class Window {
    private final int width;
    private final int height;
    private double guiScale = 2.0;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int m_85441_() {
        return width;
    }

    public int m_85442_() {
        return height;
    }

    public double m_85449_() {
        return guiScale;
    }

    public void m_85378_(double scale) {
        this.guiScale = scale;
    }

    public int m_85445_() {
        return (int) Math.ceil(width / guiScale);
    }

    public int m_85446_() {
        return (int) Math.ceil(height / guiScale);
    }

    /** getScreenWidth: the window's width in pixels */
    public int m_85443_() {
        return m_85441_();
    }

    /** getWindow: the native handle (the host has one window, handle 1). */
    public long m_85439_() {
        return 1L;
    }
}
