package app.game.command;

import bf.state.ComponentBase;

/**
 * Holds one ArenaConfig, passed unchanged to the ComponentBase constructor.
 */
public class RandomatContextHolder extends ComponentBase<ArenaConfig> {
  public RandomatContextHolder(ArenaConfig instance) {
    super(instance);
  }
}
