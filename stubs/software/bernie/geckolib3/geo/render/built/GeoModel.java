// Stand-in for GeckoLib's built model: its top-level bones.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class GeoModel {
    public List<GeoBone> topLevelBones = new ArrayList<>();

    /** getBone: the first bone of that name, searched depth-first */
    public Optional<GeoBone> getBone(String name) {
        for (GeoBone bone : topLevelBones) {
            GeoBone found = find(bone, name);
            if (found != null) {
                return Optional.of(found);
            }
        }
        return Optional.empty();
    }

    private static GeoBone find(GeoBone bone, String name) {
        if (bone.name.equals(name)) {
            return bone;
        }
        for (GeoBone child : bone.childBones) {
            GeoBone found = find(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
