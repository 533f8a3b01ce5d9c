package bf.blockentity;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import bf.network.BlockItemPacket;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModBlockEntities;
import com.cyvovia.soldafen.common.registry.ModBlocks;
import com.cyvovia.soldafen.common.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.Test;

class ItemAcceptorTest {

    @Test
    void openCrateShowsTheItemTheServerSendsAndOnlyTheCrateGetsOne() {
        var game = TestGame.get();
        var level = game.minecraft.f_91073_;
        BlockPos pos = new BlockPos(7, 64, 7);
        var type = ModBlockEntities.PACKAGED_BLOCK_ENTITY.get();
        assertNull(type.m_155264_(pos, Blocks.f_50069_.m_49966_()));
        level.m_46597_(pos, ModBlocks.CRATE_BIG_OPEN.get().m_49966_());
        ItemAcceptor crate = (ItemAcceptor) level.m_7702_(pos);

        ItemStack knife = new ItemStack(ModItems.melee_item_knife_tactical.get());
        var connection = game.serverPlayer("Tester").f_8906_.f_9742_;
        BlockItemPacket.handle(new BlockItemPacket(pos, knife), () -> new NetworkEvent.Context(connection, NetworkDirection.PLAY_TO_CLIENT));
        assertSame(knife, crate.getStoredItem());
    }
}
