/*
 * Frames packets for the danmu socket in big-endian order. Each frame is a four-byte length, then
 * a sequence number, the packet type and a CRC32 of the body, then the body as returned by
 * AfdSocket.a. The length counts those twelve bytes plus the body, but not the length field
 * itself. decode reads the same layout, skips the sequence and checksum, passes the body through
 * AfdSocket.b and returns it tagged with its packet type. Login requests are built from
 * UserSession, and a reply counts as success only when its code equals ProtocolRegistry.CODE_0.
 */
package com.cymevio.claw.socket;

import android.text.TextUtils;

import com.braberex.socket.AfdSocket;
import com.braberex.socket.core.Protocol;
import com.braberex.socket.core.SocketCenter;
import com.quararen.util.Logger;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.proto.gateway.Msg;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteOrder;
import java.util.zip.CRC32;

public class LoginSocketCodec extends Protocol.Codec<Msg.LoginResp> {
    /**
     * This counter is static, so every instance shares it and each encoded frame takes the next
     * number.
     */
    private static int sequence = 0;

    private final int headerSize = 4;
    /**
     * These are the bytes of sequence, type and checksum, three ints in all; headerSize is the
     * length field. A 20-byte body therefore gets a length of 32 and makes a 36-byte frame.
     */
    private final int fixedLength = headerSize + 8;

    private String channel;
    private String deviceId;

    public LoginSocketCodec(String deviceId, String channel) {
        this.deviceId = deviceId;
        this.channel = channel;
    }

    @Override
    public ByteBuf encode(int packetType, byte[] data) {
        data = AfdSocket.a(SocketCenter.getContext(), data);

        ByteBuf byteBuf = Unpooled.buffer(data.length + fixedLength + headerSize).order(ByteOrder.BIG_ENDIAN);
        byteBuf.writeInt(data.length + fixedLength); //包长度
        byteBuf.writeInt(sequence++);

        byteBuf.writeInt(packetType);
        CRC32 crc = new CRC32();
        crc.update(data);
        // The checksum covers the bytes after AfdSocket.a, and its unsigned 32-bit value is
        // written as a plain int.
        byteBuf.writeInt((int) crc.getValue());
        byteBuf.writeBytes(data);

        return byteBuf;
    }

    @Override
    public boolean onLoginResponse(Msg.LoginResp loginResponse) {
        boolean loginSucc = loginResponse.getCode() == ProtocolRegistry.CODE_0;

        if (loginSucc) {
            Logger.log("SocketThreadController", "Socket login success");
        }
        return loginSucc;
    }

    @Override
    public Protocol.Result decode(ByteBuf byteBuf) {
        byteBuf = byteBuf.order(ByteOrder.BIG_ENDIAN);

        int length = byteBuf.readInt(); //包长度
        byteBuf.readInt(); //序号
        int packetType = byteBuf.readInt();
        long checkSum = byteBuf.readInt();
        int size = byteBuf.readableBytes();
        int dataLength = length - fixedLength;
        // A length below 12, or one that claims more body than is readable, throws; for example, a
        // length of 40 needs 28 bytes still readable.
        if (length < fixedLength || dataLength > size) {
            throw new IndexOutOfBoundsException("length: " + length + ", readable: " + size);
        }
        byte[] data = new byte[dataLength];

        byteBuf.readBytes(data);

        data = AfdSocket.b(SocketCenter.getContext(), data);
        return new Protocol.Result<>(packetType, data);
    }

    @Override
    public Object getHeartbeat() {
        return buildHeartbeat();
    }

    @Override
    public Object getLoginRequest() {
        return buildLoginRequest();
    }

    public ByteBuf buildHeartbeat() {
        ByteBuf byteBuf = Unpooled.buffer(fixedLength + headerSize).order(ByteOrder.BIG_ENDIAN);
        // A heartbeat is a frame with no body: a length of 12 followed by twelve zero bytes, so
        // its sequence, type and checksum all read as 0.
        byteBuf.writeInt(fixedLength);
        byteBuf.writeZero(fixedLength);
        return byteBuf;
    }

    public Msg.LoginReq buildLoginRequest() {
        int uid = UserSession.isLoggedIn() ? UserSession.getUid() : 0;
        String password = UserSession.getSid();
        long time = System.currentTimeMillis() / 1000;
        // When there is no session id, the password becomes the decimal CRC32 of the current time
        // in seconds, written as text.
        if (TextUtils.isEmpty(password)) {
            CRC32 crc32 = new CRC32();
            crc32.update((time + "").getBytes());

            password = crc32.getValue() + "";
        }

        // The same time value is sent as rt, and vk is uid, time and password concatenated in that
        // order and passed through encryptString.
        return Msg.LoginReq.newBuilder()
                .setUid(uid)
                .setPwd(password + "")
                .setDevid(deviceId + "")
                .setVer("2.1")
                .setRt(time)
                .setApp("android")
                .setChannel(channel + "")
                .setVk(ProtocolRegistry.encryptString(uid + "" + time + password + "") + "")
                .build();
    }
}
