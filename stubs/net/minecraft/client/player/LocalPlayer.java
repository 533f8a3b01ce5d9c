// Stand-in for Minecraft's local (controlled) player on the client: its input from the held keys, and the move packets it sends.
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

    /** handsBusy: set while the player steers a boat */
    public boolean f_108568_;

    /** isHandsBusy */
    public boolean m_108633_() {
        return f_108568_;
    }

    private double lastX;
    private double lastY;
    private double lastZ;
    private float lastYRot;
    private float lastXRot;
    private boolean wasShiftKeyDown;
    private boolean wasSprinting;

    /**
     * tick: the held movement keys reach the input and set sneaking and sprinting (sprint key and
     * forward held, with food above 6 or flight allowed); after the player's own tick what changed
     * goes to the server.
     */
    @Override
    public void m_8119_() {
        net.minecraft.client.Options options = Minecraft.m_91087_().f_91066_;
        f_108618_.tick(options);
        m_20260_(f_108618_.f_108573_);
        if (f_108618_.f_108567_ < 0.8F || m_36324_().m_38702_() <= 6 && !m_150110_().f_35936_) {
            m_6858_(false);
        } else if (options.f_92091_.m_90857_()) {
            m_6858_(true);
        }
        super.m_8119_();
        sendPosition();
    }

    /**
     * sendPosition: changes of sprinting and sneaking, then of the place (not while riding) and the look,
     * go to the server as the game's packets; a driver also sends where the vehicle it steers went.
     */
    private void sendPosition() {
        if (m_20142_() != wasSprinting) {
            wasSprinting = m_20142_();
            f_108617_.m_104955_(new net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket(m_19879_(), wasSprinting
                    ? net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket.Action.START_SPRINTING : net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket.Action.STOP_SPRINTING));
        }
        if (m_6144_() != wasShiftKeyDown) {
            wasShiftKeyDown = m_6144_();
            f_108617_.m_104955_(new net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket(m_19879_(), wasShiftKeyDown
                    ? net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket.Action.PRESS_SHIFT_KEY : net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket.Action.RELEASE_SHIFT_KEY));
        }
        net.minecraft.world.entity.Entity vehicle = m_20202_();
        boolean moved = vehicle == null && (m_20185_() != lastX || m_20186_() != lastY || m_20189_() != lastZ);
        boolean turned = m_146908_() != lastYRot || m_146909_() != lastXRot;
        if (moved || turned) {
            f_108617_.m_104955_(new net.minecraft.network.protocol.game.ServerboundMovePlayerPacket(m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_(), moved, turned));
        }
        sentPosition();
        if (vehicle != null && vehicle.m_6688_() == this && vehicle.m_6109_()) {
            f_108617_.m_104955_(new net.minecraft.network.protocol.game.ServerboundMoveVehiclePacket(vehicle));
        }
    }

    /** The place and look the server knows now (after a move it sent, nothing goes back). */
    public void sentPosition() {
        lastX = m_20185_();
        lastY = m_20186_();
        lastZ = m_20189_();
        lastYRot = m_146908_();
        lastXRot = m_146909_();
    }

    @Override
    public boolean m_7578_() {
        return true;
    }

    /** respawn: asks the server to respawn the player. */
    public void m_7583_() {
        f_108617_.m_104955_(new net.minecraft.network.protocol.game.ServerboundClientCommandPacket(net.minecraft.network.protocol.game.ServerboundClientCommandPacket.Action.PERFORM_RESPAWN));
    }
}
