/*
 * Clamps a weapon reduction up to the session's minimum and then scales it by the session's
 * multiplier, in that order: 0.2 with minimum 0.5 and multiplier 2 becomes 1.0; with no session it
 * stays unchanged.
 */
package app.clienthooks;

import app.combat.event.WeaponEvents;

import bf.game.GameManager;
import bf.game.GameSession;

public class ScaleApplier {
   public static void applyScale(WeaponEvents.ReductionEvent event) {
      GameSession session = GameManager.getInstance().getCurrentGame();
      if (session == null) {
         return;
      }
      double minimum = session.getMinimumReduction();
      if (event.getReduction() < minimum) {
         event.setReduction(minimum);
      }
      float multiplier = session.getReductionMultiplier();
      event.setReduction(event.getReduction() * multiplier);
   }
}
