package soldafen.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.projectile.Molotov;
import bf.network.BlockItemPacket;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModBlocks;
import com.cyvovia.soldafen.common.registry.ModEntities;
import com.cyvovia.soldafen.common.registry.ModItems;

import host.IntegratedGame;

import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.Test;

/**
 * Renderers SoldaFen registers, run by the host's frame.
 */
class RenderSetupTest {

    @Test
    void openCrateShowsItsItemLyingOnTheBlock() {
        IntegratedGame game = TestGame.get();
        var player = game.minecraft.f_91074_;
        BlockPos pos = new BlockPos(player.m_20185_() - Math.sin(Math.toRadians(player.m_146908_())) * 3, player.m_20186_(),
                player.m_20189_() + Math.cos(Math.toRadians(player.m_146908_())) * 3);
        game.minecraft.f_91073_.m_46597_(pos, ModBlocks.CRATE_BIG_OPEN.get().m_49966_());
        ItemStack knife = new ItemStack(ModItems.melee_item_knife_tactical.get());
        BlockItemPacket.handle(new BlockItemPacket(pos, knife),
                () -> new NetworkEvent.Context(game.serverPlayer(player.m_7755_().getString()).f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT));
        game.minecraft.renderFrame(1.0F);

        ItemRenderer.Drawn drawn = game.minecraft.m_91291_().getDrawn().stream().filter(d -> d.stack() == knife).findFirst().orElseThrow();
        assertEquals(ItemTransforms.TransformType.GUI, drawn.transform());
        Vec3 cam = new Vec3(player.m_20185_(), player.m_20188_(), player.m_20189_());
        assertEquals(pos.m_123341_() + 0.5 - cam.f_82479_, drawn.pose().get(0, 3), 1e-4);
        assertEquals(pos.m_123342_() + 0.85 - cam.f_82480_, drawn.pose().get(1, 3), 1e-4);
        assertTrue(game.minecraft.f_91062_.drawn.contains(knife.m_41611_().getString()), "its name floats above it in first person");
        game.minecraft.f_91073_.m_46597_(pos, Blocks.f_50016_.m_49966_());
    }

    @Test
    void flameThrowerFireDrawsAFlameFrame() {
        IntegratedGame game = TestGame.get();
        var player = game.minecraft.f_91074_;
        Molotov fire = ModEntities.FLAME_THROWER_FIRE.get().m_20615_(game.minecraft.f_91073_);
        fire.m_6034_(player.m_20185_() - Math.sin(Math.toRadians(player.m_146908_())) * 4, player.m_20188_(),
                player.m_20189_() + Math.cos(Math.toRadians(player.m_146908_())) * 4);
        game.minecraft.f_91073_.m_104627_(fire.m_19879_(), fire);
        int before = game.minecraft.m_91269_().m_110104_().getRequested().size();
        game.minecraft.renderFrame(1.0F);
        var requested = game.minecraft.m_91269_().m_110104_().getRequested();
        assertTrue(requested.subList(before, requested.size()).stream()
                .anyMatch(type -> type.getTexture() != null && type.getTexture().m_135815_().matches("textures/models/entities/flame[0-4]\\.png")));
        fire.m_146870_();
    }
}
