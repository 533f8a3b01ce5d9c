// Stand-in for Minecraft's result of using something.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL;

    /** consumesAction: the use is done (nothing else is tried). */
    public boolean m_19077_() {
        return this == SUCCESS || this == CONSUME;
    }
}
