// Stand-in for the NetEase NIM SDK (IM server, not served): a chat message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public interface IMMessage extends Serializable {
    String getSessionId();

    SessionTypeEnum getSessionType();

    String getContent();

    CustomMessageConfig getConfig();

    void setConfig(CustomMessageConfig config);

    void setStatus(MsgStatusEnum status);
}
