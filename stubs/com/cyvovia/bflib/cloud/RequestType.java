// Stand-in for the maker's library com.cyvovia.bflib (cloud link): what a queued cloud request asks for, sent as its ordinal.
package com.cyvovia.bflib.cloud;

public enum RequestType {
    PLAYER_DATA,
    PLAYER_INVENTORY_DEFAULTS
}
