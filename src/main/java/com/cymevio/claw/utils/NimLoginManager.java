/*
 * Singleton that keeps the IM login alive. A login fetches accid and acctoken from the server,
 * caches them and logs in through the UI kit. When the client is not logged in, checkConnection
 * reuses cached credentials or refetches them. Each failure starts a RepeatRunner chain that
 * reruns checkConnection, while a successful login or resetSession rewinds it.
 */
package com.cymevio.claw.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.quararen.http.HttpCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.toast.ToastUtil;
import com.quararen.util.AppContext;
import com.quararen.util.Logger;
import com.cymevio.claw.R;
import com.cymevio.claw.api.ImApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.nim.NimInfo;
import com.cymevio.claw.utils.task.RepeatRunner;

/**
 * 云信登录管理
 * 登录 loginIfCached
 * 保活 keepAlive
 * 登出 logout
 */
public class NimLoginManager {
    private static final String TAG = NimLoginManager.class.getSimpleName();
    private static final NimLoginManager INSTANCE = new NimLoginManager();
    /**
     * Cached after a successful token fetch; null means the next check must fetch new ones.
     */
    private String accid = null;
    private String acctoken = null;
    private final RepeatRunner retryScheduler;

    public static NimLoginManager getInstance() {
        return INSTANCE;
    }

    private NimLoginManager() {
        // Each of the three stages calls checkConnection. Their first arguments are 30000, 90000
        // and 180000, their second arguments 30, 10 and 5, and only the last stage passes true.
        RepeatRunner.TaskChain chain = RepeatRunner.TaskChain.create();
        chain.add(30 * 1000, 30, () -> checkConnection(), false);
        chain.add(90 * 1000, 10, () -> checkConnection(), false);
        chain.add(180 * 1000, 5, () -> checkConnection(), true);
        retryScheduler = new RepeatRunner(chain);
    }

    /**
     * Does nothing unless a user session exists; this is the only caller that passes true.
     */
    public void loginIfCached() {
        if (UserSession.isLoggedIn()) {
            fetchNimInfoAndLogin(true);
        }
    }

    /**
     * toastFailures only decides whether failures are toasted. Retries and keepAlive pass
     * false, so they stay silent.
     */
    private void fetchNimInfoAndLogin(boolean toastFailures) {
        ImApi.getImToken(new HttpCallback<NimInfo>() {
            @Override
            public void onSuccess(NimInfo nimInfo) {
                onNimInfo(nimInfo);
            }

            public void onNimInfo(NimInfo nimInfo){
                // Unusable token data starts the retry chain instead of logging in.
                if (!NimInfo.isAvailable(nimInfo)) {
                    if (toastFailures) {
                        ToastUtil.showToast(AppContext.get(), R.string.login_exception_nim);
                    }
                    retryScheduler.start();
                } else {
                    Logger.debug(TAG, ", [getData-getNimInfo], succeeded ...");
                    accid = nimInfo.accid;
                    acctoken = nimInfo.acctoken;
                    doNimLogin(accid, acctoken, toastFailures);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo finishInfo) {
                super.onFinish(finishInfo);
                // Code -2050 clears the cached credentials and rewinds retries without starting
                // them, unlike other failures.
                if (-2050 == finishInfo.getCode()) {
                    if (toastFailures) {
                        ToastUtil.showToast(AppContext.get(), R.string.login_exception_nim);
                    }
                    resetSession();
                }else if (!finishInfo.isSuccess()){
                    Logger.error(TAG, ", [getData-getNimInfo], throwable: " + finishInfo.getMessage());
                    if (toastFailures) {
                        ToastUtil.showToast(AppContext.get(), R.string.login_exception_nim);
                    }
                    retryScheduler.start();
                }
            }
        });

    }

    private void doNimLogin(@NonNull String accid, @NonNull String acctoken, boolean toastFailures) {
        // The action string only tags the callback's log lines.
        com.netease.nim.uikit.NimUIKitImpl.getInstance().login(accid, acctoken, new NimLoginCallback("doNimLogin", toastFailures));
    }

    /**
     * Credentials are cleared and retries rewound before the UI kit's logout is called.
     */
    public void logout() {
        resetSession();
        com.netease.nim.uikit.NimUIKitImpl.getInstance().logout();
    }

    /**
     * Runs checkConnection only while a user session exists; any resulting login is silent.
     */
    public void keepAlive() {
        if (UserSession.isLoggedIn()) {
            checkConnection();
        }
    }

    private void checkConnection() {
        // If already logged in, nothing happens. Otherwise cached credentials are tried directly,
        // and only missing ones cause a new token fetch.
        if (StatusCode.LOGINED != NIMClient.getStatus()) {
            Logger.warn(TAG, ", [keep], oops ...");
            if (!TextUtils.isEmpty(accid) && !TextUtils.isEmpty(acctoken)) {
                doNimLogin(accid, acctoken, false);
            } else {
                fetchNimInfoAndLogin(false);
            }
        }
    }

    private void resetSession() {
        clearCredentials();
        retryScheduler.rewind();
    }

    private void clearCredentials() {
        accid = null;
        acctoken = null;
    }

    private class NimLoginCallback implements com.netease.nim.uikit.NimUIKitImpl.LoginCallback {
        /**
         * Code 302 also drops the cached credentials, so the next retry fetches a new token
         * instead of reusing the old one.
         */
        private static final int KICKED_CODE = 302;
        private final String action;
        private final boolean toastFailures;

        private NimLoginCallback(String action, boolean toastFailures) {
            this.action = action;
            this.toastFailures = toastFailures;
        }

        @Override
        public void onSuccess(String account, String token) {
            Logger.debug(TAG, ", [" + action + "], [onSuccess] ...");
            retryScheduler.rewind();
        }

        @Override
        public void onFailed(int errCode) {
            Logger.error(TAG, ", [" + action + "], [onFailed], code: " + errCode);
            if (toastFailures) {
                ToastUtil.show(AppContext.get(), R.string.login_exception_nim);
            }
            if (KICKED_CODE == errCode) {
                clearCredentials();
            }
            // The chain is started on every failure, including 302.
            retryScheduler.start();
        }

        @Override
        public void onException(Throwable exception) {
            Logger.error(TAG, ", [" + action + "], [onException], throwable: " + exception);
            if (toastFailures) {
                ToastUtil.show(AppContext.get(), R.string.login_exception_nim);
            }
            retryScheduler.start();
        }
    }
}
