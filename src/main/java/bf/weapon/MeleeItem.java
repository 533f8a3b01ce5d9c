package bf.weapon;

/**
 * Marker interface.
 */
public interface MeleeItem {

}
