// Stand-in for GeckoLib's built bone: a named node with pivot, rotation (radians), position, scale, visibility, child bones and cubes, and an initial snapshot it is reset to before each frame.
package software.bernie.geckolib3.geo.render.built;

import com.mojang.math.Vector3d;

import java.util.ArrayList;
import java.util.List;

public class GeoBone {
    public GeoBone parent;
    public List<GeoBone> childBones = new ArrayList<>();
    public List<GeoCube> childCubes = new ArrayList<>();
    public String name;
    public Boolean mirror;
    public Double inflate;
    public Boolean dontRender;
    public boolean isHidden;
    public boolean areCubesHidden = false;
    public boolean hideChildBonesToo;
    public Boolean reset;
    public float pivotX;
    public float pivotY;
    public float pivotZ;

    private float rotationX;
    private float rotationY;
    private float rotationZ;
    private float positionX;
    private float positionY;
    private float positionZ;
    private float scaleX = 1;
    private float scaleY = 1;
    private float scaleZ = 1;
    private float[] initial;

    public GeoBone(String name) {
        this.name = name;
    }

    /** Adds a child bone and returns it. */
    public GeoBone addChild(GeoBone child) {
        child.parent = this;
        childBones.add(child);
        return child;
    }

    /** Keeps the current rotation, position and scale as the pose each frame starts from. */
    public void saveInitialSnapshot() {
        this.initial = new float[]{rotationX, rotationY, rotationZ, positionX, positionY, positionZ, scaleX, scaleY, scaleZ};
        childBones.forEach(GeoBone::saveInitialSnapshot);
    }

    /** Back to the initial snapshot (or the rest pose), shown, with the children. */
    public void resetToInitialSnapshot() {
        float[] s = initial != null ? initial : new float[]{0, 0, 0, 0, 0, 0, 1, 1, 1};
        rotationX = s[0];
        rotationY = s[1];
        rotationZ = s[2];
        positionX = s[3];
        positionY = s[4];
        positionZ = s[5];
        scaleX = s[6];
        scaleY = s[7];
        scaleZ = s[8];
        isHidden = false;
        childBones.forEach(GeoBone::resetToInitialSnapshot);
    }

    public float getRotationX() {
        return rotationX;
    }

    public float getRotationY() {
        return rotationY;
    }

    public float getRotationZ() {
        return rotationZ;
    }

    public float getPositionX() {
        return positionX;
    }

    public float getPositionY() {
        return positionY;
    }

    public float getPositionZ() {
        return positionZ;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getScaleZ() {
        return scaleZ;
    }

    public void setRotationX(float value) {
        this.rotationX = value;
    }

    public void addRotationX(float value) {
        this.rotationX += value;
    }

    public void addRotationY(float value) {
        this.rotationY += value;
    }

    public void setPosition(Vector3d position) {
        this.positionX = (float) position.f_86214_;
        this.positionY = (float) position.f_86215_;
        this.positionZ = (float) position.f_86216_;
    }

    public void setRotation(Vector3d rotation) {
        this.rotationX = (float) rotation.f_86214_;
        this.rotationY = (float) rotation.f_86215_;
        this.rotationZ = (float) rotation.f_86216_;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public boolean cubesAreHidden() {
        return areCubesHidden;
    }

    public void setCubesHidden(boolean hidden) {
        this.areCubesHidden = hidden;
    }
}
