/*
 * Wraps a single optional integer, online, as a protobuf message with Wire. Any fields it does not
 * recognize in decoded input are kept and written back on encode. Builder and the two constructors
 * create instances, ADAPTER sizes, writes and reads field 1, and redact strips only the unknown
 * bytes.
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

public final class LiveData extends Message<LiveData, LiveData.Builder> {
  public static final ProtoAdapter<LiveData> ADAPTER = new ProtoAdapter_LiveData();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and decode do not apply this default, so an absent online stays null.
   */
  public static final Integer DEFAULT_ONLINE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer online;

  public LiveData(Integer online) {
    this(online, ByteString.EMPTY);
  }

  public LiveData(Integer online, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.online = online;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.online = online;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LiveData)) return false;
    LiveData o = (LiveData) other;
    // The unknown bytes are compared as well, so equal online values alone do not make two
    // instances equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(online, o.online);
  }

  @Override
  public int hashCode() {
    // For online 3 the hash is the unknown fields' hash times 37, plus 3. It is cached in the
    // inherited field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (online != null ? online.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (online != null) builder.append(", online=").append(online);
    // With online null the buffer is empty and the result is LiveData{}; with online 3 it is
    // LiveData{online=3}.
    return builder.replace(0, 2, "LiveData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LiveData, Builder> {
    public Integer online;

    public Builder() {
    }

    public Builder online(Integer online) {
      this.online = online;
      return this;
    }

    @Override
    public LiveData build() {
      return new LiveData(online, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LiveData extends ProtoAdapter<LiveData> {
    ProtoAdapter_LiveData() {
      super(FieldEncoding.LENGTH_DELIMITED, LiveData.class);
    }

    @Override
    public int encodedSize(LiveData value) {
      // Online 3 encodes in 2 bytes, one tag byte and one varint byte. A negative online takes 11
      // bytes, because protobuf sign-extends a negative int32 into a 10-byte varint.
      return (value.online != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.online) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LiveData value) throws IOException {
      if (value.online != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.online);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LiveData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // If tag 1 repeats, the last value wins. Every other tag falls to the default branch and is
      // stored as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.online(ProtoAdapter.INT32.decode(reader)); break;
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
    public LiveData redact(LiveData value) {
      Builder builder = value.newBuilder();
      // Online is kept, so redaction changes the output only when the message carries unknown
      // fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
