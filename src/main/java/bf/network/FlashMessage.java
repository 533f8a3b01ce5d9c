/*
 * Sends a single float intensity to the client, whose main-thread handler applies it to two pieces
 * of static client state and then plays the grenade flash-blind sound.
 */
package bf.network;

import com.cyvovia.soldafen.common.registry.ModSounds;

import java.util.function.Supplier;

import app.clienthooks.RenderOverlayHandler;
import app.clienttick.GunAnimationTicker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public final class FlashMessage {
    private final float intensity;

    public FlashMessage(float intensity) {
        this.intensity = intensity;
    }

    public static void write(FlashMessage message, FriendlyByteBuf buf) {
        buf.writeFloat(message.intensity);
    }

    public static FlashMessage read(FriendlyByteBuf buf) {
        return new FlashMessage(buf.readFloat());
    }

    public static void handle(FlashMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        // The queued lambda captures the message, so the work later run on the client's main
        // thread sees the received intensity; the packet is marked handled at once, before that
        // work runs.
        contextSupplier.get().enqueueWork(() -> handleClient(message, contextSupplier));
        contextSupplier.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    public static void handleClient(FlashMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        Minecraft minecraft = Minecraft.m_91087_();
        // reloadProgress is replaced but lean accumulates: two messages of 0.5 leave
        // reloadProgress at 0.5 and raise lean by 1.0.
        GunAnimationTicker.reloadProgress = message.intensity;
        RenderOverlayHandler.lean += message.intensity;
        minecraft.m_91106_().m_120405_();
        minecraft.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(ModSounds.SOUND_ITEM_GRENADE_FLASH_BLIND.get(), (float) 1.0));
    }
}
