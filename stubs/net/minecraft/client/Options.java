// Stand-in for Minecraft's client options.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;

    /** The graphics option is fancy (Minecraft's default) rather than fast. */
    public boolean fancyGraphics = true;

    private CameraType cameraType = CameraType.FIRST_PERSON;

    /** getCameraType */
    public CameraType m_92176_() {
        return cameraType;
    }

    /** setCameraType */
    public void m_92157_(CameraType cameraType) {
        this.cameraType = cameraType;
    }
}
