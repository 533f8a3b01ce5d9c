package soldafen.event;

import bf.game.GameSession;
import bf.game.PlayerUtil;

import com.cyvovia.soldafen.common.registry.ModSounds;

import java.util.function.BiConsumer;

import net.minecraft.util.RandomSource;

/**
 * A random event of a map, run on the server by MapDefinition.tickEvents. A repeatable event has
 * to pass a second roll against its own weight each time it is picked.
 */
public class EventSpawner {

    /**
     * A barrage of flak overhead: every player of the game hears one to three distant bursts.
     */
    public static final EventSpawner FLAK_EVENT = new EventSpawner("flak", 0.9, true, (session, random) -> {
        int bursts = 1 + random.m_188503_(3);
        for (int i = 0; i < bursts; i++) {
            PlayerUtil.playSound(session.getGameMode().getPlayers(), ModSounds.SOUND_AMBIENT_EXPLOSION_ARTILLERY_AMBIENCE_DISTANT.get());
        }
    });

    private final String name;
    private final double weight;
    private final boolean repeatable;
    private final BiConsumer<GameSession<?, ?, ?, ?>, RandomSource> action;

    public EventSpawner(String name, double weight, boolean repeatable, BiConsumer<GameSession<?, ?, ?, ?>, RandomSource> action) {
        this.name = name;
        this.weight = weight;
        this.repeatable = repeatable;
        this.action = action;
    }

    public String getName() {
        return this.name;
    }

    public double getWeight() {
        return this.weight;
    }

    public boolean isRepeatable() {
        return this.repeatable;
    }

    public void trigger(GameSession<?, ?, ?, ?> session, RandomSource random) {
        this.action.accept(session, random);
    }
}
