// Stand-in for Minecraft's built-in attributes that the mod modifies.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 2.0) { };
    public static final Attribute f_22283_ = new Attribute("attribute.name.generic.attack_speed", 4.0) { };
}
