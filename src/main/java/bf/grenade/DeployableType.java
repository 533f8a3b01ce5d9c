package bf.grenade;

/**
 * What a thrown deployable does when it goes off; each grenade item names one.
 */
public enum DeployableType {
    FRAG,
    FIRE,
    FLASH,
    SMOKE,
    DECOY
}
