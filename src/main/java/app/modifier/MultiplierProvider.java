package app.modifier;

/**
 * A game that scales the damage weapons deal in it.
 */
public interface MultiplierProvider {

    /**
     * @return the factor a weapon's damage is multiplied by (1 leaves it as it is)
     */
    float getMultiplier();
}
