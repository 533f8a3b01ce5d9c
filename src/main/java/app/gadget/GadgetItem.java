package app.gadget;

import bf.weapon.RegisteredItem;

/**
 * Base of the equipment gadgets (radio, medical and ammo bags, bomb, defuse kit, ...). A loadout
 * keeps gadget stacks when it refills the throwables.
 */
public class GadgetItem extends RegisteredItem {

    public GadgetItem(String name) {
        super(name);
    }
}
