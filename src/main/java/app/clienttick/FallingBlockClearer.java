/*
 * While in game, this removes every falling-block entity in the client level for which the
 * m_20096_ check holds. The matches are collected first and removed only after the scan ends.
 */
package app.clienttick;

import app.clienthooks.ClientTickHandler2;
import bf.game.GameSession;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Collection;

import com.cyvovia.soldafen.common.player.PlayerData;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraftforge.event.TickEvent;

public class FallingBlockClearer extends ClientTickHandler2 {

    @Override
    public void onClientTick(TickEvent.ClientTickEvent event, Minecraft minecraft, PlayerData data, bf.inventory.PlayerData playerState
            , GameSession<?, ?, ?, ?> session, boolean inGame, boolean suppressEffects, boolean map) {
        if(!inGame) {
            return;
        }
        // An IndexOutOfBoundsException thrown during the scan or the removal ends this tick's pass
        // silently. Entities already removed stay removed, and the rest are checked again on the
        // next tick.
        try {
            // Collecting into a separate list lets the loop over the level's entities finish
            // before any entity is removed.
            Collection<Entity> blocksToRemove = new ObjectArrayList<>();
            for (Entity entity : minecraft.f_91073_.m_104735_()) {
                if (entity instanceof FallingBlockEntity fallingBlock && fallingBlock.m_20096_()) {
                    blocksToRemove.add(fallingBlock);
                }
            }
            blocksToRemove.forEach(Entity::m_146870_);
        } catch (IndexOutOfBoundsException ignored) {}
    }
}
