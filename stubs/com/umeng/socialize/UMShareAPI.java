// Stand-in for the Umeng share SDK (sign-in service, not served): WeChat and QQ sign-in is not rebuilt;
// every authorisation and profile request is answered cancelled (only a test's own call to
// setNextAuthorization may set a signed-in answer), and no platform app counts as installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> nextAuthorization;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> data = nextAuthorization;
        nextAuthorization = null;
        if (data != null) {
            listener.onComplete(platform, 0, data);
        } else {
            listener.onCancel(platform, 0);
        }
    }

    /** For tests only: the platform's data (uid, openid, access_token) the next authorisation answers with. */
    public static void setNextAuthorization(Map<String, String> data) {
        nextAuthorization = data;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onCancel(platform, 2);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
