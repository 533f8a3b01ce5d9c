package app.game.command;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.entity.player.Player;

import bf.point.SpawnPoint;
import bf.game.PlayerUtil;

/**
 * Spawn point that also keeps a dead player's name, id and item, plus whether the corpse has been
 * identified, so all of it can be saved and loaded with the other point data.
 */
public class Corpse extends SpawnPoint
{
    private final String username;
    private final UUID playerId;
    private final String item;
    private boolean identified = false;

    public Corpse(String username, UUID playerId, String item, double xLocation, double yLocation, double zLocation, float yaw, float pitch)
    {
        super(xLocation, yLocation, zLocation, yaw, pitch);
        this.username = username;
        this.playerId = playerId;
        this.item = item;
    }

    /**
     * Loads a corpse from FDS data.
     *
     * @param b Suffix of the corpse's tag key.
     * @param compound FDS data object.
     * @return A {@link Corpse}, or null if no such tag exists.
     */
    public static Corpse load(String b, FDSTagCompound compound) {
        // The key is "bl" plus the suffix, matching what save writes; with suffix "3" the key is
        // "bl3". Returns null when that key is absent.
        if (compound.hasTag("bl" + b)) {
            FDSTagCompound blocksCompound = compound.getTagCompound("bl" + b);
            // Position and rotation are stored as text; a value that does not parse as a number
            // throws NumberFormatException instead of yielding null.
            double xL = Double.parseDouble(blocksCompound.getString("blockLocation-X"));
            double yL = Double.parseDouble(blocksCompound.getString("blockLocation-Y"));
            double zL = Double.parseDouble(blocksCompound.getString("blockLocation-Z"));
            float yaw = Float.parseFloat(blocksCompound.getString("blockLocation-YAW"));
            float pitch = Float.parseFloat(blocksCompound.getString("blockLocation-PITCH"));

            String username = blocksCompound.getString("username-CORPSE");
            UUID playerId = blocksCompound.getUUID("uuid-CORPSE");
            String item = blocksCompound.getString("item-CORPSE");

            Corpse corpse = new Corpse(username, playerId, item, xL, yL, zL, pitch, yaw);
            // The identified flag is not a constructor argument, so it is restored after
            // construction.
            corpse.identified = blocksCompound.getBoolean("identified-CORPSE");
            return corpse;
        }
        return null;
    }

    @Override
    public void save(String b, FDSTagCompound compound)
    {
        // Values are written with String.valueOf so the parse calls in load read back the same
        // numbers.
        FDSTagCompound blocksCompound = new FDSTagCompound("bl" + b);

        blocksCompound.setString("blockLocation-X", String.valueOf(this.f_82479_));
        blocksCompound.setString("blockLocation-Y", String.valueOf(this.f_82480_));
        blocksCompound.setString("blockLocation-Z", String.valueOf(this.f_82481_));

        blocksCompound.setString("blockLocation-PITCH", String.valueOf(this.rotation.f_82470_));
        blocksCompound.setString("blockLocation-YAW", String.valueOf(this.rotation.f_82471_));
        blocksCompound.setString("username-CORPSE", this.username);
        blocksCompound.setUUID("uuid-CORPSE", this.playerId);
        blocksCompound.setString("item-CORPSE", this.item);
        blocksCompound.setBoolean("identified-CORPSE", this.identified);

        compound.setTagCompound("bl" + b, blocksCompound);
    }

    /**
     * Gets the {@link #username}.
     *
     * @return The {@link String} username.
     */
    public String getUsername()
    {
        return this.username;
    }

    /**
     * Gets the {@link #item}.
     *
     * @return The {@link String} item name.
     */
    public String getItem()
    {
        return this.item;
    }

    /**
     * @return If this corpse has been identified
     */
    public boolean isIdentified()
    {
        return this.identified;
    }

    /**
     * Identifies this corpse.
     *
     * @param game    The current {@link Game} instance.
     * @param player The {@link Player} to identify the corpse.
     */
    public void identify(Game game, Player player)
    {
        final ObjectList players = game.getGameMode().getPlayers();
        final TttPlayer tttPlayer = game.getTttPlayer(this.playerId);

        // Nothing guards against a repeat call, so identifying an already identified corpse sends
        // the message again.
        this.identified = true;

        // Display identification message
        MutableComponent identifierName = Component.m_237113_(player.m_6302_()).m_130940_(ChatFormatting.WHITE);
        MutableComponent corpseName = Component.m_237113_(this.username).m_130940_(ChatFormatting.WHITE);
        // Unlike the two white names, the dead player's display name is shown in that player's own
        // color.
        MutableComponent idenitySerial = Component.m_237113_(tttPlayer.getDisplayName()).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(tttPlayer.getColor())));
        // The translation arguments are, in order, the identifier's name, the corpse's username
        // and the colored display name.
        PlayerUtil.sendMessage(players, Component.m_237110_("bf.message.gamemode.ttt.murderinfo.discovered", new Object[]{identifierName, corpseName, idenitySerial}).m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Gets the {@link #playerId}.
     *
     * @return The corpse's {@link UUID} id.
     */
    public UUID getPlayerId()
    {
        return this.playerId;
    }
}
