package app.item;

/**
 * What a gun shoots: bullets, or flame (the flamethrowers, set by the client registry).
 */
public enum WeaponMode {
    BULLET,
    FLAME
}
