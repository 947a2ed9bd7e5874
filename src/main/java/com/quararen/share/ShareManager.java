package com.quararen.share;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

/**
 * The app's entry to the share SDK: third-party sign-in, user info, and sharing a picture or a
 * {@link ShareContent}.
 */
public class ShareManager {

    public static final ShareManager INSTANCE = new ShareManager();

    /** Reported to {@link LoginCallback#onFailed} when the user cancels the sign-in. */
    public static final int ERROR_CANCELLED = -1;
    /** Reported to {@link LoginCallback#onFailed} when the platform answers with an error. */
    public static final int ERROR_FAILED = -2;

    private Application application;
    private ShareConfig config;

    private ShareManager() {
    }

    /** The result of a sign-in or a user info request. */
    public interface LoginCallback {
        void onFailed(int errorCode, String msg);

        void onSuccess(ShareLoginResult result);
    }

    public void init(Application application, boolean debug, ShareConfig config) {
        this.application = application;
        this.config = config;
        config.debug = debug;
    }

    /** Signs in with the platform; the result carries its uid, openid and access token. */
    public void authorize(Activity activity, SHARE_MEDIA media, LoginCallback callback) {
        UMShareAPI.get(activity).doOauthVerify(activity, media, new AuthListener(callback));
    }

    /** Asks the platform for the signed-in user's profile. */
    public void fetchUserInfo(Activity activity, SHARE_MEDIA media, LoginCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, media, new AuthListener(callback));
    }

    public boolean isInstalled(Activity activity, SHARE_MEDIA media) {
        return UMShareAPI.get(activity).isInstall(activity, media);
    }

    /**
     * Shares the content: its text, and its link with title, description and picture, or the
     * picture alone when it has no link. The picture is its image URL, else its image or icon
     * resource.
     */
    public void share(Activity activity, ShareContent content, SHARE_MEDIA media, UMShareListener listener) {
        int res = content.imageRes != 0 ? content.imageRes : content.iconRes;
        UMImage image = !TextUtils.isEmpty(content.imageUrl) ? new UMImage(activity, content.imageUrl)
                : new UMImage(activity, res != 0 ? BitmapFactory.decodeResource(activity.getResources(), res) : null);
        ShareAction action = new ShareAction(activity).setPlatform(media).withText(content.content).setCallback(listener);
        if (TextUtils.isEmpty(content.url)) {
            action.withMedia(image);
        } else {
            UMWeb web = new UMWeb(content.url);
            web.setTitle(content.title);
            web.setDescription(content.description);
            web.setThumb(image);
            action.withMedia(web);
        }
        action.share();
    }

    public void share(Builder builder) {
        new ShareAction(builder.activity).setPlatform(builder.platform)
                .withMedia(new UMImage(builder.activity, builder.image)).setCallback(builder.listener).share();
    }

    /** Hands a result of the platform's sign-in screen back to the SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(application).onActivityResult(requestCode, resultCode, data);
    }

    public void release(Context context) {
        UMShareAPI.get(context).release();
    }

    /** A picture share to one platform. */
    public static class Builder {
        private final Activity activity;
        private final SHARE_MEDIA platform;
        private Bitmap image;
        private UMShareListener listener;

        public Builder(Activity activity, SHARE_MEDIA platform) {
            this.activity = activity;
            this.platform = platform;
        }

        public Builder setImage(Bitmap image) {
            this.image = image;
            return this;
        }

        public Builder setListener(UMShareListener listener) {
            this.listener = listener;
            return this;
        }
    }

    private static class AuthListener implements UMAuthListener {
        private final LoginCallback callback;

        AuthListener(LoginCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ShareLoginResult result = new ShareLoginResult();
            result.uid = data.get("uid");
            result.openId = data.get("openid");
            result.accessToken = data.get("access_token");
            result.unionId = data.get("unionid");
            callback.onSuccess(result);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            callback.onFailed(ERROR_FAILED, t == null ? null : t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            callback.onFailed(ERROR_CANCELLED, null);
        }
    }
}
