/*
 * Holds a room subscription push with an optional service number, an optional timeout and a list
 * of RoomSubInfo entries, and converts it to and from protobuf bytes through the Wire library.
 * Callers either use a constructor or fill a Builder and call build. ProtoAdapter_PushRoomSub
 * writes the fields as tags 1, 2 and 3, and when reading it fills a fresh Builder tag by tag and
 * builds the message once the input ends. Tags it does not recognise are kept as unknown fields,
 * so they survive a decode and re-encode and also take part in equals and hashCode.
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

public final class PushRoomSub extends Message<PushRoomSub, PushRoomSub.Builder> {
  /**
   * One shared adapter serves every instance; each constructor hands it to Message so that the
   * message can encode itself.
   */
  public static final ProtoAdapter<PushRoomSub> ADAPTER = new ProtoAdapter_PushRoomSub();

  private static final long serialVersionUID = 0L;

  /**
   * The scalar defaults are 0, but the Builder here does not apply them, so an unset service or
   * timeout stays null and is left out of the encoded bytes.
   */
  public static final Integer DEFAULT_SERVICE = 0;

  public static final Integer DEFAULT_TIMEOUT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer service;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer timeout;

  @WireField(
      tag = 3,
      adapter = "com.cymevio.claw.proto.gateway.RoomSubInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RoomSubInfo> rooms;

  public PushRoomSub(Integer service, Integer timeout, List<RoomSubInfo> rooms) {
    this(service, timeout, rooms, ByteString.EMPTY);
  }

  public PushRoomSub(Integer service, Integer timeout, List<RoomSubInfo> rooms, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.service = service;
    this.timeout = timeout;
    // equals, hashCode, toString and the adapter all call methods on rooms with no null check, so
    // this field is expected to hold a list once construction finishes.
    this.rooms = Internal.immutableCopyOf("rooms", rooms);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.service = service;
    builder.timeout = timeout;
    builder.rooms = Internal.copyOf("rooms", rooms);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushRoomSub)) return false;
    PushRoomSub o = (PushRoomSub) other;
    // Unknown fields are compared first, so two messages with the same service, timeout and rooms
    // still differ if one carries extra unrecognised bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(service, o.service)
        && Internal.equals(timeout, o.timeout)
        && rooms.equals(o.rooms);
  }

  @Override
  public int hashCode() {
    // The result is cached in Message's hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 recomputes it on each call. Example: with an unknown-field
    // hash h, service 5 and timeout null, the steps give h*37+5, then that times 37 plus 0, then
    // that times 37 plus the list's hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (service != null ? service.hashCode() : 0);
      result = result * 37 + (timeout != null ? timeout.hashCode() : 0);
      result = result * 37 + rooms.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (service != null) builder.append(", service=").append(service);
    if (timeout != null) builder.append(", timeout=").append(timeout);
    if (!rooms.isEmpty()) builder.append(", rooms=").append(rooms);
    // Each present field is appended with a leading comma and space, and replace swaps the first
    // two characters for the type name: service 5 alone gives ", service=5" and then
    // "PushRoomSub{service=5}". With nothing set the buffer is empty, so replace only inserts and
    // the result is "PushRoomSub{}".
    return builder.replace(0, 2, "PushRoomSub{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PushRoomSub, Builder> {
    public Integer service;

    public Integer timeout;

    public List<RoomSubInfo> rooms;

    public Builder() {
      // The list starts mutable because decode appends to builder.rooms once for each tag 3 it
      // reads.
      rooms = Internal.newMutableList();
    }

    public Builder service(Integer service) {
      this.service = service;
      return this;
    }

    public Builder timeout(Integer timeout) {
      this.timeout = timeout;
      return this;
    }

    public Builder rooms(List<RoomSubInfo> rooms) {
      // After Internal.checkElementsNotNull the list is stored by reference, so changes to the
      // caller's list before build are seen by build.
      Internal.checkElementsNotNull(rooms);
      this.rooms = rooms;
      return this;
    }

    @Override
    public PushRoomSub build() {
      return new PushRoomSub(service, timeout, rooms, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PushRoomSub extends ProtoAdapter<PushRoomSub> {
    ProtoAdapter_PushRoomSub() {
      super(FieldEncoding.LENGTH_DELIMITED, PushRoomSub.class);
    }

    @Override
    public int encodedSize(PushRoomSub value) {
      // This must add up to exactly the bytes that encode writes. Absent scalars cost nothing, the
      // repeated field counts a tag for each element, and unknown bytes count at their raw size.
      // Example: service 5 alone takes one tag byte plus one varint byte, so 2 bytes.
      return (value.service != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.service) : 0)
          + (value.timeout != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.timeout) : 0)
          + RoomSubInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.rooms)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PushRoomSub value) throws IOException {
      if (value.service != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.service);
      if (value.timeout != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.timeout);
      RoomSubInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.rooms);
      // Unknown fields go last, after the known tags, as the raw bytes kept during decoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushRoomSub decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage needs in order to close this message, and
      // nextTag returns -1 when the message ends.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.service(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.timeout(ProtoAdapter.INT32.decode(reader)); break;
          // Each occurrence of tag 3 appends one decoded RoomSubInfo, so entries keep their order
          // on the wire.
          case 3: builder.rooms.add(RoomSubInfo.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and stored, which
            // keeps it when the message is encoded again.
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
    public PushRoomSub redact(PushRoomSub value) {
      Builder builder = value.newBuilder();
      // Each nested RoomSubInfo is redacted through its own adapter and the unknown fields are
      // dropped, while service and timeout stay unchanged.
      Internal.redactElements(builder.rooms, RoomSubInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
