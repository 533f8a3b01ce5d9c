// Stand-in for Minecraft's built-in attributes that the mod modifies.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 2.0) { };
    public static final Attribute f_22283_ = new Attribute("attribute.name.generic.attack_speed", 4.0) { };

    /** MAX_HEALTH, FOLLOW_RANGE, MOVEMENT_SPEED */
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20.0) { };
    public static final Attribute f_22277_ = new Attribute("attribute.name.generic.follow_range", 32.0) { };
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7) { };
}
