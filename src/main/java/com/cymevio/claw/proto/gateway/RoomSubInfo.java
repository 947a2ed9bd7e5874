/*
 * Defines an immutable protobuf message pairing an optional 32-bit room id with an optional 64-bit
 * state version. The Builder gathers the values, and the nested adapter converts between the
 * message and wire bytes. Decode fills a Builder per tag and builds. Encode writes the set fields
 * and then the unknown-field bytes kept from decoding, which preserves data this class does not
 * recognise.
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

public final class RoomSubInfo extends Message<RoomSubInfo, RoomSubInfo.Builder> {
  public static final ProtoAdapter<RoomSubInfo> ADAPTER = new RoomSubInfoAdapter();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ROOMID = 0;

  /**
   * This default is a Long, not an Integer, matching the 64-bit stateVer; decode still leaves the
   * field null when tag 2 is absent.
   */
  public static final Long DEFAULT_STATEVER = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer roomId;

  /**
   * stateVer uses INT64, so on the wire any value up to Long range fits in a varint of up to 10
   * bytes.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long stateVer;

  public RoomSubInfo(Integer roomId, Long stateVer) {
    this(roomId, stateVer, ByteString.EMPTY);
  }

  public RoomSubInfo(Integer roomId, Long stateVer, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.roomId = roomId;
    this.stateVer = stateVer;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.roomId = roomId;
    builder.stateVer = stateVer;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomSubInfo)) return false;
    RoomSubInfo o = (RoomSubInfo) other;
    // Equality needs roomId, stateVer and the unknown bytes all to match; two null fields count as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(roomId, o.roomId)
        && Internal.equals(stateVer, o.stateVer);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (roomId != null ? roomId.hashCode() : 0);
      // Long.hashCode folds the high and low 32 bits together, so distinct stateVer values can
      // still share a hash.
      result = result * 37 + (stateVer != null ? stateVer.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (roomId != null) builder.append(", roomId=").append(roomId);
    if (stateVer != null) builder.append(", stateVer=").append(stateVer);
    // roomId 4 with stateVer 9 gives "RoomSubInfo{roomId=4, stateVer=9}"; leaving both null gives
    // "RoomSubInfo{}".
    return builder.replace(0, 2, "RoomSubInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RoomSubInfo, Builder> {
    public Integer roomId;

    public Long stateVer;

    public Builder() {
    }

    public Builder roomId(Integer roomId) {
      this.roomId = roomId;
      return this;
    }

    public Builder stateVer(Long stateVer) {
      this.stateVer = stateVer;
      return this;
    }

    @Override
    public RoomSubInfo build() {
      return new RoomSubInfo(roomId, stateVer, super.buildUnknownFields());
    }
  }

  private static final class RoomSubInfoAdapter extends ProtoAdapter<RoomSubInfo> {
    RoomSubInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomSubInfo.class);
    }

    @Override
    public int encodedSize(RoomSubInfo value) {
      int size = 0;
      size += value.roomId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.roomId) : 0;
      // The size is a key byte plus the varint: stateVer 1 costs 2 bytes, 128 costs 3, and any
      // negative value costs 11.
      size += value.stateVer != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.stateVer) : 0;
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, RoomSubInfo value) throws IOException {
      if (value.roomId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.roomId);
      // Write order must match encodedSize, with roomId, then stateVer, then the raw unknown
      // bytes.
      if (value.stateVer != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.stateVer);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomSubInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();

      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.roomId(ProtoAdapter.INT32.decode(reader)); break;
          // INT64 reads the full 64-bit varint; if tag 2 repeats, the later value replaces the
          // earlier one.
          case 2: builder.stateVer(ProtoAdapter.INT64.decode(reader)); break;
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
    public RoomSubInfo redact(RoomSubInfo value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are removed; roomId and stateVer pass through redaction untouched.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
