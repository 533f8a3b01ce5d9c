package app.render.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.entities.CorpseEntity;
import bf.network.SpawnCorpsePacket;

import com.cyvovia.soldafen.TestGame;

import host.IntegratedGame;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.Test;

/** A death's corpse packet spawns a corpse on the client; its renderer draws it burned or in its owner's skin. */
class CorpseRenderTest {
    private final IntegratedGame host = TestGame.get();

    private List<String> corpseFrame(String damageSource) {
        LocalPlayer player = host.minecraft.f_91074_;
        host.minecraft.render(1.0F); // the game has drawn frames (and put its player renderers in place) before anyone dies
        SpawnCorpsePacket.handle(new SpawnCorpsePacket(player.m_19879_(), damageSource),
                () -> new NetworkEvent.Context(host.serverPlayer(player.m_7755_().getString()).f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT));
        List<RenderType> requested = host.minecraft.m_91269_().m_110104_().getRequested();
        int before = requested.size();
        try {
            host.minecraft.renderFrame(1.0F);
            return requested.subList(before, requested.size()).stream().filter(t -> t.getTexture() != null).map(t -> t.getTexture().m_135815_()).toList();
        } finally {
            StreamSupport.stream(host.minecraft.f_91073_.m_104735_().spliterator(), false).filter(CorpseEntity.class::isInstance).toList()
                    .forEach(corpse -> corpse.m_146870_());
        }
    }

    @Test
    void aBurnedCorpseIsDrawnBurnedAndAShotOneInItsOwnersSkin() {
        assertTrue(corpseFrame("bffire").contains("textures/models/entities/corpse/burned.png"));
        assertTrue(corpseFrame("bfbullet").contains(host.minecraft.f_91074_.m_108560_().m_135815_()));
    }
}
