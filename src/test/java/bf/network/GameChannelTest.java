package bf.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.clienthooks.RenderOverlayHandler;
import app.clienttick.GunAnimationTicker;

import bf.game.GameManager;
import bf.game.GameSession;
import bf.point.KillEvent;
import bf.point.SpawnPoint;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import host.IntegratedGame;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundSetTimePacket;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraft.network.protocol.game.ServerboundCustomPayloadPacket;
import com.cyvovia.soldafen.common.registry.ModItems;

import org.junit.jupiter.api.Test;

class GameChannelTest {

    @Test
    void teleportMovesTheClientPlayerAndKeepsItsSpawnPoint() {
        IntegratedGame host = TestGame.get();
        NetworkHandler.sendToPlayer(new TeleportMessage(new SpawnPoint(12, 70, -4, 30F, 90F)), host.serverPlayer("Tester"));
        LocalPlayer player = host.minecraft.f_91074_;
        assertEquals(12, player.m_20185_());
        assertEquals(-4, player.m_20189_());
        SpawnPoint anchor = PlayerDataCache.getPlayerData(host.minecraft).getAnchor();
        assertEquals(70, anchor.f_82480_);
        assertEquals(90F, anchor.rotation.f_82471_);
    }

    @Test
    void cameraKicksAddUp() {
        IntegratedGame host = TestGame.get();
        ServerPlayer me = host.serverPlayer("Tester");
        float aim = GunAnimationTicker.aimProgress;
        float lean = RenderOverlayHandler.lean;
        NetworkHandler.sendToPlayer(new AmountMessage(0.5F), me);
        NetworkHandler.sendToPlayer(new FlashMessage(0.75F), me);
        NetworkHandler.sendToPlayer(new RecoilPacket(1.5F), me);
        assertEquals(aim + 0.5F, GunAnimationTicker.aimProgress, 1e-4);
        assertEquals(0.75F, GunAnimationTicker.reloadProgress);
        assertEquals(lean + 2.25F, RenderOverlayHandler.lean, 1e-4);
    }

    @Test
    void aClientGoesProneAndStandsUpOnTheServer() {
        IntegratedGame host = TestGame.get();
        ServerPlayer me = host.serverPlayer("Tester");
        NetworkHandler.sendToServer(new ProneStatePacket(true));
        assertTrue(PlayerDataCache.getPlayerData(me).isProne());
        NetworkHandler.sendToServer(new ProneStatePacket(false));
        assertFalse(PlayerDataCache.getPlayerData(me).isProne());
        NetworkHandler.sendToServer(new ProneStatePacket(true));
        me.m_6135_();
        assertFalse(PlayerDataCache.getPlayerData(me).isProne(), "a jump ends it");
    }

    @Test
    void inAGameTheVanillaFiltersFixTheTimeHideJoinsAndDropOffhandSwaps() {
        IntegratedGame host = TestGame.get();
        GameManager manager = GameManager.getInstance();
        GameSession<?, ?, ?, ?> game = manager.createGame("tdm");
        game.setName("filtered");
        game.setMapName("Donner");
        manager.games.put("filtered", game);
        manager.setCurrentGame(host.minecraft, game);
        try {
            host.serverPlayer("Tester").f_8906_.m_9829_(new ClientboundSetTimePacket(10L, 123L, true));
            assertEquals(game.getMapDefinition().timeOfDay, host.minecraft.f_91073_.m_46468_());
            int lines = host.minecraft.f_91065_.m_93076_().getMessages().size();
            ServerPlayer ola = host.joinOtherPlayer("Ola");
            assertEquals(lines, host.minecraft.f_91065_.m_93076_().getMessages().size(), "no join line in a game");

            manager.joinGame(ola, game);
            ola.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.gun_colt.get()));
            ((io.netty.channel.embedded.EmbeddedChannel) ola.f_8906_.f_9742_.channel()).writeInbound(new ServerboundPlayerActionPacket(
                ServerboundPlayerActionPacket.Action.SWAP_ITEM_WITH_OFFHAND, BlockPos.f_121853_, Direction.DOWN, 0));
            assertEquals(ModItems.gun_colt.get(), ola.m_21120_(InteractionHand.OFF_HAND).m_41720_());
        } finally {
            manager.setCurrentGame(host.minecraft, null);
            manager.games.remove("filtered");
        }
    }

    @Test
    void anotherPlayersTracerReachesThisClientWithItsWidthAndColour() {
        IntegratedGame host = TestGame.get();
        ServerPlayer tracy = host.joinOtherPlayer("Tracy");
        app.clienthooks.ClientTickHandler.entries.clear();
        tracy.f_8906_.m_7423_((ServerboundCustomPayloadPacket) NetworkHandler.CHANNEL.toVanillaPacket(
            new TracerRelayPacket(new Vec3(0, 70, 0), new Vec3(0, 70, 80), 3.5F, 0xFF00FF00), NetworkDirection.PLAY_TO_SERVER));
        tracer.BulletTracer seen = app.clienthooks.ClientTickHandler.entries.get(0);
        assertEquals(3.5F, seen.lineWidth);
        assertEquals(0xFF00FF00, seen.getColor());
        NetworkHandler.sendToServer(new TracerRelayPacket(new Vec3(0, 70, 0), new Vec3(0, 70, 80), 1F, 0));
        assertEquals(1, app.clienthooks.ClientTickHandler.entries.size(), "the shooter's own tracer is not drawn twice");
        host.leave(tracy);
    }

    @Test
    void theMessagesKeepTheirWireIdsServerBoundOnesFollowingTheClientBound() {
        TestGame.get();
        java.util.function.BiFunction<Object, NetworkDirection, Short> id = (message, direction) -> {
            net.minecraft.network.protocol.Packet<?> packet = NetworkHandler.CHANNEL.toVanillaPacket(message, direction);
            return packet instanceof ServerboundCustomPayloadPacket c2s ? c2s.data().unwrap().getUnsignedByte(0)
                : ((net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket) packet).data().unwrap().getUnsignedByte(0);
        };
        assertEquals((short) 0, id.apply(new TeleportMessage(new SpawnPoint(0, 0, 0, 0F, 0F)), NetworkDirection.PLAY_TO_CLIENT));
        assertEquals((short) 32, id.apply(new AmountMessage(1F), NetworkDirection.PLAY_TO_CLIENT));
        assertEquals((short) 57, id.apply(new VotePacket(KillEvent.YES), NetworkDirection.PLAY_TO_SERVER));
        assertEquals((short) 58, id.apply(new RecoilPacket(1F), NetworkDirection.PLAY_TO_CLIENT), "the messages the list left out come after it");
    }
}
