/*
 * Builds a 16×16 top-down texture for each requested chunk and caches it by the chunk's packed
 * long. getChunkTexture either returns a cached location or adds the chunk to a queue. tick works
 * through that queue one chunk at a time, and only while a world and player are present. For each
 * pixel column, generateChunkTexture finds the topmost visible block and shades its map colour
 * with noise. It then registers the image as a dynamic texture and stores its location in the
 * shared map.
 */
package com.cyvovia.soldafen.client.gui;

import com.cyvovia.soldafen.SoldaFen;
import com.mojang.blaze3d.platform.NativeImage;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * {@link ChunkTextureCache} is responsible for creating a texture
 * for a given chunk like it was viewed from above
 */
public class ChunkTextureCache {
    /**
     * Holds finished textures keyed by packed chunk long. tick clears the whole map whenever the
     * f_92062_ option flag is set, so textures are rebuilt on later requests.
     */
    public static final Map<Long, ResourceLocation> CHUNK_TEXTURES = new ConcurrentHashMap<>();
    /**
     * Pending chunks in request order. The head is read and then removed after processing, and
     * queueChunk keeps entries unique.
     */
    public static LongList CHUNK_QUEUE = new LongArrayList();

    /**
     * Countdown before the first chunk is processed. After that, tick resets it so a chunk is
     * handled every second call.
     */
    private static int ticksUntilRefresh = 20;

    /**
     * Returns the texture with this id
     * if it exists, otherwise it queues it
     * to be created
     *
     * @param chunkLong long
     * @return {@link ResourceLocation}
     */
    public static ResourceLocation getChunkTexture(long chunkLong) {
        // Returns null while the texture does not exist yet, so callers must handle null and ask
        // again on a later frame.
        if (CHUNK_TEXTURES.containsKey(chunkLong)) {
            return CHUNK_TEXTURES.get(chunkLong);
        }

        queueChunk(chunkLong);
        return null;
    }

    public static void queueChunk(long chunkLong) {
        if (!CHUNK_QUEUE.contains(chunkLong))
            CHUNK_QUEUE.add(chunkLong);
    }

    public static void tick(Minecraft minecraft) {
        if (minecraft.f_91073_ == null ||
                minecraft.f_91074_ == null)
            return;

        // With the starting value of 20, the first chunk is processed on the 21st call. The reset
        // to 1 then gives one false check followed by one true check, so processing repeats every
        // two calls.
        if (ticksUntilRefresh-- <= 0) {
            ticksUntilRefresh = 1;
            processNextChunk(minecraft);
        }

        if (minecraft.f_91066_.f_92062_) {
            CHUNK_TEXTURES.clear();
        }
    }

    private static void processNextChunk(Minecraft minecraft) {
        if (!CHUNK_QUEUE.isEmpty()) {
            try {
                long chunkData = CHUNK_QUEUE.getLong(0);
                // Chunk coordinates are converted to block coordinates
                var blockPos = new BlockPos(ChunkPos.m_45592_(chunkData) * 16, 0, ChunkPos.m_45602_(chunkData) * 16);
                // Only builds a texture when m_202430_ accepts the chunk's corner block position.
                // Otherwise the entry is still removed below and is dropped until it is queued
                // again.
                if (minecraft.f_91060_.m_202430_(blockPos))
                    generateChunkTexture(minecraft, chunkData);
                CHUNK_QUEUE.removeLong(0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void generateChunkTexture(Minecraft minecraft, long chunkLong) throws IOException {
        final int size = 16;
        final int ccx = ChunkPos.m_45592_(chunkLong);
        final int ccz = ChunkPos.m_45602_(chunkLong);
        // Chunk coordinates become block origins, so chunk -2 starts at block -32.
        final int cx = ccx * 16;
        final int cz = ccz * 16;

        // Create image
        BufferedImage bi = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);

        // Iterate through blocks
        for (int x = 0; x < size; ++x) {
            for (int z = 0; z < size; ++z) {
                BlockPos pos = null;

                // Scan down from the top until a block matching the conditions below is found
                for (int y = minecraft.f_91073_.m_151558_() - 1; y >= minecraft.f_91073_.m_141937_(); --y) {
                    final var newPos = new BlockPos(cx + x, y, cz + z);
                    final var blockState = minecraft.f_91073_.m_8055_(newPos);

                    // Stop at the first block that should show on the map
                    if ((!minecraft.f_91073_.m_45527_(newPos) &&
                            blockState.m_60767_().m_76333_()) ||

                            blockState.m_60734_() instanceof SlabBlock ||

                            blockState.m_60734_() instanceof SnowLayerBlock ||

                            !blockState.m_60819_().m_76178_()) {
                        pos = newPos;
                        break;
                    }
                }

                // 255 has zero alpha bits, so a column with no matching block is drawn fully
                // transparent.
                int color = 255;

                if (pos != null) {
                    BlockState state = minecraft.f_91073_.m_8055_(pos);
                    Color col = Color.decode(String.valueOf(state.m_60780_(minecraft.f_91073_, pos).f_76396_));

                    // 'Noise' generation
                    final int offset =
                            (int) (10 * Math.sin((ccx + ccz + (pos.m_123341_() + pos.m_123343_())) / 8F)) -
                                    (int) (12 * Math.sin((ccx - ccz + (pos.m_123341_() - pos.m_123343_())) / 4F));

                    // Color data
                    final int r = (int) Math.max(0, Math.min(255, col.getRed() + offset + (15 * Math.random()) - 1));
                    final int g = (int) Math.max(0, Math.min(255, col.getGreen() + offset + (15 * Math.random()) - 1));
                    final int b = (int) Math.max(0, Math.min(255, col.getBlue() + offset + (15 * Math.random()) - 1));
                    final int alpha = 0xFF;
                    // When the check is true, dividing by 6 halves the average and darkens the
                    // blend. For example, r=g=b=120 gives avg 60 and a channel of 60+30=90,
                    // instead of 120.
                    final int avg = (r + g + b) / ((state.m_60819_().m_76178_()) ? 6 : 3);

                    // Blend each channel with the average
                    color = (alpha << 24) | ((r / 2 + avg / 2) << 16) | ((g / 2 + avg / 2) << 8) | (b / 2 + avg / 2);
                }

                // Set pixel color
                bi.setRGB(x, z, color);
            }
        }

        // Encode as PNG bytes so it can be read as a native image
        var baos = new ByteArrayOutputStream();
        // The PNG round trip turns the BufferedImage into bytes that NativeImage can read.
        ImageIO.write(bi, "png", baos);
        var bais = new ByteArrayInputStream(baos.toByteArray());

        // Create native image
        NativeImage nativeImage = NativeImage.m_85058_(bais);

        // Register native image to-
        var resource = SoldaFen.resourceLocation("chunk" + chunkLong);
        // The location is built from the chunk long, so regenerating a chunk reuses the same
        // location.
        TextureManager textureManager = minecraft.m_91097_();

        // ..be a DynamicTexture
        textureManager.m_118513_(resource);
        textureManager.m_118495_(resource, new DynamicTexture(nativeImage));

        // Save texture
        CHUNK_TEXTURES.put(chunkLong, resource);

        // Closing byte-array streams has no effect; they hold no system resources.
        bais.close();
        baos.close();
    }
}
