// Stand-in for the maker's library com.cyvovia.bflib (cloud link): the rarity of a cloud item, compared by ordinal.
package com.cyvovia.bflib.cloud.item;

/**
 * From the most common to the rarest: the mod sorts and filters items by the ordinal.
 */
public enum CloudItemRarity {
    COMMON,
    UNCOMMON,
    RARE,
    EPIC,
    LEGENDARY;

    /** The colour the rarity's items are named in (RGB): shades brighter with the rarity. */
    public int getColor() {
        int step = Math.min(ordinal() * 0x202020, 0xDFDFDF);
        return 0x202020 + step;
    }
}
