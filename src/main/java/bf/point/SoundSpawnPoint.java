/*
 * Places a sound trigger in the map: a position and rotation from SpawnPoint, a sound id and an
 * optional chat message. playToNearby plays the sound, and sends the message if one is set, to
 * players found within SEARCH_RANGE. It marks each player through a per-sound stat so that player
 * hears it only once. load and save round-trip the point through an "sp"+index compound of
 * string-encoded numbers.
 */
package bf.point;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import bf.game.GameSession;
import bf.game.PlayerUtil;
import bf.item.LoadoutItem;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class SoundSpawnPoint extends SpawnPoint
{
    public static final int SEARCH_RANGE = 4;
    public final String soundId;

    /**
     * Kept in step with message by setMessage and clearMessage; save writes the message only while
     * this is true.
     */
    public boolean hasMessage = false;
    public String message;

    public SoundSpawnPoint(double x, double y, double z, float pitch, float yaw, String soundId)
    {
        super(x, y, z, pitch, yaw);

        this.soundId = soundId;
    }public SoundSpawnPoint(Player player, String soundId)
    {
        super(player);

        this.soundId = soundId;
    }

    public static SoundSpawnPoint load(String index, FDSTagCompound nbt)
    {
        if (nbt.hasTag("sp" + index))
        {
            FDSTagCompound innerNBT = nbt.getTagCompound("sp" + index);
            double x = Double.parseDouble(innerNBT.getString("blockLocation-X"));
            double y = Double.parseDouble(innerNBT.getString("blockLocation-Y"));
            double z = Double.parseDouble(innerNBT.getString("blockLocation-Z"));
            float pitch = Float.parseFloat(innerNBT.getString("blockLocation-PITCH"));
            float yaw = Float.parseFloat(innerNBT.getString("blockLocation-YAW"));
            String sound = innerNBT.getString("blockLocation-SOUND");

            SoundSpawnPoint hitBox = new SoundSpawnPoint(x, y, z, pitch, yaw, sound);

            // The flag is checked for presence first, so a compound without it loads with no
            // message.
            if (innerNBT.hasTag("blockLocation-SOUND-HASMSG") && innerNBT.getBoolean("blockLocation-SOUND-HASMSG"))
            {
                hitBox.setMessage(innerNBT.getString("blockLocation-SOUND-MSG"));
            }

            return hitBox;
        }

        return null;
    }

    public void setMessage(String message)
    {
        this.hasMessage = true;
        this.message = message;
    }

    public void clearMessage()
    {
        this.hasMessage = false;
        // Resets to an empty string rather than null.
        this.message = "";
    }

    // Plays the sound once to each nearby player
    public void playToNearby(GameSession<?,?,?,?> session, Level level, ObjectList<UUID> list)
    {
        for(Player iplayer : getNearbyPlayers(level, SEARCH_RANGE, list))
        {
            // Players whose f_19797_ is 20 or less are skipped without being marked, so they can
            // still trigger the sound on a later call.
            if(iplayer.f_19797_ <= 20)
                continue;

            // The stat key depends only on the sound id, so every point sharing an id counts as
            // one: a player who triggered "alarm" at one point gets nothing from another "alarm"
            // point.
            LoadoutItem loadoutItem = new LoadoutItem("blockLocation" + this.soundId);

            if(PlayerUtil.getStat(session, iplayer, loadoutItem) == 0) {
                // Marking before playing means later calls skip this player.
                PlayerUtil.setStat(session, iplayer, loadoutItem, 1);
                PlayerUtil.playSound(iplayer, this.soundId);
                if (this.hasMessage) {
                    PlayerUtil.sendMessage(iplayer, Component.m_237113_(this.message));
                }
            }
        }
    }

    @Override
    public void save(String index, FDSTagCompound nbt)
    {
        FDSTagCompound innerNBT = new FDSTagCompound("sp" + index);
        innerNBT.setString("blockLocation-X", String.valueOf(this.f_82479_));
        innerNBT.setString("blockLocation-Y", String.valueOf(this.f_82480_));
        innerNBT.setString("blockLocation-Z", String.valueOf(this.f_82481_));
        // Yaw is written before pitch here, unlike in BotSpawnPoint; the order does not matter
        // because each value has its own key.
        innerNBT.setString("blockLocation-YAW", String.valueOf(this.rotation.f_82471_));
        innerNBT.setString("blockLocation-PITCH", String.valueOf(this.rotation.f_82470_));
        innerNBT.setString("blockLocation-SOUND", this.soundId);

        innerNBT.setBoolean("blockLocation-SOUND-HASMSG", this.hasMessage);
        if(this.hasMessage)
        {
            innerNBT.setString("blockLocation-SOUND-MSG", this.message);
        }

        nbt.setTagCompound("sp" + index, innerNBT);
    }

    /**
     * Copies position, rotation and sound id only; the message and its flag are not carried over.
     */
    public SoundSpawnPoint duplicate()
    {
        return new SoundSpawnPoint(this.f_82479_, this.f_82480_, this.f_82481_, this.rotation.f_82470_, this.rotation.f_82471_, this.soundId);
    }

    @Override
    public SpawnPoint copy()
    {
        return duplicate();
    }
}
