package app.weapon;

/**
 * An item whose first-person pose the running {@link app.animation.ItemAnimator} moves.
 */
public interface AnimatedItem {
}
