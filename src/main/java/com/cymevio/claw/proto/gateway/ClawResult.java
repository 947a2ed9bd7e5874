/*
 * Immutable Wire protobuf message that reports a result with an int rid, a User, an int status and
 * a WawaInfo. It is built through the constructors or the nested Builder, and newBuilder copies
 * every field and the unknown bytes back into a Builder for editing. The private adapter does all
 * the byte work: encodedSize and encode skip null fields in tag order and then append unknown
 * bytes, decode fills a Builder until the reader reports the end, and redact returns a copy with
 * the User redacted. It has no repeated field, so every field is a plain nullable reference.
 */
package com.cymevio.claw.proto.gateway;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.prinonix.lib.proto.gateway.WawaInfo;

import okio.ByteString;

import java.io.IOException;

/**
 * A result message. rid is tag 1, user 2, status 3 and the caught doll wawa 4. Any field may be null, meaning absent, and
 * is then neither encoded nor shown by toString.
 */
public final class ClawResult extends Message<ClawResult, ClawResult.Builder> {

    /**
     * Single codec shared by all ClawResult values. Its tag numbers have to stay in step with the
     * WireField annotations.
     */
    public static final ProtoAdapter<ClawResult> ADAPTER = new ProtoAdapter_ClawResult();
    /**
     * Provided for callers only; decode leaves rid and status null when their tags are missing
     * instead of substituting 0.
     */
    public static final Integer DEFAULT_RID = 0;
    public static final Integer DEFAULT_STATUS = 0;
    private static final long serialVersionUID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer rid;
    @WireField(adapter = "com.cymevio.claw.proto.gateway.User#ADAPTER", tag = 2)
    public final User user;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer status;
    @WireField(adapter = "com.prinonix.lib.proto.gateway.WawaInfo#ADAPTER", tag = 4)
    public final WawaInfo wawa;

    public ClawResult(Integer rid, User user, Integer status, WawaInfo wawa) {
        this(rid, user, status, wawa, ByteString.EMPTY);
    }

    public ClawResult(Integer rid, User user, Integer status, WawaInfo wawa, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.rid = rid;
        this.user = user;
        this.status = status;
        this.wawa = wawa;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.rid = rid;
        builder.user = user;
        builder.status = status;
        builder.wawa = wawa;
        // Copies the preserved unknown bytes too, so a rebuilt message still encodes fields this
        // code does not recognise.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClawResult)) return false;
        ClawResult o = (ClawResult) other;
        // Two results with equal known fields but different unknown bytes compare unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(rid, o.rid)
                && Internal.equals(user, o.user)
                && Internal.equals(status, o.status)
                && Internal.equals(wawa, o.wawa);
    }

    @Override
    public int hashCode() {
        // The cached hash lives in an inherited field where 0 means uncomputed, so the result is
        // worked out at most once unless it happens to equal 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (rid != null ? rid.hashCode() : 0);
            result = result * 37 + (user != null ? user.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (wawa != null ? wawa.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (rid != null) builder.append(", rid=").append(rid);
        if (user != null) builder.append(", user=").append(user);
        if (status != null) builder.append(", status=").append(status);
        if (wawa != null) builder.append(", wawa=").append(wawa);
        // Each present field adds ", name=value", and the first separator is swapped for the
        // prefix. For rid 3 and status 1, ", rid=3, status=1" becomes "ClawResult{rid=3,
        // status=1}".
        return builder.replace(0, 2, "ClawResult{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ClawResult, Builder> {
        public Integer rid;
        public User user;
        public Integer status;
        public WawaInfo wawa;

        /**
         * Nothing to prepare, because there is no repeated field needing a mutable list.
         */
        public Builder() {
        }

        public Builder rid(Integer rid) {
            this.rid = rid;
            return this;
        }

        public Builder user(User user) {
            this.user = user;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder wawa(WawaInfo wawa) {
            this.wawa = wawa;
            return this;
        }

        @Override
        public ClawResult build() {
            // Moves the unknown fields gathered in this builder into the new message.
            return new ClawResult(rid, user, status, wawa, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClawResult extends ProtoAdapter<ClawResult> {
        ProtoAdapter_ClawResult() {
            // LENGTH_DELIMITED means that, when nested, this message is written as a byte count
            // followed by its encoded fields.
            super(FieldEncoding.LENGTH_DELIMITED, ClawResult.class);
        }

        @Override
        public int encodedSize(ClawResult value) {
            // This sum must equal what encode writes, because it becomes the length prefix when
            // the message is nested. A null field adds 0, and the nested User and WawaInfo sizes
            // include their own prefixes.
            return (value.rid != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.rid) : 0)
                    + (value.user != null ? User.ADAPTER.encodedSizeWithTag(2, value.user) : 0)
                    + (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.status) : 0)
                    + (value.wawa != null ? WawaInfo.ADAPTER.encodedSizeWithTag(4, value.wawa) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClawResult value) throws IOException {
            if (value.rid != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rid);
            if (value.user != null) User.ADAPTER.encodeWithTag(writer, 2, value.user);
            if (value.status != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.status);
            if (value.wawa != null) WawaInfo.ADAPTER.encodeWithTag(writer, 4, value.wawa);
            // Unknown bytes are appended after the known tags, so a round trip keeps them even
            // though field order may change.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClawResult decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads tags until -1. A tag seen twice overwrites the earlier value, so the last
            // occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.rid(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.user(User.ADAPTER.decode(reader)); break;
                    case 3: builder.status(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.wawa(WawaInfo.ADAPTER.decode(reader)); break;
                    // Tags other than 1 to 4 are read with the raw adapter for their wire type and
                    // stored rather than skipped, so re-encoding keeps them.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ClawResult redact(ClawResult value) {
            Builder builder = value.newBuilder();
            // The User is redacted through its own adapter. rid, status and wawa are copied as
            // they are, and unknown fields are removed.
            if (builder.user != null) builder.user = User.ADAPTER.redact(builder.user);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
