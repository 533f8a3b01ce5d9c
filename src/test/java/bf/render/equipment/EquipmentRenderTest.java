package bf.render.equipment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bf.equipment.AmmoBagEntity;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModEntities;
import com.cyvovia.soldafen.common.registry.ModItems;

import host.IntegratedGame;

import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.ItemRenderer;

import org.junit.jupiter.api.Test;

/** Equipment put down is drawn as its item lying where it was placed. */
class EquipmentRenderTest {

    @Test
    void anAmmoBagIsDrawnAsItsItemLiftedAboveTheGround() {
        IntegratedGame game = TestGame.get();
        var player = game.minecraft.f_91074_;
        AmmoBagEntity bag = ModEntities.AMMO_BAG_ENTITY.get().m_20615_(game.minecraft.f_91073_);
        bag.m_6034_(player.m_20185_() - Math.sin(Math.toRadians(player.m_146908_())) * 3, player.m_20186_(),
                player.m_20189_() + Math.cos(Math.toRadians(player.m_146908_())) * 3);
        game.minecraft.f_91073_.m_104627_(bag.m_19879_(), bag);
        try {
            game.minecraft.renderFrame(1.0F);
            ItemRenderer.Drawn drawn = game.minecraft.m_91291_().getDrawn().stream()
                    .filter(d -> d.stack().m_41720_() == ModItems.equipment_item_ammo_bag.get()).findFirst().orElseThrow();
            assertEquals(ItemTransforms.TransformType.GROUND, drawn.transform());
            // 0.2 up after the 1.5 scale: 0.3 blocks above the bag.
            assertEquals(bag.m_20186_() + 0.3 - player.m_20188_(), drawn.pose().get(1, 3), 1e-4);
        } finally {
            bag.m_146870_();
        }
    }
}
