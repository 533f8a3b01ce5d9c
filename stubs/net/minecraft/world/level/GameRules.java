// Stand-in for Minecraft's game rules: a level's boolean and integer rules by key, set through their values.
package net.minecraft.world.level;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key<BooleanValue> f_46131_ = new Key<>("doFireTick", () -> new BooleanValue(true));
    public static final Key<BooleanValue> f_46134_ = new Key<>("doMobSpawning", () -> new BooleanValue(true));
    public static final Key<BooleanValue> f_46136_ = new Key<>("doTileDrops", () -> new BooleanValue(true));
    public static final Key<BooleanValue> f_46137_ = new Key<>("doEntityDrops", () -> new BooleanValue(true));
    public static final Key<BooleanValue> f_46139_ = new Key<>("naturalRegeneration", () -> new BooleanValue(true));
    public static final Key<BooleanValue> f_46140_ = new Key<>("doDaylightCycle", () -> new BooleanValue(true));
    public static final Key<BooleanValue> f_46141_ = new Key<>("logAdminCommands", () -> new BooleanValue(true));
    public static final Key<BooleanValue> f_46142_ = new Key<>("showDeathMessages", () -> new BooleanValue(true));
    public static final Key<IntegerValue> f_46143_ = new Key<>("randomTickSpeed", () -> new IntegerValue(3));
    public static final Key<BooleanValue> f_46146_ = new Key<>("spectatorsGenerateChunks", () -> new BooleanValue(true));
    public static final Key<BooleanValue> f_46150_ = new Key<>("doWeatherCycle", () -> new BooleanValue(true));
    public static final Key<BooleanValue> f_46153_ = new Key<>("announceAdvancements", () -> new BooleanValue(true));
    public static final Key<BooleanValue> f_46154_ = new Key<>("disableRaids", () -> new BooleanValue(false));
    public static final Key<BooleanValue> f_46125_ = new Key<>("doPatrolSpawning", () -> new BooleanValue(true));

    private final Map<Key<?>, Value<?>> rules = new IdentityHashMap<>();

    /** getRule */
    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) {
        return (T) rules.computeIfAbsent(key, k -> k.factory.get());
    }

    public static final class Key<T extends Value<T>> {
        private final String id;
        private final Supplier<T> factory;

        Key(String id, Supplier<T> factory) {
            this.id = id;
            this.factory = factory;
        }
    }

    public abstract static class Value<T extends Value<T>> {
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        /** get */
        public boolean m_46223_() {
            return value;
        }

        /** set */
        public void m_46246_(boolean value, MinecraftServer server) {
            this.value = value;
        }
    }

    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        IntegerValue(int value) {
            this.value = value;
        }

        /** get */
        public int m_46288_() {
            return value;
        }

        /** set */
        public void m_151489_(int value, MinecraftServer server) {
            this.value = value;
        }
    }
}
