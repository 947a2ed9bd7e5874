/*
 * Immutable Wire protobuf message with four optional fields: an int32 at tag 1, a nested User at
 * tag 2, an int32 at tag 3 and a string at tag 4. The private adapter turns instances into bytes
 * and back. When reading, it fills a Builder, which then produces the instance. Tags the adapter
 * does not recognise are kept as unknown fields and written back after the known ones, so a
 * decode-then-encode round trip keeps them. A null field means absent and is skipped when
 * encoding.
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

/**
 * 房间数据
 */
public final class RoomData extends Message<RoomData, RoomData.Builder> {
  public static final ProtoAdapter<RoomData> ADAPTER = new ProtoAdapter_RoomData();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RID = 0;

  /**
   * Builder applies only this default, so a builder that never calls setState builds a message
   * with state 0, which encode then writes at tag 3; passing null to setState leaves the tag out.
   */
  public static final Integer DEFAULT_STATE = 0;

  /**
   * 房间ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer rid;

  /**
   * 用户信息
   */
  @WireField(
      tag = 2,
      adapter = "com.prinonix.lib.proto.gateway.User#ADAPTER"
  )
  public final User user;

  /**
   * 房间状态
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer state;

  /**
   * 拉流地址
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String streamPlayer;

  public RoomData(Integer rid, User user, Integer state, String streamPlayer, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.rid = rid;
    this.user = user;
    this.state = state;
    this.streamPlayer = streamPlayer;
  }

  @Override
  public Builder newBuilder() {
    // Starts a builder holding this message's current values, including unknown fields, so one
    // field can be changed and the rest kept; the User reference is shared, not duplicated.
    Builder builder = new Builder();
    builder.rid = rid;
    builder.user = user;
    builder.state = state;
    builder.streamPlayer = streamPlayer;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomData)) return false;
    RoomData o = (RoomData) other;
    // Unknown fields take part, so two messages with the same four fields but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(rid, o.rid)
        && Internal.equals(user, o.user)
        && Internal.equals(state, o.state)
        && Internal.equals(streamPlayer, o.streamPlayer);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a message
    // whose hash really is 0 recomputes it on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 + its hash, a null adding 0; with result 10 and rid 2,
      // this step gives 10 * 37 + 2 = 372.
      result = result * 37 + (rid != null ? rid.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (streamPlayer != null ? streamPlayer.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (rid != null) builder.append(", rid=").append(rid);
    if (user != null) builder.append(", user=").append(user);
    if (state != null) builder.append(", state=").append(state);
    if (streamPlayer != null) builder.append(", streamPlayer=").append(streamPlayer);
    // Every appended part starts with ", ", and replacing the first two characters with the class
    // prefix removes the leading one: rid 7 alone gives ", rid=7" then "RoomData{rid=7}"; with
    // nothing set, replace clamps to the empty buffer and yields "RoomData{}".
    return builder.replace(0, 2, "RoomData{").append('}').toString();
  }

  private static final class ProtoAdapter_RoomData extends ProtoAdapter<RoomData> {
    ProtoAdapter_RoomData() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomData.class);
    }

    @Override
    public int encodedSize(RoomData value) {
      // Must agree with what encode writes: each non-null field contributes its tag plus value
      // size, and the unknown fields add their raw length.
      return (value.rid != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.rid) : 0)
          + (value.user != null ? User.ADAPTER.encodedSizeWithTag(2, value.user) : 0)
          + (value.state != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.state) : 0)
          + (value.streamPlayer != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.streamPlayer) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RoomData value) throws IOException {
      if (value.rid != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rid);
      if (value.user != null) User.ADAPTER.encodeWithTag(writer, 2, value.user);
      if (value.state != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.state);
      if (value.streamPlayer != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.streamPlayer);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomData decode(ProtoReader reader) throws IOException {
      // A fresh Builder already holds state 0, so input lacking tag 3 decodes to state 0, while an
      // absent rid, user or streamPlayer stays null.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; a tag seen twice keeps its last
      // value because the setters overwrite.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setRid(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.setUser(User.ADAPTER.decode(reader)); break;
          case 3: builder.setState(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.setStreamPlayer(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire encoding and stored,
            // not dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.buildRoomData();
    }

    @Override
    public RoomData redact(RoomData value) {
      Builder builder = value.newBuilder();
      // The nested User is redacted by its own adapter and unknown fields are cleared; rid, state
      // and streamPlayer pass through unchanged.
      if (builder.user != null) builder.user = User.ADAPTER.redact(builder.user);
      builder.clearUnknownFields();
      return builder.buildRoomData();
    }
  }

  public static final class Builder extends Message.Builder<RoomData, Builder> {
    public Integer rid;

    public User user;

    public Integer state;

    public String streamPlayer;

    public Builder() {
      state = DEFAULT_STATE;
    }

    /**
     * 房间ID
     */
    public Builder setRid(Integer rid) {
      this.rid = rid;
      return this;
    }

    /**
     * 用户信息
     */
    public Builder setUser(User user) {
      this.user = user;
      return this;
    }

    /**
     * 房间状态
     */
    public Builder setState(Integer state) {
      this.state = state;
      return this;
    }

    /**
     * 拉流地址
     */
    public Builder setStreamPlayer(String streamPlayer) {
      this.streamPlayer = streamPlayer;
      return this;
    }

    @Override
    public RoomData build() {
      return buildRoomData();
    }

    public RoomData buildRoomData() {
      return new RoomData(rid, user, state, streamPlayer, super.buildUnknownFields());
    }
  }
}
