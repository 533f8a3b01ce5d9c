package soldafen.client.render;

import app.particle.FlickerParticle;
import app.particle.PaperParticle;

import com.cyvovia.soldafen.common.registry.ModParticles;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;

/**
 * The client's render setup, joined by SoldaFen on the mod bus: particle providers, entity and
 * block-entity renderers, model layers and the name-tag renderers.
 */
@OnlyIn(Dist.CLIENT)
public final class RenderSetup {
    private RenderSetup() {
    }

    /**
     * Sparks flicker; surrender leaflets tumble down and rustle when they land.
     */
    public static void onRegisterParticles(RegisterParticleProvidersEvent event) {
        event.register(ModParticles.SPARK_PARTICLE.get(), FlickerParticle.Provider::new);
        event.register(ModParticles.SURRENDER_PAPER.get(), PaperParticle.Provider::new);
    }
}
