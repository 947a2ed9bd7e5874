/*
 * Defines an immutable protobuf message that holds one optional 32-bit room number. The nested
 * Builder assembles it, and the nested adapter turns it into wire bytes and back. Decoding reads
 * tags into a Builder and then builds the message. Encoding writes the field when it is non-null
 * and then the saved unknown fields, so fields this class does not recognise survive a round trip.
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

public final class RoomJoinUp extends Message<RoomJoinUp, RoomJoinUp.Builder> {
  /**
   * This codec instance is shared and passed to the superclass by the constructor, so encode
   * requests on a message go through RoomJoinUpAdapter.
   */
  public static final ProtoAdapter<RoomJoinUp> ADAPTER = new RoomJoinUpAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * When tag 1 is absent, decode leaves roomId null; nothing in this class substitutes this
   * constant.
   */
  public static final Integer DEFAULT_ROOMID = 0;

  /**
   * 房间号
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer roomId;

  public RoomJoinUp(Integer roomId) {
    this(roomId, ByteString.EMPTY);
  }

  public RoomJoinUp(Integer roomId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.roomId = roomId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.roomId = roomId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomJoinUp)) return false;
    RoomJoinUp o = (RoomJoinUp) other;
    // Unknown fields count toward equality, so two messages with the same roomId but different
    // extra bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(roomId, o.roomId);
  }

  @Override
  public int hashCode() {
    // hashCode is the superclass's cache field, where 0 means not yet computed; a hash that really
    // comes out as 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (roomId != null ? roomId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (roomId != null) builder.append(", roomId=").append(roomId);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) turns the first
    // one into the prefix: roomId 7 gives "RoomJoinUp{roomId=7}", and a null roomId gives
    // "RoomJoinUp{}".
    return builder.replace(0, 2, "RoomJoinUp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RoomJoinUp, Builder> {
    public Integer roomId;

    public Builder() {
    }

    /**
     * 房间号
     */
    public Builder roomId(Integer roomId) {
      this.roomId = roomId;
      return this;
    }

    @Override
    public RoomJoinUp build() {
      return new RoomJoinUp(roomId, super.buildUnknownFields());
    }
  }

  private static final class RoomJoinUpAdapter extends ProtoAdapter<RoomJoinUp> {
    RoomJoinUpAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomJoinUp.class);
    }

    @Override
    public int encodedSize(RoomJoinUp value) {
      int size = 0;
      // The size is the tag key plus the varint value. roomId 5 takes 2 bytes and 300 takes 3. A
      // negative value takes 11, because INT32 sign-extends it to a 10-byte varint.
      size += value.roomId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.roomId) : 0;
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, RoomJoinUp value) throws IOException {
      if (value.roomId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.roomId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomJoinUp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();

      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds; a repeated tag 1 overwrites the
      // value read before it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.roomId(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Tags it does not recognise are read in their raw encoding and kept on the builder,
            // so encode writes them back unchanged.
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
    public RoomJoinUp redact(RoomJoinUp value) {
      Builder builder = value.newBuilder();
      // Redaction only drops unknown fields and keeps roomId as it is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
