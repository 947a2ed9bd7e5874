/*
 * Describes the state of a room's queue (room number, countdown, the user who can play, and a list
 * of int32 user queue codes) and converts it to and from protobuf bytes with Wire. The three
 * scalar fields are optional and stay null when absent. The list is never null: the Builder starts
 * with an empty mutable list, decode appends to it, and the constructor takes an immutable copy.
 * The private adapter writes fields in tag order 1 to 4 followed by unknown fields, and reads them
 * back in whatever order they arrive.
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
import java.util.List;

/**
 * 排队相关
 */
public final class RoomQueue extends Message<RoomQueue, RoomQueue.Builder> {
    public static final ProtoAdapter<RoomQueue> ADAPTER = new ProtoAdapter_RoomQueue();

    private static final long serialVersionUID = 0L;

    /**
     * None of these defaults are applied by decode; a missing scalar tag stays null.
     */
    public static final Integer DEFAULT_RID = 0;

    public static final Integer DEFAULT_COUNTDOWN = 0;

    public static final Integer DEFAULT_CANPLAYUSER = 0;

    /**
     * 房间号
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer rid;

    /**
     * The code gives this value no unit; it is carried as a plain int32.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer countdown;

    /**
     * 可以玩的用户
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer canPlayUser;

    /**
     * 用户队列编码
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REPEATED
    )
    public final List<Integer> list;

    public RoomQueue(Integer rid, Integer countdown, Integer canPlayUser, List<Integer> list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.rid = rid;
        this.countdown = countdown;
        this.canPlayUser = canPlayUser;
        // Taking an immutable copy means later changes to the builder's list do not reach the
        // built message.
        this.list = Internal.immutableCopyOf("list", list);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.rid = rid;
        builder.countdown = countdown;
        builder.canPlayUser = canPlayUser;
        // The builder gets a mutable copy, so edits to it leave this message's list untouched.
        builder.list = Internal.copyOf("list", list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RoomQueue)) return false;
        RoomQueue o = (RoomQueue) other;
        // The list is compared element by element in order, so the same codes in a different order
        // make two queues unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(rid, o.rid)
                && Internal.equals(countdown, o.countdown)
                && Internal.equals(canPlayUser, o.canPlayUser)
                && list.equals(o.list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (rid != null ? rid.hashCode() : 0);
            result = result * 37 + (countdown != null ? countdown.hashCode() : 0);
            result = result * 37 + (canPlayUser != null ? canPlayUser.hashCode() : 0);
            // The list's hash also depends on element order, in step with equals.
            result = result * 37 + list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (rid != null) builder.append(", rid=").append(rid);
        if (countdown != null) builder.append(", countdown=").append(countdown);
        if (canPlayUser != null) builder.append(", canPlayUser=").append(canPlayUser);
        // An empty list is left out, like a null scalar: a queue with only rid 3 and list [5, 9]
        // prints "RoomQueue{rid=3, list=[5, 9]}".
        if (!list.isEmpty()) builder.append(", list=").append(list);
        return builder.replace(0, 2, "RoomQueue{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<RoomQueue, Builder> {
        /**
         * 房间号
         */
        public Integer rid;

        public Integer countdown;

        /**
         * 可以玩的用户
         */
        public Integer canPlayUser;

        /**
         * 用户队列编码
         */
        public List<Integer> list;

        public Builder() {
            // Starting with an empty list lets decode and callers add to builder.list directly,
            // since the Builder has no setter for it.
            list = Internal.newMutableList();
        }

        public Builder setRid(Integer rid) {
            this.rid = rid;
            return this;
        }

        public Builder setCountdown(Integer countdown) {
            this.countdown = countdown;
            return this;
        }

        public Builder setCanPlayUser(Integer canPlayUser) {
            this.canPlayUser = canPlayUser;
            return this;
        }

        @Override
        public RoomQueue build() {
            return new RoomQueue(rid, countdown, canPlayUser, list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_RoomQueue extends ProtoAdapter<RoomQueue> {
        ProtoAdapter_RoomQueue() {
            super(FieldEncoding.LENGTH_DELIMITED, RoomQueue.class);
        }

        @Override
        public int encodedSize(RoomQueue value) {
            return (value.rid != null ? INT32.encodedSizeWithTag(1, value.rid) : 0)
                    + (value.countdown != null ? INT32.encodedSizeWithTag(2, value.countdown) : 0)
                    + (value.canPlayUser != null ? INT32.encodedSizeWithTag(3, value.canPlayUser) : 0)
                    + INT32.asRepeated().encodedSizeWithTag(4, value.list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RoomQueue value) throws IOException {
            if (value.rid != null) {
                INT32.encodeWithTag(writer, 1, value.rid);
            }
            if (value.countdown != null) {
                INT32.encodeWithTag(writer, 2, value.countdown);
            }
            if (value.canPlayUser != null) {
                INT32.encodeWithTag(writer, 3, value.canPlayUser);
            }
            // Writes one tag-4 entry per element in list order, and nothing for an empty list.
            INT32.asRepeated().encodeWithTag(writer, 4, value.list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RoomQueue decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Fields may arrive in any order; a repeated scalar tag keeps its last value, while
            // each tag 4 adds another element.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.setRid(INT32.decode(reader));
                        break;
                    case 2:
                        builder.setCountdown(INT32.decode(reader));
                        break;
                    case 3:
                        builder.setCanPlayUser(INT32.decode(reader));
                        break;
                    case 4:
                        // Each tag-4 entry appends one code, so the decoded list keeps the order
                        // of the input.
                        builder.list.add(INT32.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unknown tags are kept as raw bytes and written back after the list by
                        // encode.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public RoomQueue redact(RoomQueue value) {
            Builder builder = value.newBuilder();
            // Redaction drops only unknown fields; all four fields, including the list, are kept.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
