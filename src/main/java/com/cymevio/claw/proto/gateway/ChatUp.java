/*
 * Immutable Wire protobuf message holding an int type under tag 1, text content under tag 2 and a
 * repeated list of mentioned Users under tag 3. Messages are made through the constructors or the
 * nested Builder, and newBuilder turns an existing message back into an editable Builder. The
 * private adapter turns messages into bytes and back: encode writes the known tags and then any
 * preserved unknown bytes, and decode fills a fresh Builder tag by tag before calling build. type
 * and content are null when absent, and mentions is always a non-null immutable list.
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
import java.util.List;

public final class ChatUp extends Message<ChatUp, ChatUp.Builder> {

    /**
     * The single codec instance; the tags it reads and writes must match the WireField annotations
     * on the fields.
     */
    public static final ProtoAdapter<ChatUp> ADAPTER = new ProtoAdapter_ChatUp();
    /**
     * Not applied during decode, so an input without tag 1 or 2 yields null there rather than
     * these values.
     */
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_CONTENT = "";
    private static final long serialVersionUID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String content;
    @WireField(adapter = "com.cymevio.claw.proto.gateway.User#ADAPTER", label = WireField.Label.REPEATED, tag = 3)
    public final List<User> mentions;

    public ChatUp(Integer type, String content, List<User> mentions) {
        this(type, content, mentions, ByteString.EMPTY);
    }

    public ChatUp(Integer type, String content, List<User> mentions, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.content = content;
        // Copying here detaches the message from the caller's list, and a null list is rejected,
        // which is why later methods treat mentions as always present.
        this.mentions = Internal.immutableCopyOf("mentions", mentions);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = type;
        builder.content = content;
        // Mutable copy, so a builder can add or remove mentions without affecting the original
        // message.
        builder.mentions = Internal.copyOf("mentions", mentions);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChatUp)) return false;
        ChatUp o = (ChatUp) other;
        // Unrecognised tags count toward equality, so a message decoded from input with extra
        // fields differs from one built with only the known ones.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(type, o.type)
                && Internal.equals(content, o.content)
                && mentions.equals(o.mentions);
    }

    @Override
    public int hashCode() {
        // Lazily caches the hash in an inherited field, using 0 as the not-yet-computed marker.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + mentions.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (type != null) builder.append(", type=").append(type);
        if (content != null) builder.append(", content=").append(content);
        if (!mentions.isEmpty()) builder.append(", mentions=").append(mentions);
        // Drops the leading ", " from the first part. For type 2 and content "hi", ", type=2,
        // content=hi" becomes "ChatUp{type=2, content=hi}"; an empty mentions list is left out.
        return builder.replace(0, 2, "ChatUp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ChatUp, Builder> {
        public Integer type;
        public String content;
        public List<User> mentions;

        public Builder() {
            // Decode adds mentions one at a time to this field, so it must begin as a mutable
            // empty list.
            mentions = Internal.newMutableList();
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder mentions(List<User> mentions) {
            // Null elements are rejected here. The given list is stored as is and is copied only
            // by the constructor at build time.
            Internal.checkElementsNotNull(mentions);
            this.mentions = mentions;
            return this;
        }

        @Override
        public ChatUp build() {
            // Passes along the unknown fields collected in this builder so they survive into the
            // built message.
            return new ChatUp(type, content, mentions, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ChatUp extends ProtoAdapter<ChatUp> {
        ProtoAdapter_ChatUp() {
            super(FieldEncoding.LENGTH_DELIMITED, ChatUp.class);
        }

        @Override
        public int encodedSize(ChatUp value) {
            // Has to agree byte for byte with encode, since Wire writes this value as the length
            // prefix when the message is embedded elsewhere.
            return (value.type != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.type) : 0)
                    + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.content) : 0)
                    + User.ADAPTER.asRepeated().encodedSizeWithTag(3, value.mentions)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ChatUp value) throws IOException {
            if (value.type != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type);
            if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content);
            // Writes one tag 3 record per User in list order, and nothing for an empty list.
            User.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.mentions);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ChatUp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag signals the end with -1. A repeated tag 1 or 2 replaces the
            // earlier value, while tag 3 keeps appending.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.type(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.content(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.mentions.add(User.ADAPTER.decode(reader)); break;
                    // Unknown tags are decoded with the raw adapter for their wire type and
                    // stored, so encode can write them back unchanged.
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
        public ChatUp redact(ChatUp value) {
            Builder builder = value.newBuilder();
            // Only the mentioned Users are redacted; type and content are kept, and unknown fields
            // are cleared.
            Internal.redactElements(builder.mentions, User.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
