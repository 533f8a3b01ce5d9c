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

    private double xpos;
    private double ypos;

    /** xpos: the cursor's x in window pixels */
    public double m_91589_() {
        return xpos;
    }

    /** ypos: the cursor's y in window pixels */
    public double m_91594_() {
        return ypos;
    }

    /** The cursor moves (host). */
    public void setPosition(double x, double y) {
        this.xpos = x;
        this.ypos = y;
    }
}
