package app.clienthooks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cyvovia.soldafen.TestGame;

import host.IntegratedGame;

import org.junit.jupiter.api.Test;

/** A camera shake tips the view's pitch by its size, and each client tick halves it. */
class CameraShakeTest {

    @Test
    void aShakeTipsThePitchAndHalvesEachTick() {
        IntegratedGame host = TestGame.get();
        host.minecraft.render(1.0F);
        float still = host.minecraft.f_91063_.cameraPitch;
        CameraEffects.pitchShake = CameraEffects.prevPitchShake = 30.0F;
        try {
            host.minecraft.render(1.0F);
            assertEquals(30.0F, host.minecraft.f_91063_.cameraPitch - still, 1.0F);
            host.tick();
            assertEquals(15.0F, CameraEffects.pitchShake, 1e-4);
        } finally {
            CameraEffects.pitchShake = CameraEffects.prevPitchShake = 0.0F;
        }
    }
}
