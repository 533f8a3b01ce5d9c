package app.animation;

import org.jetbrains.annotations.Nullable;

/**
 * Runs the local player's first-person item animation: one at a time, ticked with the client.
 */
public final class AnimationManager {

    private static final AnimationManager INSTANCE = new AnimationManager();

    @Nullable
    private ItemAnimator current;

    public static AnimationManager getInstance() {
        return INSTANCE;
    }

    /** The running animation, or null. */
    @Nullable
    public ItemAnimator getCurrent() {
        return this.current;
    }

    /** Starts an animation in place of the running one. */
    public void play(ItemAnimator animator) {
        this.current = animator;
    }

    public void stop() {
        this.current = null;
    }

    /**
     * Moves the running animation on and drops it once done. Aiming starts the aim animation when
     * none runs; it stops when the player stops aiming.
     */
    public void tick(boolean aiming) {
        if (this.current != null && !this.current.tick()) {
            this.current = null;
        }
        if (aiming && this.current == null) {
            this.play(new AimAnimator());
        } else if (!aiming && this.current instanceof AimAnimator) {
            this.stop();
        }
    }
}
