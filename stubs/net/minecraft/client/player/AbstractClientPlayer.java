// Stand-in for Minecraft's client-side player.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    protected AbstractClientPlayer(ClientLevel level, GameProfile profile, net.minecraft.world.entity.player.ProfilePublicKey key) {
        this(level, profile);
    }

    /** getPlayerInfo: the tab-list entry of the player on this client. */
    protected net.minecraft.client.multiplayer.PlayerInfo m_108558_() {
        net.minecraft.client.Minecraft minecraft = net.minecraft.client.Minecraft.m_91087_();
        return minecraft == null || minecraft.f_91074_ == null ? null : minecraft.f_91074_.f_108617_.m_104949_(m_20148_());
    }

    /** isSpectator: as the player's tab-list entry says. */
    @Override
    public boolean m_5833_() {
        net.minecraft.client.multiplayer.PlayerInfo info = m_108558_();
        return info != null && info.m_105325_() == net.minecraft.world.level.GameType.SPECTATOR;
    }

    /** getModelName: the arm model of the skin. */
    public String m_108564_() {
        return "default";
    }

    /** getSkinTextureLocation */
    public net.minecraft.resources.ResourceLocation m_108560_() {
        return new net.minecraft.resources.ResourceLocation("textures/entity/steve.png");
    }

    /** isCapeLoaded */
    public boolean m_108555_() {
        return false;
    }
}
