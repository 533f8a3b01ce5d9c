// Stand-in for Minecraft's client: its level, local player, screen, gui, options, font and window; ticking posts Forge's client tick events.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Gui f_91065_ = new Gui();
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final LevelRenderer f_91060_ = new LevelRenderer();
    private final ToastComponent toasts = new ToastComponent();
    private final Window window = new Window(854, 480);
    private final User user;

    public Minecraft(User user) {
        this.user = user;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public User m_91094_() {
        return user;
    }

    public Window m_91268_() {
        return window;
    }

    public ToastComponent m_91300_() {
        return toasts;
    }

    public void m_91152_(Screen screen) {
        if (f_91080_ != null) {
            f_91080_.m_7861_();
        }
        this.f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        }
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91073_ != null) {
            f_91073_.tick();
        }
        if (f_91080_ != null) {
            f_91080_.m_86600_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private float partialTick;

    /** getFrameTime: the partial tick of the frame being drawn */
    public float m_91296_() {
        return partialTick;
    }

    /** Sets the partial tick of the next frame (the host's frame timer). */
    public void setPartialTick(float partialTick) {
        this.partialTick = partialTick;
    }

    private net.minecraft.client.sounds.SoundManager soundManager = new net.minecraft.client.sounds.SoundManager(new net.minecraft.client.sounds.SoundEngine());

    /** getSoundManager */
    public net.minecraft.client.sounds.SoundManager m_91106_() {
        return soundManager;
    }

    /** Plays the client's sounds through the given engine (the host's). */
    public void setSoundEngine(net.minecraft.client.sounds.SoundEngine engine) {
        this.soundManager = new net.minecraft.client.sounds.SoundManager(engine);
    }

    /** useFancyGraphics */
    public static boolean m_91405_() {
        return m_91087_().f_91066_.fancyGraphics;
    }
}
