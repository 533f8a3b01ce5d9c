// Stand-in for Minecraft's end credits screen: closing it (or the end of its scroll) runs the callback it was given.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class WinScreen extends Screen {
    private final boolean poem;
    private final Runnable onFinished;

    public WinScreen(boolean poem, Runnable onFinished) {
        super(Component.m_237119_());
        this.poem = poem;
        this.onFinished = onFinished;
    }

    /** onClose: the credits end. */
    @Override
    public void m_7379_() {
        this.onFinished.run();
    }
}
