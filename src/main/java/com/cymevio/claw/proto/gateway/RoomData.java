/*
 * Holds a record of an integer rid, a nested User message, an integer state and a stream string,
 * and converts it to and from protobuf bytes through Wire under tags 1 to 4. decode fills a fresh
 * Builder and then builds; encode writes each non-null field and then the kept unknown bytes. The
 * nested User is sized, encoded, decoded and redacted through User.ADAPTER, so that adapter's
 * rules apply inside tag 2. Unlike the other fields, state is preset to 0 by the Builder.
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

public final class RoomData extends Message<RoomData, RoomData.Builder> {
  public static final ProtoAdapter<RoomData> ADAPTER = new ProtoAdapter_RoomData();

  private static final long serialVersionUID = 0L;

  /**
   * DEFAULT_STATE is the only one of these defaults that the Builder applies; an unset rid or
   * streamPlayer stays null.
   */
  public static final Integer DEFAULT_RID = 0;

  public static final Integer DEFAULT_STATE = 0;

  public static final String DEFAULT_STREAMPLAYER = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer rid;

  @WireField(
      tag = 2,
      adapter = "com.cymevio.claw.proto.gateway.User#ADAPTER"
  )
  public final User user;

  /**
   * 直播间状态
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer state;

  /**
   * 直播流
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String streamPlayer;

  public RoomData(Integer rid, User user, Integer state, String streamPlayer) {
    this(rid, user, state, streamPlayer, ByteString.EMPTY);
  }

  /**
   * Every field is stored as given without checks, so any of them may be null, and each later use
   * guards against that.
   */
  public RoomData(Integer rid, User user, Integer state, String streamPlayer, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.rid = rid;
    this.user = user;
    this.state = state;
    this.streamPlayer = streamPlayer;
  }

  @Override
  public Builder newBuilder() {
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
    // The nested user is compared with its own equals, and unknown fields also count, so bytes
    // that differ only in unrecognised tags decode to unequal messages.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(rid, o.rid)
        && Internal.equals(user, o.user)
        && Internal.equals(state, o.state)
        && Internal.equals(streamPlayer, o.streamPlayer);
  }

  @Override
  public int hashCode() {
    // The hash is cached after the first call. With an unknown-field hash h, rid 2 and the rest
    // null, the steps give h*37+2 and then three more multiplications by 37 that add 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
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
    // Because state is printed whenever it is non-null, a message built from an untouched Builder
    // shows "RoomData{state=0}".
    return builder.replace(0, 2, "RoomData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RoomData, Builder> {
    public Integer rid;

    public User user;

    public Integer state;

    public String streamPlayer;

    public Builder() {
      // Presetting state to 0 means that building without calling state, or decoding bytes that
      // lack tag 3, yields state 0 rather than null. encode then writes tag 3 with the value 0,
      // which costs two bytes.
      state = DEFAULT_STATE;
    }

    public Builder rid(Integer rid) {
      this.rid = rid;
      return this;
    }

    public Builder user(User user) {
      this.user = user;
      return this;
    }

    /**
     * 直播间状态
     */
    public Builder state(Integer state) {
      this.state = state;
      return this;
    }

    /**
     * 直播流
     */
    public Builder streamPlayer(String streamPlayer) {
      this.streamPlayer = streamPlayer;
      return this;
    }

    @Override
    public RoomData build() {
      return new RoomData(rid, user, state, streamPlayer, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RoomData extends ProtoAdapter<RoomData> {
    ProtoAdapter_RoomData() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomData.class);
    }

    @Override
    public int encodedSize(RoomData value) {
      // This must match encode. Tag 2 counts the User's own size plus its tag and length prefix,
      // and streamPlayer counts its UTF-8 bytes plus tag and length. Example: rid 1 and state 0
      // alone total 4 bytes.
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
      // Unknown bytes are appended after the four known tags, exactly as they were kept during
      // decoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last value read for each of tags 1
          // to 4 is the one kept; a second tag 2 replaces the User instead of merging with it.
          case 1: builder.rid(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.user(User.ADAPTER.decode(reader)); break;
          case 3: builder.state(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.streamPlayer(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded by wire type and stored, so re-encoding writes them
            // back.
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
    public RoomData redact(RoomData value) {
      Builder builder = value.newBuilder();
      // Only the nested User is redacted, through its adapter; rid, state and streamPlayer stay as
      // they are, and the unknown fields are dropped.
      if (builder.user != null) builder.user = User.ADAPTER.redact(builder.user);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
