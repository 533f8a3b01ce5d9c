// Stand-in for GeckoLib's resource cache: the built geo models by resource location, loaded as GeckoLib loads them (each assets/<namespace>/geo/ json on the classpath built into its bone tree; cubes are not read), or put there by whoever builds them.
package software.bernie.geckolib3.resource;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.math.Vector3d;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public class GeckoLibCache {
    private static final GeckoLibCache INSTANCE = new GeckoLibCache();
    private final Map<ResourceLocation, GeoModel> geoModels = new HashMap<>();

    private GeckoLibCache() {
        try {
            for (URL url : Collections.list(GeckoLibCache.class.getClassLoader().getResources("assets"))) {
                if ("file".equals(url.getProtocol())) {
                    load(Path.of(url.toURI()));
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("The geo models could not be read", e);
        }
    }

    public static GeckoLibCache getInstance() {
        return INSTANCE;
    }

    public Map<ResourceLocation, GeoModel> getGeoModels() {
        return geoModels;
    }

    /** GeckoLib's reload: every .json below each namespace's geo/ folder, under namespace:geo/<path>. */
    private void load(Path assets) throws IOException {
        try (Stream<Path> namespaces = Files.list(assets)) {
            for (Path namespace : namespaces.toList()) {
                Path geo = namespace.resolve("geo");
                if (!Files.isDirectory(geo)) {
                    continue;
                }
                try (Stream<Path> files = Files.walk(geo)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                        String path = "geo/" + geo.relativize(file).toString().replace('\\', '/');
                        geoModels.put(new ResourceLocation(namespace.getFileName().toString(), path),
                                build(JsonParser.parseString(Files.readString(file)).getAsJsonObject()));
                    }
                }
            }
        }
    }

    /** GeckoLib's GeoBuilder: the file's geometry, each bone under its parent (or at the top), with its pivot and rotation (degrees, x and y mirrored) as its initial pose. */
    private static GeoModel build(JsonObject file) {
        GeoModel model = new GeoModel();
        JsonArray raw = file.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones");
        Map<String, GeoBone> bones = new HashMap<>();
        for (JsonElement element : raw) {
            JsonObject json = element.getAsJsonObject();
            GeoBone bone = new GeoBone(json.get("name").getAsString());
            List<Float> pivot = triple(json, "pivot");
            List<Float> rotation = triple(json, "rotation");
            bone.pivotX = -pivot.get(0);
            bone.pivotY = pivot.get(1);
            bone.pivotZ = pivot.get(2);
            bone.setRotation(new Vector3d(Math.toRadians(-rotation.get(0)), Math.toRadians(-rotation.get(1)), Math.toRadians(rotation.get(2))));
            bones.put(bone.name, bone);
        }
        for (JsonElement element : raw) {
            JsonObject json = element.getAsJsonObject();
            GeoBone bone = bones.get(json.get("name").getAsString());
            if (json.has("parent")) {
                bones.get(json.get("parent").getAsString()).addChild(bone);
            } else {
                model.topLevelBones.add(bone);
            }
        }
        model.topLevelBones.forEach(GeoBone::saveInitialSnapshot);
        return model;
    }

    private static List<Float> triple(JsonObject json, String key) {
        if (!json.has(key)) {
            return List.of(0F, 0F, 0F);
        }
        JsonArray array = json.getAsJsonArray(key);
        return List.of(array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat());
    }
}
