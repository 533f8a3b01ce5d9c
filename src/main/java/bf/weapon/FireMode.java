/*
 * The firing modes a weapon can use, each with a label equal to its constant's name.
 */
package bf.weapon;

public enum FireMode {
	AUTO("AUTO"),
	SEMI("SEMI"),
	BURST("BURST");

	public final String label;

	public static FireMode[] getAll() {
		return FireMode.values().clone();
	}

	public static FireMode fromName(String name) {
		// The name must match a constant exactly, such as SEMI; any other string makes valueOf
		// throw IllegalArgumentException.
		return Enum.valueOf(FireMode.class, name);
	}

	FireMode(String label) {
		this.label = label;
	}
}
