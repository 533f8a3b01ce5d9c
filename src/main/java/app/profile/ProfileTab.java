package app.profile;

import bf.inventory.PlayerData;
import bf.menu.LinkOpener;

import com.cyvovia.soldafen.common.player.PlayerDataCache;

import java.util.UUID;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * A tab of a player's profile: a menu tab with the header (the top bar draws a taller accent strip
 * under it) showing one part of the cloud profile of the player it was opened for. Closing it
 * returns to the screen it was opened from.
 */
public abstract class ProfileTab extends LinkOpener {
    protected final Screen parent;
    protected final UUID uuid;
    /** The cloud profile of the player the tab shows. */
    protected final PlayerData profile;

    protected ProfileTab(Screen parent, UUID uuid, Component title) {
        super(title, title, null, null);
        this.parent = parent;
        this.uuid = uuid;
        this.profile = PlayerDataCache.getCloudData(uuid);
    }

    @Override
    public void m_7379_() {
        this.f_96541_.m_91152_(this.parent);
    }
}
