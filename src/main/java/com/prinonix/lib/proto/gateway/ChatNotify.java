/*
 * Immutable protobuf message for a chat notice: a room id, the sending user, a type, the text and
 * the mentioned users, each optional. ChatNotifyBuilder collects the values. The nested adapter
 * turns a message into bytes and back, and decoding runs through the builder and ends in
 * buildMessage. Tags the adapter does not know are kept as unknown fields through toBuilder,
 * encode, equals and hashCode, and only redact drops them.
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

public final class ChatNotify extends Message<ChatNotify, ChatNotify.ChatNotifyBuilder> {

  private static final long serialVersionUID = 0L;

  /**
   * Shared codec that every constructor call hands to the superclass; the User fields rely on
   * User.ADAPTER in the same way.
   */
  public static final ProtoAdapter<ChatNotify> ADAPTER = new ChatNotifyAdapter();

  public static final Integer DEFAULT_ROOM_ID = 0;

  public static final Integer DEFAULT_TYPE = 0;

  /**
   * Tag numbers here must match the ones in the adapter's encode, encodedSize and decode; changing
   * one breaks the reading of bytes written before.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer roomId;

  @WireField(
      tag = 2,
      adapter = "com.prinonix.lib.proto.gateway.User#ADAPTER"
  )
  public final User user;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String content;

  /**
   * Each mention is written as its own tag-5 record, and decode appends them in the order they
   * arrive.
   */
  @WireField(
      tag = 5,
      adapter = "com.prinonix.lib.proto.gateway.User#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<User> mentions;

  public ChatNotify(Integer roomId, User user, Integer type, String content, List<User> mentions,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.roomId = roomId;
    this.user = user;
    this.type = type;
    this.content = content;
    // Unlike the scalar fields, mentions is used without null checks by equals, hashCode and
    // toString.
    this.mentions = Internal.immutableCopyOf("mentions", mentions);
  }

  public ChatNotifyBuilder toBuilder() {
    ChatNotifyBuilder builder = new ChatNotifyBuilder();
    builder.roomId = roomId;
    builder.user = user;
    builder.type = type;
    builder.content = content;
    builder.mentions = Internal.copyOf("mentions", mentions);
    // Unknown fields travel into the builder too, so building it unchanged gives a message equal
    // to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChatNotify)) return false;
    ChatNotify o = (ChatNotify) other;
    // Unknown fields count here: two messages with the same known values but different extra tags
    // are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(roomId, o.roomId)
        && Internal.equals(user, o.user)
        && Internal.equals(type, o.type)
        && Internal.equals(content, o.content)
        && mentions.equals(o.mentions);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really comes out as 0 is recomputed on every call. Each step multiplies by 37 and
    // adds the next field's hash; for example, roomId 5 gives h*37+5, where h is the unknown-field
    // hash.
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
  public Builder newBuilder() {
    return toBuilder();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (roomId != null) builder.append(", roomId=").append(roomId);
    if (user != null) builder.append(", user=").append(user);
    if (type != null) builder.append(", type=").append(type);
    if (content != null) builder.append(", content=").append(content);
    if (!mentions.isEmpty()) builder.append(", mentions=").append(mentions);
    // Every part starts with ", ", so replacing the first two characters puts the header in place;
    // roomId 5 alone gives "ChatNotify{roomId=5}", and no fields gives "ChatNotify{}".
    return builder.replace(0, 2, "ChatNotify{").append('}').toString();
  }

  private static final class ChatNotifyAdapter extends ProtoAdapter<ChatNotify> {
    ChatNotifyAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ChatNotify.class);
    }

    @Override
    public int encodedSize(ChatNotify value) {
      // Must equal the bytes encode writes: null fields add nothing, each mention is sized with
      // its own tag, and unknown-field bytes are added as they are.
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
      User.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.mentions);
      // Unknown fields go last, after all known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChatNotify decode(ProtoReader reader) throws IOException {
      ChatNotifyBuilder builder = new ChatNotifyBuilder();
      // The token from beginMessage must be passed to endMessage to close this message's bounds.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated scalar tag overwrites the earlier value, so the last one read wins.
          case 1: builder.setRoomId(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.setUser(User.ADAPTER.decode(reader)); break;
          case 3: builder.setType(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.setContent(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.mentions.add(User.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised tag is read by its wire encoding and stored, so a later encode
            // writes it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.buildMessage();
    }

    @Override
    public ChatNotify redact(ChatNotify value) {
      // User values are redacted through User.ADAPTER and unknown fields are cleared; roomId, type
      // and content pass through unchanged.
      ChatNotifyBuilder builder = value.toBuilder();
      if (builder.user != null) builder.user = User.ADAPTER.redact(builder.user);
      Internal.redactElements(builder.mentions, User.ADAPTER);
      builder.clearUnknownFields();
      return builder.buildMessage();
    }
  }

  public static final class ChatNotifyBuilder extends Message.Builder<ChatNotify, ChatNotifyBuilder> {
    public Integer roomId;

    public User user;

    public Integer type;

    public String content;

    public List<User> mentions;

    public ChatNotifyBuilder() {
      // Mentions has no setter; callers and decode add to this list directly.
      mentions = Internal.newMutableList();
    }

    public ChatNotifyBuilder setRoomId(Integer roomId) {
      this.roomId = roomId;
      return this;
    }

    public ChatNotifyBuilder setUser(User user) {
      this.user = user;
      return this;
    }

    public ChatNotifyBuilder setType(Integer type) {
      this.type = type;
      return this;
    }

    public ChatNotifyBuilder setContent(String content) {
      this.content = content;
      return this;
    }

    @Override
    public ChatNotify build() {
      // No field is checked here, so a message may be built with any or all fields null.
      return buildMessage();
    }

    public ChatNotify buildMessage() {
      return new ChatNotify(roomId, user, type, content, mentions, super.buildUnknownFields());
    }
  }
}
