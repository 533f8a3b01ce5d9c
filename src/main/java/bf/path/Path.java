/*
 * Holds an ordered list of spawn points and a speed, and writes or reads them in an FDS tag. save
 * stores the speed as a string, the point count, and each point under point0, point1 and so on;
 * load reverses this.
 */
package bf.path;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import bf.point.SpawnPoint;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

public class Path {
    public double speed = 0.01d;

    public ObjectList<SpawnPoint> points;

    public static Path fromTag(FDSTagCompound fdsTagCompound) {
        final Path path = new Path();
        path.load(fdsTagCompound);
        return path;
    }

    public Path() {
        super();
        this.points = new ObjectArrayList<>();
    }

    /**
     * Keeps the given list itself, so later changes to that list show in this path.
     */
    public Path(double speed, ObjectList<SpawnPoint> points) {
        super();
        this.speed = speed;
        this.points = points;
    }

    public ObjectList<SpawnPoint> getPoints() {
        return this.points;
    }

    public double getSpeed() {
        return this.speed;
    }

    public Path setSpeed(double speed) {
        this.speed = speed;
        return this;
    }

    public Path addPoint(SpawnPoint point) {
        this.points.add(point);
        return this;
    }

    public void save(FDSTagCompound tag) {
        final int size = this.points.size();
        tag.setString("speed", String.valueOf(this.speed));
        tag.setInteger("count", size);
        for (int i = 0; i < size; i++) {
            // Keys follow list order, so reading point0 up to count - 1 restores the same order.
            this.points.get(i).save("point" + i, tag);
        }
    }

    public void load(FDSTagCompound tag) {
        // Cleared first, so loading into a used path replaces its points rather than appending.
        // speed keeps its current value when the tag has none.
        this.points.clear();

        if (tag.hasTag("speed")) {
            this.speed = Double.parseDouble(tag.getString("speed"));
        }

        final int size = tag.getInteger("count");
        for (int i = 0; i < size; i++) {
            this.points.add(SpawnPoint.read("point" + i, tag));
        }
    }
}
