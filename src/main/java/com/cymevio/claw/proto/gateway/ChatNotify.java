/*
 * Immutable Wire protobuf message that carries a chat notice: a room id, the sending User, an int
 * type, text content and a list of mentioned Users. Callers create one through the constructors or
 * the nested Builder, and newBuilder refills a Builder from an existing message so a changed copy
 * can be made. The private adapter holds the whole wire format: encode writes tags 1 to 5 and then
 * any unknown fields, decode reads them back into a Builder, and redact rebuilds a copy whose User
 * data has passed through User.ADAPTER. Scalar fields use null for absent, while mentions is never
 * null.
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

public final class ChatNotify extends Message<ChatNotify, ChatNotify.Builder> {

    /**
     * Shared codec for every ChatNotify. The WireField annotations below name the same tags and
     * adapters, so a tag change has to be made in both places.
     */
    public static final ProtoAdapter<ChatNotify> ADAPTER = new ProtoAdapter_ChatNotify();
    /**
     * Defaults offered to callers. Decode does not apply them, so a field missing from the input
     * stays null rather than becoming 0 or empty.
     */
    public static final Integer DEFAULT_ROOMID = 0;
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_CONTENT = "";
    private static final long serialVersionUID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer roomId;
    @WireField(adapter = "com.cymevio.claw.proto.gateway.User#ADAPTER", tag = 2)
    public final User user;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String content;
    @WireField(adapter = "com.cymevio.claw.proto.gateway.User#ADAPTER", label = WireField.Label.REPEATED, tag = 5)
    public final List<User> mentions;

    public ChatNotify(Integer roomId, User user, Integer type, String content, List<User> mentions) {
        this(roomId, user, type, content, mentions, ByteString.EMPTY);
    }

    public ChatNotify(Integer roomId, User user, Integer type, String content, List<User> mentions, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.roomId = roomId;
        this.user = user;
        this.type = type;
        this.content = content;
        // Internal.immutableCopyOf rejects a null list and stores a copy, so later changes to the
        // caller's list cannot alter this message, and equals and hashCode can use mentions
        // without a null check.
        this.mentions = Internal.immutableCopyOf("mentions", mentions);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.roomId = roomId;
        builder.user = user;
        builder.type = type;
        builder.content = content;
        // Gives the builder a mutable copy, so edits made through the builder never touch this
        // message's immutable list.
        builder.mentions = Internal.copyOf("mentions", mentions);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChatNotify)) return false;
        ChatNotify o = (ChatNotify) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognised tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(roomId, o.roomId)
                && Internal.equals(user, o.user)
                && Internal.equals(type, o.type)
                && Internal.equals(content, o.content)
                && mentions.equals(o.mentions);
    }

    @Override
    public int hashCode() {
        // The hash is cached in an inherited field where 0 means not yet computed. A message whose
        // hash really is 0 is recomputed on every call, which gives the same answer because all
        // fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (roomId != null ? roomId.hashCode() : 0);
            result = result * 37 + (user != null ? user.hashCode() : 0);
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
        if (roomId != null) builder.append(", roomId=").append(roomId);
        if (user != null) builder.append(", user=").append(user);
        if (type != null) builder.append(", type=").append(type);
        if (content != null) builder.append(", content=").append(content);
        if (!mentions.isEmpty()) builder.append(", mentions=").append(mentions);
        // Every appended part starts with ", ", so replacing the first two characters turns the
        // leading separator into the class prefix. For roomId 7 alone, ", roomId=7" becomes
        // "ChatNotify{roomId=7}". With nothing set, the empty buffer becomes "ChatNotify{}".
        return builder.replace(0, 2, "ChatNotify{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ChatNotify, Builder> {
        public Integer roomId;
        public User user;
        public Integer type;
        public String content;
        public List<User> mentions;

        public Builder() {
            // Starts with a mutable list because decode appends each tag 5 element straight onto
            // this field.
            mentions = Internal.newMutableList();
        }

        public Builder roomId(Integer roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder user(User user) {
            this.user = user;
            return this;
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
            // Throws on null elements. The list itself is kept as given and is only copied when
            // build runs the constructor.
            Internal.checkElementsNotNull(mentions);
            this.mentions = mentions;
            return this;
        }

        @Override
        public ChatNotify build() {
            // buildUnknownFields carries the unrecognised tags gathered by decode or newBuilder
            // into the new message.
            return new ChatNotify(roomId, user, type, content, mentions, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ChatNotify extends ProtoAdapter<ChatNotify> {
        ProtoAdapter_ChatNotify() {
            super(FieldEncoding.LENGTH_DELIMITED, ChatNotify.class);
        }

        @Override
        public int encodedSize(ChatNotify value) {
            // This must count exactly the bytes encode writes, because Wire uses the size as the
            // length prefix when the message is nested. Absent scalars add 0, and so does an empty
            // mentions list.
            return (value.roomId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.roomId) : 0)
                    + (value.user != null ? User.ADAPTER.encodedSizeWithTag(2, value.user) : 0)
                    + (value.type != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.type) : 0)
                    + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.content) : 0)
                    + User.ADAPTER.asRepeated().encodedSizeWithTag(5, value.mentions)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ChatNotify value) throws IOException {
            if (value.roomId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.roomId);
            if (value.user != null) User.ADAPTER.encodeWithTag(writer, 2, value.user);
            if (value.type != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.type);
            if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content);
            // Each mention is written as its own tag 5 record, in list order; an empty list writes
            // nothing.
            User.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.mentions);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ChatNotify decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. A repeated tag 1 to 4
            // overwrites the builder field, so the last value read wins, while tag 5 appends.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.roomId(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.user(User.ADAPTER.decode(reader)); break;
                    case 3: builder.type(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.content(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.mentions.add(User.ADAPTER.decode(reader)); break;
                    // Any other tag is read with the raw adapter for its wire type and kept, so
                    // re-encoding writes back fields this code does not model.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the scope opened by beginMessage, so the reader can continue with the
            // enclosing data.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ChatNotify redact(ChatNotify value) {
            Builder builder = value.newBuilder();
            // The sender and every mention are redacted through User.ADAPTER. roomId, type and
            // content are copied unchanged, and unknown fields are dropped.
            if (builder.user != null) builder.user = User.ADAPTER.redact(builder.user);
            Internal.redactElements(builder.mentions, User.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
