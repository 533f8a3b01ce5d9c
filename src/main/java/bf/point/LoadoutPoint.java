/*
 * A spawn point that carries a Loadout, stores it in an FDS tag under a "wp" key, and hands it out
 * to players standing near it. applyLoadouts checks each nearby player from the given list. It
 * applies the loadout only when the player lacks the matching marker item, and gives that item at
 * the same time, so repeated calls do not reapply it.
 */
package bf.point;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import bf.item.LoadoutItem;
import bf.game.GameSession;
import bf.game.PlayerUtil;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A spawn point which automatically issues loadouts to nearby players.
 */
public final class LoadoutPoint extends SpawnPoint {
    /**
     * Search radius passed to findNearby in applyLoadouts.
     */
    public static final int RADIUS = 3;

    public final Loadout loadout;

    public LoadoutPoint(double x, double y, double z, float pitch, float yaw, Loadout loadout) {
        super(x, y, z, pitch, yaw);
        this.loadout = loadout;
    }

    public LoadoutPoint(Player player) {
        super(player);

        this.loadout = Loadout.fromPlayer(player);
    }

    /**
     * Returns null when no "wp" + key compound exists; the field names mirror save exactly.
     */
    public static LoadoutPoint load(String key, FDSTagCompound fdsTagCompound) {
        if (fdsTagCompound.hasTag("wp" + key)) {
            final FDSTagCompound tagCompound = fdsTagCompound.getTagCompound("wp" + key);
            return new LoadoutPoint(Double.parseDouble(tagCompound.getString("blockLocation-X")), Double.parseDouble(tagCompound.getString("blockLocation-Y")),
                    Double.parseDouble(tagCompound.getString("blockLocation-Z")), Float.parseFloat(tagCompound.getString("blockLocation-PITCH")),
                    Float.parseFloat(tagCompound.getString("blockLocation-YAW")), Loadout.load("blockLocation-LOADOUT", tagCompound));
        }
        return null;
    }

    public void applyLoadouts(GameSession<?, ?, ?, ?> response, Level level, ObjectList<UUID> players) {
        for (Player player : this.findNearby(level, RADIUS, players)) {
            // Players are skipped until f_19797_ exceeds 20.
            if (player.f_19797_ > 20) {
                // The marker item is named from the loadout's hashCode, so every point whose
                // loadout has the same hash produces the same marker. A player already carrying
                // one from any of those points is skipped.
                final LoadoutItem loadoutItem = new LoadoutItem("loadout" + this.loadout.hashCode());
                if (PlayerUtil.countItems(response, player, loadoutItem) != 0)
                    continue;
                // The marker is given before the loadout is applied, so later calls see a non-zero
                // count and do not apply the loadout again.
                PlayerUtil.giveItem(response, player, loadoutItem, 1);
                PlayerUtil.applyLoadout(player, this.loadout);
            }
        }
    }

    @Override
    public void save(String string, FDSTagCompound fdsTagCompound) {
        final FDSTagCompound fdsTagCompound2 = new FDSTagCompound("wp" + string);
        fdsTagCompound2.setString("blockLocation-X", String.valueOf(this.f_82479_));
        fdsTagCompound2.setString("blockLocation-Y", String.valueOf(this.f_82480_));
        fdsTagCompound2.setString("blockLocation-Z", String.valueOf(this.f_82481_));
        fdsTagCompound2.setString("blockLocation-PITCH", String.valueOf(this.rotation.f_82470_));
        fdsTagCompound2.setString("blockLocation-YAW", String.valueOf(this.rotation.f_82471_));
        this.loadout.save("blockLocation-LOADOUT", fdsTagCompound2);
        fdsTagCompound.setTagCompound("wp" + string, fdsTagCompound2);
    }

    @Override
    public SpawnPoint copy() {
        return this.copyLoadoutPoint();
    }

    public LoadoutPoint copyLoadoutPoint() {
        // The copy shares the same Loadout instance rather than a new one.
        return new LoadoutPoint(this.f_82479_, this.f_82480_, this.f_82481_, this.rotation.f_82470_, this.rotation.f_82471_, this.loadout);
    }
}
