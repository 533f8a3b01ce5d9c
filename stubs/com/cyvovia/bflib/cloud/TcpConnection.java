// Stand-in for the maker's library com.cyvovia.bflib (cloud link): one TCP connection carrying framed cloud packets.
package com.cyvovia.bflib.cloud;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.Socket;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Frame on the wire: [int packet id][int payload length][payload]. The payload is what the
 * packet's writePacketToStream writes. A reader thread decodes each frame with the class mapped
 * to its id (no-argument constructor, then readPacketFromStream) and queues it; the owner runs
 * the queued packets on its own thread with processQueuedPackets. A frame whose class is not
 * mapped or has no no-argument constructor is queued as it came and handed to the frame
 * handler, if one is set.
 */
public class TcpConnection implements ITcpConnectionHandler {
    public static final int MAX_PAYLOAD_LENGTH = 16 * 1024 * 1024;

    /** Receives the frames that could not be decoded into a packet. */
    public interface FrameHandler {
        void handleFrame(TcpConnection connection, int packetId, byte[] payload);
    }

    private record Frame(int packetId, byte[] payload, TcpPacketCustomPayload packet) {
    }

    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;
    private final Queue<Frame> received = new ConcurrentLinkedQueue<>();
    private volatile boolean connected = true;
    private volatile FrameHandler frameHandler;
    private volatile boolean rawFrames;

    /** Connects to host:port and starts reading. */
    public TcpConnection(String host, int port) throws IOException {
        this(new Socket(host, port));
    }

    /** Takes over a connected socket (as TcpServer does) and starts reading. */
    public TcpConnection(Socket socket) throws IOException {
        this.socket = socket;
        this.socket.setTcpNoDelay(true);
        this.in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        Thread reader = new Thread(this::readLoop, "TcpConnection reader " + socket.getRemoteSocketAddress());
        reader.setDaemon(true);
        reader.start();
    }

    public void setFrameHandler(FrameHandler frameHandler) {
        this.frameHandler = frameHandler;
    }

    public boolean isConnected() {
        return this.connected;
    }

    /** Encodes the packet with its mapped id. Dropped when not connected; a write error closes the connection. */
    @Override
    public void sendPacket(TcpPacketCustomPayload packet) {
        int id = TcpPacket.getPacketId(packet.getClass());
        if (id < 0) {
            throw new IllegalArgumentException("No packet id mapped for " + packet.getClass().getName());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            packet.writePacketToStream(new DataOutputStream(bytes));
        } catch (IOException e) {
            throw new IllegalStateException("Could not encode " + packet.getClass().getName(), e);
        }
        sendFrame(id, bytes.toByteArray());
    }

    /** Sends a frame as it is given. Dropped when not connected; a write error closes the connection. */
    public void sendFrame(int packetId, byte[] payload) {
        if (!this.connected) {
            return;
        }
        try {
            synchronized (this.out) {
                this.out.writeInt(packetId);
                this.out.writeInt(payload.length);
                this.out.write(payload);
                this.out.flush();
            }
        } catch (IOException e) {
            close();
        }
    }

    /** Runs every packet received so far on the calling thread; returns how many frames were handled. */
    public int processQueuedPackets() {
        int handled = 0;
        Frame frame;
        while ((frame = this.received.poll()) != null) {
            handled++;
            try {
                if (frame.packet() != null) {
                    frame.packet().processPacketOnMainThread(this);
                } else if (this.frameHandler != null) {
                    this.frameHandler.handleFrame(this, frame.packetId(), frame.payload());
                }
            } catch (Exception e) {
                System.err.println("[TcpConnection] Packet " + frame.packetId() + " failed: " + e);
                e.printStackTrace();
            }
        }
        return handled;
    }

    public void close() {
        this.connected = false;
        try {
            this.socket.close();
        } catch (IOException ignored) {
        }
    }

    private void readLoop() {
        try {
            while (this.connected) {
                int packetId = this.in.readInt();
                int length = this.in.readInt();
                if (length < 0 || length > MAX_PAYLOAD_LENGTH) {
                    throw new IOException("Bad payload length " + length + " for packet " + packetId);
                }
                byte[] payload = new byte[length];
                this.in.readFully(payload);
                Frame frame = this.rawFrames ? new Frame(packetId, payload, null) : decode(packetId, payload);
                if (frame != null) {
                    this.received.add(frame);
                }
            }
        } catch (IOException e) {
            // End of stream or closed socket: the connection is over.
        } finally {
            close();
        }
    }

    private static Frame decode(int packetId, byte[] payload) {
        Class<? extends TcpPacketCustomPayload> packetClass = TcpPacket.getPacketClass(packetId);
        Constructor<? extends TcpPacketCustomPayload> constructor = null;
        if (packetClass != null) {
            try {
                constructor = packetClass.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException | RuntimeException e) {
                constructor = null;
            }
        }
        if (constructor == null) {
            return new Frame(packetId, payload, null);
        }
        try {
            TcpPacketCustomPayload packet = constructor.newInstance();
            packet.readPacketFromStream(new DataInputStream(new ByteArrayInputStream(payload)));
            return new Frame(packetId, payload, packet);
        } catch (Exception e) {
            System.err.println("[TcpConnection] Could not decode packet " + packetId + " (" + packetClass.getName() + "): " + e);
            return null;
        }
    }

    /** When set, every frame goes undecoded to the frame handler (a service that reads the layouts itself). */
    public void setRawFrames(boolean rawFrames) {
        this.rawFrames = rawFrames;
    }
}
