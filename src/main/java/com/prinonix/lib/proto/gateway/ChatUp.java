/*
 * Immutable protobuf message for chat text going up: a type, the text and any mentioned users,
 * each optional. ChatUpBuilder holds the mutable values. The nested adapter sizes, writes and
 * reads the three tags, and decoding passes through the builder into buildMessage. Unrecognised
 * tags are kept as unknown fields through copying, encoding and comparison, and redact clears
 * them.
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

public final class ChatUp extends Message<ChatUp, ChatUp.ChatUpBuilder> {

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ChatUp> ADAPTER = new ChatUpAdapter();

  public static final Integer DEFAULT_TYPE = 0;

  /**
   * Tags 1 to 3 are the wire numbers the adapter below uses and must stay in step with it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String content;

  /**
   * Repeated: one tag-3 record per user, in list order.
   */
  @WireField(
      tag = 3,
      adapter = "com.prinonix.lib.proto.gateway.User#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<User> mentions;

  public ChatUp(Integer type, String content, List<User> mentions, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.content = content;
    // Mentions is never checked for null by equals, hashCode or toString, unlike type and content.
    this.mentions = Internal.immutableCopyOf("mentions", mentions);
  }

  public ChatUpBuilder toBuilder() {
    ChatUpBuilder builder = new ChatUpBuilder();
    builder.type = type;
    builder.content = content;
    builder.mentions = Internal.copyOf("mentions", mentions);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChatUp)) return false;
    ChatUp o = (ChatUp) other;
    // Equality includes the unknown-field bytes as well as the three known fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(content, o.content)
        && mentions.equals(o.mentions);
  }

  @Override
  public int hashCode() {
    // Zero in the cached hashCode field means not computed yet, so a real hash of 0 is recomputed
    // each time; otherwise the value is built by multiplying by 37 and adding each field's hash in
    // tag order.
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
  public Builder newBuilder() {
    return toBuilder();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (content != null) builder.append(", content=").append(content);
    if (!mentions.isEmpty()) builder.append(", mentions=").append(mentions);
    // Parts are joined with a leading ", " that the replace swaps for the header, so type 1 with
    // content "hi" prints "ChatUp{type=1, content=hi}".
    return builder.replace(0, 2, "ChatUp{").append('}').toString();
  }

  private static final class ChatUpAdapter extends ProtoAdapter<ChatUp> {
    ChatUpAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ChatUp.class);
    }

    @Override
    public int encodedSize(ChatUp value) {
      // The sum must match encode: absent scalars cost nothing, and each mention is counted with
      // its own tag.
      return (value.type != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.type) : 0)
          + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.content) : 0)
          + User.ADAPTER.asRepeated().encodedSizeWithTag(3, value.mentions)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChatUp value) throws IOException {
      if (value.type != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type);
      if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content);
      User.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.mentions);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChatUp decode(ProtoReader reader) throws IOException {
      ChatUpBuilder builder = new ChatUpBuilder();
      long token = reader.beginMessage();
      // Reads until nextTag reports -1 at the end of this message; a repeated type or content tag
      // overwrites the earlier value, while mention tags accumulate.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setType(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.setContent(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.mentions.add(User.ADAPTER.decode(reader)); break;
          default: {
            // Unknown tags are decoded raw by their wire encoding and kept for re-encoding.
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
    public ChatUp redact(ChatUp value) {
      // Only mentions and unknown fields are touched; type and content are kept as they are.
      ChatUpBuilder builder = value.toBuilder();
      Internal.redactElements(builder.mentions, User.ADAPTER);
      builder.clearUnknownFields();
      return builder.buildMessage();
    }
  }

  public static final class ChatUpBuilder extends Message.Builder<ChatUp, ChatUpBuilder> {
    public Integer type;

    public String content;

    public List<User> mentions;

    public ChatUpBuilder() {
      // Starts as an empty mutable list, so decode and callers can add mentions without a setter.
      mentions = Internal.newMutableList();
    }

    public ChatUpBuilder setType(Integer type) {
      this.type = type;
      return this;
    }

    public ChatUpBuilder setContent(String content) {
      this.content = content;
      return this;
    }

    @Override
    public ChatUp build() {
      return buildMessage();
    }

    public ChatUp buildMessage() {
      return new ChatUp(type, content, mentions, super.buildUnknownFields());
    }
  }
}
