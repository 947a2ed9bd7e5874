/*
 * Holds an immutable protobuf message of thirteen optional fields, eight int32 and five string,
 * tagged 1 to 13, and converts it to and from Wire's binary format. Reading goes through ADAPTER's
 * decode, which fills a mutable Builder tag by tag and then calls build, which passes the values
 * and any unrecognised bytes to the full constructor. Writing goes through encodedSize and encode,
 * which must agree on which fields are emitted. A null field means absent: it is skipped on the
 * wire and in toString, and counts as 0 in hashCode. newBuilder copies a message back into a
 * Builder, so edits produce a new instance and leave the original unchanged.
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

public final class User extends Message<User, User.Builder> {
  /**
   * Shared codec for every User; the constructor hands it to the Message superclass, so
   * serialising an instance goes through this adapter.
   */
  public static final ProtoAdapter<User> ADAPTER = new ProtoAdapter_User();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this file substitutes these defaults, so a field missing from the wire stays null
   * rather than becoming 0 or the empty string.
   */
  public static final Integer DEFAULT_UID = 0;

  public static final Integer DEFAULT_GENDER = 0;

  public static final Integer DEFAULT_VERIFIED = 0;

  public static final Integer DEFAULT_EXP = 0;

  public static final Integer DEFAULT_LEVEL = 0;

  public static final Integer DEFAULT_AUTHED = 0;

  public static final Integer DEFAULT_STATUS = 0;

  public static final String DEFAULT_NICKNAME = "";

  public static final String DEFAULT_PORTRAIT = "";

  public static final String DEFAULT_PLAYINGPORTRAIT = "";

  public static final String DEFAULT_SUCCESSPORTRAIT = "";

  public static final String DEFAULT_FAILUREPORTRAIT = "";

  public static final Integer DEFAULT_PORTRAITSTATUS = 0;

  /**
   * The tag numbers in these annotations must match the numbers used in encodedSize, encode and
   * decode; changing one without the others breaks round-tripping.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gender;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer verified;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer exp;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer level;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer authed;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer status;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nickname;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String portrait;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String playingPortrait;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String successPortrait;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String failurePortrait;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer portraitStatus;

  /**
   * Same as the full constructor, with ByteString.EMPTY passed as unknownFields.
   */
  public User(Integer uid, Integer gender, Integer verified, Integer exp, Integer level, Integer authed, Integer status, String nickname, String portrait, String playingPortrait, String successPortrait, String failurePortrait, Integer portraitStatus) {
    this(uid, gender, verified, exp, level, authed, status, nickname, portrait, playingPortrait, successPortrait, failurePortrait, portraitStatus, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given, with no null or range checks; unknownFields carries bytes for
   * tags this class does not recognise, so they survive a decode-encode round trip.
   */
  public User(Integer uid, Integer gender, Integer verified, Integer exp, Integer level, Integer authed, Integer status, String nickname, String portrait, String playingPortrait, String successPortrait, String failurePortrait, Integer portraitStatus, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.gender = gender;
    this.verified = verified;
    this.exp = exp;
    this.level = level;
    this.authed = authed;
    this.status = status;
    this.nickname = nickname;
    this.portrait = portrait;
    this.playingPortrait = playingPortrait;
    this.successPortrait = successPortrait;
    this.failurePortrait = failurePortrait;
    this.portraitStatus = portraitStatus;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.gender = gender;
    builder.verified = verified;
    builder.exp = exp;
    builder.level = level;
    builder.authed = authed;
    builder.status = status;
    builder.nickname = nickname;
    builder.portrait = portrait;
    builder.playingPortrait = playingPortrait;
    builder.successPortrait = successPortrait;
    builder.failurePortrait = failurePortrait;
    builder.portraitStatus = portraitStatus;
    // Unknown fields are copied as well, so calling build on an unmodified copy yields a message
    // equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof User)) return false;
    User o = (User) other;
    // Unknown bytes are compared first, so two users with identical known fields but different
    // unrecognised data are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(gender, o.gender)
        && Internal.equals(verified, o.verified)
        && Internal.equals(exp, o.exp)
        && Internal.equals(level, o.level)
        && Internal.equals(authed, o.authed)
        && Internal.equals(status, o.status)
        && Internal.equals(nickname, o.nickname)
        && Internal.equals(portrait, o.portrait)
        && Internal.equals(playingPortrait, o.playingPortrait)
        && Internal.equals(successPortrait, o.successPortrait)
        && Internal.equals(failurePortrait, o.failurePortrait)
        && Internal.equals(portraitStatus, o.portraitStatus);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field inherited from Message, and 0 means not yet computed, so a
    // message whose computed hash is exactly 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, with int overflow
      // wrapping silently; for example, from a running value r, uid=5 gives r*37+5, because
      // Integer.hashCode is the value itself.
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (gender != null ? gender.hashCode() : 0);
      result = result * 37 + (verified != null ? verified.hashCode() : 0);
      result = result * 37 + (exp != null ? exp.hashCode() : 0);
      result = result * 37 + (level != null ? level.hashCode() : 0);
      result = result * 37 + (authed != null ? authed.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
      result = result * 37 + (portrait != null ? portrait.hashCode() : 0);
      result = result * 37 + (playingPortrait != null ? playingPortrait.hashCode() : 0);
      result = result * 37 + (successPortrait != null ? successPortrait.hashCode() : 0);
      result = result * 37 + (failurePortrait != null ? failurePortrait.hashCode() : 0);
      result = result * 37 + (portraitStatus != null ? portraitStatus.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (gender != null) builder.append(", gender=").append(gender);
    if (verified != null) builder.append(", verified=").append(verified);
    if (exp != null) builder.append(", exp=").append(exp);
    if (level != null) builder.append(", level=").append(level);
    if (authed != null) builder.append(", authed=").append(authed);
    if (status != null) builder.append(", status=").append(status);
    if (nickname != null) builder.append(", nickname=").append(nickname);
    if (portrait != null) builder.append(", portrait=").append(portrait);
    if (playingPortrait != null) builder.append(", playingPortrait=").append(playingPortrait);
    if (successPortrait != null) builder.append(", successPortrait=").append(successPortrait);
    if (failurePortrait != null) builder.append(", failurePortrait=").append(failurePortrait);
    if (portraitStatus != null) builder.append(", portraitStatus=").append(portraitStatus);
    // Each present field was appended with a leading ", ", and replace swaps the first two
    // characters for the class name: uid=5 and level=3 give "User{uid=5, level=3}", and with every
    // field null the empty buffer becomes "User{}".
    return builder.replace(0, 2, "User{").append('}').toString();
  }

  private static final class ProtoAdapter_User extends ProtoAdapter<User> {
    ProtoAdapter_User() {
      // LENGTH_DELIMITED is how a User is framed when it is embedded as a field of another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, User.class);
    }

    @Override
    public int encodedSize(User value) {
      // Must count exactly the bytes that encode writes, or length prefixes go wrong: uid=5 costs
      // 2 bytes (one key byte, one varint byte), a negative int32 costs 11 because it is
      // sign-extended to a 10-byte varint, and the unknown bytes are added as they are.
      return (value.uid != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.gender != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.gender) : 0)
          + (value.verified != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.verified) : 0)
          + (value.exp != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.exp) : 0)
          + (value.level != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.level) : 0)
          + (value.authed != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.authed) : 0)
          + (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.status) : 0)
          + (value.nickname != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.nickname) : 0)
          + (value.portrait != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.portrait) : 0)
          + (value.playingPortrait != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.playingPortrait) : 0)
          + (value.successPortrait != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.successPortrait) : 0)
          + (value.failurePortrait != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.failurePortrait) : 0)
          + (value.portraitStatus != null ? ProtoAdapter.INT32.encodedSizeWithTag(13, value.portraitStatus) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, User value) throws IOException {
      // Fields are written in tag order and only when non-null, so a field explicitly set to 0 or
      // "" is still written while a null one is omitted.
      if (value.uid != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.uid);
      if (value.gender != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gender);
      if (value.verified != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.verified);
      if (value.exp != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.exp);
      if (value.level != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.level);
      if (value.authed != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.authed);
      if (value.status != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.status);
      if (value.nickname != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.nickname);
      if (value.portrait != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.portrait);
      if (value.playingPortrait != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.playingPortrait);
      if (value.successPortrait != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.successPortrait);
      if (value.failurePortrait != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.failurePortrait);
      if (value.portraitStatus != null) ProtoAdapter.INT32.encodeWithTag(writer, 13, value.portraitStatus);
      // Unknown bytes are appended verbatim after all known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public User decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage must bracket the loop; the token marks where this message's
      // bytes end, and nextTag returns -1 at that point.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that appears twice overwrites the earlier value through the setter, so the last
          // occurrence wins.
          case 1: builder.uid(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.gender(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.verified(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.exp(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.level(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.authed(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.nickname(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.portrait(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.playingPortrait(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.successPortrait(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.failurePortrait(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.portraitStatus(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire type and kept in the
            // builder, so they reappear in unknownFields and in any later encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Fields absent from the input remain null in the built message.
      return builder.build();
    }

    @Override
    public User redact(User value) {
      // Only the unknown fields are removed; every known field is kept as it was.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging area for a User: fields are public and each setter returns this for chaining;
   * nothing is validated, so any combination, including all nulls, builds.
   */
  public static final class Builder extends Message.Builder<User, Builder> {
    public Integer uid;

    public Integer gender;

    public Integer verified;

    public Integer exp;

    public Integer level;

    public Integer authed;

    public Integer status;

    public String nickname;

    public String portrait;

    public String playingPortrait;

    public String successPortrait;

    public String failurePortrait;

    public Integer portraitStatus;

    public Builder() {
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder gender(Integer gender) {
      this.gender = gender;
      return this;
    }

    public Builder verified(Integer verified) {
      this.verified = verified;
      return this;
    }

    public Builder exp(Integer exp) {
      this.exp = exp;
      return this;
    }

    public Builder level(Integer level) {
      this.level = level;
      return this;
    }

    public Builder authed(Integer authed) {
      this.authed = authed;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder portrait(String portrait) {
      this.portrait = portrait;
      return this;
    }

    public Builder playingPortrait(String playingPortrait) {
      this.playingPortrait = playingPortrait;
      return this;
    }

    public Builder successPortrait(String successPortrait) {
      this.successPortrait = successPortrait;
      return this;
    }

    public Builder failurePortrait(String failurePortrait) {
      this.failurePortrait = failurePortrait;
      return this;
    }

    public Builder portraitStatus(Integer portraitStatus) {
      this.portraitStatus = portraitStatus;
      return this;
    }

    @Override
    public User build() {
      // buildUnknownFields returns the bytes collected through addUnknownField during decode or
      // addUnknownFields in newBuilder.
      return new User(uid, gender, verified, exp, level, authed, status, nickname, portrait, playingPortrait, successPortrait, failurePortrait, portraitStatus, super.buildUnknownFields());
    }
  }
}
