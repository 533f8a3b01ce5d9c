package bf.effects;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.client.Minecraft;

/**
 * The client's short-lived screen effects: debris thrown at the camera by near explosions.
 */
public final class EffectsCache {
    public static final ObjectList<DebrisEffect> debrisEffects = new ObjectArrayList<>();

    private EffectsCache() {
    }

    /**
     * One piece of debris on the screen, of a material, gone after {@link #LIFETIME} ticks of the
     * client's level.
     */
    public static final class DebrisEffect {
        public static final int LIFETIME = 40;
        private final DebrisMaterial material;
        private final long createdAt;

        public DebrisEffect(DebrisMaterial material) {
            this.material = material;
            this.createdAt = gameTime();
        }

        public DebrisMaterial getMaterial() {
            return this.material;
        }

        public boolean isExpired() {
            return gameTime() - this.createdAt >= LIFETIME;
        }

        private static long gameTime() {
            Minecraft minecraft = Minecraft.m_91087_();
            return minecraft != null && minecraft.f_91073_ != null ? minecraft.f_91073_.m_46467_() : 0L;
        }

        public enum DebrisMaterial {
            DIRT
        }
    }
}
