// Stand-in for the NetEase NIM UI kit (the app-customised chat UI of the IM service, not served): the kit's setup and sign-in. There is
// no IM server: sign-in succeeds on this device and sets the SDK's state to logged in.
package com.netease.nim.uikit;

import android.app.Application;

import com.netease.nim.uikit.app.ImCheckSender;
import com.netease.nim.uikit.app.SessionProvider;
import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class NimUIKitImpl {
    /** The activity a message notification opens. */
    public static Class<?> notifyEntrance;
    public static int notifyIcon;
    public static String cacheDir;

    private static final NimUIKitImpl INSTANCE = new NimUIKitImpl();
    private static UserInfoProvider userInfoProvider;
    private static ContactProvider contactProvider;
    private static ImCheckSender imCheckSender;
    private static SessionProvider<?> sessionProvider;

    public static void init(Application application, String appKey, UserInfoProvider userInfo, ContactProvider contact) {
        userInfoProvider = userInfo;
        contactProvider = contact;
    }

    public static void setImCheckSender(ImCheckSender sender) {
        imCheckSender = sender;
    }

    public static void setSessionProvider(SessionProvider<?> provider) {
        sessionProvider = provider;
    }

    public static NimUIKitImpl getInstance() {
        return INSTANCE;
    }

    public static ImCheckSender getImCheckSender() {
        return imCheckSender;
    }

    public static SessionProvider<?> getSessionProvider() {
        return sessionProvider;
    }

    static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    static ContactProvider getContactProvider() {
        return contactProvider;
    }

    public void login(String account, String token, LoginCallback callback) {
        NIMClient.setStatus(StatusCode.LOGINED);
        callback.onSuccess(account, token);
    }

    public void logout() {
        NIMClient.setStatus(StatusCode.UNLOGIN);
    }

    public interface LoginCallback {
        void onSuccess(String account, String token);

        void onFailed(int code);

        void onException(Throwable exception);
    }
}
