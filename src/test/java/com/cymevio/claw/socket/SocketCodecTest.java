/*
 * Encodes payloads with the two socket codecs and decodes them back, reading the danmu header
 * field by field. The operate codec's Packet types are checked for what decode returns: a result
 * or null. Frames whose length field disagrees with the bytes that follow must throw
 * IndexOutOfBoundsException from decode. The parser registry is set up before each test.
 */
package com.cymevio.claw.socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cymevio.base.BaseApplication;
import com.braberex.socket.core.Protocol;
import com.cymevio.claw.proto.gateway.LoginResp;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.proto.gateway.PacketClass;
import com.google.protobuf.ByteString;
import com.prinonix.lib.proto.gateway.LoginReq;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteOrder;
import java.util.zip.CRC32;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The framing rules of the two sockets: the danmu codec's [len][seq][type][crc32] frames and the
 * operate codec's [len] + Packet frames, and what each hands on from a frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SocketCodecTest {

    @Before
    public void setUp() {
        // Runs before every test, so each codec decodes with the registry's parsers in place.
        ProtocolRegistry.registerParsers();
    }

    @Test
    public void danmuFrameCountsItsHeaderAndChecksTheLength() {
        LoginSocketCodec codec = new LoginSocketCodec("device", "test");
        byte[] payload = Msg.ChatUp.newBuilder().setContent("hi").build().toByteArray();
        ByteBuf frame = codec.encode(77, payload);
        // The header is read from a copy, leaving the original frame's reader index at the start
        // for decode below.
        ByteBuf copy = frame.copy();

        // The length counts the three header ints after it plus the payload, but not itself: a
        // two-byte payload gives 2 + 12 = 14.
        assertEquals(payload.length + 12, copy.readInt());
        copy.readInt();
        assertEquals(77, copy.readInt());
        CRC32 crc = new CRC32();
        crc.update(payload);
        // CRC32.getValue is an unsigned long; the int cast keeps its low 32 bits, so it matches
        // the signed readInt (0xFFFFFFFF becomes -1).
        assertEquals((int) crc.getValue(), copy.readInt());

        Protocol.Result result = codec.decode(frame);
        assertEquals(77, result.type);
        assertArrayEquals(payload, (byte[]) result.data);

        // The length is 8, less than the 12-byte header that follows it.
        assertBadFrame(codec, Unpooled.buffer().writeInt(8).writeInt(0).writeInt(0).writeInt(0));
        // The length of 17 promises 5 payload bytes, but only 2 follow.
        assertBadFrame(codec, Unpooled.buffer().writeInt(12 + 5).writeInt(0).writeInt(0).writeInt(0).writeZero(2));
    }

    @Test
    public void danmuLoginWithoutSessionSignsTheTimeCrc() throws Exception {
        // Built with no session, then round-tripped through bytes and decoded with the LoginReq
        // adapter to read its fields.
        LoginReq login = LoginReq.ADAPTER.decode(new LoginSocketCodec("device", "test").buildLoginRequest().toByteArray());
        CRC32 crc = new CRC32();
        crc.update(String.valueOf(login.rt).getBytes());
        // pwd is the CRC32 of rt's decimal text, written as the unsigned decimal value.
        assertEquals(String.valueOf(crc.getValue()), login.pwd);
        // vk is encryptString of uid, rt and pwd joined as text with no separator.
        assertEquals(ProtocolRegistry.encryptString(login.uid + "" + login.rt + login.pwd), login.vk);
    }

    @Test
    public void operateCodecHandsOnOnlyLoginAndHeartbeat() {
        GameSocketCodec codec = new GameSocketCodec("device", "test");
        // A Packet of type 2101 whose data is an encoded LoginResp with code 0.
        PacketClass.Packet login = PacketClass.Packet.newBuilder().setType(2101)
                .setData(ByteString.copyFrom(new LoginResp.Builder().code(0).build().encode())).build();
        Protocol.Result result = codec.decode(codec.encode(0, login.toByteArray()));
        // That packet is handed on as result type -1, with a PacketClass.LoginResp as data that
        // onLoginResponse accepts.
        assertEquals(-1, result.type);
        assertTrue(codec.onLoginResponse((PacketClass.LoginResp) result.data));

        PacketClass.Packet heartbeat = codec.buildHeartbeatPacket();
        assertEquals(0, codec.decode(codec.encode(0, heartbeat.toByteArray())).type);

        // A packet of type 4001 with no data decodes to null.
        PacketClass.Packet ack = PacketClass.Packet.newBuilder().setType(4001).build();
        assertNull(codec.decode(codec.encode(0, ack.toByteArray())));

        // The operate codec's length is little-endian: 10 is claimed but only 6 bytes follow.
        ByteBuf shortFrame = Unpooled.buffer().order(ByteOrder.LITTLE_ENDIAN).writeInt(10).writeZero(6);
        assertBadFrame(codec, shortFrame);
    }

    private static void assertBadFrame(Protocol.Codec<?> codec, ByteBuf frame) {
        try {
            codec.decode(frame);
            // Reached only if decode returns normally.
            fail("decoded a frame whose length does not match");
        } catch (IndexOutOfBoundsException expected) {
            // the length is refused before any allocation
        }
    }
}
