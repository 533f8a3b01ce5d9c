package com.cyvovia.soldafen.common.player;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bf.network.NetworkHandler;
import bf.network.PlayerDataSyncPacket;

import com.cyvovia.soldafen.TestGame;

import host.IntegratedGame;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket;
import net.minecraftforge.network.NetworkDirection;

import org.junit.jupiter.api.Test;

class PlayerDataSyncTest {

    /** The player's data (the packets about this player) reaches the client every 40 ticks, and on the next tick once it changed. */
    @Test
    void playerDataIsSentEveryFortyTicksAndOnceChanged() {
        IntegratedGame host = TestGame.get();
        PlayerData data = PlayerDataCache.getPlayerData(host.serverPlayer("Tester"));
        byte index = ((ClientboundCustomPayloadPacket) NetworkHandler.CHANNEL.toVanillaPacket(new PlayerDataSyncPacket(data), NetworkDirection.PLAY_TO_CLIENT)).data().unwrap().getByte(0);
        AtomicInteger syncs = new AtomicInteger();
        ChannelPipeline client = host.minecraft.f_91074_.f_108617_.m_6198_().channel().pipeline();
        client.addFirst("count_syncs", new ChannelInboundHandlerAdapter() {
            @Override
            public void channelRead(ChannelHandlerContext ctx, Object msg) {
                if (msg instanceof ClientboundCustomPayloadPacket payload && payload.data().unwrap().getByte(0) == index
                        && payload.data().unwrap().getLong(1) == data.getPlayerId().getMostSignificantBits()) syncs.incrementAndGet();
                ctx.fireChannelRead(msg);
            }
        });
        try {
            for (int i = 0; i < 45; i++) host.tick(); // past the first score refresh
            syncs.set(0);
            for (int i = 0; i <= 40 && syncs.get() == 0; i++) host.tick();
            syncs.set(0);
            for (int i = 0; i < 39; i++) host.tick();
            assertEquals(0, syncs.get(), "nothing changed, nothing sent");
            data.markDirty();
            host.tick();
            assertEquals(1, syncs.get(), "a change goes out on the next tick");
            for (int i = 0; i < 40; i++) host.tick();
            assertEquals(2, syncs.get(), "then 40 ticks later again");
        } finally {
            client.remove("count_syncs");
        }
    }
}
