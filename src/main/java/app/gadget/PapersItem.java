package app.gadget;

/**
 * The papers.
 */
public class PapersItem extends GadgetItem {

    public PapersItem(String name) {
        super(name);
    }
}
