/*
 * Immutable Wire protobuf request message with an optional int32 at tag 1 and an optional byte
 * string at tag 2. The private adapter converts between instances and bytes, decoding through the
 * Builder. It keeps unrecognised tags as unknown fields, which are re-emitted after the known
 * ones. A null field is treated as absent on encode.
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

/**
 * 房间加入请求
 */
public final class RoomJoinReq extends Message<RoomJoinReq, RoomJoinReq.Builder> {
  public static final ProtoAdapter<RoomJoinReq> ADAPTER = new ProtoAdapter_RoomJoinReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ROOM_ID = 0;

  /**
   * Builder does not start ext from this value, so an unset ext stays null and tag 2 is omitted,
   * while an explicit empty ByteString is still written as a zero-length field.
   */
  public static final ByteString DEFAULT_EXT = ByteString.EMPTY;

  /**
   * 房间ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer roomId;

  /**
   * 可选扩展字段
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString ext;

  public RoomJoinReq(Integer roomId, ByteString ext, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.roomId = roomId;
    this.ext = ext;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.roomId = roomId;
    builder.ext = ext;
    // Copies the current roomId, ext and unknown fields, so a modified copy keeps everything not
    // explicitly changed.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomJoinReq)) return false;
    RoomJoinReq o = (RoomJoinReq) other;
    // Unknown fields are compared first, then roomId and ext; ext is compared by the content of
    // the ByteString.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(roomId, o.roomId)
        && Internal.equals(ext, o.ext);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field; 0 means not yet computed, so a message whose hash is
    // 0 recomputes it each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (roomId != null ? roomId.hashCode() : 0);
      result = result * 37 + (ext != null ? ext.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (roomId != null) builder.append(", roomId=").append(roomId);
    if (ext != null) builder.append(", ext=").append(ext);
    // Strips the leading separator: roomId 4 alone gives "RoomJoinReq{roomId=4}", and nothing set
    // gives "RoomJoinReq{}".
    return builder.replace(0, 2, "RoomJoinReq{").append('}').toString();
  }

  private static final class ProtoAdapter_RoomJoinReq extends ProtoAdapter<RoomJoinReq> {
    ProtoAdapter_RoomJoinReq() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomJoinReq.class);
    }

    @Override
    public int encodedSize(RoomJoinReq value) {
      // Must equal the number of bytes encode writes: the tagged sizes of the non-null fields plus
      // the raw unknown fields.
      return (value.roomId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.roomId) : 0)
          + (value.ext != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.ext) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RoomJoinReq value) throws IOException {
      if (value.roomId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.roomId);
      if (value.ext != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.ext);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomJoinReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the message end; a repeated tag leaves the last value in
      // the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setRoomId(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.setExt(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and kept, so it can
            // be written back later.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.buildRoomJoinReq();
    }

    @Override
    public RoomJoinReq redact(RoomJoinReq value) {
      // With no nested messages, redaction only clears the unknown fields; roomId and ext are kept
      // as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.buildRoomJoinReq();
    }
  }

  public static final class Builder extends Message.Builder<RoomJoinReq, Builder> {
    public Integer roomId;

    public ByteString ext;

    public Builder() {
    }

    /**
     * 房间ID
     */
    public Builder setRoomId(Integer roomId) {
      this.roomId = roomId;
      return this;
    }

    /**
     * 可选扩展字段
     */
    public Builder setExt(ByteString ext) {
      this.ext = ext;
      return this;
    }

    @Override
    public RoomJoinReq build() {
      return buildRoomJoinReq();
    }

    public RoomJoinReq buildRoomJoinReq() {
      return new RoomJoinReq(roomId, ext, super.buildUnknownFields());
    }
  }
}
