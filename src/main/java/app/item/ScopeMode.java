/*
 * Two scope modes with a copying getAll and a parse by exact constant name.
 */
package app.item;

public enum ScopeMode {
		
		DEFAULT, SCOPE;
		
		public static ScopeMode[] getAll() {
			return ScopeMode.values().clone();
		}
		
		public static ScopeMode parse(String name) {
			// Throws IllegalArgumentException for a name that matches no constant, including case
			// mismatches.
			return Enum.<ScopeMode>valueOf(ScopeMode.class, name);
		}
	}
