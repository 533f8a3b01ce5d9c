package bf.intro;

import app.popup.ActionButton;

import com.cyvovia.soldafen.common.registry.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;

/**
 * Base for the chained intro screens. Each subclass supplies its sound and decides which screen
 * follows in onFinish.
 */
public abstract class IntroScreen extends Screen {
    /**
     * The sound instances are static and shared, so skip stops exactly the instance that was
     * played.
     */
    protected static final SoundInstance studioSound = SimpleSoundInstance.m_119752_(ModSounds.SOUND_GUI_INTRO_CYVOVIA.get(), 1.0f);
    protected static final SoundInstance soldafenSound = SimpleSoundInstance.m_119752_(ModSounds.SOUND_GUI_INTRO_SOLDAFEN.get(), 1.0f);
    protected static final SoundInstance soldafenLegacySound = SimpleSoundInstance.m_119752_(ModSounds.SOUND_GUI_INTRO_SOLDAFEN_LEGACY.get(), 1.0f);
    protected static final SoundInstance ww2Sound = SimpleSoundInstance.m_119752_(ModSounds.SOUND_GUI_INTRO_WW2.get(), 1.0f);
    /**
     * Init can run more than once on the same screen. This flag keeps the intro sound from
     * starting twice, while the skip button is added again each time.
     */
    private boolean musicStarted = false;

    /**
     * Constructs a new {@link Screen}.
     *
     * @param pTitle The title.
     */
    protected IntroScreen(Component pTitle) {
        super(pTitle);
    }

    /**
     * Called when the GUI is being initialized.
     */
    @Override
    public void m_7856_() {
        super.m_7856_();
        this.addSkipButton();

        if (!this.musicStarted) {
            this.f_96541_.m_91106_().m_120367_(this.getIntroSound());
            this.musicStarted = true;
        }
    }

    /**
     * Adds the skip button.
     */
    private void addSkipButton() {
        final Minecraft minecraft = Minecraft.m_91087_();
        // The button is the text width plus 8 px padding and 10 px tall. It sits 4 px in from the
        // right and bottom edges.
        int width = minecraft.f_91062_.m_92895_(I18n.m_118938_("bf.message.skip")) + 8;
        int height = 10;
        int x = this.f_96543_ - width - 4;
        int y = this.f_96544_ - 10 - 4;

        this.m_142416_(new ActionButton(x, y, width, height, Component.m_237115_("bf.message.skip"), button -> this.skip(minecraft)));
    }

    /**
     * Gets the intro sound for this screen.
     *
     * @return The intro sound.
     */
    abstract SoundInstance getIntroSound();

    /**
     * Skips the intro. Generally called when the intro has played completely.
     *
     * @param minecraft The {@link Minecraft} instance.
     */
    void skip(Minecraft minecraft) {
        // Stop this screen's intro sound and set the screen to the next screen in our chain.
        minecraft.m_91106_().m_120399_(this.getIntroSound());
        // The sound is stopped before switching, so this intro's audio does not carry into the
        // next screen.
        this.onFinish(minecraft);
    }

    /**
     * Event is called when the intro screen is finished.
     *
     * @param minecraft The {@link Minecraft} instance.
     */
    abstract void onFinish(Minecraft minecraft);
}
