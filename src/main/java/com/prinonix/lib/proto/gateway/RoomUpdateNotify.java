/*
 * Holds an immutable protobuf message with an optional int32 room id at tag 1 and an optional
 * nested LiveData at tag 2, using the Wire runtime. Values are made by Builder.build, by toBuilder
 * on an existing instance, or by the private adapter's decode, which feeds each field it reads
 * into a Builder. The adapter's encode and encodedSize use the same null checks in the same tag
 * order and then add the raw unknown-field bytes, so the two must change together. Tags this class
 * does not name are kept during decode and written back by encode, so a round trip preserves them.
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

public final class RoomUpdateNotify extends Message<RoomUpdateNotify, RoomUpdateNotify.Builder> {
    /**
     * One codec shared by every instance; the constructor hands it to Message, so serialization of
     * any RoomUpdateNotify goes through the nested adapter.
     */
    public static final ProtoAdapter<RoomUpdateNotify> ADAPTER;
    /**
     * Set to 0 in the static block, but neither build nor decode puts it into a null roomId, so an
     * absent id stays null.
     */
    public static final Integer DEFAULT_ROOM_ID;
    private static final long serialVersionUID = 0L;
    /**
     * The tag numbers in these annotations must match the case labels in decode and the tags
     * passed in encode and encodedSize.
     */
    @WireField(
            adapter = "com.cymevio.claw.proto.gateway.LiveData#ADAPTER",
            tag = 2
    )
    public final LiveData liveData;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer roomId;

    public RoomUpdateNotify(Integer roomId, LiveData liveData, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.roomId = roomId;
        this.liveData = liveData;
    }

    public boolean equals(Object other) {
        boolean result = true;
        if (other != this) {
            if (!(other instanceof RoomUpdateNotify)) {
                return false;
            }

            RoomUpdateNotify notify = (RoomUpdateNotify)other;
            // Unknown-field bytes count toward equality, so two notifies with the same roomId and
            // liveData but different preserved extra fields are unequal; Internal.equals treats
            // two nulls as equal.
            if (!this.unknownFields().equals(notify.unknownFields()) || !Internal.equals(this.roomId, notify.roomId) || !Internal.equals(this.liveData, notify.liveData)) {
                result = false;
            }
        }

        return result;
    }

    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a value that really hashes to 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            int unknownHash = this.unknownFields().hashCode();
            int roomIdHash;
            if (this.roomId != null) {
                roomIdHash = this.roomId.hashCode();
            } else {
                roomIdHash = 0;
            }

            int liveDataHash = 0;
            if (this.liveData != null) {
                liveDataHash = this.liveData.hashCode();
            }

            // Example: unknown-field hash U, roomId 5 (Integer hashes to its value) and no
            // liveData give (U*37+5)*37, with int overflow wrapping silently.
            result = (unknownHash * 37 + roomIdHash) * 37 + liveDataHash;
            this.hashCode = result;
        }

        return result;
    }

    public Builder newBuilder() {
        return this.toBuilder();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.roomId != null) {
            builder.append(", roomId=").append(this.roomId);
        }

        if (this.liveData != null) {
            builder.append(", liveData=").append(this.liveData);
        }

        // Each part starts with ", ", so replace(0, 2, ...) swaps the first separator for the
        // prefix: roomId 7 alone turns ", roomId=7" into "RoomUpdateNotify{roomId=7}", and with
        // nothing set the empty buffer gives "RoomUpdateNotify{}".
        return builder.replace(0, 2, "RoomUpdateNotify{").append('}').toString();
    }

    static {
        ADAPTER = new ProtoAdapter_RoomUpdateNotify();
        DEFAULT_ROOM_ID = 0;
    }

    public Builder toBuilder() {
        RoomUpdateNotify.Builder builder = new RoomUpdateNotify.Builder();
        builder.roomId = this.roomId;
        builder.liveData = this.liveData;
        // Copying the unknown fields lets build on the copy keep them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<RoomUpdateNotify, RoomUpdateNotify.Builder> {
        public LiveData liveData;
        public Integer roomId;

        public RoomUpdateNotify build() {
            return new RoomUpdateNotify(this.roomId, this.liveData, this.buildUnknownFields());
        }

        public RoomUpdateNotify.Builder setLiveData(LiveData liveData) {
            this.liveData = liveData;
            return this;
        }

        public RoomUpdateNotify.Builder setRoomId(Integer roomId) {
            this.roomId = roomId;
            return this;
        }
    }

    private static final class ProtoAdapter_RoomUpdateNotify extends ProtoAdapter<RoomUpdateNotify> {
        ProtoAdapter_RoomUpdateNotify() {
            super(FieldEncoding.LENGTH_DELIMITED, RoomUpdateNotify.class);
        }

        public RoomUpdateNotify decode(ProtoReader reader) throws IOException {
            RoomUpdateNotify.Builder builder = new RoomUpdateNotify.Builder();
            long token = reader.beginMessage();

            while(true) {
                // nextTag returns -1 when the message's bytes run out, which reaches the return
                // below; a tag seen twice overwrites the earlier value through the setter.
                int tag = reader.nextTag();
                switch (tag) {
                    case 1:
                        builder.setRoomId(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.setLiveData(LiveData.ADAPTER.decode(reader));
                        break;
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    default:
                        // Any other tag is read raw according to its wire encoding and stored, so
                        // that encode can write it back out.
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        Object value = encoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, encoding, value);
                }
            }
        }

        public int encodedSize(RoomUpdateNotify notify) {
            int roomIdSize;
            if (notify.roomId != null) {
                // Example: roomId 1 costs 2 bytes, one tag byte and one varint byte, while a
                // negative roomId is sign-extended to a 10-byte varint, 11 bytes in all.
                roomIdSize = ProtoAdapter.INT32.encodedSizeWithTag(1, notify.roomId);
            } else {
                roomIdSize = 0;
            }

            int liveDataSize;
            if (notify.liveData != null) {
                liveDataSize = LiveData.ADAPTER.encodedSizeWithTag(2, notify.liveData);
            } else {
                liveDataSize = 0;
            }

            // k() gives the byte length of the unknown fields
            return roomIdSize + liveDataSize + notify.unknownFields().size();
        }

        public RoomUpdateNotify redact(RoomUpdateNotify notify) {
            RoomUpdateNotify.Builder builder = notify.toBuilder();
            // The nested LiveData is redacted by its own adapter; roomId is kept as it is, and
            // only the unknown fields are dropped below.
            if (builder.liveData != null) {
                builder.liveData = LiveData.ADAPTER.redact(builder.liveData);
            }

            builder.clearUnknownFields();
            return builder.build();
        }

        public void encode(ProtoWriter writer, RoomUpdateNotify notify) throws IOException {
            if (notify.roomId != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, notify.roomId);
            }

            if (notify.liveData != null) {
                LiveData.ADAPTER.encodeWithTag(writer, 2, notify.liveData);
            }

            // Unknown bytes always come after the known fields, so unknown fields that sat between
            // known ones in the decoded input are moved to the end when the message is encoded
            // again.
            writer.writeBytes(notify.unknownFields());
        }
    }
}
