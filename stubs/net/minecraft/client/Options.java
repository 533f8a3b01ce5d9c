// Stand-in for Minecraft's client options.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    /** hideGui */
    public boolean f_92062_;
    /** renderDebug */
    public boolean f_92063_;
    /** keyMappings: the game's own and those mods register */
    public final List<KeyMapping> f_92059_ = new ArrayList<>();
    private CameraType cameraType = CameraType.FIRST_PERSON;
    private final OptionInstance<Boolean> bobView = new OptionInstance<>(true);
    private final OptionInstance<Integer> fov = new OptionInstance<>(70);

    /** getCameraType */
    public CameraType m_92176_() {
        return cameraType;
    }

    /** setCameraType */
    public void m_92157_(CameraType type) {
        this.cameraType = type;
    }

    /** bobView */
    public OptionInstance<Boolean> m_231830_() {
        return bobView;
    }

    /** fov */
    public OptionInstance<Integer> m_231837_() {
        return fov;
    }

    /** Adds a key binding a mod registers (Forge's key mapping registration). */
    public void addKeyMapping(KeyMapping key) {
        f_92059_.add(key);
    }

    /** The graphics option is fancy (Minecraft's default) rather than fast. */
    public boolean fancyGraphics = true;

    private final OptionInstance<NarratorStatus> narrator = new OptionInstance<>(NarratorStatus.OFF);

    /** narrator */
    public OptionInstance<NarratorStatus> m_231930_() {
        return narrator;
    }
}
