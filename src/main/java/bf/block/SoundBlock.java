package bf.block;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A mod block with its own footstep sound.
 */
public class SoundBlock extends ModBlock {
    private final Supplier<SoundEvent> sound;

    public SoundBlock(BlockBehaviour.Properties properties, Supplier<SoundEvent> sound) {
        super(properties);
        this.sound = sound;
    }

    public SoundEvent getSound() {
        return this.sound.get();
    }
}
