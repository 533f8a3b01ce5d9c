// Stand-in for Minecraft's entity type: an id and the factory that creates its entities.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    private String id = "entity";

    public EntityType(EntityFactory<T> factory) {
        this.factory = factory;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public T m_20615_(Level level) {
        return factory.m_20721_(this, level);
    }

    public Component m_20676_() {
        return Component.m_237115_("entity." + id.replace(':', '.'));
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }
}
