/*
 * Defines an immutable protobuf message with nine optional fields (tags 1 to 9) and the Wire
 * adapter that turns it into bytes and back. Values go in through the Builder or the constructors.
 * encodedSize and encode walk the same non-null fields in tag order, and decode reads tags into a
 * Builder before build() creates the instance. Bytes under tags the class does not know are kept
 * as unknown fields, written back after the known ones, and counted in equals and hashCode. Absent
 * fields stay null, because neither the constructors nor build() substitute the DEFAULT constants
 * for them.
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

public final class LoginReq extends Message<LoginReq, LoginReq.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Shared codec passed to every instance through super(ADAPTER, ...); ADAPTER.encode(msg) and
   * ADAPTER.decode(bytes) are the entry points for wire bytes.
   */
  public static final ProtoAdapter<LoginReq> ADAPTER = new ProtoAdapter_LoginReq();

  /**
   * The constructor stores whatever it is given, so an unset field stays null instead of taking
   * one of these values.
   */
  public static final Integer DEFAULT_UID = 0;

  public static final String DEFAULT_PWD = "";

  public static final String DEFAULT_DEVID = "";

  public static final String DEFAULT_APP = "";

  public static final Long DEFAULT_RT = 0L;

  public static final String DEFAULT_VK = "";

  public static final String DEFAULT_VER = "";

  public static final String DEFAULT_CHANNEL = "";

  public static final ByteString DEFAULT_EXT = ByteString.EMPTY;

  /**
   * Each tag number and adapter declared here must match the matching case in encodedSize, encode
   * and decode below, or a round trip puts values under the wrong field.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public final Integer uid;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String pwd;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String devid;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String app;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 5
  )
  public final Long rt;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
  )
  public final String vk;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 7
  )
  public final String ver;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 8
  )
  public final String channel;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 9
  )
  public final ByteString ext;

  public LoginReq(Integer uid, String pwd, String devid, String app, Long rt, String vk,
      String ver, String channel, ByteString ext) {
    // Used for messages built in code: it delegates with no unknown fields.
    this(uid, pwd, devid, app, rt, vk, ver, channel, ext, ByteString.EMPTY);
  }

  public LoginReq(Integer uid, String pwd, String devid, String app, Long rt, String vk,
      String ver, String channel, ByteString ext, ByteString unknownFields) {
    // Message keeps the adapter and the preserved unknown bytes, and serves the bytes through
    // unknownFields().
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.pwd = pwd;
    this.devid = devid;
    this.app = app;
    this.rt = rt;
    this.vk = vk;
    this.ver = ver;
    this.channel = channel;
    this.ext = ext;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.pwd = pwd;
    builder.devid = devid;
    builder.app = app;
    builder.rt = rt;
    builder.vk = vk;
    builder.ver = ver;
    builder.channel = channel;
    builder.ext = ext;
    // Carrying the unknown bytes over means build() on an unchanged builder gives a message equal
    // to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoginReq)) return false;
    LoginReq o = (LoginReq) other;
    // Unknown fields take part in equality, so messages with identical known fields but different
    // unrecognised bytes compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(pwd, o.pwd)
        && Internal.equals(devid, o.devid)
        && Internal.equals(app, o.app)
        && Internal.equals(rt, o.rt)
        && Internal.equals(vk, o.vk)
        && Internal.equals(ver, o.ver)
        && Internal.equals(channel, o.channel)
        && Internal.equals(ext, o.ext);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message. A computed hash that happens to be 0 looks
    // the same as one not yet computed, so such a message recomputes on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (pwd != null ? pwd.hashCode() : 0);
      result = result * 37 + (devid != null ? devid.hashCode() : 0);
      result = result * 37 + (app != null ? app.hashCode() : 0);
      result = result * 37 + (rt != null ? rt.hashCode() : 0);
      result = result * 37 + (vk != null ? vk.hashCode() : 0);
      result = result * 37 + (ver != null ? ver.hashCode() : 0);
      result = result * 37 + (channel != null ? channel.hashCode() : 0);
      result = result * 37 + (ext != null ? ext.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is prefixed with ", ", and replace(0, 2, ...) swaps the first separator
    // for the header. For example, uid=5 alone gives ", uid=5" and then "LoginReq{uid=5}". With
    // every field null the builder is empty, replace clamps its end to length 0, and the result is
    // "LoginReq{}".
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (pwd != null) builder.append(", pwd=").append(pwd);
    if (devid != null) builder.append(", devid=").append(devid);
    if (app != null) builder.append(", app=").append(app);
    if (rt != null) builder.append(", rt=").append(rt);
    if (vk != null) builder.append(", vk=").append(vk);
    if (ver != null) builder.append(", ver=").append(ver);
    if (channel != null) builder.append(", channel=").append(channel);
    if (ext != null) builder.append(", ext=").append(ext);
    return builder.replace(0, 2, "LoginReq{").append('}').toString();
  }

  /**
   * Mutable staging object. Its public fields and chained setters accept null, and build() takes a
   * snapshot, so one builder can produce several messages.
   */
  public static final class Builder extends Message.Builder<LoginReq, Builder> {
    public Integer uid;

    public String pwd;

    public String devid;

    public String app;

    public Long rt;

    public String vk;

    public String ver;

    public String channel;

    public ByteString ext;

    public Builder() {
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder pwd(String pwd) {
      this.pwd = pwd;
      return this;
    }

    public Builder devid(String devid) {
      this.devid = devid;
      return this;
    }

    public Builder app(String app) {
      this.app = app;
      return this;
    }

    public Builder rt(Long rt) {
      this.rt = rt;
      return this;
    }

    public Builder vk(String vk) {
      this.vk = vk;
      return this;
    }

    public Builder ver(String ver) {
      this.ver = ver;
      return this;
    }

    public Builder channel(String channel) {
      this.channel = channel;
      return this;
    }

    public Builder ext(ByteString ext) {
      this.ext = ext;
      return this;
    }

    @Override
    public LoginReq build() {
      // buildUnknownFields() collects the bytes added by addUnknownField during decode or copied
      // in by newBuilder.
      return new LoginReq(uid, pwd, devid, app, rt, vk, ver, channel, ext, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoginReq extends ProtoAdapter<LoginReq> {
    ProtoAdapter_LoginReq() {
      // LENGTH_DELIMITED tells Wire how a LoginReq is framed when nested in another message: a
      // length prefix, then the encoded fields.
      super(FieldEncoding.LENGTH_DELIMITED, LoginReq.class);
    }

    @Override
    public int encodedSize(LoginReq value) {
      // This must equal the number of bytes encode writes, field for field, because Wire uses it
      // for length prefixes. Null fields add 0. For example, uid=1 alone costs one key byte plus
      // one varint byte, 2 in total, while a negative uid takes ten varint bytes.
      return (value.uid != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.pwd != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.pwd) : 0)
          + (value.devid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.devid) : 0)
          + (value.app != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.app) : 0)
          + (value.rt != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.rt) : 0)
          + (value.vk != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.vk) : 0)
          + (value.ver != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.ver) : 0)
          + (value.channel != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.channel) : 0)
          + (value.ext != null ? ProtoAdapter.BYTES.encodedSizeWithTag(9, value.ext) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoginReq value) throws IOException {
      if (value.uid != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.uid);
      if (value.pwd != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pwd);
      if (value.devid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.devid);
      if (value.app != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app);
      if (value.rt != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.rt);
      if (value.vk != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.vk);
      if (value.ver != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ver);
      if (value.channel != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.channel);
      if (value.ext != null) ProtoAdapter.BYTES.encodeWithTag(writer, 9, value.ext);
      // Unknown fields go last as their raw tagged bytes, so tags this class does not recognise
      // survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoginReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be handed back to endMessage, which checks that reading stopped exactly at
      // this message's end.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. Tags may come in any order, and
      // a repeated tag calls the setter again, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.pwd(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.devid(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.app(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.rt(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.vk(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.ver(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.channel(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.ext(ProtoAdapter.BYTES.decode(reader)); break;
          // For an unrecognised tag, the peeked wire type picks a raw adapter. Its value is
          // consumed so the reader stays aligned, then kept as an unknown field.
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
    public LoginReq redact(LoginReq value) {
      // Returns a copy with only the unknown fields dropped; every known field is copied
      // unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
