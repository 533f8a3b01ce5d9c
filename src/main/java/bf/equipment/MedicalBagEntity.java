package bf.equipment;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The medical bag a player put down: once a second it heals each living player near it by one
 * health point (within an ammo point's reach).
 */
public class MedicalBagEntity extends EquipmentEntity {

    public static final int RANGE = 6;
    public static final int HEAL_INTERVAL = 20;
    public static final float HEAL_AMOUNT = 1.0F;

    public MedicalBagEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19853_.m_5776_() || this.f_19797_ % HEAL_INTERVAL != 0) {
            return;
        }
        for (Player player : this.f_19853_.m_6907_()) {
            if (player.m_6084_() && player.m_20270_(this) <= RANGE) {
                player.m_21153_(player.m_21223_() + HEAL_AMOUNT);
            }
        }
    }
}
