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

    private float width = 0.6F;
    private float height = 1.8F;

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** Builder: the factory, category and size of a type, built under an id. */
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** build */
        public EntityType<T> m_20712_(String id) {
            EntityType<T> type = new EntityType<>(factory);
            type.setId(id);
            type.width = width;
            type.height = height;
            return type;
        }
    }

    /** ZOMBIE */
    public static final EntityType<net.minecraft.world.entity.monster.Zombie> f_20501_ = named(new EntityType<>(net.minecraft.world.entity.monster.Zombie::new), "minecraft:zombie");

    /** ITEM, FALLING_BLOCK: made by their own constructors, not by the factory. */
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> f_20461_ = named(new EntityType<>((type, level) -> null), "minecraft:item");
    public static final EntityType<net.minecraft.world.entity.item.FallingBlockEntity> f_20450_ = named(new EntityType<>((type, level) -> null), "minecraft:falling_block");

    private static <T extends Entity> EntityType<T> named(EntityType<T> type, String id) {
        type.setId(id);
        return type;
    }
    /** PLAYER */
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = net.minecraft.world.entity.player.Player.TYPE;

    /** LIGHTNING_BOLT */
    public static final EntityType<LightningBolt> f_20465_ = named(new EntityType<>(LightningBolt::new), "minecraft:lightning_bolt");
}
