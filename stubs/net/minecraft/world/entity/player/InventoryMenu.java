// Stand-in for Minecraft's player inventory menu: counts the times its changes were sent to the client.
package net.minecraft.world.entity.player;

public class InventoryMenu {
    private int broadcasts;

    /** broadcastChanges */
    public void m_38946_() {
        broadcasts++;
    }

    public int getBroadcasts() {
        return broadcasts;
    }
}
