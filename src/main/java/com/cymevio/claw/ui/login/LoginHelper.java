/*
 * Runs QQ or WeChat login: authorizes through ShareManager, sends the returned tokens to the
 * server through LoginApi2, saves the login data and reports success to the listener. A failed
 * authorization, a failed WeChat profile fetch, a thrown exception or a request error calls the
 * listener's onFailed, and analytics events record the click and any failure reason. The callbacks
 * check whether the activity is finishing before they act. cancelLogin cancels the shared request
 * callback and releases ShareManager.
 */
package com.cymevio.claw.ui.login;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.quararen.http.HttpCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.share.ShareLoginResult;
import com.quararen.share.ShareManager;
import com.quararen.toast.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cymevio.base.constant.LoginType;
import com.gallania.base.mta.event.EventLoginClick;
import com.gallania.base.mta.event.EventLoginFail;
import com.cymevio.claw.R;
import com.cymevio.claw.api.LoginApi2;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.models.user.LoginData;

/**
 * 登陆组件
 */
public class LoginHelper {

    public interface LoginListener {

        void onFailed();

        void onSuccess();
    }

    @NonNull
    private Activity activity;

    /**
     * Both events are reused across attempts; login sets their type before each one starts.
     */
    private EventLoginClick loginClickEvent = new EventLoginClick();
    private EventLoginFail loginFailEvent = new EventLoginFail();

    @NonNull
    private LoginHelper.LoginListener listener;

    /**
     * One callback serves both server requests, so cancelLogin cancels whichever is pending.
     */
    private HttpCallback<LoginData> loginCallback = new HttpCallback<LoginData>() {
        @Override
        public void onSuccess(LoginData result) {
            handleLogin(result);
        }

        public void handleLogin(LoginData result) {
            // If the activity is finishing the result is dropped and no session is saved.
            if (!activity.isFinishing()) {
                UserSession.saveLoginData(result);
                listener.onSuccess();
            }
        }

        @Override
        public void onFinish(HttpFinishInfo finishInfo) {
            super.onFinish(finishInfo);
            // An unsuccessful finish records the reason as code and message and shows the server
            // message; the listener's failure is reported from onError.
            if (!activity.isFinishing() && !finishInfo.isSuccess()) {
                loginFailEvent.setReason("code:" + finishInfo.getCode() + " msg:" + finishInfo.getMessage());
                loginFailEvent.sendEvent();
                ToastUtil.showText(activity, finishInfo.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!activity.isFinishing()) {
                listener.onFailed();
            }
        }
    };

    public LoginHelper(@NonNull Activity activity, @NonNull LoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** QQ登录 */
    public void loginByQq() {
        login(LoginType.QQ, SHARE_MEDIA.QQ);
    }

    /** 微信登录 */
    public void loginByWechat() {
        login(LoginType.WX, SHARE_MEDIA.WEIXIN);
    }

    /**
     * Called from the activity's onDestroy.
     */
    public void cancelLogin() {
        loginCallback.onCancel();
        ShareManager.INSTANCE.release(activity);
    }

    private void login(LoginType type, SHARE_MEDIA media) {
        loginClickEvent.setLoginType(type).sendEvent();
        loginFailEvent.setLoginType(type);
        // The login type is stored as the last used one before authorization, whether it then
        // succeeds or not.
        AppConfig.getInstance().setLoginLastRecord(type);
        try {
            authorize(media);
        } catch (Exception e) {
            e.printStackTrace();

            // An exception thrown while starting authorization reports failure and shows the
            // connecting message.
            if (!activity.isFinishing()) {
                listener.onFailed();
                ToastUtil.showRes(activity, R.string.login_effort_connecting);
            }
        }
    }

    private void authorize(final SHARE_MEDIA media) {
        ShareManager.INSTANCE.authorize(activity, media, new ShareManager.LoginCallback() {
            @Override
            public void onFailed(int errorCode, String msg) {
                if (!activity.isFinishing()) {
                    loginFailEvent.setReason("code:" + errorCode + " msg:" + msg);
                    // An empty SDK message falls back to the load_failed text.
                    String errorMessage = TextUtils.isEmpty(msg) ? activity.getString(R.string.load_failed) : msg;
                    listener.onFailed();
                    ToastUtil.showText(activity, errorMessage);
                }
            }

            @Override
            public void onSuccess(ShareLoginResult result) {
                // For WeChat the server login and the profile fetch start together; only a failed
                // fetch has an effect, by reporting onFailed. QQ also passes openId.
                if (media == SHARE_MEDIA.WEIXIN) {
                    requestWechatLogin(result.uid, result.accessToken);
                    //获取用户信息
                    fetchUserInfo(media);
                } else if (media == SHARE_MEDIA.QQ) {
                    loginByQq(result.openId, result.uid, result.accessToken);
                }
            }
        });
    }

    private void fetchUserInfo(SHARE_MEDIA media) {
        ShareManager.INSTANCE.fetchUserInfo(activity, media, new ShareManager.LoginCallback() {
            @Override
            public void onFailed(int errorCode, String msg) {
                if (!activity.isFinishing()) {
                    listener.onFailed();
                }
            }

            @Override
            public void onSuccess(ShareLoginResult result) {
                //授权成功
            }
        });
    }

    private void requestWechatLogin(String uid, String accessToken) {
        // The WeChat request passes the token before the uid, while the QQ request passes uid,
        // token and then openId.
        LoginApi2.login(2, accessToken, uid, loginCallback);
    }

    private void loginByQq(String openId, String uid, String accessToken) {
        LoginApi2.loginByQq(uid, accessToken, openId, loginCallback);
    }
}
