/*
 * Callback that receives a list of ArmoryContext values in one call.
 */
package app.popup;

import java.util.List;

import bf.loadout.ArmoryContext;

public interface ListCallback {
   void accept(List<ArmoryContext> contexts);
}
