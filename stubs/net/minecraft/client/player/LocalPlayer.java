// Stand-in for Minecraft's local (controlled) player on the client.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;

public class LocalPlayer extends AbstractClientPlayer {
    public final ClientPacketListener f_108617_;

    public LocalPlayer(ClientLevel level, GameProfile profile, ClientPacketListener connection) {
        super(level, profile);
        this.f_108617_ = connection;
    }

    @Override
    public void m_5661_(Component message, boolean overlay) {
        if (overlay) {
            Minecraft.m_91087_().f_91065_.m_93063_(message, false);
        } else {
            Minecraft.m_91087_().f_91065_.m_93076_().m_93785_(message);
        }
    }

    @Override
    public void m_213846_(Component message) {
        m_5661_(message, false);
    }

    /** input */
    public Input f_108618_ = new Input();

    /** chatSigned: sends a chat line to the server; the preview is not used by the host. */
    public void m_240287_(String message, Component preview) {
        f_108617_.m_104955_(new net.minecraft.network.protocol.game.ServerboundChatPacket(message));
    }
}
