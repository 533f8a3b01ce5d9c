package bf.entities;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModEntities;

import org.junit.jupiter.api.Test;

class CutsceneCameraTest {

    @Test
    void cameraStaysOnlyOnceACutsceneHasClaimedIt() {
        var level = TestGame.get().minecraft.f_91073_;
        CutsceneCamera stray = ModEntities.CAMERA_ENTITY.get().m_20615_(level);
        CutsceneCamera claimed = ModEntities.CAMERA_ENTITY.get().m_20615_(level);
        claimed.markReady();
        stray.m_8119_();
        claimed.m_8119_();
        assertTrue(stray.m_213877_());
        assertFalse(claimed.m_213877_());
    }
}
