package bf.preview;

import bf.loadout.ArmoryContext;

/**
 * Where an armory stack is previewed on a screen: the box's corner and size, and whether the
 * model turns.
 */
public final class ItemPreview {
    public final int x;
    public final int y;
    public final ArmoryContext context;
    public final int width;
    public final int height;
    public final boolean rotating;

    public ItemPreview(int x, int y, ArmoryContext context, int width, int height, boolean rotating) {
        this.x = x;
        this.y = y;
        this.context = context;
        this.width = width;
        this.height = height;
        this.rotating = rotating;
    }
}
