package com.cyvovia.soldafen.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.cyvovia.soldafen.TestGame;
import com.mojang.blaze3d.platform.NativeImage;

import host.IntegratedGame;

import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/**
 * The top-down map tile of a chunk, made from the client's level a queued chunk at a time.
 */
class ChunkTextureCacheTest {

    @Test
    void queuedChunkBecomesTileShowingItsWater() {
        IntegratedGame game = TestGame.get();
        game.minecraft.f_91073_.m_46597_(new BlockPos(1600, 60, 1600), Blocks.f_49990_.m_49966_());
        long chunk = ChunkPos.m_45589_(100, 100);

        assertNull(ChunkTextureCache.getChunkTexture(chunk));
        for (int i = 0; i < 22; i++) {
            ChunkTextureCache.tick(game.minecraft);
        }

        ResourceLocation tile = ChunkTextureCache.getChunkTexture(chunk);
        assertNotNull(tile);
        NativeImage image = ((DynamicTexture) game.minecraft.m_91097_().m_118506_(tile)).m_117991_();
        assertEquals(0xFF, image.m_84985_(0, 0) >>> 24, "the water column is opaque");
        assertEquals(0, image.m_84985_(1, 0) >>> 24, "an empty column stays clear");
    }
}
