package bf.equipment;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The landmine a player put down.
 */
public class LandmineEntity extends EquipmentEntity {

    public LandmineEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }
}
