/*
 * Contract for beans that are filled from a Wire protobuf message by convert and then handed out
 * through getMessage.
 */
package com.prinonix.lib.sdk.bean.danmaku;

import com.squareup.wire.Message;

public abstract class BaseMessage<T> {
    public abstract void convert(Message msg);

    public abstract T getMessage();
}
