/*
 * Holds a user's request to leave a room, one optional int32 room id under tag 1, and converts it
 * to and from protobuf bytes with Wire. Messages come from either constructor or from the Builder.
 * The private adapter handles size, encoding, decoding and redaction, carrying unknown tags
 * through a round trip as raw bytes.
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

/**
 * 用户主动离开房间
 */
public final class RoomLeaveReq extends Message<RoomLeaveReq, RoomLeaveReq.Builder> {
    public static final ProtoAdapter<RoomLeaveReq> ADAPTER = new ProtoAdapter_RoomLeaveReq();

    private static final long serialVersionUID = 0L;

    /**
     * Not applied by decode: a message without tag 1 keeps roomId null.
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
     * Shortcut for a message with no unknown fields, giving the same result as setting the id on a
     * fresh Builder and calling build().
     */
    public RoomLeaveReq(Integer roomId) {
        this(roomId, ByteString.EMPTY);
    }

    public RoomLeaveReq(Integer roomId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.roomId = roomId;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.roomId = roomId;
        // Unknown fields are copied so that a rebuilt message keeps the extra bytes the original
        // was decoded with.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RoomLeaveReq)) return false;
        RoomLeaveReq o = (RoomLeaveReq) other;
        // Two requests are equal only when both the id and the unknown bytes match; a null id
        // equals only another null id.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(roomId, o.roomId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A null id adds 0, so a request without an id hashes only its unknown fields, scaled
            // by 37.
            result = result * 37 + (roomId != null ? roomId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (roomId != null) builder.append(", roomId=").append(roomId);
        return builder.replace(0, 2, "RoomLeaveReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<RoomLeaveReq, Builder> {
        /**
         * 房间id
         */
        public Integer roomId;

        public Builder setRoomId(Integer roomId) {
            this.roomId = roomId;
            return this;
        }

        @Override
        public RoomLeaveReq build() {
            return new RoomLeaveReq(roomId, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_RoomLeaveReq extends ProtoAdapter<RoomLeaveReq> {
        ProtoAdapter_RoomLeaveReq() {
            super(FieldEncoding.LENGTH_DELIMITED, RoomLeaveReq.class);
        }

        @Override
        public int encodedSize(RoomLeaveReq value) {
            // For id 12 this is one tag byte plus one varint byte, 2 bytes; a null id adds
            // nothing, so an empty request with no unknown fields encodes to 0 bytes.
            return (value.roomId != null ? INT32.encodedSizeWithTag(1, value.roomId) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RoomLeaveReq value) throws IOException {
            if (value.roomId != null) {
                INT32.encodeWithTag(writer, 1, value.roomId);
            }
            // Unknown bytes follow the id, so a decoded request re-encodes with its extra tags
            // intact.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RoomLeaveReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage needs to close this message's bounds,
            // and nextTag reports -1 once those bounds are reached.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.setRoomId(INT32.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Other tags are read by wire type and stored as raw bytes, then written
                        // out again by encode.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public RoomLeaveReq redact(RoomLeaveReq value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are removed; the id is kept.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
