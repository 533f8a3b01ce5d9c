/*
 * Moves a soldier back and forth along its waypoint list. The goal may start whenever the list is
 * non-empty. Each tick it either steps the index once the soldier is within 2 blocks of the
 * current waypoint, or sends navigation there again, at most once every 10 ticks.
 */
package soldafen.patrol;

import bf.point.BotSpawnPoint;

import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

public final class WaypointGoal extends Goal {
    private final SoldierEntity soldier;
    private final PathNavigation navigation;
    /**
     * True while the index steps downward.
     */
    private boolean reversing = false;
    /**
     * Reset to 0 when the goal starts, so the first tick sends a path immediately.
     */
    private int repathCooldown;

    public WaypointGoal(SoldierEntity soldier) {
        this.soldier = soldier;
        this.navigation = soldier.m_21573_();
    }

    @Override
    public void m_8056_() {
        repathCooldown = 0;
    }

    @Override
    public boolean m_8036_() {
        return !soldier.getWaypoints().isEmpty();
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        ObjectList<BotSpawnPoint.Waypoint> wps = soldier.getWaypoints();
        int maxIndex = wps.size();
        // Walk the waypoint list back and forth, turning around at either end
        if (soldier.waypointIndex < 0) {
            this.reversing = false;
            soldier.waypointIndex = 0;
        }
        if (soldier.waypointIndex >= maxIndex) {
            this.reversing = true;
            soldier.waypointIndex = maxIndex - 1;
        }
        BotSpawnPoint.Waypoint wp = wps.get(soldier.waypointIndex);
        if (wp != null) {
            // A squared distance of 4 means 2 blocks.
            if (soldier.m_20275_(wp.posX, wp.posY, wp.posZ) <= 4.0d) {
                soldier.waypointIndex += this.reversing ? -1 : 1;
            } else if (--this.repathCooldown <= 0) {
                this.repathCooldown = 10;
                // Paths to the waypoint with a speed modifier of 0.3.
                this.navigation.m_26519_(wp.posX, wp.posY, wp.posZ, 0.3d);
            }
        }
    }

    @Override
    public boolean m_8045_() {
        // The goal keeps running only while navigation is still following a path.
        return !navigation.m_26571_();
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        // Stopping the goal also halts any path in progress.
        navigation.m_26573_();
    }
}
