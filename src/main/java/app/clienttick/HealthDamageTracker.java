/*
 * Turns drops in health between ticks into a damageFade value that is capped at 0.8 and fades by
 * 0.005 per tick. It also prunes expired debris effects, and clears the whole debris list whenever
 * play is not in game.
 */
package app.clienttick;

import app.clienthooks.ClientTickHandler2;
import bf.effects.EffectsCache;
import bf.game.GameSession;

import com.cyvovia.soldafen.common.player.PlayerData;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.TickEvent;

public final class HealthDamageTracker extends ClientTickHandler2 {

    public static double currentHealth;
    public static double previousHealth = 0.0;
    public static float damageFade = 0.0F;

    @Override
    public void onClientTick(TickEvent.ClientTickEvent event, Minecraft minecraft, PlayerData data,
                             bf.inventory.PlayerData playerState, GameSession<?, ?, ?, ?> session, boolean inGame, boolean suppressEffects, boolean map) {
        if (!inGame) {
            EffectsCache.debrisEffects.clear();
            return;
        }

        // This compares the pair from the previous tick before currentHealth is refreshed, so a
        // drop is counted one tick after it is read. For example, health going from 20 to 15 adds
        // 0.1 × 5 = 0.5.
        if (previousHealth > currentHealth) {
            damageFade += 0.1f * (previousHealth - currentHealth);
        }

        previousHealth = currentHealth;
        currentHealth = minecraft.f_91074_.m_21223_();

        // After the cap, a full 0.8 fades to 0 in 160 ticks at 0.005 per tick, and the clamp below
        // stops it from going negative.
        if (damageFade > 0.8f) {
            damageFade = 0.8f;
        }

        if (damageFade > 0.0f) {
            damageFade -= 0.005f;
            if (damageFade < 0.0f) {
                damageFade = 0.0f;
            }
        }

        EffectsCache.debrisEffects.removeIf(EffectsCache.DebrisEffect::isExpired);
    }
}
