// Stand-in for the maker's library com.cyvovia.bflib (cloud link): an icon glyph shown in chat, sent as its ordinal.
package com.cyvovia.bflib.cloud.common;

/**
 * The mod names no graphic, so none is declared here.
 */
public enum ChatGraphic {
    ;

    private final char character;
    private final int width;
    private final int height;

    ChatGraphic(char character, int width, int height) {
        this.character = character;
        this.width = width;
        this.height = height;
    }

    /** The glyph drawn as the icon. */
    public char getCharacter() {
        return this.character;
    }

    /** Width of the icon in spaces of chat text. */
    public int getWidth() {
        return this.width;
    }

    /** Height of the icon in chat lines. */
    public int getHeight() {
        return this.height;
    }
}
