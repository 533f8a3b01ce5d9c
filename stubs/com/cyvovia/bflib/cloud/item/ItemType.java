// Stand-in for the maker's library com.cyvovia.bflib (cloud link): the category of a cloud item, stored and sent as its ordinal.
package com.cyvovia.bflib.cloud.item;

public enum ItemType {
    ALL,
    GUN,
    ARMOR,
    CARD,
    COIN,
    BOOSTER,
    CAPE,
    HAT,
    KEY,
    MELEE,
    NAMETAG,
    STICKER
}
