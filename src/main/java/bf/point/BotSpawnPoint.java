/*
 * Describes a bot's starting spot: position and rotation passed to SpawnPoint, plus a head yaw, a
 * skin name, a Loadout and an ordered list of Waypoint positions. load and save mirror each other
 * over an FDSTagCompound. They nest one compound named "hbl" plus the index, which holds every
 * number as a string, the loadout through Loadout.save, and one child compound per waypoint.
 * Waypoints are written and read by list position, so their order survives a round trip.
 */
package bf.point;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.world.entity.player.Player;

public final class BotSpawnPoint extends SpawnPoint
{
    /**
     * Starts empty in both constructors and is filled by load or by callers; final fixes the list
     * object, not its contents.
     */
    public final ObjectList<Waypoint> waypoints;
    public final float headYaw;
    public final String skin;
    public final Loadout loadout;

    public BotSpawnPoint(double x, double y, double z, float pitch, float yaw, float headYaw, String skin, Loadout loadout)
    {
        super(x, y, z, pitch, yaw);

        this.waypoints = new ObjectArrayList<>();
        this.headYaw = headYaw;
        this.skin = skin;
        this.loadout = loadout;
    }

    public BotSpawnPoint(Player player, String skin, Loadout loadout)
    {
        super(player, player.m_146909_(), player.m_146908_());

        this.waypoints = new ObjectArrayList<>();
        // Head yaw is read from the player separately from the body rotation handed to the
        // superclass.
        this.headYaw = player.m_6080_();
        this.skin = skin;
        this.loadout = loadout;
    }

    /**
     * Returns null when no "hbl"+index compound exists. Numbers are stored as strings and parsed
     * back, so a value that is not numeric makes parsing throw NumberFormatException.
     */
    public static BotSpawnPoint load(String index, FDSTagCompound nbt)
    {
        if (nbt.hasTag("hbl" + index))
        {
            FDSTagCompound innerNBT = nbt.getTagCompound("hbl" + index);
            double x = Double.parseDouble(innerNBT.getString("blockLocation-X"));
            double y = Double.parseDouble(innerNBT.getString("blockLocation-Y"));
            double z = Double.parseDouble(innerNBT.getString("blockLocation-Z"));
            float pitch = Float.parseFloat(innerNBT.getString("blockLocation-PITCH"));
            float yaw = Float.parseFloat(innerNBT.getString("blockLocation-YAW"));
            // Parsed as a double and narrowed to float, unlike pitch and yaw, which use
            // Float.parseFloat.
            float headYaw = (float) Double.parseDouble(innerNBT.getString("blockLocation-YAW-HEAD"));
            // Loadout.load prefixes its own key, so this reads the child compound
            // "loadoutblockLocation-LOADOUT"; it returns null when that compound is missing.
            Loadout loadout = Loadout.load("blockLocation-LOADOUT", innerNBT);
            String skin = innerNBT.getString("blockLocation-SKIN");

            BotSpawnPoint hitBox = new BotSpawnPoint(x, y, z, pitch, yaw, headYaw, skin, loadout);
            // A count of zero or below adds no waypoints. Each index i maps to key
            // "blockLocation-WAYPOINT"+i, which Waypoint.load prefixes again, so waypoint 2 lives
            // under "hbl-wpblockLocation-WAYPOINT2".
            int waypointSize = innerNBT.getInteger("blockLocation-WAYPOINT-COUNT");

            if (waypointSize > 0)
            {
                for (int i = 0; i < waypointSize; i++)
                {
                    hitBox.waypoints.add(Waypoint.load("blockLocation-WAYPOINT" + i, innerNBT));
                }
            }

            return hitBox;
        }

        return null;
    }

    @Override
    public void save(String index, FDSTagCompound nbt)
    {
        // Keys here must match those read in load; the nested compound is attached to nbt only
        // after it is complete.
        FDSTagCompound innerNBT = new FDSTagCompound("hbl" + index);
        innerNBT.setString("blockLocation-X", String.valueOf(this.f_82479_));
        innerNBT.setString("blockLocation-Y", String.valueOf(this.f_82480_));
        innerNBT.setString("blockLocation-Z", String.valueOf(this.f_82481_));
        innerNBT.setString("blockLocation-PITCH", String.valueOf(this.rotation.f_82470_));
        innerNBT.setString("blockLocation-YAW", String.valueOf(this.rotation.f_82471_));
        innerNBT.setString("blockLocation-YAW-HEAD", String.valueOf(this.headYaw));
        this.loadout.save("blockLocation-LOADOUT", innerNBT);
        innerNBT.setString("blockLocation-SKIN", this.skin);
        // The count tells load how many indexed waypoint compounds to read back.
        innerNBT.setInteger("blockLocation-WAYPOINT-COUNT", this.waypoints.size());

        for (int i = 0, size = this.waypoints.size(); i < size; i++)
        {
            this.waypoints.get(i).save("blockLocation-WAYPOINT" + i, innerNBT);
        }

        nbt.setTagCompound("hbl" + index, innerNBT);
    }

    /**
     * A mutable point on a bot's path; unlike the enclosing class it keeps no rotation.
     */
    public static class Waypoint
    {
        public double posX;
        public double posY;
        public double posZ;

        public Waypoint(double posX, double posY, double posZ)
        {
            this.posX = posX;
            this.posY = posY;
            this.posZ = posZ;
        }

        public Waypoint(Player player)
        {
            this(player.m_20185_(), player.m_20186_(), player.m_20189_());
        }

        /**
         * Never returns null: a missing "hbl-wp"+index compound yields a waypoint at 0, 0, 0, so
         * BotSpawnPoint.load still adds one entry per counted index.
         */
        public static Waypoint load(String index, FDSTagCompound nbt)
        {
            Waypoint path = new Waypoint(0, 0, 0);

            if (nbt.hasTag("hbl-wp" + index))
            {
                FDSTagCompound innerNBT = nbt.getTagCompound("hbl-wp" + index);
                path.posX = Double.parseDouble(innerNBT.getString("wayPoint-POSX"));
                path.posY = Double.parseDouble(innerNBT.getString("wayPoint-POSY"));
                path.posZ = Double.parseDouble(innerNBT.getString("wayPoint-POSZ"));
            }

            return path;
        }

        public void save(String index, FDSTagCompound nbt)
        {
            FDSTagCompound innerNBT = new FDSTagCompound("hbl-wp" + index);
            innerNBT.setString("wayPoint-POSX", String.valueOf(this.posX));
            innerNBT.setString("wayPoint-POSY", String.valueOf(this.posY));
            innerNBT.setString("wayPoint-POSZ", String.valueOf(this.posZ));

            nbt.setTagCompound("hbl-wp" + index, innerNBT);
        }
    }
}
