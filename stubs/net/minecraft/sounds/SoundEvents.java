// Stand-in for Minecraft's sound list: the vanilla sounds the mod and the host name.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11889_ = register("block.anvil.use");
    public static final SoundEvent f_12627_ = register("block.iron_door.open");
    public static final SoundEvent f_12626_ = register("block.iron_door.close");
    /** UI_BUTTON_CLICK */
    public static final SoundEvent f_12490_ = register("ui.button.click");

    /** The vanilla refusal sound (a villager's "no"), played by failed popups. */
    public static final SoundEvent f_12209_ = register("entity.villager.no");

    private static SoundEvent register(String name) {
        return new SoundEvent(new ResourceLocation(name));
    }
    public static final SoundEvent f_11936_ = register("block.fire.ambient");
    public static final SoundEvent f_11937_ = register("block.fire.extinguish");

    /** BLOCK_GLASS_BREAK */
    public static final SoundEvent f_12601_ = register("block.glass.break");

    /** ENTITY_LIGHTNING_BOLT_THUNDER */
    public static final SoundEvent f_12563_ = register("entity.lightning_bolt.thunder");
    /** ENTITY_LIGHTNING_BOLT_IMPACT */
    public static final SoundEvent f_11860_ = register("entity.lightning_bolt.impact");
    /** ENTITY_WITHER_SPAWN */
    public static final SoundEvent f_12556_ = register("entity.wither.spawn");

    /** ENTITY_TNT_PRIMED */
    public static final SoundEvent f_12512_ = register("entity.tnt.primed");
    /** The vanilla sound the monkey bomb repeats every five ticks (its cymbal clash); named by its field here. */
    public static final SoundEvent f_11669_ = register("f_11669_");
    /** ENTITY_ITEM_PICKUP */
    public static final SoundEvent f_12019_ = register("entity.item.pickup");
}
