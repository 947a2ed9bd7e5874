/*
 * Models the request a client sends to join a room: one optional int32 room id under tag 1,
 * encoded and decoded through Wire. Values are set on the Builder and frozen by build(). The
 * private adapter measures, writes and reads the bytes, keeping any unknown tags so they are
 * written back after the room id.
 */
package com.prinonix.lib.proto.gateway;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class RoomJoinUp extends Message<RoomJoinUp, RoomJoinUp.Builder> {
    public static final ProtoAdapter<RoomJoinUp> ADAPTER = new ProtoAdapter_RoomJoinUp();

    private static final long serialVersionUID = 0L;

    /**
     * Decoding does not apply this default: when tag 1 is missing, roomId stays null rather than
     * 0.
     */
    public static final Integer DEFAULT_ROOMID = 0;

    /**
     * 房间id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer roomId;

    /**
     * Callers building by hand pass ByteString.EMPTY for unknownFields, or use the Builder, which
     * supplies the collected unknown fields.
     */
    public RoomJoinUp(Integer roomId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.roomId = roomId;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.roomId = roomId;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RoomJoinUp)) return false;
        RoomJoinUp o = (RoomJoinUp) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(roomId, o.roomId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The unknown-field hash is multiplied by 37 and the Integer's hash, which is its int
            // value, is added; a null id adds 0.
            result = result * 37 + (roomId != null ? roomId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // For roomId 7 this yields "RoomJoinUp{roomId=7}"; with roomId null the builder is empty
        // and it yields "RoomJoinUp{}".
        if (roomId != null) builder.append(", roomId=").append(roomId);
        return builder.replace(0, 2, "RoomJoinUp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<RoomJoinUp, Builder> {
        /**
         * 房间id
         */
        public Integer roomId;

        public Builder setRoomId(Integer roomId) {
            this.roomId = roomId;
            return this;
        }

        @Override
        public RoomJoinUp build() {
            return new RoomJoinUp(roomId, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_RoomJoinUp extends ProtoAdapter<RoomJoinUp> {
        ProtoAdapter_RoomJoinUp() {
            super(FieldEncoding.LENGTH_DELIMITED, RoomJoinUp.class);
        }

        @Override
        public int encodedSize(RoomJoinUp value) {
            // The size is one tag byte plus the varint length of the id: roomId 5 takes 2 bytes,
            // while a negative id is written as a 10-byte varint under int32 encoding, 11 bytes in
            // total.
            return (value.roomId != null ? INT32.encodedSizeWithTag(1, value.roomId) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RoomJoinUp value) throws IOException {
            if (value.roomId != null) {
                INT32.encodeWithTag(writer, 1, value.roomId);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RoomJoinUp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A repeated tag 1 replaces the earlier value, so the last id in the input
                        // wins.
                        builder.setRoomId(INT32.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public RoomJoinUp redact(RoomJoinUp value) {
            Builder builder = value.newBuilder();
            // Redaction only removes unknown fields; the room id is kept as it was.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
