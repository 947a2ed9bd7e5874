/*
 * An immutable Wire message with three optional fields. Instances come from Builder.build or from
 * decoding through ADAPTER, and newBuilder copies one back into a Builder for changes. Equality
 * and hashing cover the fields plus any unknown fields kept from decoding. So two messages with
 * the same known fields but different unknown bytes are unequal.
 */
package com.cymevio.claw.proto.gateway;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * One text piece of a GrantNotify: its text, colour and the user it names. Every field may be
 * null. Wire's runtime adapter encodes it from the @WireField annotations.
 */
public final class Ext extends Message<Ext, Ext.Builder> {
  public static final ProtoAdapter<Ext> ADAPTER = ProtoAdapter.newMessageAdapter(Ext.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String txt;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer color;

  @WireField(
      tag = 3,
      adapter = "com.cymevio.claw.proto.gateway.User#ADAPTER"
  )
  public final User user;

  /**
   * unknownFields holds the bytes of tags this class does not declare, so they survive a decode
   * and re-encode.
   */
  public Ext(String txt, Integer color, User user, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.txt = txt;
    this.color = color;
    this.user = user;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.txt = txt;
    builder.color = color;
    builder.user = user;
    // Carrying the unknown fields over lets a rebuilt message write them back unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Ext)) return false;
    Ext o = (Ext) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(txt, o.txt)
        && Internal.equals(color, o.color)
        && Internal.equals(user, o.user);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message and is 0 until first computed. A hash
    // that itself comes out 0 is recomputed on each call and gives the same value, since every
    // field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (txt != null ? txt.hashCode() : 0);
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Ext, Builder> {
    public String txt;

    public Integer color;

    public User user;

    public Builder() {
    }

    public Builder txt(String txt) {
      this.txt = txt;
      return this;
    }

    public Builder color(Integer color) {
      this.color = color;
      return this;
    }

    public Builder user(User user) {
      this.user = user;
      return this;
    }

    @Override
    public Ext build() {
      // buildUnknownFields returns the unknown bytes the Builder collected, or an empty ByteString
      // when there are none.
      return new Ext(txt, color, user, super.buildUnknownFields());
    }
  }
}
