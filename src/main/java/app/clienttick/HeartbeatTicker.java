/*
 * Plays a heartbeat sound at most once every 16 ticks while in game and not spectating, when
 * health is above zero and at or below 5. On every tick, whatever the game state, it counts four
 * shared cooldowns down to no lower than 0. While a ConnectScreen is open, it moves the loading
 * background alpha toward 0.
 */
package app.clienttick;

import app.clienthooks.ClientTickHandler2;
import app.clienthooks.LoadingScreenRenderer;
import bf.effects.HitMarkerEffects;
import bf.game.GameSession;
import app.item.GunItem;
import bf.overlay2.CooldownTimers;

import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.registry.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.util.Mth;
import net.minecraftforge.event.TickEvent;

public final class HeartbeatTicker extends ClientTickHandler2 {

    private int heartbeatCooldown = 0;

    @Override
    public void onClientTick(TickEvent.ClientTickEvent event, Minecraft minecraft, PlayerData data,
                             bf.inventory.PlayerData playerState, GameSession<?, ?, ?, ?> session, boolean inGame, boolean suppressEffects, boolean map) {
        // Because of short-circuiting, the cooldown is decremented only while in game and not
        // spectating, so it pauses otherwise. The post-decrement checks the old value, and a reset
        // to 15 gives 16 ticks between beats.
        if (inGame && !data.isSpectating() && heartbeatCooldown-- <= 0) {
            heartbeatCooldown = 15;
            float health = minecraft.f_91074_.m_21223_();
            float h = health / minecraft.f_91074_.m_21233_();
            // h is the health fraction, and requiring h above 0 skips the sound at zero health.
            if (h > 0.0f && health <= 5.0F) {
                // The pitch is (1 - h) / 2, which rises as health falls. With a maximum of 20 and
                // health of 4, h is 0.2 and the pitch is 0.4.
                minecraft.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(ModSounds.SOUND_MISC_HEARTBEAT.get(), 1.0f,
                        (1f - h) / 2f));
            }
        }

        if (CooldownTimers.ticks > 0) {
            CooldownTimers.ticks--;
        }

        if (GunItem.shotCooldown > 0) {
            GunItem.shotCooldown--;
        }

        if (HitMarkerEffects.cooldown > 0) {
            HitMarkerEffects.cooldown--;
        }

        if (GunItem.equipCooldown > 0) {
            GunItem.equipCooldown--;
        }

        if (minecraft.f_91080_ instanceof ConnectScreen) {
            LoadingScreenRenderer.backgroundAlpha = Mth.m_14179_(0.04f, LoadingScreenRenderer.backgroundAlpha, 0.0f);
        }
    }
}
