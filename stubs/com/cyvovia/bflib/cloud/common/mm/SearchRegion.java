// Stand-in for the maker's library com.cyvovia.bflib (cloud link): the matchmaking region, sent as its ordinal.
package com.cyvovia.bflib.cloud.common.mm;

public enum SearchRegion {
    ALL
}
