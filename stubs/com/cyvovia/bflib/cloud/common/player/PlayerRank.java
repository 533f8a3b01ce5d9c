// Stand-in for the maker's library com.cyvovia.bflib (cloud link): a player's rank, derived from the player's cloud EXP.
package com.cyvovia.bflib.cloud.common.player;

/**
 * The mod names no rank, so ranks are numbered: rank 1 from 0 EXP, one more every
 * EXP_PER_RANK EXP.
 */
public final class PlayerRank {
    public static final int EXP_PER_RANK = 1000;

    private final int level;

    private PlayerRank(int level) {
        this.level = level;
    }

    /** Null for a negative EXP. */
    public static PlayerRank getRankFromEXP(int exp) {
        if (exp < 0) {
            return null;
        }
        return new PlayerRank(exp / EXP_PER_RANK + 1);
    }

    public String getTitle() {
        return "Rank " + this.level;
    }

    /** Texture name of the rank's icon. */
    public String getTexture() {
        return "rank_" + this.level;
    }
}
