package bf.equipment;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The ammunition bag a player put down.
 */
public class AmmoBagEntity extends EquipmentEntity {

    public AmmoBagEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }
}
