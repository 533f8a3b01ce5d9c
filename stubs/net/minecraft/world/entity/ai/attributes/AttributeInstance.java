// Stand-in for Minecraft's AttributeInstance: an entity's value of one attribute.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    /** getAttribute */
    public Attribute m_22099_() {
        return this.attribute;
    }

    /** setBaseValue */
    public void m_22100_(double value) {
        this.baseValue = value;
    }

    /** getBaseValue */
    public double m_22115_() {
        return this.baseValue;
    }

    /** getValue: the base value (no modifiers in the host). */
    public double m_22135_() {
        return this.baseValue;
    }
}
