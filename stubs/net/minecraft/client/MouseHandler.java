// Stand-in for Minecraft's mouse handler: which buttons are held (the host presses them).
package net.minecraft.client;

public class MouseHandler {
    private boolean leftPressed;
    private boolean rightPressed;

    /** isLeftPressed */
    public boolean m_91560_() {
        return leftPressed;
    }

    public void setLeftPressed(boolean pressed) {
        this.leftPressed = pressed;
    }

    public void setRightPressed(boolean pressed) {
        this.rightPressed = pressed;
    }

    /** isRightPressed (the aim button) */
    public boolean m_91584_() {
        return rightPressed;
    }
}
