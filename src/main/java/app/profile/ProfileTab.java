package app.profile;

import app.popup.ActionButton;

import bf.inventory.PlayerData;
import bf.prompt.BaseScreen;

import com.cyvovia.soldafen.common.player.PlayerDataCache;

import java.util.UUID;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * A tab of a player's profile: shows what the cloud's profile ({@link #profile}) of that player
 * holds; the back button and escape return to the screen it was opened from.
 */
public abstract class ProfileTab extends BaseScreen {
    public final Screen parent;
    public final UUID uuid;
    /** The player's cloud profile, as last sent. */
    public final PlayerData profile;

    protected ProfileTab(Screen parent, UUID uuid, Component title) {
        super(title);
        this.parent = parent;
        this.uuid = uuid;
        this.profile = PlayerDataCache.getCloudData(uuid);
    }

    @Override
    public void addBackButton() {
        this.m_142416_(new ActionButton(10, 10, 40, 12, Component.m_237115_("bf.message.back"), button -> this.m_7379_()).setIcon(this.backIcon));
    }

    @Override
    public void m_7379_() {
        this.f_96541_.m_91152_(this.parent);
    }
}
