package com.braberex.socket.core;

import android.util.Log;

import com.braberex.socket.model.SocketHost;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * One TCP connection to a game socket server, kept up on its own thread: it connects to the
 * configured addresses in turn, sends the codec's login request first, reads whole frames, hands
 * the login response to the codec and every other message to SocketCenter's subscribers, sends a
 * heartbeat after login and then every HEARTBEAT_SECONDS, and connects again after a drop, waiting
 * longer after each failed try, until stop is called.
 */
public class SocketClient {
    static final int HEARTBEAT_SECONDS = 10;
    /**
     * Heartbeats left unanswered before the connection counts as dead and is dropped.
     */
    static final int MAX_MISSED_HEARTBEATS = 3;
    static final int CONNECT_TIMEOUT_MILLIS = 5000;
    static final long FIRST_RETRY_MILLIS = 1000;
    static final long MAX_RETRY_MILLIS = 16000;
    private static final int MAX_FRAME_LENGTH = 4 * 1024 * 1024;

    private final SocketCenter center;
    private final SocketOptions options;
    private final List<LatencyListener> latencyListeners = new CopyOnWriteArrayList<>();
    private final Object lock = new Object();
    private volatile SocketListener listener;
    private volatile SocketHost address;
    private volatile NetQuality priority = NetQuality.High;
    private volatile Socket socket;
    private volatile boolean running;
    /**
     * Counts the starts, so the thread of a stopped run ends even when connect follows at once.
     */
    private volatile int generation;
    private volatile boolean retryNow;
    private volatile int mode;
    private int nextAddress;
    private int failures;
    private ScheduledFuture<?> heartbeat;
    private volatile long heartbeatSentAt;
    private volatile int missedHeartbeats;

    SocketClient(SocketCenter center, SocketOptions options) {
        this.center = center;
        this.options = options;
    }

    public String getName() {
        return options.name;
    }

    /**
     * Returns this client, so a call can be chained onto SocketCenter.create.
     */
    public SocketClient setListener(SocketListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The address of the current connection, or of the last one tried.
     */
    public SocketHost getAddress() {
        return address;
    }

    /**
     * From the last heartbeat round trip; High until one is answered.
     */
    public NetQuality getPriority() {
        return priority;
    }

    public boolean isConnected() {
        Socket current = socket;
        return current != null && current.isConnected() && !current.isClosed();
    }

    /**
     * The operate mode the app sets on this connection; the client keeps it.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Adds (enable) or removes a setting; a LatencyListener hears each heartbeat's round trip.
     */
    public void applySettings(SocketSettings settings, boolean enable) {
        if (settings instanceof LatencyListener) {
            if (enable) {
                latencyListeners.add((LatencyListener) settings);
            } else {
                latencyListeners.remove(settings);
            }
        }
    }

    /**
     * Starts connecting, unless the client runs already.
     */
    public void connect() {
        synchronized (lock) {
            if (running) {
                return;
            }
            running = true;
            final int run = ++generation;
            Thread thread = new Thread(() -> run(run), "socket-" + options.name);
            thread.setDaemon(true);
            thread.start();
        }
    }

    /**
     * Drops the connection and connects again at once.
     */
    public void reconnect() {
        synchronized (lock) {
            if (!running) {
                connect();
                return;
            }
            retryNow = true;
            lock.notifyAll();
        }
        closeSocket();
    }

    /**
     * Drops the connection; it is made again after the retry delay.
     */
    public void disconnect() {
        closeSocket();
    }

    /**
     * Drops the connection and keeps it down until connect is called.
     */
    public void stop() {
        synchronized (lock) {
            running = false;
            lock.notifyAll();
        }
        closeSocket();
    }

    /**
     * Sends a message whose type has a registered serializer, or a ready frame (ByteBuf). False
     * when there is no connection or the message can't be encoded.
     */
    public boolean send(Object message) {
        Socket current = socket;
        if (message == null || current == null || !isConnected()) {
            return false;
        }
        return sendOn(current, message);
    }

    private boolean sendOn(final Socket target, Object message) {
        ByteBuf frame;
        if (message instanceof ByteBuf) {
            frame = (ByteBuf) message;
        } else {
            String name = SocketCenter.serializerName(message);
            if (name == null) {
                Log.w(SocketCenter.TAG, options.name + ": no serializer for " + message.getClass().getName());
                return false;
            }
            frame = options.codec.encode(options.codec.getTypeId(name), SocketCenter.serialize(message));
        }
        final byte[] bytes = new byte[frame.readableBytes()];
        frame.readBytes(bytes);
        if (SocketCenter.debug) {
            Log.d(SocketCenter.TAG, options.name + " send " + message.getClass().getSimpleName() + " " + bytes.length + " bytes");
        }
        center.executor.execute(() -> write(target, bytes));
        return true;
    }

    private void write(Socket target, byte[] bytes) {
        try {
            OutputStream out = target.getOutputStream();
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            Log.w(SocketCenter.TAG, options.name + " write failed", e);
            closeSocket();
        }
    }

    private void run(int run) {
        while (running && run == generation) {
            SocketHost host = nextAddress();
            if (host == null) {
                Log.w(SocketCenter.TAG, options.name + ": no server address");
                synchronized (lock) {
                    if (run == generation) {
                        running = false;
                    }
                }
                return;
            }
            int code = 0;
            String message = "closed";
            boolean connected = false;
            Socket current = new Socket();
            try {
                address = host;
                current.connect(new InetSocketAddress(host.getHost(), host.getPort()), CONNECT_TIMEOUT_MILLIS);
                connected = true;
                if (!running || run != generation) {
                    break;
                }
                // The login goes out before the client counts as connected, so it precedes every
                // other message.
                sendOn(current, options.codec.getLoginRequest());
                socket = current;
                SocketListener l = listener;
                if (l != null) {
                    l.onConnected(this);
                }
                read(current);
            } catch (IOException e) {
                code = -1;
                message = e.toString();
            } finally {
                try {
                    current.close();
                } catch (IOException ignored) {
                    // already closed
                }
                if (socket == current) {
                    socket = null;
                    stopHeartbeat();
                }
                if (connected) {
                    SocketListener l = listener;
                    if (l != null) {
                        l.onDisconnected(this, code, message);
                    }
                }
            }
            waitBeforeRetry();
        }
    }

    private SocketHost nextAddress() {
        List<SocketHost> addresses = options.addresses;
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        return addresses.get(nextAddress++ % addresses.size());
    }

    private void waitBeforeRetry() {
        long delay = Math.min(FIRST_RETRY_MILLIS << Math.min(failures, 4), MAX_RETRY_MILLIS);
        failures++;
        synchronized (lock) {
            long end = System.currentTimeMillis() + delay;
            while (running && !retryNow) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                try {
                    lock.wait(left);
                } catch (InterruptedException e) {
                    break;
                }
            }
            retryNow = false;
        }
    }

    /**
     * Reads frames until the connection ends: an int length in the client's byte order, then that
     * many bytes.
     */
    private void read(Socket current) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(current.getInputStream()));
        byte[] head = new byte[4];
        while (true) {
            in.readFully(head);
            int length = ByteBuffer.wrap(head).order(options.byteOrder).getInt();
            if (length < 0 || length > MAX_FRAME_LENGTH) {
                throw new IOException("bad frame length " + length);
            }
            byte[] frame = new byte[head.length + length];
            System.arraycopy(head, 0, frame, 0, head.length);
            in.readFully(frame, head.length, length);
            Protocol.Result result;
            try {
                result = options.codec.decode(Unpooled.wrappedBuffer(frame));
            } catch (RuntimeException e) {
                Log.w(SocketCenter.TAG, options.name + ": undecodable frame", e);
                continue;
            }
            if (result != null) {
                handle(result);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void handle(Protocol.Result result) {
        if (result.type == 0) {
            onHeartbeatAnswer();
            return;
        }
        Object message = result.data instanceof byte[]
                ? options.codec.parse(result.type, (byte[]) result.data) : result.data;
        if (message == null) {
            return;
        }
        if (options.codec.isLoginResponse(message)) {
            boolean success = options.codec.onLoginResponse(message);
            SocketListener l = listener;
            if (l != null) {
                l.onResult(this, success ? SocketListener.RESULT_LOGIN_SUCCESS : SocketListener.RESULT_LOGIN_FAILED);
            }
            if (success) {
                failures = 0;
                startHeartbeat();
            } else {
                closeSocket();
            }
            return;
        }
        center.post(message);
    }

    private void startHeartbeat() {
        synchronized (lock) {
            stopHeartbeat();
            missedHeartbeats = 0;
            heartbeat = center.executor.scheduleWithFixedDelay(this::beat, 0, HEARTBEAT_SECONDS, TimeUnit.SECONDS);
        }
    }

    private void stopHeartbeat() {
        synchronized (lock) {
            if (heartbeat != null) {
                heartbeat.cancel(false);
                heartbeat = null;
            }
        }
    }

    private void beat() {
        if (missedHeartbeats >= MAX_MISSED_HEARTBEATS) {
            Log.w(SocketCenter.TAG, options.name + ": heartbeats unanswered, dropping the connection");
            priority = NetQuality.High;
            closeSocket();
            return;
        }
        missedHeartbeats++;
        heartbeatSentAt = System.currentTimeMillis();
        send(options.codec.getHeartbeat());
    }

    private void onHeartbeatAnswer() {
        missedHeartbeats = 0;
        final long latency = System.currentTimeMillis() - heartbeatSentAt;
        final NetQuality level = NetQuality.fromLatency(latency);
        priority = level;
        if (!latencyListeners.isEmpty()) {
            center.runOnMain(() -> {
                for (LatencyListener latencyListener : latencyListeners) {
                    latencyListener.onLatency(level, latency);
                }
            });
        }
    }

    private void closeSocket() {
        Socket current = socket;
        if (current != null) {
            try {
                current.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
