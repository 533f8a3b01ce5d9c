/*
 * Once about every 21 in-game ticks, this swaps the water colour and water-fog colour of the biome
 * under the player for the current map's override colours. It puts the old colours back once the
 * map stops setting them. The original values are kept in two shared maps on FogHandler, keyed by
 * the biome holder's string form. Because of this, a biome's original colour is stored at most
 * once and restored the first time it is seen without an override. The renderer call at the end
 * runs only when a field was written.
 */
package app.clienttick;

import app.clienthooks.ClientTickHandler2;
import app.clienthooks.FogHandler;
import bf.game.GameSession;
import app.maps.MapDefinition;

import com.cyvovia.soldafen.common.player.PlayerData;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

public class BiomeEffectsTicker extends ClientTickHandler2 {
    private int tickCounter = 0;

    @Override
    public void onClientTick(TickEvent.ClientTickEvent event, Minecraft minecraft, PlayerData data, bf.inventory.PlayerData playerState
            , GameSession<?, ?, ?, ?> session, boolean inGame, boolean suppressEffects, boolean map) {
        if(!inGame) {
            return;
        }
        // The post-increment means the counter values 0 to 19 return early and the value 20
        // passes. The body therefore runs on every 21st in-game tick, and the counter is then
        // reset to 0.
        if(tickCounter++ < 20) {
            return;
        }
        tickCounter = 0;
        Holder<Biome> biomeHolder = minecraft.f_91073_.m_204166_(minecraft.f_91074_.m_20183_());
        // If the holder check fails, no colour is read or written on this tick.
        if(!biomeHolder.m_203633_()) {
            return;
        }
        // This string is the key into keyCountsA and keyCountsB. Two holders that print the same
        // text share one saved original.
        String biome = biomeHolder.toString();
        BiomeSpecialEffects biomeEffects = biomeHolder.m_203334_().m_47557_();
        boolean changed = false;
        boolean overrideWater = false;
        boolean overrideWaterFog = false;
        MapDefinition mapDefinition = null;
        // The overrides apply only when the map flag is set, the session has a map definition, and
        // its colorsSet is true. Otherwise both flags stay false, which sends control to the
        // restore branches below.
        if(map) {
            mapDefinition = session.getMapDefinition();
            if(mapDefinition != null) {
                overrideWater = mapDefinition.colorsSet;
                overrideWaterFog = mapDefinition.colorsSet;
            }
        }
        if(overrideWater) {
            int waterColor = biomeEffects.m_47978_();
            if (waterColor != mapDefinition.colorPrimary) {  // Only modify if current color is NOT the override
                if (!FogHandler.keyCountsA.containsKey(biome)) {
                    FogHandler.keyCountsA.put(biome, waterColor);  // Store original color only once
                }
                changed = true;
                // The private field is written by reflection on the biome's effects object itself.
                // Everything that reads this biome's effects sees the override until it is
                // restored.
                ObfuscationReflectionHelper.setPrivateValue(BiomeSpecialEffects.class, biomeEffects, mapDefinition.colorPrimary, "f_47930_");
            }
        } else if(FogHandler.keyCountsA.containsKey(biome)) {
            int i = FogHandler.keyCountsA.getInt(biome);
            FogHandler.keyCountsA.removeInt(biome);
            changed = true;
            ObfuscationReflectionHelper.setPrivateValue(BiomeSpecialEffects.class, biomeEffects, i, "f_47930_");
        }
        // The fog colour follows the same pattern as the water colour, using keyCountsB and
        // colorSecondary. Both branches are driven by the same colorsSet flag.
        if(overrideWaterFog) {
            int waterFogColor = biomeEffects.m_47972_();
            if (waterFogColor != mapDefinition.colorSecondary) {  // Only modify if current color is NOT the override
                if (!FogHandler.keyCountsB.containsKey(biome)) {
                    FogHandler.keyCountsB.put(biome, waterFogColor);  // Store original color only once
                }
                changed = true;
                ObfuscationReflectionHelper.setPrivateValue(BiomeSpecialEffects.class, biomeEffects, mapDefinition.colorSecondary, "f_47928_");
            }
        } else if(FogHandler.keyCountsB.containsKey(biome)) {
            int waterFogColorOriginal = FogHandler.keyCountsB.getInt(biome);
            FogHandler.keyCountsB.removeInt(biome);
            changed = true;
            ObfuscationReflectionHelper.setPrivateValue(BiomeSpecialEffects.class, biomeEffects, waterFogColorOriginal, "f_47928_");
        }
        // The call runs only when at least one of the two fields was written on this tick.
        if(changed) {
            minecraft.f_91060_.m_109818_();
        }
    }
}
