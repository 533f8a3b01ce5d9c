// Stand-in for Minecraft's part definition: a model part's pose and its named children, baked into model parts.
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(PartPose pose) {
        this.pose = pose;
    }

    /** addOrReplaceChild */
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(pose);
        children.put(name, child);
        return child;
    }

    /** bake: the part in its pose with its children */
    public ModelPart m_171583_(int textureWidth, int textureHeight) {
        Map<String, ModelPart> baked = new HashMap<>();
        children.forEach((name, child) -> baked.put(name, child.m_171583_(textureWidth, textureHeight)));
        ModelPart part = new ModelPart(baked);
        part.f_104200_ = pose.f_171405_;
        part.f_104201_ = pose.f_171406_;
        part.f_104202_ = pose.f_171407_;
        part.f_104203_ = pose.f_171408_;
        part.f_104204_ = pose.f_171409_;
        part.f_104205_ = pose.f_171410_;
        return part;
    }
}
