package app.render.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.model.pose.ProceduralPlayerModel;
import bf.entities.MonkeyBombEntity;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModEntities;

import host.IntegratedGame;

import net.minecraft.client.renderer.RenderType;

import org.junit.jupiter.api.Test;

/** The monkey bomb goes through its renderer: a small player model with its own texture, arms up to clap. */
class MonkeyBombRenderTest {

    @Test
    void theMonkeyBombIsASmallPlayerModelClappingWithRaisedArms() {
        IntegratedGame game = TestGame.get();
        var player = game.minecraft.f_91074_;
        MonkeyBombEntity bomb = ModEntities.MONKEY_BOMB_ENTITY.get().m_20615_(game.minecraft.f_91073_);
        bomb.m_6034_(player.m_20185_() - Math.sin(Math.toRadians(player.m_146908_())) * 3, player.m_20186_(),
                player.m_20189_() + Math.cos(Math.toRadians(player.m_146908_())) * 3);
        game.minecraft.f_91073_.m_104627_(bomb.m_19879_(), bomb);
        try {
            var requested = game.minecraft.m_91269_().m_110104_().getRequested();
            int before = requested.size();
            game.minecraft.renderFrame(1.0F);
            assertTrue(requested.subList(before, requested.size()).stream().map(RenderType::getTexture)
                    .anyMatch(t -> t != null && t.m_135815_().equals("textures/models/entities/monkeybomb/monkeybomb.png")));
            var model = (ProceduralPlayerModel<?>) ((BobbingMobRenderer) game.minecraft.m_91290_().m_114382_(bomb)).m_7200_();
            assertEquals(-1.0F, model.f_102811_.f_104203_);
            assertEquals(-1.6F, model.f_102813_.f_104203_);
        } finally {
            bomb.m_146870_();
        }
    }
}
