/*
 * Carries the reply sent once a user has joined a room, as one optional nested LiveData message
 * under tag 1, and converts it to and from protobuf bytes through the Wire runtime. The Builder
 * collects the value and build() freezes it into an immutable message. The private adapter
 * measures, writes, reads and redacts the message, handing the nested value to LiveData.ADAPTER
 * each time. Tags this class does not know are kept as raw unknown-field bytes on decode and
 * written back after the known field on encode, so they survive a round trip.
 */
package com.prinonix.lib.proto.gateway;

import com.cymevio.claw.proto.gateway.LiveData;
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
 * 用户进入房间成功后返回
 */
public final class RoomJoinRespExt extends Message<RoomJoinRespExt, RoomJoinRespExt.Builder> {
    public static final ProtoAdapter<RoomJoinRespExt> ADAPTER = new ProtoAdapter_RoomJoinRespExt();

    private static final long serialVersionUID = 0L;

    /**
     * Stays null when tag 1 was absent from the input, and every method below checks for null
     * before using it.
     */
    @WireField(
            tag = 1,
            adapter = "com.cymevio.claw.proto.gateway.LiveData#ADAPTER"
    )
    public final LiveData liveData;

    public RoomJoinRespExt(LiveData liveData, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.liveData = liveData;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.liveData = liveData;
        // Copying the unknown fields keeps them in the rebuilt message, so newBuilder().build()
        // encodes to the same bytes as this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RoomJoinRespExt)) return false;
        RoomJoinRespExt o = (RoomJoinRespExt) other;
        // Unknown fields count toward equality, so two replies with equal liveData but different
        // extra tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(liveData, o.liveData);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // hash that really comes out as 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (liveData != null ? liveData.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (liveData != null) builder.append(", liveData=").append(liveData);
        // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps that
        // first separator for the class prefix; with liveData null the builder is empty and the
        // result is RoomJoinRespExt{}.
        return builder.replace(0, 2, "RoomJoinRespExt{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<RoomJoinRespExt, Builder> {
        public LiveData liveData;

        public Builder setLiveData(LiveData LiveData) {
            this.liveData = LiveData;
            return this;
        }

        @Override
        public RoomJoinRespExt build() {
            return new RoomJoinRespExt(liveData, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_RoomJoinRespExt extends ProtoAdapter<RoomJoinRespExt> {
        ProtoAdapter_RoomJoinRespExt() {
            super(FieldEncoding.LENGTH_DELIMITED, RoomJoinRespExt.class);
        }

        @Override
        public int encodedSize(RoomJoinRespExt value) {
            // A missing liveData adds nothing, so an empty reply with no unknown fields has size
            // 0.
            return (value.liveData != null ? LiveData.ADAPTER.encodedSizeWithTag(1, value.liveData) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RoomJoinRespExt value) throws IOException {
            if (value.liveData != null) {
                LiveData.ADAPTER.encodeWithTag(writer, 1, value.liveData);
            }
            // Unknown fields go after the known field, as the same raw bytes they were read as.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RoomJoinRespExt decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bounds; a second tag 1 replaces the
            // earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.setLiveData(LiveData.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Any other tag is read by its wire type and kept on the builder as raw
                        // bytes.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public RoomJoinRespExt redact(RoomJoinRespExt value) {
            Builder builder = value.newBuilder();
            // Unknown fields are dropped and the nested LiveData is replaced by its own redacted
            // copy, while its presence or absence is kept.
            if (builder.liveData != null) builder.liveData = LiveData.ADAPTER.redact(builder.liveData);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
