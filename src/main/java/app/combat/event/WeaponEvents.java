/*
 * Defines Forge event types posted around gun use, so listeners can read the weapon and its stack
 * and adjust values. DamageEvent carries a mutable damage and multiplier, which WeaponDamageHelper
 * multiplies together after posting. ReductionEvent carries a mutable wallbang fraction and, being
 * cancelable, lets a listener drop the cut entirely.
 */
package app.combat.event;

import app.item.GunItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class WeaponEvents {
    /**
     * Private, so code outside this class can't subscribe to the shared base; listeners target the
     * public subclasses.
     */
    private static class WeaponEvent extends Event {
        private final GunItem weapon;
        private final ItemStack stack;

        public WeaponEvent(GunItem weapon, ItemStack stack) {
            this.weapon = weapon;
            this.stack = stack;
        }

        public GunItem getWeapon() {
            return this.weapon;
        }

        public ItemStack getStack() {
            return this.stack;
        }
    }

    /**
     * Not cancelable; a listener stops the hit by setting damage or multiplier so the product is
     * zero or below, since the helper skips non-positive results.
     */
    public static class DamageEvent extends WeaponEvent {
        private final LivingEntity entity;
        private float damage;
        private float multiplier;

        public DamageEvent(GunItem weapon, ItemStack stack, LivingEntity entity, float damage, float multiplier) {
            super(weapon, stack);
            this.entity = entity;
            this.damage = damage;
            this.multiplier = multiplier;
        }

        public LivingEntity getEntity() {
            return this.entity;
        }

        public float getDamage() {
            return this.damage;
        }

        public void setDamage(float damage) {
            this.damage = damage;
        }

        public float getMultiplier() {
            return this.multiplier;
        }

        public void setMultiplier(float multiplier) {
            this.multiplier = multiplier;
        }
    }

    @Cancelable
    public static class WeaponUseEvent extends WeaponEvent {
        public WeaponUseEvent(GunItem weapon, ItemStack stack) {
            super(weapon, stack);
        }
    }

    @Cancelable
    public static class ReductionEvent extends WeaponEvent {
        /**
         * The fraction of damage removed, 0.25 for depth 25; a value above 1 would subtract more
         * than the damage itself.
         */
        private double reduction;

        public ReductionEvent(GunItem weapon, ItemStack stack, double reduction) {
            super(weapon, stack);
            this.reduction = reduction;
        }

        public double getReduction() {
            return this.reduction;
        }

        public void setReduction(double reduction) {
            this.reduction = reduction;
        }
    }
}
