package com.braberex.socket.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.braberex.socket.event.Subscribe;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Creates and drives the socket clients, keeps the parsers and serializers of the message types,
 * and hands each decoded message, on the main thread, to the @Subscribe methods of the registered
 * objects that take its type.
 */
public class SocketCenter {
    static final String TAG = "SocketCenter";

    public interface Parser {
        Object parse(byte[] data) throws IOException;
    }

    public interface Serializer<T> {
        byte[] serialize(T message);
    }

    private static final SocketCenter instance = new SocketCenter();
    private static final Map<Integer, Parser> parsers = new HashMap<>();
    private static final Map<Class<?>, String> serializerNames = new HashMap<>();
    private static final Map<Class<?>, Serializer> serializers = new HashMap<>();
    private static final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private static final Map<Class<?>, List<Method>> subscriberMethods = new HashMap<>();
    private static Context context;
    static boolean debug;

    /**
     * Writes, heartbeats and other timed work of every client run here, off the main thread.
     */
    final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "socket-io");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<SocketClient> clients = new CopyOnWriteArrayList<>();

    private SocketCenter() {
    }

    public static SocketCenter getInstance() {
        return instance;
    }

    public void init(Context context) {
        SocketCenter.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }

    public static void setDebug(boolean debug) {
        SocketCenter.debug = debug;
    }

    /**
     * A client that is not connected yet; connect starts it. A client of the same name made
     * before is stopped and replaced.
     */
    public SocketClient create(SocketOptions options) {
        for (SocketClient client : clients) {
            if (client.getName().equals(options.name)) {
                client.stop();
                clients.remove(client);
            }
        }
        SocketClient client = new SocketClient(this, options);
        clients.add(client);
        return client;
    }

    /**
     * Starts every client that is not running.
     */
    public void connect() {
        for (SocketClient client : clients) {
            client.connect();
        }
    }

    /**
     * Drops every connection and connects again at once, logging in anew.
     */
    public void reconnect() {
        for (SocketClient client : clients) {
            client.reconnect();
        }
    }

    /**
     * Drops every connection; the clients connect again after their retry delay.
     */
    public void disconnect() {
        for (SocketClient client : clients) {
            client.disconnect();
        }
    }

    /**
     * Drops every connection and keeps it down until connect is called.
     */
    public void stop() {
        for (SocketClient client : clients) {
            client.stop();
        }
    }

    public static void registerParser(String name, Parser parser) {
        synchronized (parsers) {
            parsers.put(Protocol.typeId(name), parser);
        }
    }

    public static <T> void registerSerializer(String name, Class<T> type, Serializer<? super T> serializer) {
        synchronized (parsers) {
            serializerNames.put(type, name);
            serializers.put(type, serializer);
        }
    }

    static Object parse(int typeId, byte[] data) {
        Parser parser;
        synchronized (parsers) {
            parser = parsers.get(typeId);
        }
        if (parser == null) {
            if (debug) {
                Log.d(TAG, "no parser for type " + typeId);
            }
            return null;
        }
        try {
            return parser.parse(data);
        } catch (IOException e) {
            Log.w(TAG, "unreadable message of type " + typeId, e);
            return null;
        }
    }

    /**
     * The name the message's type was registered under, or null.
     */
    static String serializerName(Object message) {
        synchronized (parsers) {
            return serializerNames.get(message.getClass());
        }
    }

    @SuppressWarnings("unchecked")
    static byte[] serialize(Object message) {
        Serializer serializer;
        synchronized (parsers) {
            serializer = serializers.get(message.getClass());
        }
        return serializer.serialize(message);
    }

    public static void register(Object subscriber) {
        register(subscriber, 0);
    }

    /**
     * Registers the subscriber of a room's screen. Messages are not filtered by the room: the
     * server sends a room's messages to the members that joined it, and notices of other rooms are
     * shown in a room too.
     */
    public static void register(Object subscriber, int roomId) {
        for (Registration registration : registrations) {
            if (registration.subscriber == subscriber) {
                return;
            }
        }
        registrations.add(new Registration(subscriber, methodsOf(subscriber.getClass())));
    }

    public static void unregister(Object subscriber) {
        for (Registration registration : registrations) {
            if (registration.subscriber == subscriber) {
                registrations.remove(registration);
            }
        }
    }

    /**
     * Hands the message to its subscribers on the main thread.
     */
    void post(Object message) {
        mainHandler.post(() -> deliver(message));
    }

    void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static void deliver(Object message) {
        for (Registration registration : registrations) {
            for (Method method : registration.methods) {
                if (method.getParameterTypes()[0].isInstance(message) && registrations.contains(registration)) {
                    try {
                        method.invoke(registration.subscriber, message);
                    } catch (IllegalAccessException e) {
                        Log.e(TAG, "cannot call " + method, e);
                    } catch (InvocationTargetException e) {
                        Log.e(TAG, "subscriber failed: " + method, e.getCause());
                    }
                }
            }
        }
    }

    private static List<Method> methodsOf(Class<?> type) {
        synchronized (subscriberMethods) {
            List<Method> methods = subscriberMethods.get(type);
            if (methods == null) {
                methods = new ArrayList<>();
                for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Method method : c.getDeclaredMethods()) {
                        if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                            method.setAccessible(true);
                            methods.add(method);
                        }
                    }
                }
                subscriberMethods.put(type, methods);
            }
            return methods;
        }
    }

    private static class Registration {
        final Object subscriber;
        final List<Method> methods;

        Registration(Object subscriber, List<Method> methods) {
            this.subscriber = subscriber;
            this.methods = methods;
        }
    }
}
