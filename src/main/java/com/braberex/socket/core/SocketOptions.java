package com.braberex.socket.core;

import com.braberex.socket.model.SocketHost;

import java.nio.ByteOrder;
import java.util.List;

/**
 * What SocketCenter.create needs to build a client: its name, the byte order of the frame length,
 * the server addresses, tried in turn, and the codec.
 */
public class SocketOptions {
    String name;
    ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    List<SocketHost> addresses;
    Protocol.Codec codec;

    public SocketOptions name(String name) {
        this.name = name;
        return this;
    }

    public SocketOptions byteOrder(ByteOrder byteOrder) {
        this.byteOrder = byteOrder;
        return this;
    }

    public SocketOptions addresses(List<SocketHost> addresses) {
        this.addresses = addresses;
        return this;
    }

    public SocketOptions codec(Protocol.Codec codec) {
        this.codec = codec;
        return this;
    }
}
