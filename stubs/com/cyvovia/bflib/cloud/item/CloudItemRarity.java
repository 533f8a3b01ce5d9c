// Stand-in for the maker's library com.cyvovia.bflib (cloud link): the rarity of a cloud item, compared by ordinal.
package com.cyvovia.bflib.cloud.item;

/**
 * The mod names no rarity, so none is declared here.
 */
public enum CloudItemRarity {
}
