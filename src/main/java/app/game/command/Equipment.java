/*
 * Holds a fixed set of single-item equipment loadouts as shared constants, each one named, given a
 * priority and holding exactly one throwable stack taken from the mod's item registry. Every
 * loadout passes null for all nine other constructor arguments, so only the display name, priority
 * and throwable carry data. Callers read these fields directly; nothing here changes them after
 * creation.
 */
package app.game.command;

import com.cyvovia.soldafen.common.registry.ModItems;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import bf.point.Loadout;

public class Equipment
{
    /**
     * Each constant is built when this class is first initialized, so the registry lookup through
     * get() happens at that moment, not when a loadout is handed out.
     */
    public static final Loadout fragGrenade = new Loadout("Frag Grenade", null, null, null, null, null, null, null, null).setPriority(1).addThrowable(new ItemStack((ItemLike) ModItems.grenade_frag_mk2.get()));
    public static final Loadout smokeGrenade = new Loadout("Smoke Grenade", null, null, null, null, null, null, null, null).setPriority(1).addThrowable(new ItemStack((ItemLike) ModItems.grenade_smoke.get()));
    public static final Loadout fireBomb = new Loadout("Fire Bomb", null, null, null, null, null, null, null, null).setPriority(1).addThrowable(new ItemStack((ItemLike) ModItems.grenade_fire.get()));
    public static final Loadout flashBomb = new Loadout("Flash Bomb", null, null, null, null, null, null, null, null).setPriority(1).addThrowable(new ItemStack((ItemLike) ModItems.grenade_flashbang.get()));
    /**
     * Priority values used here run from 1 to 4: most items use 1, randomat uses 2, holy hand
     * grenade uses 3, and melon cannon and jihad bomb use 4.
     */
    public static final Loadout melonCannon = new Loadout("Melon Cannon", null, null, null, null, null, null, null, null).setPriority(4).addThrowable(new ItemStack((ItemLike) ModItems.gun_melon_cannon.get()));
    public static final Loadout holyHandGrenade = new Loadout("Holy Hand Grenade", null, null, null, null, null, null, null, null).setPriority(3).addThrowable(new ItemStack((ItemLike) ModItems.grenade_holy.get()));
    public static final Loadout jihadBomb = new Loadout("Jihad Bomb", null, null, null, null, null, null, null, null).setPriority(4).addThrowable(new ItemStack((ItemLike) ModItems.equipment_item_jihad.get()));
    public static final Loadout randomat = new Loadout("The Randomat", null, null, null, null, null, null, null, null).setPriority(2).addThrowable(new ItemStack((ItemLike) ModItems.equipment_item_randomat.get()));
    public static final Loadout medicalBag = new Loadout("Medical Bag", null, null, null, null, null, null, null, null).setPriority(1).addThrowable(new ItemStack((ItemLike) ModItems.equipment_item_medical_bag.get()));
    public static final Loadout ammoBag = new Loadout("Ammo Bag", null, null, null, null, null, null, null, null).setPriority(1).addThrowable(new ItemStack((ItemLike) ModItems.equipment_item_ammo_bag.get()));
}
