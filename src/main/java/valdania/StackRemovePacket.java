/*
 * Receives a tag compound of item stacks and, on the main thread, removes each one from the local
 * client's cloud inventory. readPacketFromStream must fill the compound before
 * processPacketOnMainThread runs, or the loop works on an empty compound.
 */
package valdania;

import com.cyvovia.bflib.cloud.ITcpConnectionHandler;
import com.cyvovia.bflib.cloud.TcpPacketCustomPayload;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import bf.inventory.PlayerData;
import bf.loadout.ArmoryContext;
import com.cyvovia.soldafen.common.player.PlayerDataCache;
import net.minecraft.client.Minecraft;

import org.jetbrains.annotations.NotNull;

public final class StackRemovePacket extends TcpPacketCustomPayload {

    private final @NotNull FDSTagCompound stacks = new FDSTagCompound("stacks");

    public StackRemovePacket() {
    }

    @Override
    public void writePacketToStream(@NotNull DataOutputStream dos) {
    }

    @Override
    public void readPacketFromStream(@NotNull DataInputStream dis) throws IOException {
        this.stacks.readData(dis);
    }

    @Override
    public void processPacketOnMainThread(@NotNull ITcpConnectionHandler handler) {
        PlayerData playerData = PlayerDataCache.getCloudData(Minecraft.m_91087_());
        // The count sits under "size" and entries under "stack0" up to "stack" + (size - 1); size
        // 3 reads stack0, stack1 and stack2, and size 0 removes nothing.
        int len = this.stacks.getInteger("size");

        for (int i = 0; i < len; i++) {
            FDSTagCompound tag = this.stacks.getTagCompound("stack" + i);
            // Entries are decoded into ArmoryContext values and removed one by one in index order.
            ArmoryContext context = ArmoryContext.readFromTag(tag);

            playerData.getInventory().removeStack(context);
        }
    }
}
