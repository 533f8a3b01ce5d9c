package app.game.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bf.game.GameState;
import bf.game.PlayerUtil;
import bf.stat.StatKeys;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.Ticks;

import host.IntegratedGame;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;

import org.junit.jupiter.api.Test;

class ZombieMatchTest {

    @Test
    void setupDoorForItsCostWavesAndTheEnd() {
        IntegratedGame host = TestGame.get();
        Level level = host.server.m_129783_();
        ServerPlayer op = host.joinOtherPlayer("Zed");
        ServerPlayer mate = host.joinOtherPlayer("Zoe");
        BlockPos doorPos = new BlockPos(40, 64, 40);
        level.m_46597_(doorPos, Blocks.f_50166_.m_49966_());
        op.m_6021_(40.5, 64, 40.5);
        Match setup = (Match) com.cyvovia.soldafen.SoldaFen.getGameManager().createGame("zombies");
        for (String line : new String[]{"spawnadd", "addstore", "door add gate 30", "zone add yard",
                "zone add yard", "zone edit yard spawnadd", "door edit gate addzone yard", "zone add attic", "zone remove attic"}) {
            setup.getCommandHandler().handleCommand(op, line.split(" "));
        }
        FDSTagCompound file = new FDSTagCompound("zombies");
        setup.writeExtraData(file);
        Match match = new Match();
        match.readExtraData(file);
        assertEquals(1, match.getGameMode().randomSpawns.size());
        assertEquals(1, match.gunStores.size());
        assertEquals(1, match.zones.size(), "a second 'yard' is refused, 'attic' removed");
        assertEquals(1, match.getZone("yard").getSpawns().size());
        assertEquals("yard", match.findDoors("gate").get(0).getZones().get(0));

        assertTrue(match.join(op) && match.join(mate));
        Ticks.steps(match, level, 1 + 17);
        assertEquals(GameState.GAME, match.getState());
        assertFalse(match.getGameMode().canInteractWithBlock(op, Blocks.f_50166_, doorPos));
        assertFalse(match.doors.get(0).isOpen(), "no points, the door stays shut");
        PlayerUtil.setStat(match, op, StatKeys.SCORE, 35);
        match.getGameMode().canInteractWithBlock(op, Blocks.f_50166_, doorPos.m_7494_());
        assertTrue(level.m_8055_(doorPos).m_61143_(DoorBlock.f_52727_));
        assertEquals(5, PlayerUtil.getStat(match, op, StatKeys.SCORE));
        assertTrue(match.getZone("yard").isActive());

        Ticks.steps(match, level, 26);
        assertEquals(2, match.wave);
        assertEquals(2 * 2 + 2, match.getZombies().size());
        Zombie zombie = match.getZombies().get(0);
        op.f_19797_ = 21; // past the first second, when AttackHandler refuses a new player's hits
        zombie.m_6469_(new EntityDamageSource("player", op), 100);
        Ticks.steps(match, level, 1);
        assertEquals(5 + Game.ZOMBIE_KILL_POINTS, PlayerUtil.getStat(match, op, StatKeys.SCORE));

        match.wave = Match.LAST_WAVE - 1;
        Ticks.steps(match, level, 25);
        assertEquals(GameState.POST_GAME, match.getState(), "wave 30 ends the match");
        assertTrue(match.getZombies().isEmpty());
        Ticks.steps(match, level, 31);
        assertEquals(GameState.PRE_GAME, match.getState(), "through idle: a new match");
        assertEquals(1, match.wave);

        Ticks.steps(match, level, 17);
        PlayerUtil.setStat(match, op, StatKeys.DEAD, 1);
        PlayerUtil.setStat(match, mate, StatKeys.DEAD, 1);
        Ticks.steps(match, level, 1);
        assertEquals(GameState.POST_GAME, match.getState(), "all down ends the match");
    }
}
