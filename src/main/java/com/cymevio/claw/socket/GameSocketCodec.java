/*
 * Frames and unframes packets for the operate socket, which SocketManager builds with this codec
 * in little-endian order. Each frame is a four-byte little-endian length followed by a body that
 * goes through AfdSocket.a on the way out and AfdSocket.b on the way in. Decoded bodies are parsed
 * as Gateway.Game.Packet and sorted by their type field. The socket library asks this codec for
 * heartbeat packets (type 1001) and login packets (type 2001), and for a verdict on the login
 * reply, which passes only when its code equals ProtocolRegistry.CODE_0.
 */
package com.cymevio.claw.socket;

import com.braberex.socket.AfdSocket;
import com.braberex.socket.core.Protocol;
import com.braberex.socket.core.SocketCenter;
import com.google.protobuf.InvalidProtocolBufferException;
import com.quararen.util.Logger;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.proto.gateway.PacketClass;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteOrder;

public class GameSocketCodec extends Protocol.Codec<PacketClass.LoginResp> {
    private String channel = null;
    private String deviceId = null;
    private final int packetTypeId;

    public GameSocketCodec(String deviceId, String channel) {
        // The id is looked up by name; SocketManager.initSockets calls
        // ProtocolRegistry.registerParsers, which registers this name, before it builds this
        // codec.
        this.packetTypeId = getTypeId("Gateway.Game.Packet");
        this.deviceId = deviceId;
        this.channel = channel;
    }

    @Override
    public ByteBuf encode(int packetType, byte[] data) {
        byte[] encrypted = AfdSocket.a(SocketCenter.getContext(), data);
        ByteBuf byteBuf = Unpooled.buffer(data.length + 4).order(ByteOrder.LITTLE_ENDIAN);
        // The prefix counts the bytes returned by AfdSocket.a, not the input data, so decode reads
        // exactly that many bytes back.
        byteBuf.writeInt(encrypted.length); //数据长度
        byteBuf.writeBytes(encrypted);

        return byteBuf;
    }

    @Override
    public boolean onLoginResponse(PacketClass.LoginResp loginResponse) {
        boolean loginSucc = loginResponse.getCode() == ProtocolRegistry.CODE_0;

        if (loginSucc) {
            Logger.log("SocketThreadController", "Socket login success");
        }
        return loginSucc;
    }

    @Override
    public Protocol.Result decode(ByteBuf byteBuf) {
        byteBuf = byteBuf.order(ByteOrder.LITTLE_ENDIAN);
        //1.读取包体的二进制数据
        int datacount = byteBuf.readInt();
        int size = byteBuf.readableBytes();
        // A negative or oversized prefix throws instead of reading past the frame; for example, a
        // prefix of 50 with only 20 bytes readable fails here.
        if (datacount < 0 || datacount > size) {
            throw new IndexOutOfBoundsException("length: " + datacount + ", readable: " + size);
        }
        byte[] data = new byte[datacount];
        byteBuf.readBytes(data);

        //2.解密
        data = AfdSocket.b(SocketCenter.getContext(), data);
        Object msg = parse(packetTypeId, data);
        Protocol.Result result = null;
        // A body that parse cannot read, or a packet type other than 2101 or 1001, yields a null
        // result.
        if (msg == null) {
        } else if (msg instanceof PacketClass.Packet) {
            PacketClass.Packet packet = (PacketClass.Packet) msg;
            int type = packet.getType();
            switch (type) {
                case 2101:
                    try {
                        PacketClass.LoginResp resp = PacketClass.LoginResp.parseFrom(packet.getData());
                        // The login reply is unwrapped from the packet's data bytes; if that parse
                        // fails, the stack trace is printed and the result stays null.
                        result = new Protocol.Result<>(-1, resp);
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1001:
                    // Replies of type 1001, the same type buildHeartbeatPacket uses, are passed on
                    // as the whole packet.
                    result = new Protocol.Result<>(0, msg);
                    break;
            }
        }

        return result;
    }

    @Override
    public Object getHeartbeat() {
        return buildHeartbeatPacket();
    }

    @Override
    public Object getLoginRequest() {
        return buildLoginPacket();
    }

    /**
     * 构建心跳包
     */
    public PacketClass.Packet buildHeartbeatPacket() {
        return PacketClass.Packet.newBuilder().setType(1001).build();
    }

    /**
     * 登录数据构造
     */
    public PacketClass.Packet buildLoginPacket() {
        // Without a login the uid sent is 0; appending an empty string turns a null sid into the
        // text null instead of passing null to the builder.
        int uid = UserSession.isLoggedIn() ? UserSession.getUid() : 0;
        String sid = UserSession.getSid();
        return PacketClass.Packet.newBuilder().setType(2001)
                .setData(PacketClass.LoginReq.newBuilder()
                        .setUid(uid).setPwd(sid + "")
                        .setDevid(deviceId + "").setVer("2.1")
                        .setApp("android").setChannel(channel + "")
                        .build().toByteString())
                .build();
    }

}
