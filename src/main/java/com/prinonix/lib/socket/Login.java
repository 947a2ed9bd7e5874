/*
 * Builds the login request message for the gateway socket from the current user state, the device
 * and channel, a timestamp in seconds and SDK settings. build reads the login state and token at
 * each call, while the device id and channel are read once when the class loads. getVK produces
 * the verification field from the user id, the timestamp and the password.
 */
package com.prinonix.lib.socket;

import android.text.TextUtils;

import com.prinonix.lib.SdkCore;
import com.prinonix.lib.manager.UserProviderHolder;
import com.prinonix.lib.codec.ByteCodec;
import com.prinonix.lib.proto.gateway.LoginReq;
import com.quararen.socket.WWSocket;
import com.squareup.wire.Message;

import bytes.UnknownFields;

import java.nio.charset.Charset;
import java.util.zip.CRC32;

public class Login {
    private static final String TAG = Login.class.getSimpleName();
    /**
     * Read once when the class loads, so later changes to the SDK device id or channel are not
     * seen here.
     */
    private static final String device = SdkCore.getDeviceId();
    private static final String channel = SdkCore.getChannel();

    public static Message build() {
        // A user who is not logged in is sent as uid -1.
        int uid = UserProviderHolder.getInstance().hasLogin() ?
                UserProviderHolder.getInstance().getUid() : -1;
        // Seconds, not milliseconds: 5432 ms becomes 5.
        long rt = System.currentTimeMillis() / 1000;
        String token = UserProviderHolder.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            CRC32 crc32 = new CRC32();
            crc32.update((rt + "").getBytes());
            token = crc32.getValue() + "";
        }
        return new LoginReq.LoginReqBuilder()
                .setUid(uid)
                .setPwd(SdkCore.password)
                .setDevid(device)    // （登录设备标识）
                .setVer(SdkCore.getVersion())
                .setRt(rt) //（时间戳）
                .setApp("android")
                .setChannel(channel)
                .setVk(getVK(uid + "" + rt + SdkCore.password))
                .setExt(UnknownFields.fromBytes(SdkCore.secretKey.getBytes()))
                .buildMessage();
    }

    /**
     * Encodes the string as UTF-8, passes the SDK key bytes and those bytes to WWSocket.c, then
     * encodes the result with ByteCodec.
     */
    private static String getVK(String c) {
        byte[] b = c.getBytes(Charset.forName("utf-8"));
        return ByteCodec.encode(WWSocket.c(SdkCore.getKeyBytes(), b));
    }
}
