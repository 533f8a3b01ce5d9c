package app.combat.event;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * Posted on Forge's bus when a gun hit has landed on a player (WeaponDamageHelper): the entity hit
 * and the damage source (the cause) that hit it.
 */
public class DamageEvent extends LivingEvent {
    private final DamageSource cause;

    public DamageEvent(LivingEntity entity, DamageSource cause) {
        super(entity);
        this.cause = cause;
    }

    public DamageSource getCause() {
        return this.cause;
    }
}
