// Stand-in for Forge's network event: the context a channel hands to a message handler.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    private final Context source;

    public NetworkEvent(Context source) {
        this.source = source;
    }

    public Context getSource() {
        return source;
    }

    /** Where a message came from: its connection and direction, and whether a handler took it. */
    public static class Context {
        private final Connection networkManager;
        private final NetworkDirection direction;
        private boolean packetHandled;

        public Context(Connection networkManager, NetworkDirection direction) {
            this.networkManager = networkManager;
            this.direction = direction;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        public Connection getNetworkManager() {
            return networkManager;
        }

        /** The player who sent a client-to-server message; null for a message to the client. */
        public ServerPlayer getSender() {
            return networkManager.m_129538_() instanceof ServerGamePacketListenerImpl listener ? listener.f_9743_ : null;
        }

        /**
         * Runs the work on the receiving side's main thread. The integrated game delivers on that
         * thread already, so the work runs at once, as Forge does when called on the main thread.
         */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean value) {
            this.packetHandled = value;
        }

        public boolean getPacketHandled() {
            return packetHandled;
        }
    }
}
