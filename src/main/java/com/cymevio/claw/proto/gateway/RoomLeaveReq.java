/*
 * Defines an immutable protobuf message holding one optional 32-bit room id, with a Builder for
 * construction and a nested adapter for the wire format. The adapter's decode fills a Builder tag
 * by tag and calls build. Its encode writes roomId when present and then appends the raw
 * unknown-field bytes, so unrecognised data is carried through unchanged.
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

public final class RoomLeaveReq extends Message<RoomLeaveReq, RoomLeaveReq.Builder> {
  /**
   * The constructor hands this adapter to the superclass, which ties each RoomLeaveReq to this
   * codec.
   */
  public static final ProtoAdapter<RoomLeaveReq> ADAPTER = new RoomLeaveReqAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * Decode does not apply this value: a message without tag 1 decodes with roomId null.
   */
  public static final Integer DEFAULT_ROOMID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer roomId;

  public RoomLeaveReq(Integer roomId) {
    this(roomId, ByteString.EMPTY);
  }

  public RoomLeaveReq(Integer roomId, ByteString unknownFields) {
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
    if (!(other instanceof RoomLeaveReq)) return false;
    RoomLeaveReq o = (RoomLeaveReq) other;
    // Both roomId and the preserved unknown bytes must match; Internal.equals treats two nulls as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(roomId, o.roomId);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, which is safe because every field is
    // final; 0 means the hash has not been computed yet.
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
    // For roomId 12 the builder holds ", roomId=12" before the replace, giving
    // "RoomLeaveReq{roomId=12}"; with no field set, the result is "RoomLeaveReq{}".
    return builder.replace(0, 2, "RoomLeaveReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RoomLeaveReq, Builder> {
    public Integer roomId;

    public Builder() {
    }

    public Builder roomId(Integer roomId) {
      this.roomId = roomId;
      return this;
    }

    @Override
    public RoomLeaveReq build() {
      return new RoomLeaveReq(roomId, super.buildUnknownFields());
    }
  }

  private static final class RoomLeaveReqAdapter extends ProtoAdapter<RoomLeaveReq> {
    RoomLeaveReqAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomLeaveReq.class);
    }

    @Override
    public int encodedSize(RoomLeaveReq value) {
      int size = 0;
      // A null roomId adds nothing. Small values such as 1 cost a key byte plus a value byte,
      // while negatives cost 11 bytes under INT32's 10-byte sign-extended varint.
      size += value.roomId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.roomId) : 0;
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, RoomLeaveReq value) throws IOException {
      if (value.roomId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.roomId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomLeaveReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();

      long token = reader.beginMessage();
      // The token from beginMessage must go back to endMessage once the loop stops at -1; if tag 1
      // appears twice, the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.roomId(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // The field encoding is peeked before decoding so the raw value is read with the right
            // wire type and stored under its tag.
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
    public RoomLeaveReq redact(RoomLeaveReq value) {
      Builder builder = value.newBuilder();
      // Unknown fields are cleared while roomId is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
