package app.clienthooks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.combat.event.WeaponEvents;
import app.item.GunItem;

import bf.game.GameManager;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModItems;
import com.mojang.blaze3d.vertex.Tesselator;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.IntegratedGame;

import net.minecraft.client.CameraType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

import tracer.BulletTracer;

/**
 * The world effects drawn after the particles, and the game's weapon reduction scale.
 */
class WorldEffectsTest {

    /** A tracer that has moved draws its start point (a quad) and its line in the frame; in third person nothing. */
    @Test
    void movedTracerIsDrawnInFirstPerson() {
        IntegratedGame host = TestGame.get();
        host.minecraft.f_91066_.m_92157_(CameraType.FIRST_PERSON);
        BulletTracer tracer = new BulletTracer(new Vec3(0, 70, 0), new Vec3(0, 70, 50), 1.0F).disableSounds();
        tracer.tick(host.minecraft);
        ClientTickHandler.entries.clear();
        // Toasts left by earlier tests time out by the clock and would change a frame's count.
        host.minecraft.m_91300_().getShown().clear();
        try {
            long before = drawnAfterFrame(host);
            ClientTickHandler.entries.add(tracer);
            assertEquals(4 + 2, drawnAfterFrame(host) - before);
            host.minecraft.f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
            assertEquals(0, drawnAfterFrame(host) - before);
        } finally {
            ClientTickHandler.entries.clear();
            host.minecraft.f_91066_.m_92157_(CameraType.FIRST_PERSON);
        }
    }

    private static long drawnAfterFrame(IntegratedGame host) {
        long start = Tesselator.m_85913_().m_85915_().getDrawnVertices();
        host.minecraft.render(1.0F);
        return Tesselator.m_85913_().m_85915_().getDrawnVertices() - start;
    }

    /** In a game a negative reduction is raised to the game's floor (none); outside a game it stands. */
    @Test
    void reductionIsFlooredOnlyInAGame() {
        IntegratedGame host = TestGame.get();
        GunItem gun = ModItems.gun_m2flamethrower.get();
        WeaponEvents.ReductionEvent outside = new WeaponEvents.ReductionEvent(gun, new ItemStack(gun), -0.5);
        MinecraftForge.EVENT_BUS.post(outside);
        assertEquals(-0.5, outside.getReduction());

        GameManager.getInstance().setCurrentGame(host.minecraft, new TeamDeathmatchMode());
        try {
            WeaponEvents.ReductionEvent inGame = new WeaponEvents.ReductionEvent(gun, new ItemStack(gun), -0.5);
            MinecraftForge.EVENT_BUS.post(inGame);
            assertEquals(0.0, inGame.getReduction());
        } finally {
            GameManager.getInstance().setCurrentGame(host.minecraft, null);
        }
    }
}
