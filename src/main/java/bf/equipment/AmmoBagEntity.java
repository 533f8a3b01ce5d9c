package bf.equipment;

import bf.point.AmmoPoint;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The ammunition bag a player put down: it refills the guns of the players near it as an ammo
 * point does.
 */
public class AmmoBagEntity extends EquipmentEntity {

    private AmmoPoint point;

    public AmmoBagEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19853_.m_5776_()) {
            return;
        }
        if (this.point == null) {
            this.point = new AmmoPoint(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, this.m_146908_());
        }
        ObjectList<UUID> players = new ObjectArrayList<>();
        for (Player player : this.f_19853_.m_6907_()) {
            players.add(player.m_20148_());
        }
        this.point.refillNearby(this.f_19853_, players);
    }
}
