// Stand-in for Minecraft's whole-number block property with its range (the default is the minimum).
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
    private final int min;
    private final int max;

    protected IntegerProperty(String name, int min, int max) {
        super(name, min);
        this.min = min;
        this.max = max;
    }

    /** create */
    public static IntegerProperty m_61631_(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }

    public int getMax() {
        return max;
    }
}
