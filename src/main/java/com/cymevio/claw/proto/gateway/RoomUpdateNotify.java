/*
 * Immutable protobuf message, built on the Wire runtime, that carries an int32 room id (tag 1) and
 * a nested LiveData message (tag 2). Instances come from the constructors, from Builder.build, or
 * from RoomUpdateNotifyAdapter.decode, which fills a Builder from the wire. newBuilder copies an
 * instance back into a Builder for copy-and-modify. The shared ADAPTER handles sizing, encoding,
 * decoding and redaction, and keeps unrecognised tags in unknownFields so they survive a
 * decode-then-encode round trip.
 */
package com.cymevio.claw.proto.gateway;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class RoomUpdateNotify extends Message<RoomUpdateNotify, RoomUpdateNotify.Builder> {
    public static final ProtoAdapter<RoomUpdateNotify> ADAPTER = new RoomUpdateNotifyAdapter();

    /**
     * Null fields stay null and are not replaced by this default. A null roomId encodes to no
     * bytes while 0 encodes as key plus value (2 bytes), and the two are unequal under equals.
     */
    public static final Integer DEFAULT_ROOMID = 0;

    private static final long serialVersionUID = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer roomId;

    @WireField(adapter = "com.cymevio.claw.proto.gateway.LiveData#ADAPTER", tag = 2)
    public final LiveData liveData;

    public RoomUpdateNotify(Integer roomId, LiveData liveData) {
        // No unknown fields are attached, so encoding writes only the two known fields.
        this(roomId, liveData, ByteString.EMPTY);
    }

    public RoomUpdateNotify(Integer roomId, LiveData liveData, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.roomId = roomId;
        this.liveData = liveData;
    }

    @Override
    public RoomUpdateNotify.Builder newBuilder() {
        Builder builder = new Builder();
        builder.roomId = roomId;
        builder.liveData = liveData;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RoomUpdateNotify)) return false;
        RoomUpdateNotify o = (RoomUpdateNotify) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(roomId, o.roomId)
                && Internal.equals(liveData, o.liveData);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // hash that really comes out as 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (roomId != null ? roomId.hashCode() : 0);
            result = result * 37 + (liveData != null ? liveData.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (roomId != null) builder.append(", roomId=").append(roomId);
        if (liveData != null) builder.append(", liveData=").append(liveData);
        // Each set field is appended with a leading ", ", and the first two characters are then
        // swapped for the prefix. For example, roomId 5 alone gives "RoomUpdateNotify{roomId=5}",
        // and with no fields set the empty buffer yields "RoomUpdateNotify{}".
        return builder.replace(0, 2, "RoomUpdateNotify{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<RoomUpdateNotify, Builder> {
        public Integer roomId;

        public LiveData liveData;

        public Builder() {
        }

        public Builder roomId(Integer roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder liveData(LiveData liveData) {
            this.liveData = liveData;
            return this;
        }

        @Override
        public RoomUpdateNotify build() {
            return new RoomUpdateNotify(roomId, liveData, super.buildUnknownFields());
        }
    }

    private static final class RoomUpdateNotifyAdapter extends ProtoAdapter<RoomUpdateNotify> {
        RoomUpdateNotifyAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, RoomUpdateNotify.class);
        }

        @Override
        public int encodedSize(RoomUpdateNotify value) {
            // Must match exactly what encode writes. For example, roomId 5 costs 1 key byte plus 1
            // varint byte, which is 2. A negative int32 is sign-extended to a 10-byte varint, so
            // -1 costs 11.
            return (value.roomId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.roomId) : 0)
                    + (value.liveData != null ? LiveData.ADAPTER.encodedSizeWithTag(2, value.liveData) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RoomUpdateNotify value) throws IOException {
            if (value.roomId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.roomId);
            if (value.liveData != null) LiveData.ADAPTER.encodeWithTag(writer, 2, value.liveData);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RoomUpdateNotify decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. If a tag repeats, the setter
            // keeps only the last value, and that includes liveData.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.roomId(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.liveData(LiveData.ADAPTER.decode(reader)); break;
                    default: {
                        // Unrecognised tags are decoded raw by their wire type and stored, so
                        // re-encoding writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Pairs with beginMessage, and the token must be handed back so the reader leaves this
            // message's scope.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public RoomUpdateNotify redact(RoomUpdateNotify value) {
            Builder builder = value.newBuilder();
            // The nested message is redacted through LiveData.ADAPTER while roomId is kept as is,
            // and the copy loses all unknown fields.
            if (builder.liveData != null) builder.liveData = LiveData.ADAPTER.redact(builder.liveData);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
