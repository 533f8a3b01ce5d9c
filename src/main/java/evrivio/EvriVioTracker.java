package evrivio;

import bf.state.ComponentBase;

/**
 * EvriVioMode.tick forwards every tick to this component.
 */
public class EvriVioTracker extends ComponentBase<EvriVioMode> {
   public EvriVioTracker(EvriVioMode mode) {
      super(mode);
   }
}
