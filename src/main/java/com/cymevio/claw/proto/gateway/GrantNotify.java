/*
 * Carries a notification with three optional integers (type, rid, action), two optional nested
 * messages (wawa, textAttr), and two repeated fields, ext and toRids, encoded with Wire under tags
 * 1 to 7. Builder gathers the values, and during decode the list elements are appended to it
 * directly. build passes everything to the constructor, which stores the lists through
 * Internal.immutableCopyOf. ADAPTER writes the fields in tag order followed by the preserved
 * unknown bytes, and redact recurses into every nested message.
 */
package com.cymevio.claw.proto.gateway;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.prinonix.lib.proto.gateway.WawaInfo;

import okio.ByteString;

import java.io.IOException;
import java.util.List;

public final class GrantNotify extends Message<GrantNotify, GrantNotify.Builder> {
  public static final ProtoAdapter<GrantNotify> ADAPTER = new ProtoAdapter_GrantNotify();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and decode do not apply these defaults, so an integer field missing from the
   * input stays null.
   */
  public static final Integer DEFAULT_TYPE = 0;

  public static final Integer DEFAULT_RID = 0;

  public static final Integer DEFAULT_ACTION = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer rid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer action;

  @WireField(
      tag = 4,
      adapter = "com.cymevio.claw.proto.gateway.Ext#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Ext> ext;

  /**
   * 娃娃信息
   */
  @WireField(
      tag = 5,
      adapter = "com.prinonix.lib.proto.gateway.WawaInfo#ADAPTER"
  )
  public final WawaInfo wawa;

  @WireField(
      tag = 6,
      adapter = "com.cymevio.claw.proto.gateway.TextAttribe#ADAPTER"
  )
  public final TextAttribe textAttr;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> toRids;

  public GrantNotify(Integer type, Integer rid, Integer action, List<Ext> ext, WawaInfo wawa,
      TextAttribe textAttr, List<Integer> toRids) {
    this(type, rid, action, ext, wawa, textAttr, toRids, ByteString.EMPTY);
  }

  public GrantNotify(Integer type, Integer rid, Integer action, List<Ext> ext, WawaInfo wawa,
      TextAttribe textAttr, List<Integer> toRids, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.rid = rid;
    this.action = action;
    this.ext = Internal.immutableCopyOf("ext", ext);
    this.wawa = wawa;
    this.textAttr = textAttr;
    this.toRids = Internal.immutableCopyOf("toRids", toRids);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.rid = rid;
    builder.action = action;
    builder.ext = Internal.copyOf("ext", ext);
    builder.wawa = wawa;
    builder.textAttr = textAttr;
    builder.toRids = Internal.copyOf("toRids", toRids);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GrantNotify)) return false;
    GrantNotify o = (GrantNotify) other;
    // The lists are compared with List.equals, so element order matters: toRids [1, 2] and [2, 1]
    // make the messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(rid, o.rid)
        && Internal.equals(action, o.action)
        && ext.equals(o.ext)
        && Internal.equals(wawa, o.wawa)
        && Internal.equals(textAttr, o.textAttr)
        && toRids.equals(o.toRids);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Fields are folded in declaration order with a factor of 37. A null scalar or nested field
      // adds 0, while an empty list adds 1, its List.hashCode. The result is cached in the
      // inherited field, where 0 means not yet computed.
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (rid != null ? rid.hashCode() : 0);
      result = result * 37 + (action != null ? action.hashCode() : 0);
      result = result * 37 + ext.hashCode();
      result = result * 37 + (wawa != null ? wawa.hashCode() : 0);
      result = result * 37 + (textAttr != null ? textAttr.hashCode() : 0);
      result = result * 37 + toRids.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (rid != null) builder.append(", rid=").append(rid);
    if (action != null) builder.append(", action=").append(action);
    // A list is printed only when it is non-empty, so an empty ext is left out just like a null
    // scalar.
    if (!ext.isEmpty()) builder.append(", ext=").append(ext);
    if (wawa != null) builder.append(", wawa=").append(wawa);
    if (textAttr != null) builder.append(", textAttr=").append(textAttr);
    if (!toRids.isEmpty()) builder.append(", toRids=").append(toRids);
    return builder.replace(0, 2, "GrantNotify{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GrantNotify, Builder> {
    public Integer type;

    public Integer rid;

    public Integer action;

    public List<Ext> ext;

    /**
     * 娃娃信息
     */
    public WawaInfo wawa;

    public TextAttribe textAttr;

    public List<Integer> toRids;

    public Builder() {
      // The builder starts with empty mutable lists because decode calls add on builder.ext and
      // builder.toRids directly instead of going through the setters.
      ext = Internal.newMutableList();
      toRids = Internal.newMutableList();
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder rid(Integer rid) {
      this.rid = rid;
      return this;
    }

    public Builder action(Integer action) {
      this.action = action;
      return this;
    }

    public Builder ext(List<Ext> ext) {
      // This setter replaces the whole list rather than appending to it, after passing it to
      // Internal.checkElementsNotNull. Later add calls, such as those in decode, go into the very
      // list object the caller passed.
      Internal.checkElementsNotNull(ext);
      this.ext = ext;
      return this;
    }

    /**
     * 娃娃信息
     */
    public Builder wawa(WawaInfo wawa) {
      this.wawa = wawa;
      return this;
    }

    public Builder textAttr(TextAttribe textAttr) {
      this.textAttr = textAttr;
      return this;
    }

    public Builder toRids(List<Integer> toRids) {
      Internal.checkElementsNotNull(toRids);
      this.toRids = toRids;
      return this;
    }

    @Override
    public GrantNotify build() {
      return new GrantNotify(type, rid, action, ext, wawa, textAttr, toRids, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GrantNotify extends ProtoAdapter<GrantNotify> {
    ProtoAdapter_GrantNotify() {
      super(FieldEncoding.LENGTH_DELIMITED, GrantNotify.class);
    }

    @Override
    public int encodedSize(GrantNotify value) {
      // The repeated fields are sized through asRepeated, which adds nothing for an empty list.
      // For example, toRids [5, 6] costs 4 bytes: one tag byte and one varint byte per element.
      return (value.type != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.type) : 0)
          + (value.rid != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.rid) : 0)
          + (value.action != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.action) : 0)
          + Ext.ADAPTER.asRepeated().encodedSizeWithTag(4, value.ext)
          + (value.wawa != null ? WawaInfo.ADAPTER.encodedSizeWithTag(5, value.wawa) : 0)
          + (value.textAttr != null ? TextAttribe.ADAPTER.encodedSizeWithTag(6, value.textAttr) : 0)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(7, value.toRids)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GrantNotify value) throws IOException {
      if (value.type != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type);
      if (value.rid != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.rid);
      if (value.action != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.action);
      // Every ext element is written as its own tag-4 field, and decode adds one element for each
      // tag-4 occurrence, which keeps the order.
      Ext.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.ext);
      if (value.wawa != null) WawaInfo.ADAPTER.encodeWithTag(writer, 5, value.wawa);
      if (value.textAttr != null) TextAttribe.ADAPTER.encodeWithTag(writer, 6, value.textAttr);
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 7, value.toRids);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GrantNotify decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated scalar or nested tag overwrites the builder, so the last one wins. Tags 4 and 7
      // append instead, so a list may arrive spread through the input between other fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.type(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.rid(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.action(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.ext.add(Ext.ADAPTER.decode(reader)); break;
          case 5: builder.wawa(WawaInfo.ADAPTER.decode(reader)); break;
          case 6: builder.textAttr(TextAttribe.ADAPTER.decode(reader)); break;
          case 7: builder.toRids.add(ProtoAdapter.INT32.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire encoding and stored, so a
          // later encode writes it back as it was.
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
    public GrantNotify redact(GrantNotify value) {
      Builder builder = value.newBuilder();
      // Every ext element is redacted, and so are wawa and textAttr when present. The unknown
      // fields are then dropped, while the three integer fields and toRids are left as they are.
      Internal.redactElements(builder.ext, Ext.ADAPTER);
      if (builder.wawa != null) builder.wawa = WawaInfo.ADAPTER.redact(builder.wawa);
      if (builder.textAttr != null) builder.textAttr = TextAttribe.ADAPTER.redact(builder.textAttr);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
