// Stand-in for DataFixerUpper's JsonOps: reads Gson's JSON trees.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {
    }

    @Override
    public Object toPlain(JsonElement input) {
        if (input == null || input.isJsonNull()) return null;
        if (input.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement element : input.getAsJsonArray()) list.add(toPlain(element));
            return list;
        }
        if (input.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : input.getAsJsonObject().entrySet()) map.put(entry.getKey(), toPlain(entry.getValue()));
            return map;
        }
        JsonPrimitive primitive = input.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isNumber()) return primitive.getAsNumber();
        return primitive.getAsString();
    }
}
