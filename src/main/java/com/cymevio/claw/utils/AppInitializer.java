/*
 * Runs the app's one-time startup. init reads server settings first, then sets up logging, crash
 * capture, the HTTP client, the user session, lifecycle tracking, push and the IM kit in every
 * process. Sockets, toasts, prompt bars, sharing, statistics and the anti-fraud SDK are added only
 * in the main process, and the event bus is installed last. Each private helper configures one
 * library, and several read ServerConfig fields or ChannelUtil.getChannel. The network config
 * getters and the IM observers do their work when the libraries invoke them, not during setup.
 */
package com.cymevio.claw.utils;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.braberex.log.LogManager;
import com.ishumei.smantifraud.SmAntiFraud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.quararen.frame.activity.ActivityManager;
import com.quararen.http.ErrorCodeHandler;
import com.quararen.network.core.NetworkClient;
import com.quararen.network.core.NetworkConfig;
import com.quararen.share.ShareConfig;
import com.quararen.share.ShareManager;
import com.quararen.toast.ToastManager;
import com.quararen.tsnakebar.PromptType;
import com.quararen.util.ChannelUtil;
import com.quararen.util.Logger;
import com.quararen.util.app.AppUtils;
import com.tencent.mta.track.StatisticsDataAPI;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.cymevio.base.event.EventBusTop;
import com.gallania.base.util.AndroidUtils;
import com.cymevio.claw.EventBusIndex;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.helper.YsSdkManager;
import com.cymevio.claw.im.ChatUserProvider;
import com.cymevio.claw.im.ImCheckHandler;
import com.cymevio.claw.im.NimUserInfoProvider;
import com.cymevio.claw.im.NoopSessionProvider;
import com.cymevio.claw.push.GetuiPushHelper;
import com.cymevio.claw.socket.SocketManager;
import com.cymevio.claw.ui.login.LoginActivity;
import com.cymevio.claw.ui.nim.NimPushActivity;
import com.cymevio.claw.utils.crash.CrashHandler;
import com.cymevio.claw.utils.crash.CrashReporter;
import com.cymevio.claw.utils.events.FinalIntHolder;
import com.cymevio.claw.widget.toast.ThrottledToaster;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppInitializer {

    //application 初始化
    public static void init(Application application) {
        // Runs first because initNetwork reads ServerConfig.apiBaseUrl and initIm reads
        // ServerConfig.appKey.
        ServerConfig.initialize(application);
        initLogger();
        CrashHandler.getInstance().init(application);
        CrashReporter.getInstance().init(application);
        AppUtils.init(application);
        initNetwork(application);
        UserSession.init();
        registerLifecycleCallbacks(application);
        GetuiPushHelper.init(application);
        initIm(application);
        // Everything in this block runs only in the main process; other processes get just the
        // shared setup above and the event bus below.
        if (AndroidUtils.isMainProcess(application)) {
            SocketManager.initSockets(application);
            YsSdkManager.init(application);
            initWidgets(application);
            initPromptBars();
            initAnalytics(application);
            initStatistics(application);
            initLoginSdk(application);
        }
        // Installed after every other initialiser, building the bus with the EventBusIndex
        // subscriber index.
        initEventBus();
    }

    private static void registerLifecycleCallbacks(Application application) {
        // SessionManager supplies the callbacks, so it receives every activity lifecycle event of
        // this Application from here on.
        application.registerActivityLifecycleCallbacks(SessionManager.getLifecycleCallbacks());
    }

    private static void initWidgets(Context context) {
        // From here on, toasts shown through ToastManager go through ThrottledToaster.
        ToastManager.setToaster(new ThrottledToaster());
    }

    private static void initPromptBars() {
        // Each prompt type gets icon resource 0 and a colour from this app's resources; PromptType
        // values are shared, so this affects every prompt bar in the process.
        PromptType.SUCCESS.setIconRes(0);
        PromptType.SUCCESS.setColorRes(R.color.prompt_success);
        PromptType.WARNING.setIconRes(0);
        PromptType.WARNING.setColorRes(R.color.prompt_warning);
        PromptType.ERROR.setIconRes(0);
        PromptType.ERROR.setColorRes(R.color.prompt_error);
    }

    private static void initLoginSdk(Context context) {
        // The options carry the organization and the install channel. The device-id callback is
        // registered before create so it is in place when the SDK starts, and it only logs the id
        // it receives, ignoring errCode.
        SmAntiFraud.SmOption builder = new SmAntiFraud.SmOption();
        builder.setOrganization("YOUR_ORGANIZATION");
        builder.setChannel(ChannelUtil.getChannel());
        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.DeviceIdCallback() {
            @Override
            public void onResult(String deviceId, int errCode) {
                Logger.info("deviceId is " + deviceId);
            }
        });
        SmAntiFraud.create(context, builder);
    }

    private static void initAnalytics(Application application) {
        // Builds the share configuration with the app key for this install's channel plus the QQ,
        // WeChat and Weibo credentials, then hands it to ShareManager.
        ShareConfig shareConfig = new ShareConfig()
                .setAppKey("YOUR_APP_KEY", ChannelUtil.getChannel(application))
                .setOptions(false, true)
                .setQQ("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
                .setWeChat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                .setWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
        ShareManager.INSTANCE.init(application, false, shareConfig);
    }

    private static void initIm(Application application) {
        // 初始化UIKit模块
        com.netease.nim.uikit.NimUIKitImpl.setImCheckSender(new ImCheckHandler());
        com.netease.nim.uikit.NimUIKitImpl.setSessionProvider(new NoopSessionProvider());
        //初始化SDK
        com.netease.nim.uikit.NimUIKitImpl.cacheDir = SystemUtils.getCacheDirPath() + "/info";
        com.netease.nim.uikit.NimUIKitImpl.notifyEntrance = NimPushActivity.class;
        com.netease.nim.uikit.NimUIKitImpl.notifyIcon = R.drawable.ic_nim_logo;
        com.netease.nim.uikit.NimUIKitImpl.init(application, ServerConfig.appKey, new NimUserInfoProvider(),new ChatUserProvider());

        if (AndroidUtils.isMainProcess(application)) {
            // Online-status changes are only logged at error level.
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(code -> {
                Logger.error("AuthServiceObserver", "observeOnlineStatus:" + code);
            }, true);
            // Sums unread counts over the whole recent-contact list it receives and posts the
            // total. For example, contacts with 2, 0 and 5 unread post a FinalIntHolder of 7, and
            // an empty list posts 0.
            Observer<List<RecentContact>> messageObserver = list -> {
                int unReadCount = 0;
                for (RecentContact recentContact : list) {
                    unReadCount += recentContact.getUnreadCount();
                }
                EventBusTop.getDefault().post(new FinalIntHolder(unReadCount));
            };
            NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, true);
        }
    }

    private static void initNetwork(Application application) {
        //----------------网络库初始化---------------
        //网络库配置
        NetworkConfig config = new NetworkConfig() {


            @Override
            public String getAppId() {
                return "YOUR_APP_ID";
            }

            @Override
            public int getUid() {
                return com.cymevio.claw.cache.session.UserSession.getUid();
            }

            @Override
            public String getToken() {
                return com.cymevio.claw.cache.session.UserSession.getToken();
            }

            @Override
            public String getSid() {
                return UserSession.getSid();
            }


            @Override
            public String getChannel() {
                return ChannelUtil.getChannel();
            }

            @Override
            public String getClientType() {
                return "1";
            }

            @Override
            public Map<String, Object> getHeaderParams() {
                // Every call builds a fresh map holding only the cv entry.
                Map<String, Object> headParams = new HashMap<>(10);
                headParams.put("cv", "2.1");
                return headParams;
            }
        };

        // The config is handed over before NetworkClient.init runs.
        NetworkClient.setConfig(config);

        //网络库初始化
        NetworkClient.init(application, ServerConfig.apiBaseUrl, false);

        // Code -2050 opens LoginActivity from the current top activity; the handler returns false
        // for every code, including that one.
        NetworkClient.setErrorCodeHandler(new ErrorCodeHandler() {
            @Override
            public boolean onErrorCode(int code) {
                if (code == -2050) {
                    LoginActivity.start(ActivityManager.getInstance().getTopActivity());
                    return false;
                }
                return false;
            }
        });
    }

    private static void initEventBus() {
        // A failure to build or install the bus is printed and swallowed, so startup still
        // completes.
        try {
            EventBusTop.setTopEventBus(EventBus.builder().addIndex(new EventBusIndex()).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initStatistics(Application application) {
        // Any exception from the MTA or tracking setup is caught and logged so the rest of startup
        // continues; the install channel is passed to StatConfig only when it is non-null.
        try {
            StatService.startStatService(application, "YOUR_MTA_APP_KEY", "3.3.1");
            Log.d("MTA", "MTA初始化成功");
            StatisticsDataAPI.instance(application);
            String channel = ChannelUtil.getChannel();
            if (channel != null) {
                StatConfig.setInstallChannel(application, channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MTA", "MTA初始化失败" + e);
            Logger.error("channel is null");
        }

    }

    private static void initLogger() {
        // The message filter decides only on whether priority is at least Log.WARN, and the tag
        // filter returns false for every tag. Log files go under zy_log in external storage with
        // tag zy_wawa.
        LogManager.Config config = new LogManager.Config() {
            @Override
            public boolean filterMessage(int priority, @Nullable String tag, @NonNull String message) {
                return priority >= Log.WARN;
            }

            @Override
            public boolean filterTag(int priority, @Nullable String tag) {
                return false;
            }
        };
        config.tag = "zy_wawa";
        config.writeToFile = true;
        config.logDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "zy_log";


        LogManager.init(config);
    }

}
