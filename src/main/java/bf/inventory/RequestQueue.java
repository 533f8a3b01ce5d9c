/*
 * Collects cloud requests, either global or for one player UUID, and sends them in batches rather
 * than as one packet per request. Both queues hold EnumSets, so repeating a request type before
 * the next flush adds nothing. The static helpers route into the shared queue of the SoldaFen
 * instance. tick must be called regularly to run flushRequests, which sends PayloadPackets built
 * over this queue, and write drains the queued entries into a packet body.
 */
package bf.inventory;

import com.cyvovia.bflib.cloud.RequestType;
import com.cyvovia.bflib.cloud.TcpPacket;
import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.ClientCloudManager;
import com.cyvovia.soldafen.cloud.packet.PayloadPacket;
import com.cyvovia.soldafen.server.ServerCloudManager;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

public class RequestQueue {
  private static final int FLUSH_INTERVAL = 60;
  private static final int MAX_REQUESTS_PER_TICK = 8;
  private static final int MAX_REQUESTS_PER_PACKET = 8;
  /**
   * Per-player request sets keyed by UUID; write removes an entry once its requests are
   * serialized.
   */
  private final Map<UUID, EnumSet<RequestType>> pendingPerPlayer = new ConcurrentHashMap<>();
  private final EnumSet<RequestType> globalRequests = EnumSet.noneOf(RequestType.class);
  private int tickCounter = 0;

  @OnlyIn(Dist.CLIENT)
  public static void sendClientRequest(@NotNull RequestType pRequestType, @NotNull UUID pUuid) {
    SoldaFen.getInstance().getCloudRequestHandler().queuePlayerRequest(pRequestType, pUuid);
  }

  @OnlyIn(Dist.CLIENT)
  public static void sendClientGlobalRequest(@NotNull RequestType pRequestType) {
    SoldaFen.getInstance().getCloudRequestHandler().queueGlobalRequest(pRequestType);
  }

  @OnlyIn(Dist.DEDICATED_SERVER)
  public static void sendServerRequest(@NotNull RequestType pRequestType, @NotNull UUID pUuid) {
    SoldaFen.getInstance().getCloudRequestHandler().queuePlayerRequest(pRequestType, pUuid);
  }

  @OnlyIn(Dist.DEDICATED_SERVER)
  public static void sendServerGlobalRequest(@NotNull RequestType pRequestType) {
    SoldaFen.getInstance().getCloudRequestHandler().queueGlobalRequest(pRequestType);
  }

  public void queueGlobalRequest(@NotNull RequestType pRequestType) {
    this.globalRequests.add(pRequestType);
  }

  public void queuePlayerRequest(RequestType pRequestType, UUID pUuid) {
    if (pRequestType == null || pUuid == null) {
      return;
    }

    // A UUID seen for the first time gets an empty set, which the add below fills; a type already
    // queued for that player returns early.
    if (this.pendingPerPlayer.containsKey(pUuid)) {
      EnumSet<RequestType> requestEnumSet = this.pendingPerPlayer.get(pUuid);
      if (requestEnumSet != null) {
        if (requestEnumSet.contains(pRequestType)) return;
      } else {
        this.pendingPerPlayer.remove(pUuid);
      }
    } else {
      this.pendingPerPlayer.put(pUuid, EnumSet.noneOf(RequestType.class));
    }
    EnumSet<RequestType> requestEnumSet = this.pendingPerPlayer.get(pUuid);

    if (requestEnumSet != null) {
      requestEnumSet.add(pRequestType);
    }
  }

  public void tick() {
    // Because of the post-decrement, the first call flushes at once and later flushes come every
    // 61 calls: after the reset to 60, calls see 60, 59, down to 0, and the 61st call flushes.
    if (this.tickCounter-- <= 0) {
      this.tickCounter = FLUSH_INTERVAL; // Reset the counter!
      flushRequests();
    }
  }

  private void flushRequests() {
    int packetsSent = 0;
    // At most MAX_REQUESTS_PER_TICK packets go out per flush, and the loop ends early once both
    // queues are empty; whatever remains waits for the next flush.
    while ((!this.globalRequests.isEmpty() || !this.pendingPerPlayer.isEmpty())
      && packetsSent++ < MAX_REQUESTS_PER_TICK) {
      PayloadPacket packet = new PayloadPacket(this);
      if (SoldaFen.isServerSide()) {
        ServerCloudManager.sendPacket(packet);
      } else {
        ClientCloudManager.sendPacket(packet);
      }
    }
  }

  /**
   * Writes the global count, the player count and the global ordinals, then for each player its
   * request count, UUID and ordinals; one global request plus one player with two requests gives
   * 1, 1, the global ordinal, 2, the UUID, then two ordinals.
   */
  public void write(DataOutputStream pDataOutputStream) throws IOException {
    final List<Map.Entry<UUID, EnumSet<RequestType>>> perPlayerRequests =
      this.pendingPerPlayer.entrySet().stream().limit(MAX_REQUESTS_PER_PACKET).toList();

    pDataOutputStream.writeInt(this.globalRequests.size());
    pDataOutputStream.writeInt(perPlayerRequests.size());

    for (RequestType r : this.globalRequests) {
      pDataOutputStream.writeInt(r.ordinal());
    }
    // Every global request has been written to this packet, so the set is emptied in one step.
    this.globalRequests.clear();

    for (Map.Entry<UUID, EnumSet<RequestType>> entry : perPlayerRequests) {
      this.pendingPerPlayer.remove(entry.getKey());
      pDataOutputStream.writeInt(entry.getValue().size());
      TcpPacket.writeUUID(pDataOutputStream, entry.getKey());
      for (RequestType requestType : entry.getValue()) {
        pDataOutputStream.writeInt(requestType.ordinal());
      }
    }
  }
}
