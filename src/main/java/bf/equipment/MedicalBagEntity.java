package bf.equipment;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The medical bag a player put down.
 */
public class MedicalBagEntity extends EquipmentEntity {

    public MedicalBagEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }
}
