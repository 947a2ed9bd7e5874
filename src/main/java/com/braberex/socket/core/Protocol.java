package com.braberex.socket.core;

import io.netty.buffer.ByteBuf;

import java.lang.reflect.ParameterizedType;

/**
 * The framing contract between a socket client and its server. Every frame starts with an int
 * length (in the client's byte order) of the bytes that follow it; the codec reads and writes the
 * rest.
 */
public final class Protocol {

    private Protocol() {
    }

    /**
     * Id of a message name on the wire, the same on both ends.
     */
    public static int typeId(String name) {
        return name.hashCode();
    }

    /**
     * A decoded frame. Type 0 is a heartbeat answer. data is either the payload bytes, parsed with
     * the parser registered for the type, or the message itself.
     */
    public static class Result<T> {
        public final int type;
        public final T data;

        public Result(int type, T data) {
            this.type = type;
            this.data = data;
        }
    }

    /**
     * Turns messages into frames and back. L is the login response, which is handed to
     * onLoginResponse instead of the subscribers.
     */
    public abstract static class Codec<L> {
        private final Class<?> loginResponseType;

        protected Codec() {
            loginResponseType = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0];
        }

        /**
         * One whole frame for a payload of the given message type.
         */
        public abstract ByteBuf encode(int packetType, byte[] data);

        /**
         * One whole frame, length included, to a result, or null when there is nothing to hand on.
         */
        public abstract Result decode(ByteBuf byteBuf);

        /**
         * True when the server accepted the login.
         */
        public abstract boolean onLoginResponse(L loginResponse);

        /**
         * A message or a ready frame (ByteBuf) sent as heartbeat.
         */
        public abstract Object getHeartbeat();

        /**
         * The message sent first on each connection.
         */
        public abstract Object getLoginRequest();

        protected int getTypeId(String name) {
            return typeId(name);
        }

        /**
         * The payload parsed by the parser registered for the type, or null.
         */
        protected Object parse(int typeId, byte[] data) {
            return SocketCenter.parse(typeId, data);
        }

        boolean isLoginResponse(Object message) {
            return loginResponseType.isInstance(message);
        }
    }
}
