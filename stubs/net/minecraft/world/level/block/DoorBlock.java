// Stand-in for Minecraft's door block: its open property, and opening that changes the state and plays the door sound.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class DoorBlock extends Block {
    public static final BooleanProperty f_52727_ = BooleanProperty.m_61465_("open");

    public DoorBlock(String id) {
        super(id);
    }

    public void m_153165_(Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
        if (state.m_60734_() == this && state.m_61143_(f_52727_) != open) {
            level.m_7731_(pos, state.m_61124_(f_52727_, open), 10);
            level.m_5594_(null, pos, open ? SoundEvents.f_12627_ : SoundEvents.f_12626_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }
}
