package com.cyvovia.soldafen.client;

import com.mojang.text2speech.Narrator;

/**
 * The mod's own narrator, which reads the credits aloud when the game's narrator option is on.
 */
public final class NarratorHelper {
    public static final Narrator NARRATOR = Narrator.getNarrator();

    private NarratorHelper() {
    }
}
