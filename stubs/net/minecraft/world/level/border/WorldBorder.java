// Stand-in for Minecraft's world border of a level: its centre and size.
package net.minecraft.world.level.border;

public class WorldBorder {
    /** DEFAULT_SETTINGS: centred on 0,0, 59999968 wide. */
    public static final Settings f_61907_ = new Settings(0.0D, 0.0D, 5.9999968E7D);

    private double centerX;
    private double centerZ;
    private double size = f_61907_.size;

    /** setCenter */
    public void m_61949_(double x, double z) {
        this.centerX = x;
        this.centerZ = z;
    }

    /** setSize */
    public void m_61917_(double size) {
        this.size = size;
    }

    /** getSize */
    public double m_61959_() {
        return this.size;
    }

    /** applySettings */
    public void m_61931_(Settings settings) {
        this.m_61949_(settings.centerX, settings.centerZ);
        this.m_61917_(settings.size);
    }

    public static class Settings {
        private final double centerX;
        private final double centerZ;
        private final double size;

        public Settings(double centerX, double centerZ, double size) {
            this.centerX = centerX;
            this.centerZ = centerZ;
            this.size = size;
        }
    }
}
