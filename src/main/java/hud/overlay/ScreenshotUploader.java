package hud.overlay;

import bf.game.GameSession;
import bf.inventory.PlayerData;
import bf.network.NetworkHandler;
import bf.screenshot.ScreenshotPacket;
import bf.screenshot.ScreenshotState;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraftforge.event.TickEvent;

public final class ScreenshotUploader extends HudElement
{
    @Override
    public void render(TickEvent.RenderTickEvent event, PoseStack stack, Minecraft minecraft, int width, int height, GameSession<?, ?, ?, ?> session, PlayerData data, boolean aiming)
    {
        // 2 -> 1 waits one frame, 1 -> capture and reset to 0
        if (ScreenshotState.state == 2) {
            ScreenshotState.state = 1;
        } else if (ScreenshotState.state == 1) {
            try {
                final NativeImage image = new NativeImage(854, 480, false);
                final RenderTarget framebuffer = minecraft.m_91385_();
                final NativeImage screenshot = new NativeImage(framebuffer.f_83915_, framebuffer.f_83916_, false);
                RenderSystem.m_69396_(framebuffer.m_83975_());
                screenshot.m_85045_(0, true);
                screenshot.m_85122_();
                screenshot.m_85034_(0, 0, screenshot.m_84982_(), screenshot.m_85084_(), image);

                final InputStream input = new ByteArrayInputStream(screenshot.m_85121_());
                final BufferedImage bImage = ImageIO.read(input);
                input.close();

                // The division is done in integers before widening, so sizes are whole kilobytes
                // rounded down.
                final float kb = bImage.getData().getDataBuffer().getSize() / 1024;

                // Larger captures are dropped silently and nothing is sent.
                if (kb <= 10000) { // 10MB
                    final ByteBuf screenshotBuf = Unpooled.buffer();
                    ImageIO.write(bImage, "PNG", new ByteBufOutputStream(screenshotBuf));
                    // Each packet carries at most 32762 bytes of image data, i.e. 32768 minus 6.
                    final int partitions = Mth.m_14167_((float) screenshotBuf.readableBytes() / (32768 - 6));

                    for (int i = 0; i < partitions; ++i) {
                        final int part = i * (32768 - 6);
                        // The last slice takes whatever remains: a 100000-byte PNG sends three
                        // full slices and one of 1714 bytes.
                        final ByteBuf slicedBuf = screenshotBuf.slice(part, Math.min(screenshotBuf.readableBytes() - part, 32768 - 6));

                        // Every packet carries the total count and its index so the parts can be
                        // reassembled in order.
                        NetworkHandler.sendToServer(new ScreenshotPacket(partitions, i, slicedBuf));
                    }
                }
            } catch (final IOException e) {
                e.printStackTrace();
            } finally {
                // Reset in finally, so a failed capture is not retried on the next frame.
                ScreenshotState.state = 0;
            }
        }
    }
}
