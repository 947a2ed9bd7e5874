// Stand-in for the Getui push SDK (not served): a pass-through push message.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private String appid;
    private String clientId;
    private String pkgName;
    private String taskId;
    private String messageId;
    private byte[] payload;

    public String getAppid() {
        return appid;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
