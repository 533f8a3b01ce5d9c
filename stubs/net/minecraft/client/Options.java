// Stand-in for Minecraft's client options.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    /** hideGui */
    public boolean f_92062_;
    /** renderDebug */
    public boolean f_92063_;
    /** keyUp, keyLeft, keyDown, keyRight, keyJump, keyShift, keySprint: the movement keys */
    public final KeyMapping f_92085_ = new KeyMapping("key.forward", 87, "key.categories.movement");
    public final KeyMapping f_92086_ = new KeyMapping("key.left", 65, "key.categories.movement");
    public final KeyMapping f_92087_ = new KeyMapping("key.back", 83, "key.categories.movement");
    public final KeyMapping f_92088_ = new KeyMapping("key.right", 68, "key.categories.movement");
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", 32, "key.categories.movement");
    public final KeyMapping f_92090_ = new KeyMapping("key.sneak", 340, "key.categories.movement");
    public final KeyMapping f_92091_ = new KeyMapping("key.sprint", 341, "key.categories.movement");
    /** keyUse, keyAttack: the right and left mouse buttons */
    public final KeyMapping f_92095_ = new KeyMapping("key.use", 1, "key.categories.gameplay");
    public final KeyMapping f_92096_ = new KeyMapping("key.attack", 0, "key.categories.gameplay");
    /** keyPlayerList: held, the player list shows */
    public final KeyMapping f_92099_ = new KeyMapping("key.playerlist", 258, "key.categories.multiplayer");
    /** keyMappings: the game's own and those mods register */
    public final List<KeyMapping> f_92059_ = new ArrayList<>(List.of(f_92085_, f_92086_, f_92087_, f_92088_, f_92089_, f_92090_, f_92091_, f_92095_, f_92096_, f_92099_));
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
