/*
 * Defines an immutable protobuf message with five optional fields (tags 1 to 5) and the Wire
 * adapter that converts it to and from bytes. Instances come from the Builder, the constructors or
 * ADAPTER.decode. encode writes each non-null field in tag order, followed by any preserved
 * unknown bytes. Null fields are left off the wire and out of toString and add 0 to hashCode, and
 * the DEFAULT constants are never substituted for them.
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

public final class LoginResp extends Message<LoginResp, LoginResp.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Single codec given to every instance through super(ADAPTER, ...); it is also the public entry
   * point for reading and writing bytes.
   */
  public static final ProtoAdapter<LoginResp> ADAPTER = new ProtoAdapter_LoginResp();

  public static final Integer DEFAULT_CODE = 0;

  public static final Integer DEFAULT_UID = 0;

  public static final Long DEFAULT_RT = 0L;

  public static final Long DEFAULT_TIME = 0L;

  public static final ByteString DEFAULT_EXT = ByteString.EMPTY;

  /**
   * Tag numbers and adapters here must stay in step with the cases in encodedSize, encode and
   * decode.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public final Integer code;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
  )
  public final Integer uid;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 3
  )
  public final Long rt;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 4
  )
  public final Long time;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 5
  )
  public final ByteString ext;

  public LoginResp(Integer code, Integer uid, Long rt, Long time, ByteString ext) {
    // Messages built in code start with no unknown fields.
    this(code, uid, rt, time, ext, ByteString.EMPTY);
  }

  public LoginResp(Integer code, Integer uid, Long rt, Long time, ByteString ext,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
    this.uid = uid;
    this.rt = rt;
    this.time = time;
    this.ext = ext;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.code = code;
    builder.uid = uid;
    builder.rt = rt;
    builder.time = time;
    builder.ext = ext;
    // Copying the unknown bytes keeps a round trip through the builder equal to the original.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoginResp)) return false;
    LoginResp o = (LoginResp) other;
    // Unknown bytes count toward equality, so two messages with the same known fields can still
    // differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(code, o.code)
        && Internal.equals(uid, o.uid)
        && Internal.equals(rt, o.rt)
        && Internal.equals(time, o.time)
        && Internal.equals(ext, o.ext);
  }

  @Override
  public int hashCode() {
    // The cached value lives in Message's hashCode field. A real hash of 0 is recomputed on each
    // call, since 0 also means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (rt != null ? rt.hashCode() : 0);
      result = result * 37 + (time != null ? time.hashCode() : 0);
      result = result * 37 + (ext != null ? ext.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // For example, code=0 and time=7 give ", code=0, time=7", and replace(0, 2, ...) turns it into
    // "LoginResp{code=0, time=7}". With no fields set the result is "LoginResp{}".
    StringBuilder builder = new StringBuilder();
    if (code != null) builder.append(", code=").append(code);
    if (uid != null) builder.append(", uid=").append(uid);
    if (rt != null) builder.append(", rt=").append(rt);
    if (time != null) builder.append(", time=").append(time);
    if (ext != null) builder.append(", ext=").append(ext);
    return builder.replace(0, 2, "LoginResp{").append('}').toString();
  }

  /**
   * The setters return the builder for chaining and accept null; build() copies the current values
   * into a new immutable message.
   */
  public static final class Builder extends Message.Builder<LoginResp, Builder> {
    public Integer code;

    public Integer uid;

    public Long rt;

    public Long time;

    public ByteString ext;

    public Builder() {
    }

    public Builder code(Integer code) {
      this.code = code;
      return this;
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder rt(Long rt) {
      this.rt = rt;
      return this;
    }

    public Builder time(Long time) {
      this.time = time;
      return this;
    }

    public Builder ext(ByteString ext) {
      this.ext = ext;
      return this;
    }

    @Override
    public LoginResp build() {
      // Unknown fields gathered during decode or by newBuilder are attached here.
      return new LoginResp(code, uid, rt, time, ext, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoginResp extends ProtoAdapter<LoginResp> {
    ProtoAdapter_LoginResp() {
      super(FieldEncoding.LENGTH_DELIMITED, LoginResp.class);
    }

    @Override
    public int encodedSize(LoginResp value) {
      // This must match what encode writes, byte for byte. For example, time=300 alone costs one
      // key byte for tag 4 plus two varint bytes, since 300 is at least 128, giving 3.
      return (value.code != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.code) : 0)
          + (value.uid != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.uid) : 0)
          + (value.rt != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.rt) : 0)
          + (value.time != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.time) : 0)
          + (value.ext != null ? ProtoAdapter.BYTES.encodedSizeWithTag(5, value.ext) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoginResp value) throws IOException {
      if (value.code != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code);
      if (value.uid != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.uid);
      if (value.rt != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.rt);
      if (value.time != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.time);
      if (value.ext != null) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.ext);
      // Raw unknown bytes go after the known fields, so fields this class does not recognise are
      // passed on unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoginResp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage limits reading to this message's length, and endMessage(token) must close it.
      long token = reader.beginMessage();
      // Fields may arrive in any order; a duplicated tag overwrites the earlier value through the
      // setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.code(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.uid(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.rt(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.time(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.ext(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // For an unknown tag, the wire type is peeked so the matching raw adapter consumes the
            // value. Decoding then continues, and the value is kept for re-encoding.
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
    public LoginResp redact(LoginResp value) {
      // The copy loses only its unknown fields; code, uid, rt, time and ext are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
