// Stand-in for the maker's library com.cyvovia.bflib (cloud link): a player's group (name and colour) as the cloud reports it.
package com.cyvovia.bflib.cloud.common.player;

public class PlayerGroup {
    public String name = "";
    /** RGB colour of the group's tag. */
    public int color;

    /** The tag shown before a player's name: the group name in brackets. */
    public String getNameTag() {
        return "[" + this.name + "]";
    }
}
