/*
 * Application entry point that starts base services and then configures the WawaClient SDK.
 * onCreate calls the superclass first, then ServiceClient.init and AppInitializer.init, then
 * configureWawaClient. configureWawaClient restores any stored access token before WawaClient.init
 * and registers a user provider that reads UserSession. The SDK listener writes the uid into
 * UserSession on reason 1, so getAccount reports it from then on. exitApp tears down frame and
 * context state and ends the process.
 */
package com.cymevio.claw;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.prinonix.lib.sdk.IEventListener;
import com.prinonix.lib.sdk.WawaClient;
import com.prinonix.lib.sdk.user.UserInfoProvider;
import com.prinonix.lib.sdk.util.LogUtil;
import com.helper.app.ContextCleaner;
import com.qmtv.frame.core.FrameManager;
import com.quararen.util.AppContext;
import com.cymevio.base.BaseApplication;
import com.cymevio.base.core.ServiceClient;
import com.cymevio.claw.config.ClientConfig;
import com.cymevio.claw.utils.AppInitializer;
import com.cymevio.claw.cache.session.UserSession;

public class MainApplication extends BaseApplication {
    public static final int BUILD_MARKER = 1807333896;
    public static final boolean DEBUG_MODE = false;

    @Override
    public void onCreate() {
        LogUtil.d("application onCreate");
        super.onCreate();
        // 初始化基础组件
        ServiceClient.init();
        AppInitializer.init(this);

        configureWawaClient();
    }

    /**
     * 初始化操作
     */
    private void configureWawaClient() {
        WawaClient.setDebug(MainApplication.DEBUG_MODE);
        String accessToken = UserSession.getAccessToken();
        LogUtil.d("accessToken" + accessToken);
        // A token is applied only when one is stored. Otherwise init proceeds without one.
        if (!TextUtils.isEmpty(accessToken)) {
            WawaClient.setAccessToken(accessToken);
        }

        //注册事件监听-仅初始化调用
        WawaClient.init(this, ClientConfig.AppKeys.appId, ClientConfig.AppKeys.appSecret,
                new IEventListener(){
                    @Override
                    public void onMessage(int reason, String msg, Bundle extraData) {
                        LogUtil.i("WawaSDK", "onMessage:" + reason + " msg:"+msg);
                        // Reason 1 carries a serialized UserInfo under "user_info", whose wUid
                        // becomes the session uid. Reason -8 shows msg as a toast, and every other
                        // reason is only logged.
                        if (reason == 1) {
                            if (extraData != null && extraData.containsKey("user_info")) {
                                UserInfoProvider.UserInfo userInfo = (UserInfoProvider.UserInfo) extraData.getSerializable("user_info");
                                if(userInfo != null){
                                    UserSession.setUid(userInfo.getWUid());
                                }
                            }
                        } else if (reason == -8) {
                            // The toast uses the application context because the listener is held
                            // for the app's lifetime.
                            Toast.makeText(MainApplication.this.getApplicationContext(), msg,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        //提供个人信息，头像、昵称及wUid
        WawaClient.setUserProvider(new UserInfoProvider() {
            @Override
            public String getAccount() {
                // An empty account is returned while logged out. Otherwise the uid is turned into
                // a string by concatenation.
                return UserSession.isLogin() ? UserSession.getUid() + "" : "";
            }

            @Override
            public String getNickName() {
                // These getters return "" rather than null when no user info is cached.
                return UserSession.getUserInfo() != null ? UserSession.getUserInfo().getNickName() : "";
            }

            @Override
            public String getPortrait() {
                return UserSession.getUserInfo() != null ? UserSession.getUserInfo().getPortrait() : "";
            }
        });

    }

    /**
     * System.exit(0) ends the process, so no code after a call to exitApp runs.
     */
    public static void exitApp() {
        FrameManager.getInstance().release();
        ContextCleaner.release(AppContext.getContext());
        AppContext.setContext(null);
        System.exit(0);
    }
}
