package bf.ambient;

import bf.game.GameSession;

import net.minecraft.client.Minecraft;

/**
 * A map effect that the game switches on by name (MapDefinition.triggerEffect) and that goes back
 * to its idle state when the map's effects are reset.
 */
public abstract class MapEffect extends AmbientEffect {
    private final String name;

    protected MapEffect(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /** Puts the effect back to its idle state. */
    public abstract void reset(Minecraft minecraft);

    /** Starts the effect in the given game. */
    public abstract void applyEffect(Minecraft minecraft, GameSession<?, ?, ?, ?> session);
}
