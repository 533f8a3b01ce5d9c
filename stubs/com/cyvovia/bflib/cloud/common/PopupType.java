// Stand-in for the maker's library com.cyvovia.bflib (cloud link): the kind of popup the cloud asks the client to show, sent as its ordinal.
package com.cyvovia.bflib.cloud.common;

public enum PopupType {
    FAIL,
    UPDATE,
    RULES,
    DISCORD_LINK
}
