/*
 * Immutable Wire protobuf message with an optional int32 at tag 1 and a nested User at tag 2,
 * where User is the imported type whose ADAPTER handles the nested bytes. The private adapter
 * sizes, writes, reads and redacts instances, going through the Builder when reading. Unrecognised
 * tags survive as unknown fields and are written back after the known ones.
 */
package com.prinonix.lib.proto.gateway;

import com.cymevio.claw.proto.gateway.User;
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
 * 房间加入通知
 */
public final class RoomJoinNotify extends Message<RoomJoinNotify, RoomJoinNotify.Builder> {
  public static final ProtoAdapter<RoomJoinNotify> ADAPTER = new ProtoAdapter_RoomJoinNotify();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ROOM_ID = 0;

  /**
   * 房间ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer roomId;

  /**
   * 用户信息
   */
  @WireField(
      tag = 2,
      adapter = "com.cymevio.claw.proto.gateway.User#ADAPTER"
  )
  public final User user;

  /**
   * No defaults are filled in here or in Builder, so an unset roomId stays null and is left off
   * the wire rather than written as 0.
   */
  public RoomJoinNotify(Integer roomId, User user, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.roomId = roomId;
    this.user = user;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.roomId = roomId;
    builder.user = user;
    // Carrying the unknown fields over lets a message be edited and rebuilt without losing tags
    // this class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomJoinNotify)) return false;
    RoomJoinNotify o = (RoomJoinNotify) other;
    // Comparison includes unknown fields, so equality depends on unrecognised bytes as well as on
    // roomId and user.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(roomId, o.roomId)
        && Internal.equals(user, o.user);
  }

  @Override
  public int hashCode() {
    // Computed once and stored in the inherited cache field; a genuine hash of 0 is recomputed on
    // every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (roomId != null ? roomId.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (roomId != null) builder.append(", roomId=").append(roomId);
    if (user != null) builder.append(", user=").append(user);
    // Drops the leading comma and space of the first part: roomId 3 and no user gives
    // "RoomJoinNotify{roomId=3}".
    return builder.replace(0, 2, "RoomJoinNotify{").append('}').toString();
  }

  private static final class ProtoAdapter_RoomJoinNotify extends ProtoAdapter<RoomJoinNotify> {
    ProtoAdapter_RoomJoinNotify() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomJoinNotify.class);
    }

    @Override
    public int encodedSize(RoomJoinNotify value) {
      // Has to match what encode writes: the sum of tagged sizes for the non-null fields plus the
      // raw unknown bytes.
      return (value.roomId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.roomId) : 0)
          + (value.user != null ? User.ADAPTER.encodedSizeWithTag(2, value.user) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RoomJoinNotify value) throws IOException {
      if (value.roomId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.roomId);
      if (value.user != null) User.ADAPTER.encodeWithTag(writer, 2, value.user);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomJoinNotify decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag signals the end with -1; if a tag repeats, the later value
      // replaces the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setRoomId(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.setUser(User.ADAPTER.decode(reader)); break;
          default: {
            // Tags other than 1 and 2 are decoded by their wire encoding's raw adapter and kept in
            // the builder.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.buildRoomJoinNotify();
    }

    @Override
    public RoomJoinNotify redact(RoomJoinNotify value) {
      Builder builder = value.newBuilder();
      // Only the nested user needs its own redaction; roomId is kept and unknown fields are
      // removed.
      if (builder.user != null) builder.user = User.ADAPTER.redact(builder.user);
      builder.clearUnknownFields();
      return builder.buildRoomJoinNotify();
    }
  }

  public static final class Builder extends Message.Builder<RoomJoinNotify, Builder> {
    public Integer roomId;

    public User user;

    public Builder() {
    }

    /**
     * 房间ID
     */
    public Builder setRoomId(Integer roomId) {
      this.roomId = roomId;
      return this;
    }

    /**
     * 用户信息
     */
    public Builder setUser(User user) {
      this.user = user;
      return this;
    }

    @Override
    public RoomJoinNotify build() {
      return buildRoomJoinNotify();
    }

    public RoomJoinNotify buildRoomJoinNotify() {
      return new RoomJoinNotify(roomId, user, super.buildUnknownFields());
    }
  }
}
