// Stand-in for the maker's library com.cyvovia.bflib (cloud link): a loopback listener whose connections use the same framing as TcpConnection.
package com.cyvovia.bflib.cloud;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Accepts connections on 127.0.0.1 on an accept thread. Each accepted connection is handed to
 * the accept listener before it is listed; the owner runs their packets with processQueuedPackets.
 */
public class TcpServer {
    private final ServerSocket serverSocket;
    private final List<TcpConnection> connections = new CopyOnWriteArrayList<>();
    private final Consumer<TcpConnection> acceptListener;

    /** Port 0 picks a free port (see getPort). The listener may be null. */
    public TcpServer(int port, Consumer<TcpConnection> acceptListener) throws IOException {
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.acceptListener = acceptListener;
        Thread acceptor = new Thread(this::acceptLoop, "TcpServer acceptor " + getPort());
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return this.serverSocket.getLocalPort();
    }

    /** Runs the received packets of every connection on the calling thread; returns how many frames were handled. */
    public int processQueuedPackets() {
        int handled = 0;
        for (TcpConnection connection : this.connections) {
            handled += connection.processQueuedPackets();
            if (!connection.isConnected()) {
                // Frames read just before the close may have come in after the first pass.
                handled += connection.processQueuedPackets();
                this.connections.remove(connection);
            }
        }
        return handled;
    }

    /** Stops accepting and closes every connection. */
    public void close() {
        try {
            this.serverSocket.close();
        } catch (IOException ignored) {
        }
        for (TcpConnection connection : this.connections) {
            connection.close();
        }
        this.connections.clear();
    }

    private void acceptLoop() {
        while (!this.serverSocket.isClosed()) {
            TcpConnection connection = null;
            try {
                Socket socket = this.serverSocket.accept();
                connection = new TcpConnection(socket);
                if (this.acceptListener != null) {
                    this.acceptListener.accept(connection);
                }
                this.connections.add(connection);
            } catch (IOException e) {
                // Closed server socket, or a connection that failed while being set up.
            } catch (RuntimeException e) {
                System.err.println("[TcpServer] Accept listener failed: " + e);
                if (connection != null) {
                    connection.close();
                }
            }
        }
    }
}
