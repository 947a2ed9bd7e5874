/*
 * Holds an immutable protobuf message with one optional int32 field, level at tag 1, and converts
 * it to and from Wire's binary format through ADAPTER. It follows the same path as User: decode
 * fills a Builder and calls build, while encode and encodedSize skip a null level. Unrecognised
 * tags are kept as unknownFields so they survive re-encoding.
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

public final class WawaInfo extends Message<WawaInfo, WawaInfo.Builder> {
  public static final ProtoAdapter<WawaInfo> ADAPTER = new ProtoAdapter_WawaInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing here applies this default, so a missing level decodes to null, not 0.
   */
  public static final Integer DEFAULT_LEVEL = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer level;

  /**
   * Same as the two-argument constructor, with ByteString.EMPTY as unknownFields.
   */
  public WawaInfo(Integer level) {
    this(level, ByteString.EMPTY);
  }

  public WawaInfo(Integer level, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.level = level;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.level = level;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WawaInfo)) return false;
    WawaInfo o = (WawaInfo) other;
    // Messages with the same level but different unrecognised bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(level, o.level);
  }

  @Override
  public int hashCode() {
    // The cached value 0 means not yet computed, so a hash that works out to exactly 0 is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (level != null ? level.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (level != null) builder.append(", level=").append(level);
    // With level null the empty buffer becomes "WawaInfo{}"; with level=2 the result is
    // "WawaInfo{level=2}".
    return builder.replace(0, 2, "WawaInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_WawaInfo extends ProtoAdapter<WawaInfo> {
    ProtoAdapter_WawaInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, WawaInfo.class);
    }

    @Override
    public int encodedSize(WawaInfo value) {
      // level=2 costs 2 bytes (one key byte, one varint byte) plus the unknown bytes; this must
      // match what encode writes.
      return (value.level != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.level) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WawaInfo value) throws IOException {
      if (value.level != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.level);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WawaInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage after nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.level(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unknown tags are preserved with their wire type so a later encode writes them back.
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
    public WawaInfo redact(WawaInfo value) {
      // Drops only the unknown fields; level is kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<WawaInfo, Builder> {
    public Integer level;

    public Builder() {
    }

    public Builder level(Integer level) {
      this.level = level;
      return this;
    }

    @Override
    public WawaInfo build() {
      // Passes any unknown bytes gathered during decode or newBuilder into the new message.
      return new WawaInfo(level, super.buildUnknownFields());
    }
  }
}
