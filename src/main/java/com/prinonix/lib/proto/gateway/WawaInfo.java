/*
 * Immutable protobuf message with four optional fields (level, name, pic, id at tags 1 to 4),
 * built on the Wire runtime. Instances come from WawaInfoBuilder or are decoded by the private
 * WawaInfoAdapter held in ADAPTER. The constructor hands ADAPTER to the Message base class, which
 * uses it for encoding. A null field means the field is absent: encodedSize, encode and toString
 * all skip nulls, so encodedSize and encode must change together. Unrecognised tags are kept as
 * unknown fields, so decoding and then re-encoding a message keeps them.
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

public final class WawaInfo extends Message<WawaInfo, WawaInfo.WawaInfoBuilder> {
  /**
   * Each constructor call passes this adapter to the Message superclass, so every instance encodes
   * and decodes through WawaInfoAdapter.
   */
  public static final ProtoAdapter<WawaInfo> ADAPTER = new WawaInfoAdapter();
  public static final Integer DEFAULT_LEVEL = 0;
  public static final Integer DEFAULT_ID = 0;
  private static final long serialVersionUID = 0L;

  @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer level;
  @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;
  @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pic;
  @WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer id;

  /**
   * unknownFields holds the raw bytes of tags the adapter did not recognise; they are written back
   * out after the known fields when the message is encoded.
   */
  public WawaInfo(Integer level, String name, String pic, Integer id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.level = level;
    this.name = name;
    this.pic = pic;
    this.id = id;
  }

  /**
   * Copies all four fields and the unknown bytes, so building the returned builder without changes
   * gives a message equal to this one.
   */
  public WawaInfoBuilder toBuilder() {
    WawaInfoBuilder builder = new WawaInfoBuilder();
    builder.level = level;
    builder.name = name;
    builder.pic = pic;
    builder.id = id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WawaInfo)) return false;
    WawaInfo o = (WawaInfo) other;
    // Unknown field bytes count toward equality, so two messages with the same four fields but
    // different unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
            && Internal.equals(level, o.level)
            && Internal.equals(name, o.name)
            && Internal.equals(pic, o.pic)
            && Internal.equals(id, o.id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 is recomputed on every call. The cache stays valid because
    // every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (level != null ? level.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (pic != null ? pic.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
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
    if (level != null) builder.append(", level=").append(level);
    if (name != null) builder.append(", name=").append(name);
    if (pic != null) builder.append(", pic=").append(pic);
    if (id != null) builder.append(", id=").append(id);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps the first
    // separator for the prefix. Example: level=3 and id=7 give ", level=3, id=7", which becomes
    // "WawaInfo{level=3, id=7}". With every field null the builder is empty, and the replace still
    // yields "WawaInfo{}".
    return builder.replace(0, 2, "WawaInfo{").append('}').toString();
  }

  /**
   * Mutable builder: its public fields can be set directly or through the chaining setters. build
   * and buildInfo give the same result.
   */
  public static final class WawaInfoBuilder extends Message.Builder<WawaInfo, WawaInfoBuilder> {
    public Integer level;

    public String name;

    public String pic;
    public Integer id;

    public WawaInfoBuilder() {
    }

    public WawaInfoBuilder setLevel(Integer level) {
      this.level = level;
      return this;
    }

    public WawaInfoBuilder setName(String name) {
      this.name = name;
      return this;
    }

    @Override
    public WawaInfo build() {
      return buildInfo();
    }

    public WawaInfo buildInfo() {
      // buildUnknownFields gathers the bytes that addUnknownField or addUnknownFields added to
      // this builder.
      return new WawaInfo(level, name, pic, id, super.buildUnknownFields());
    }

    public WawaInfoBuilder setId(Integer id) {
      this.id = id;
      return this;
    }

    public WawaInfoBuilder setPic(String pic) {
      this.pic = pic;
      return this;
    }
  }

  private static final class WawaInfoAdapter extends ProtoAdapter<WawaInfo> {
    WawaInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, WawaInfo.class);
    }

    @Override
    public int encodedSize(WawaInfo value) {
      // Must count exactly the bytes that encode writes: each non-null field with its tag, plus
      // the raw unknown bytes.
      return (value.level != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.level) : 0)
              + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
              + (value.pic != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.pic) : 0)
              + (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.id) : 0)
              + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WawaInfo value) throws IOException {
      if (value.level != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.level);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      if (value.pic != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pic);
      if (value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WawaInfo decode(ProtoReader reader) throws IOException {
      WawaInfoBuilder builder = new WawaInfoBuilder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message. If a tag repeats, its setter runs again, so
      // the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          case 1:
            builder.setLevel(ProtoAdapter.INT32.decode(reader));
            break;
          case 2:
            builder.setName(ProtoAdapter.STRING.decode(reader));
            break;
          case 3:
            builder.setPic(ProtoAdapter.STRING.decode(reader));
            break;
          case 4:
            builder.setId(ProtoAdapter.INT32.decode(reader));
            break;
          default:
            // An unknown tag is read with the raw adapter for its wire encoding and stored on the
            // builder, so re-encoding writes it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
      // endMessage closes the scope that beginMessage opened, and must be given the token that
      // beginMessage returned.
      reader.endMessage(token);
      return builder.buildInfo();
    }

    @Override
    public WawaInfo redact(WawaInfo value) {
      // Redaction drops only the unknown fields; level, name, pic and id are all kept.
      WawaInfoBuilder builder = value.toBuilder();
      builder.clearUnknownFields();
      return builder.buildInfo();
    }
  }
}
