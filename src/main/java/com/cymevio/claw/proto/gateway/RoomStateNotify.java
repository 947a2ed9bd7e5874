/*
 * Defines an immutable protobuf message carrying a room id, a nested User, an integer state and a
 * 32-bit state version, all optional and nullable. The Builder collects the fields, and the nested
 * adapter handles the wire form. The adapter delegates the user field to User.ADAPTER for sizing,
 * encoding, decoding and redaction. Encoding writes the present fields in tag order from 1 to 4
 * and then the unknown fields captured on decode.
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

public final class RoomStateNotify extends Message<RoomStateNotify, RoomStateNotify.Builder> {
  /**
   * The constructor passes this codec to the superclass; it in turn relies on User.ADAPTER for
   * field 2.
   */
  public static final ProtoAdapter<RoomStateNotify> ADAPTER = new RoomStateNotifyAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * Decode leaves roomId, state and stateVer null when their tags are absent; these defaults are
   * not filled in by this class.
   */
  public static final Integer DEFAULT_ROOMID = 0;

  public static final Integer DEFAULT_STATE = 0;

  public static final Integer DEFAULT_STATEVER = 0;

  /**
   * 房间ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer roomId;

  /**
   * 用户
   */
  @WireField(
      tag = 2,
      adapter = "com.cymevio.claw.proto.gateway.User#ADAPTER"
  )
  public final User user;

  /**
   * state is a plain INT32; the code here places no limit on its range or meaning.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer state;

  /**
   * stateVer is 32-bit here, while RoomSubInfo declares its stateVer as 64-bit INT64, so moving a
   * value between them needs a conversion.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer stateVer;

  public RoomStateNotify(Integer roomId, User user, Integer state, Integer stateVer) {
    this(roomId, user, state, stateVer, ByteString.EMPTY);
  }

  public RoomStateNotify(Integer roomId, User user, Integer state, Integer stateVer,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.roomId = roomId;
    this.user = user;
    this.state = state;
    this.stateVer = stateVer;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.roomId = roomId;
    builder.user = user;
    builder.state = state;
    builder.stateVer = stateVer;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomStateNotify)) return false;
    RoomStateNotify o = (RoomStateNotify) other;
    // The user field is compared through User's own equals, and unknown bytes also take part, so
    // messages that differ only in unrecognised fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(roomId, o.roomId)
        && Internal.equals(user, o.user)
        && Internal.equals(state, o.state)
        && Internal.equals(stateVer, o.stateVer);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (roomId != null ? roomId.hashCode() : 0);
      // Each field folds into the running hash by multiplying by 37, with null contributing 0; the
      // nested user adds its own hashCode.
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (stateVer != null ? stateVer.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (roomId != null) builder.append(", roomId=").append(roomId);
    if (user != null) builder.append(", user=").append(user);
    if (state != null) builder.append(", state=").append(state);
    if (stateVer != null) builder.append(", stateVer=").append(stateVer);
    // With roomId 3 and state 1 set, the text is "RoomStateNotify{roomId=3, state=1}". The nested
    // user is printed through its own toString.
    return builder.replace(0, 2, "RoomStateNotify{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RoomStateNotify, Builder> {
    public Integer roomId;

    public User user;

    public Integer state;

    public Integer stateVer;

    public Builder() {
    }

    /**
     * 房间ID
     */
    public Builder roomId(Integer roomId) {
      this.roomId = roomId;
      return this;
    }

    /**
     * 用户
     */
    public Builder user(User user) {
      this.user = user;
      return this;
    }

    public Builder state(Integer state) {
      this.state = state;
      return this;
    }

    public Builder stateVer(Integer stateVer) {
      this.stateVer = stateVer;
      return this;
    }

    @Override
    public RoomStateNotify build() {
      return new RoomStateNotify(roomId, user, state, stateVer, super.buildUnknownFields());
    }
  }

  private static final class RoomStateNotifyAdapter extends ProtoAdapter<RoomStateNotify> {
    RoomStateNotifyAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomStateNotify.class);
    }

    @Override
    public int encodedSize(RoomStateNotify value) {
      int size = 0;
      size += value.roomId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.roomId) : 0;
      // The size for the nested user covers its key, a length prefix and the user's encoded body,
      // all computed by User.ADAPTER.
      size += value.user != null ? User.ADAPTER.encodedSizeWithTag(2, value.user) : 0;
      size += value.state != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.state) : 0;
      size += value.stateVer != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.stateVer) : 0;
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, RoomStateNotify value) throws IOException {
      if (value.roomId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.roomId);
      // Fields are written in tag order and the unknown bytes come last; the size from encodedSize
      // must match exactly what these calls write.
      if (value.user != null) User.ADAPTER.encodeWithTag(writer, 2, value.user);
      if (value.state != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.state);
      if (value.stateVer != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.stateVer);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomStateNotify decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();

      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.roomId(ProtoAdapter.INT32.decode(reader)); break;
          // User.ADAPTER reads the nested length-delimited body. A second tag 2 replaces the user
          // set by the first rather than merging with it.
          case 2: builder.user(User.ADAPTER.decode(reader)); break;
          case 3: builder.state(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.stateVer(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw with their peeked encoding and stored on the builder,
            // so re-encoding keeps them.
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
    public RoomStateNotify redact(RoomStateNotify value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested user through User.ADAPTER, and then this message's own
      // unknown fields are dropped.
      if (builder.user != null) builder.user = User.ADAPTER.redact(builder.user);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
