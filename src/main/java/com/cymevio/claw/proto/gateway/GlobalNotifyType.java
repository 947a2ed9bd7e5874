/*
 * Maps the wire integers 0 and 1 to two enum constants, and ADAPTER reads and writes each constant
 * as its integer value.
 */
package com.cymevio.claw.proto.gateway;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GlobalNotifyType implements WireEnum {
  TYPE_NONE(0),

  CLAW_SUCCESS(1);

  public static final ProtoAdapter<GlobalNotifyType> ADAPTER = ProtoAdapter.newEnumAdapter(GlobalNotifyType.class);

  private final int value;

  private GlobalNotifyType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static GlobalNotifyType fromValue(int value) {
    switch (value) {
      case 0: return TYPE_NONE;
      case 1: return CLAW_SUCCESS;
      // Any other number, such as 2, yields null.
      default: return null;
    }
  }
}
