package app.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Base of the mod's sprite particles. The given motion gets the host's usual random spread, so a
 * burst spawned with no motion still scatters.
 */
@OnlyIn(Dist.CLIENT)
public abstract class ParticleBase extends TextureSheetParticle {
    protected ParticleBase(ClientLevel level, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(level, x, y, z, motionX, motionY, motionZ);
    }
}
