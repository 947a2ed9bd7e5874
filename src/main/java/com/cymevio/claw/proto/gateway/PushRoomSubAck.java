/*
 * Carries one optional integer return code under protobuf tag 1 and converts it to and from bytes
 * through the Wire library. ProtoAdapter_PushRoomSubAck reads tag 1 into a fresh Builder and keeps
 * any other tag as unknown fields, and encode writes the code, when present, followed by those
 * kept bytes.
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

public final class PushRoomSubAck extends Message<PushRoomSubAck, PushRoomSubAck.Builder> {
  public static final ProtoAdapter<PushRoomSubAck> ADAPTER = new ProtoAdapter_PushRoomSubAck();

  private static final long serialVersionUID = 0L;

  /**
   * DEFAULT_CODE is 0, but the Builder leaves code null unless it is set, and encode skips a null
   * code. An unset code therefore encodes to zero bytes, while a code of 0 encodes to two.
   */
  public static final Integer DEFAULT_CODE = 0;

  /**
   * 返回码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer code;

  public PushRoomSubAck(Integer code) {
    this(code, ByteString.EMPTY);
  }

  public PushRoomSubAck(Integer code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.code = code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushRoomSubAck)) return false;
    PushRoomSubAck o = (PushRoomSubAck) other;
    // Unknown fields count toward equality, so two acks with the same code differ if one carries
    // extra unrecognised tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(code, o.code);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field. With an unknown-field hash h and code 3, the
    // result is h*37+3; a null code adds 0 instead.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (code != null ? code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (code != null) builder.append(", code=").append(code);
    // With code null the buffer is empty and the result is "PushRoomSubAck{}"; a code of 0 gives
    // "PushRoomSubAck{code=0}".
    return builder.replace(0, 2, "PushRoomSubAck{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PushRoomSubAck, Builder> {
    public Integer code;

    public Builder() {
    }

    /**
     * 返回码
     */
    public Builder code(Integer code) {
      this.code = code;
      return this;
    }

    @Override
    public PushRoomSubAck build() {
      return new PushRoomSubAck(code, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PushRoomSubAck extends ProtoAdapter<PushRoomSubAck> {
    ProtoAdapter_PushRoomSubAck() {
      super(FieldEncoding.LENGTH_DELIMITED, PushRoomSubAck.class);
    }

    @Override
    public int encodedSize(PushRoomSubAck value) {
      // This must match encode byte for byte. Code 1 costs two bytes, one for the tag and one for
      // the varint, while a negative code costs eleven because int32 is sign-extended to a
      // ten-byte varint.
      return (value.code != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.code) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PushRoomSubAck value) throws IOException {
      if (value.code != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushRoomSubAck decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags are read until nextTag signals the end with -1. A repeated tag 1 overwrites the
      // earlier value, so the last code read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.code(ProtoAdapter.INT32.decode(reader)); break;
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
    public PushRoomSubAck redact(PushRoomSubAck value) {
      Builder builder = value.newBuilder();
      // Redaction only drops the unknown fields; the code is kept as it is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
