/*
 * Holds a notification with an optional integer type and an optional text message, and converts it
 * to and from protobuf bytes with Wire. Callers create instances through Builder or the
 * constructors, and instances cannot be changed afterwards. ADAPTER writes field 1, then field 2,
 * then any unknown bytes kept from an earlier decode. It reads them back into a fresh Builder and
 * finishes with build.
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

public final class GlobalNotify extends Message<GlobalNotify, GlobalNotify.Builder> {
  public static final ProtoAdapter<GlobalNotify> ADAPTER = new ProtoAdapter_GlobalNotify();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and decode do not apply these defaults, so a field missing from the input
   * stays null.
   */
  public static final Integer DEFAULT_TYPE = 0;

  public static final String DEFAULT_MESSAGE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  public GlobalNotify(Integer type, String message) {
    this(type, message, ByteString.EMPTY);
  }

  public GlobalNotify(Integer type, String message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.message = message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.message = message;
    // Copying the unknown fields into the builder means a decoded message that is rebuilt still
    // re-encodes the bytes for tags this class does not read.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GlobalNotify)) return false;
    GlobalNotify o = (GlobalNotify) other;
    // Unknown fields take part in equality, so two messages with the same type and message but
    // different unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(message, o.message);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (message != null) builder.append(", message=").append(message);
    // Each present field adds a leading ", " and replace swaps those first two characters for the
    // class prefix. With both fields null the buffer is empty, replace clamps to length 0, and the
    // result is GlobalNotify{}.
    return builder.replace(0, 2, "GlobalNotify{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GlobalNotify, Builder> {
    public Integer type;

    public String message;

    public Builder() {
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    @Override
    public GlobalNotify build() {
      return new GlobalNotify(type, message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GlobalNotify extends ProtoAdapter<GlobalNotify> {
    ProtoAdapter_GlobalNotify() {
      super(FieldEncoding.LENGTH_DELIMITED, GlobalNotify.class);
    }

    @Override
    public int encodedSize(GlobalNotify value) {
      // Each non-null field is sized together with its tag. For example, type 1 takes 2 bytes (tag
      // byte plus one varint byte) and message "hi" takes 4 (tag, length, two characters), so the
      // total is 6 plus the unknown bytes.
      return (value.type != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.type) : 0)
          + (value.message != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.message) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GlobalNotify value) throws IOException {
      if (value.type != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type);
      if (value.message != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GlobalNotify decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bounds opened by beginMessage are used up. If a tag appears
      // twice, the setter overwrites the first value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.type(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire encoding and stored, so encode
          // can write it back unchanged.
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
    public GlobalNotify redact(GlobalNotify value) {
      Builder builder = value.newBuilder();
      // Redaction only drops the unknown fields and keeps type and message as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
