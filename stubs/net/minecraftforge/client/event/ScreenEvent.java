// Stand-in for Forge's screen events: a screen about to open (may be replaced or cancelled) and a screen drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    /** Fired before a screen opens; the screen that opens is the new screen, none when cancelled. */
    @Cancelable
    public static class Opening extends ScreenEvent {
        private final Screen currentScreen;
        private Screen newScreen;

        public Opening(Screen currentScreen, Screen screen) {
            super(screen);
            this.currentScreen = currentScreen;
            this.newScreen = screen;
        }

        public Screen getNewScreen() {
            return newScreen;
        }

        public void setNewScreen(Screen newScreen) {
            this.newScreen = newScreen;
        }
    }

    /** Fired around drawing the open screen. */
    public abstract static class Render extends ScreenEvent {
        private final PoseStack poseStack;
        private final int mouseX;
        private final int mouseY;
        private final float partialTick;

        protected Render(Screen screen, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
            super(screen);
            this.poseStack = poseStack;
            this.mouseX = mouseX;
            this.mouseY = mouseY;
            this.partialTick = partialTick;
        }

        public PoseStack getPoseStack() {
            return poseStack;
        }

        public float getPartialTick() {
            return partialTick;
        }

        /** After the screen has drawn itself. */
        public static class Post extends Render {
            public Post(Screen screen, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
                super(screen, poseStack, mouseX, mouseY, partialTick);
            }
        }
    }
}
