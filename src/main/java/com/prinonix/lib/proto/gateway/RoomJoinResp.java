/*
 * Immutable Wire protobuf response message with three optional fields: an int32 at tag 1, an int32
 * at tag 2 and a byte string at tag 3. The private adapter encodes the non-null fields in tag
 * order, followed by any unknown fields. It decodes through the Builder, keeping unrecognised tags
 * so they survive a round trip. Null fields count as absent.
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
 * 房间加入响应
 */
public final class RoomJoinResp extends Message<RoomJoinResp, RoomJoinResp.Builder> {
  public static final ProtoAdapter<RoomJoinResp> ADAPTER = new ProtoAdapter_RoomJoinResp();

  private static final long serialVersionUID = 0L;

  /**
   * Builder applies none of these defaults, so a decoded response lacking tag 1 has a null code
   * rather than 0.
   */
  public static final Integer DEFAULT_CODE = 0;

  public static final Integer DEFAULT_ROOM_ID = 0;

  public static final ByteString DEFAULT_EXT = ByteString.EMPTY;

  /**
   * 响应码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer code;

  /**
   * 房间ID
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer roomId;

  /**
   * 可选扩展字段
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString ext;

  /**
   * Fields are stored exactly as passed; nothing is validated or defaulted.
   */
  public RoomJoinResp(Integer code, Integer roomId, ByteString ext,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
    this.roomId = roomId;
    this.ext = ext;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.code = code;
    builder.roomId = roomId;
    builder.ext = ext;
    // Unknown fields travel with the builder, so rebuilding after an edit keeps tags this class
    // does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomJoinResp)) return false;
    RoomJoinResp o = (RoomJoinResp) other;
    // Unknown fields are part of equality, so a response carrying an extra unrecognised tag
    // differs from one without it.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(code, o.code)
        && Internal.equals(roomId, o.roomId)
        && Internal.equals(ext, o.ext);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not computed yet; each field folds in
    // as result * 37 + its hash, so for result 1 and code 2 the step gives 39.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (roomId != null ? roomId.hashCode() : 0);
      result = result * 37 + (ext != null ? ext.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (code != null) builder.append(", code=").append(code);
    if (roomId != null) builder.append(", roomId=").append(roomId);
    if (ext != null) builder.append(", ext=").append(ext);
    // Removes the leading ", ": code 0 and roomId 9 give "RoomJoinResp{code=0, roomId=9}".
    return builder.replace(0, 2, "RoomJoinResp{").append('}').toString();
  }

  private static final class ProtoAdapter_RoomJoinResp extends ProtoAdapter<RoomJoinResp> {
    ProtoAdapter_RoomJoinResp() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomJoinResp.class);
    }

    @Override
    public int encodedSize(RoomJoinResp value) {
      // Sum of the tagged sizes for the non-null fields plus the raw unknown bytes; it must stay
      // consistent with encode.
      return (value.code != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.code) : 0)
          + (value.roomId != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.roomId) : 0)
          + (value.ext != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.ext) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RoomJoinResp value) throws IOException {
      if (value.code != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code);
      if (value.roomId != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.roomId);
      if (value.ext != null) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.ext);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomJoinResp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; a field repeated in the input ends up with its last value,
      // since the setters overwrite.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setCode(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.setRoomId(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.setExt(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Tags other than 1 to 3 are decoded by the raw adapter matching their wire encoding
            // and stored in the builder.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.buildRoomJoinResp();
    }

    @Override
    public RoomJoinResp redact(RoomJoinResp value) {
      // With no nested messages, redaction keeps code, roomId and ext and only clears the unknown
      // fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.buildRoomJoinResp();
    }
  }

  public static final class Builder extends Message.Builder<RoomJoinResp, Builder> {
    public Integer code;

    public Integer roomId;

    public ByteString ext;

    public Builder() {
    }

    /**
     * 响应码
     */
    public Builder setCode(Integer code) {
      this.code = code;
      return this;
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
    public RoomJoinResp build() {
      return buildRoomJoinResp();
    }

    public RoomJoinResp buildRoomJoinResp() {
      // Unknown fields added to the builder, whether by decode or by newBuilder, become the
      // message's unknownFields.
      return new RoomJoinResp(code, roomId, ext, super.buildUnknownFields());
    }
  }
}
