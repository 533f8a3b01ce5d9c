package bf.weapon;

/**
 * Marks an item that counts as a weapon in the player's hands (it has its own arm pose and use).
 */
public interface WeaponTrait {
}
