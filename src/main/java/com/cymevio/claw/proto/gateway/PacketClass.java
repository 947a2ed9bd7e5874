/*
 * Protobuf messages of the operate socket, encoded and decoded through Wire adapters that
 * FieldsAdapter builds from the @WireField tags. To read a received frame, Packet.parseFrom
 * decodes it and the caller chooses by its type. The data bytes come out as a protobuf ByteString
 * and go to the matching message's own parseFrom. An outgoing frame is filled through
 * Packet.Builder, whose setData converts the bytes to okio form.
 */
package com.cymevio.claw.proto.gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

/**
 * Messages of the operate (game) socket. Every frame carries one Packet whose data holds the
 * message of its type: 2001 LoginReq, 2101 LoginResp, 1001 heartbeat, 4001 GameClass.Op. The login
 * messages are the gateway's, inherited from Msg as PacketClass.LoginReq and PacketClass.LoginResp.
 */
public class PacketClass extends Msg {

    /**
     * Package-private, so callers reach only the nested message types.
     */
    PacketClass() {
    }

    public static final class Packet extends Fields {
        public static final ProtoAdapter<Packet> ADAPTER = new FieldsAdapter<>(Packet.class);

        /**
         * Tags 1 to 6 are the protobuf field numbers both sides use; changing one leaves that
         * field unreadable to the other side.
         */
        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int type;
        @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int seq;
        @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
        long ts;
        @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int op;
        @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        String gameId = "";
        @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
        okio.ByteString data = okio.ByteString.EMPTY;

        public static Packet parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public int getType() {
            return type;
        }

        public int getSeq() {
            return seq;
        }

        public String getGameId() {
            return gameId;
        }

        /**
         * Converts the stored okio bytes to protobuf's ByteString on every call.
         */
        public ByteString getData() {
            return toProto(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * build returns this same instance, so a setter called after build changes the packet
             * already handed out.
             */
            private final Packet message = new Packet();

            public Builder setType(int type) {
                message.type = type;
                return this;
            }

            public Builder setSeq(int seq) {
                message.seq = seq;
                return this;
            }

            public Builder setTs(long ts) {
                message.ts = ts;
                return this;
            }

            public Builder setOp(int op) {
                message.op = op;
                return this;
            }

            public Builder setGameId(String gameId) {
                message.gameId = gameId;
                return this;
            }

            public Builder setData(ByteString data) {
                message.data = toOkio(data);
                return this;
            }

            public Packet build() {
                return message;
            }
        }
    }

    /**
     * The server's acknowledgement of an operation.
     */
    public static final class OpAckData extends Fields {
        public static final ProtoAdapter<OpAckData> ADAPTER = new FieldsAdapter<>(OpAckData.class);

        public static OpAckData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }
    }
}
