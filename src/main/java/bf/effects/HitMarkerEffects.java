package bf.effects;

import net.minecraft.client.Minecraft;

/**
 * Short marks on the client's screen: the far-off hit sparks seen in the sky of some maps.
 */
public final class HitMarkerEffects {

    private HitMarkerEffects() {
    }

    /**
     * A mark on the screen that lasts {@link #LIFETIME} ticks of the client's level.
     */
    public static class HitMarker {
        public static final int LIFETIME = 10;
        private final long createdAt = gameTime();

        public boolean isExpired() {
            return gameTime() - this.createdAt >= LIFETIME;
        }

        private static long gameTime() {
            Minecraft minecraft = Minecraft.m_91087_();
            return minecraft != null && minecraft.f_91073_ != null ? minecraft.f_91073_.m_46467_() : 0L;
        }
    }

    /**
     * A spark at a place on the screen.
     */
    public static class HitMarkerSpark extends HitMarker {
        public final float x;
        public final float y;

        public HitMarkerSpark(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
