/*
 * Immutable protobuf message that pairs an rid, a User and a status, each optional.
 * ClawResultBuilder gathers the values, and buildMessage turns them into a message. The nested
 * adapter sizes, writes and reads tags 1 to 3 through that builder. Tags it does not know survive
 * as unknown fields through toBuilder, encode, equals and hashCode, and redact drops them.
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

public final class ClawResult extends Message<ClawResult, ClawResult.ClawResultBuilder> {

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ClawResult> ADAPTER = new ClawResultAdapter();

  public static final Integer DEFAULT_RID = 0;

  public static final Integer DEFAULT_STATUS = 0;

  /**
   * Wire numbers 1 to 3 must stay the same in the adapter's three methods; renumbering breaks
   * bytes written earlier.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer rid;

  @WireField(
      tag = 2,
      adapter = "com.prinonix.lib.proto.gateway.User#ADAPTER"
  )
  public final User user;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer status;

  public ClawResult(Integer rid, User user, Integer status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.rid = rid;
    this.user = user;
    this.status = status;
  }

  public ClawResultBuilder toBuilder() {
    ClawResultBuilder builder = new ClawResultBuilder();
    builder.rid = rid;
    builder.user = user;
    builder.status = status;
    // Carrying unknown fields over means an unchanged builder rebuilds an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClawResult)) return false;
    ClawResult o = (ClawResult) other;
    // Unknown-field bytes take part in equality alongside rid, user and status.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(rid, o.rid)
        && Internal.equals(user, o.user)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not computed, so a real hash of 0 is
    // recomputed each call. For rid 2 and nothing else, the steps give ((h*37+2)*37)*37, where h
    // is the unknown-field hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (rid != null ? rid.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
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
    if (rid != null) builder.append(", rid=").append(rid);
    if (user != null) builder.append(", user=").append(user);
    if (status != null) builder.append(", status=").append(status);
    // Each part carries a leading ", " that replace swaps for the header: rid 2 and status 1 print
    // "ClawResult{rid=2, status=1}", and no fields print "ClawResult{}".
    return builder.replace(0, 2, "ClawResult{").append('}').toString();
  }

  private static final class ClawResultAdapter extends ProtoAdapter<ClawResult> {
    ClawResultAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ClawResult.class);
    }

    @Override
    public int encodedSize(ClawResult value) {
      // Must agree byte for byte with encode: null fields add 0, and unknown fields add their raw
      // length.
      return (value.rid != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.rid) : 0)
          + (value.user != null ? User.ADAPTER.encodedSizeWithTag(2, value.user) : 0)
          + (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.status) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClawResult value) throws IOException {
      if (value.rid != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rid);
      if (value.user != null) User.ADAPTER.encodeWithTag(writer, 2, value.user);
      if (value.status != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.status);
      // Unknown fields are written after the known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClawResult decode(ProtoReader reader) throws IOException {
      ClawResultBuilder builder = new ClawResultBuilder();
      // The token ties beginMessage to endMessage for this message's bounds.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice keeps the last value read.
          case 1: builder.setRid(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.setUser(User.ADAPTER.decode(reader)); break;
          case 3: builder.setStatus(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Other tags are read raw by their wire encoding and kept as unknown fields.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.buildMessage();
    }

    @Override
    public ClawResult redact(ClawResult value) {
      ClawResultBuilder builder = value.toBuilder();
      // Only user is redacted, through User.ADAPTER; rid and status stay, and unknown fields are
      // cleared.
      if (builder.user != null) builder.user = User.ADAPTER.redact(builder.user);
      builder.clearUnknownFields();
      return builder.buildMessage();
    }
  }

  public static final class ClawResultBuilder extends Message.Builder<ClawResult, ClawResultBuilder> {
    public Integer rid;

    public User user;

    public Integer status;

    public ClawResultBuilder() {
    }

    public ClawResultBuilder setRid(Integer rid) {
      this.rid = rid;
      return this;
    }

    public ClawResultBuilder setUser(User user) {
      this.user = user;
      return this;
    }

    public ClawResultBuilder setStatus(Integer status) {
      this.status = status;
      return this;
    }

    @Override
    public ClawResult build() {
      // There is no required-field check, so any field may be null in the built message.
      return buildMessage();
    }

    public ClawResult buildMessage() {
      return new ClawResult(rid, user, status, super.buildUnknownFields());
    }
  }
}
