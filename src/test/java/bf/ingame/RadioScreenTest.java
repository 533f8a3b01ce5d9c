package bf.ingame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.artillery.ArtilleryProjectile;
import bf.network.AirStrikePacket;
import bf.network.NetworkHandler;

import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;
import com.cyvovia.soldafen.common.player.PlayerData;
import com.cyvovia.soldafen.common.player.PlayerDataCache;

import host.IntegratedGame;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

import soldafen.event.AbilityTypes.AirStrikeType;

class RadioScreenTest {

    /**
     * Aimed at a solid block the radio offers the strike types, and a pick closes it and brings an
     * artillery shell down onto the block whose blast hurts the player standing there; aimed at the
     * sky, or out of the fight, it closes.
     */
    @Test
    void radioNeedsATargetAndAPlayerInTheFight() {
        IntegratedGame host = TestGame.get();
        LocalPlayer player = host.minecraft.f_91074_;
        double x = player.m_20185_(), y = player.m_20186_(), z = player.m_20189_();
        float yaw = player.m_146908_(), pitch = player.m_146909_();
        Level level = host.server.m_129783_();
        for (int depth = 60; depth <= 64; depth++) level.m_46597_(new BlockPos(0, depth, 0), Blocks.f_50069_.m_49966_());
        player.m_7678_(0.5, 65, 12.5, 180.0F, 10.0F);
        host.tick();
        ServerPlayer target = host.joinOtherPlayer("Shelled");
        target.m_6034_(1.5, 65, 0.5);
        RadioScreen radio = new RadioScreen();
        host.minecraft.m_91152_(radio);
        ScreenInput.click(radio, AirStrikeType.AIR_STRIKE.getTranslationKey());
        assertNull(host.minecraft.f_91080_);
        ArtilleryProjectile shell = level.m_45976_(ArtilleryProjectile.class, new AABB(0, 64, 0, 1, 200, 1)).get(0);
        Ticks.until(host, shell::m_213877_);
        assertTrue(shell.hasExploded() && target.m_21223_() < target.m_21233_());
        host.leave(target);

        host.minecraft.m_91152_(radio = new RadioScreen());
        PlayerDataCache.getPlayerData(host.minecraft).setActive(true);
        radio.m_86600_();
        PlayerDataCache.getPlayerData(host.minecraft).setActive(false);
        assertNull(host.minecraft.f_91080_);

        player.m_146926_(-90.0F);
        host.minecraft.m_91152_(new RadioScreen());
        assertNull(host.minecraft.f_91080_);
        assertSame(player, host.minecraft.f_91074_);
        player.m_7678_(x, y, z, yaw, pitch);
        host.tick();
    }

    /**
     * A restricted strike needs a warm caller and spends the warmth, so a second one at once brings
     * nothing down; a block beyond the radio's reach brings nothing down and spends nothing.
     */
    @Test
    void aRestrictedStrikeNeedsAWarmCaller() {
        IntegratedGame host = TestGame.get();
        Level level = host.server.m_129783_();
        NetworkHandler.sendToServer(new AirStrikePacket(AirStrikeType.BARRAGE, new BlockPos(400, 64, 40)));
        assertTrue(level.m_45976_(ArtilleryProjectile.class, new AABB(390, 64, 30, 411, 200, 51)).isEmpty());
        AABB sky = new AABB(30, 64, 30, 51, 200, 51);
        for (int i = 0; i < 2; i++) {
            NetworkHandler.sendToServer(new AirStrikePacket(AirStrikeType.BARRAGE, new BlockPos(40, 64, 40)));
        }
        List<ArtilleryProjectile> shells = level.m_45976_(ArtilleryProjectile.class, sky);
        assertEquals(AirStrikeType.BARRAGE.getShells(), shells.size());
        assertFalse(PlayerDataCache.getPlayerData(host.serverPlayer("Tester")).isWarm());
        shells.forEach(ArtilleryProjectile::m_146870_);
        PlayerDataCache.getPlayerData(host.serverPlayer("Tester")).setWarmth(PlayerData.WARM_THRESHOLD);
    }
}

