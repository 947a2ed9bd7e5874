/*
 * Holds one repeated int32 field, rooms, and converts it to and from protobuf bytes with Wire;
 * apart from the list, the only state is any unknown fields. decode appends one integer for each
 * tag 1 to a fresh Builder's list and builds at the end. encode writes the list back under tag 1,
 * then the kept unknown bytes.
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
import java.util.List;

public final class PushRoomUnsub extends Message<PushRoomUnsub, PushRoomUnsub.Builder> {
  public static final ProtoAdapter<PushRoomUnsub> ADAPTER = new ProtoAdapter_PushRoomUnsub();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> rooms;

  public PushRoomUnsub(List<Integer> rooms) {
    this(rooms, ByteString.EMPTY);
  }

  public PushRoomUnsub(List<Integer> rooms, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals, hashCode, toString and the adapter use rooms with no null check, so the field is
    // expected to hold a list after construction.
    this.rooms = Internal.immutableCopyOf("rooms", rooms);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.rooms = Internal.copyOf("rooms", rooms);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushRoomUnsub)) return false;
    PushRoomUnsub o = (PushRoomUnsub) other;
    // Unknown fields take part in equality, so equal room lists alone do not make two messages
    // equal.
    return unknownFields().equals(o.unknownFields())
        && rooms.equals(o.rooms);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // An empty list hashes to 1 under the List contract, so a message with no rooms and an
      // unknown-field hash h caches h*37+1.
      result = result * 37 + rooms.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints nothing, giving "PushRoomUnsub{}"; rooms [4, 7] gives
    // "PushRoomUnsub{rooms=[4, 7]}".
    if (!rooms.isEmpty()) builder.append(", rooms=").append(rooms);
    return builder.replace(0, 2, "PushRoomUnsub{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PushRoomUnsub, Builder> {
    public List<Integer> rooms;

    public Builder() {
      // The list starts mutable because decode adds each tag 1 value to it directly.
      rooms = Internal.newMutableList();
    }

    public Builder rooms(List<Integer> rooms) {
      // After the null-element check the caller's list is kept by reference, so later edits to
      // that list before build show up in the built message.
      Internal.checkElementsNotNull(rooms);
      this.rooms = rooms;
      return this;
    }

    @Override
    public PushRoomUnsub build() {
      return new PushRoomUnsub(rooms, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PushRoomUnsub extends ProtoAdapter<PushRoomUnsub> {
    ProtoAdapter_PushRoomUnsub() {
      super(FieldEncoding.LENGTH_DELIMITED, PushRoomUnsub.class);
    }

    @Override
    public int encodedSize(PushRoomUnsub value) {
      // Each element gets its own tag byte plus its varint, so rooms [4, 7] take 4 bytes and an
      // empty list adds nothing.
      return ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(1, value.rooms)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PushRoomUnsub value) throws IOException {
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.rooms);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushRoomUnsub decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 appends one integer, so duplicates and wire order are kept exactly as read.
          case 1: builder.rooms.add(ProtoAdapter.INT32.decode(reader)); break;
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
    public PushRoomUnsub redact(PushRoomUnsub value) {
      Builder builder = value.newBuilder();
      // No element is redacted; only the unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
