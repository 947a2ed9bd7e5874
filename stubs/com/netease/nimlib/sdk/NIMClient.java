// Stand-in for the NetEase NIM SDK (IM server, not served): there is no IM server. The services keep what this app stores and
// registers; a message from another user arrives only through MsgService.receiveMessage. The connection state is set by the UI kit's login.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static StatusCode status = StatusCode.UNLOGIN;
    private static boolean notification = true;

    static {
        SERVICES.put(AuthServiceObserver.class, new AuthServiceObserver());
        SERVICES.put(MsgService.class, new MsgService());
        SERVICES.put(MsgServiceObserve.class, new MsgServiceObserve());
        SERVICES.put(UserService.class, new UserService());
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> serviceClass) {
        return (T) SERVICES.get(serviceClass);
    }

    public static StatusCode getStatus() {
        return status;
    }

    /** Set by the UI kit's login and logout; observers of the online status hear of it. */
    public static void setStatus(StatusCode statusCode) {
        status = statusCode;
        getService(AuthServiceObserver.class).notifyStatus(statusCode);
    }

    public static void toggleNotification(boolean on) {
        notification = on;
    }
}
