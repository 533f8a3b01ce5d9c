// Stand-in for the maker's library com.cyvovia.bflib (cloud link): parsing JSON text into a gson object.
package com.cyvovia.bflib.cloud.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class JSONUtils {

    private JSONUtils() {
    }

    /** Throws an unchecked exception when the text is not valid JSON or not a JSON object. */
    public static JsonObject fromJson(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
