package bf.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovia.soldafen.TestGame;
import com.cyvovia.soldafen.common.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class MeleeWeaponTest {

    @Test
    void knifeAddsDamageAndSpeedInTheMainHandOnlyAndBreaksNoBlock() {
        var game = TestGame.get();
        var knife = ModItems.melee_item_knife_tactical.get();
        var stack = new ItemStack(knife);
        var mainHand = knife.getAttributeModifiers(EquipmentSlot.MAINHAND, stack);
        assertEquals(9.0, mainHand.get(Attributes.f_22281_).iterator().next().m_22218_());
        assertEquals(3.0, mainHand.get(Attributes.f_22283_).iterator().next().m_22218_());
        assertTrue(knife.getAttributeModifiers(EquipmentSlot.OFFHAND, stack).isEmpty());
        var player = game.serverPlayer("Tester");
        assertFalse(knife.m_6777_(Blocks.f_50069_.m_49966_(), player.m_9236_(), BlockPos.f_121853_, player));
    }
}
