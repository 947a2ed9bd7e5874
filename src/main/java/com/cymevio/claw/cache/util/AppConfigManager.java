/*
 * Keeps the server-provided app configuration and share configuration in memory, backed by
 * ObjectStore, and answers feature-switch, reward, level and network-host queries from them.
 * init() starts one asynchronous fetch; a successful response is stored in the field and in
 * ObjectStore and then drives SkinManager. Most getters go through getAppData, which tries the
 * field, then ObjectStore, and otherwise starts another fetch and returns null for that call, so
 * each getter carries its own default. Level lookups use the server's level list or a bundled JSON
 * string resource, and socket host lists fall back to ServerConfig defaults.
 */
package com.cymevio.claw.cache.util;

import android.text.TextUtils;

import com.braberex.socket.model.SocketHost;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.quararen.http.HttpCallback;
import com.quararen.util.AppContext;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.util.ChannelUtil;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.Logger;
import com.quararen.utils.ObjectStore;
import com.cymevio.claw.GameSettings;
import com.cymevio.claw.R;
import com.cymevio.claw.api.AppApi;
import com.cymevio.claw.im.ImUserInfo;
import com.cymevio.claw.models.config.AppData;
import com.cymevio.claw.models.config.GameMsg;
import com.cymevio.claw.models.config.RoomMsg;
import com.cymevio.claw.models.config.ShareInfo;
import com.cymevio.claw.models.config.SkinResources;
import com.cymevio.claw.models.level.LevelConfig;
import com.cymevio.claw.models.level.LevelItem;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.utils.ServerConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppConfigManager {

    private static final String TAG = AppConfigManager.class.getSimpleName();
    private static final String SHARE_INFO_KEY = TAG + ":KEY_SHARE_INFO";
    private static final String APP_CONFIG_KEY = TAG + ":KEY_APP_CONFIG";

    private static final String LOG_SOURCE = "OMD.d";
    /**
     * Last config received or loaded from ObjectStore; null until one of those succeeds, and again
     * after clearCache.
     */
    private AppData appData;
    private ShareInfo shareInfo;
    /**
     * Lets only the first init call start a fetch; getAppData can still start more fetches later.
     */
    private boolean initialized = false;
    private static AppConfigManager instance;

    /**
     * Both the method lock and the inner block lock on the class, so the instance is created at
     * most once.
     */
    public static synchronized AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    private AppConfigManager() {

    }

    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        fetchAppConfig();
    }

    private void fetchAppConfig() {
        AppApi.getAppMessages(new HttpCallback<AppData>() {
            @Override
            public void onSuccess(AppData appData) {
                // The data is stored before skins are loaded, so getters already see the new
                // config once SkinManager starts.
                handleAppData(appData);
            }

            public void handleAppData(AppData appData) {
                cacheAppData(appData);
                SkinManager.getInstance().loadSkinResources(appData.skinResources);
            }

            @Override
            public void onFinish(HttpFinishInfo finishInfo) {
                super.onFinish(finishInfo);
                // Logs the request's finish info as JSON after the base class has handled it.
                Logger.log("AppConfig:" + JsonUtil.toJson(finishInfo));
            }
        });
    }

    private void cacheAppData(AppData appData) {
        Logger.log("AppConfig:" + JsonUtil.toJson(appData));
        this.appData = appData;
        // Also persisted so a later process can read the config from ObjectStore before any
        // network reply arrives.
        ObjectStore.getInstance().put(APP_CONFIG_KEY, appData);
    }

    private AppData getAppData() {
        if (appData == null) {
            Logger.log("getGoGateway 01");
            appData = ObjectStore.getInstance().get(APP_CONFIG_KEY, AppData.class);
        }
        if (appData == null) {
            // The fetch is asynchronous, so this call still returns null and the data shows up
            // only on a later call; each call made while no config exists starts another request.
            fetchAppConfig();
            Logger.log("getGoGateway 02");
        }
        Logger.log("getGoGateway 03");
        return appData;
    }

    public boolean isBanned(long uid) {
        // Reads the field directly, with no store or fetch fallback, so every uid counts as not
        // banned until the config has been loaded by another path.
        if (appData != null) {
            return appData.banUid.contains(uid);
        }
        return false;
    }

    public RoomMsg getRoomMsg() {
        if (appData != null) {
            return appData.roomMsg;
        }
        return null;
    }

    public boolean isStreamEnabled() {
        AppData data = getAppData();
        return data == null ? false : data.streamSwitch;
    }

    public int getFirstRegCoin() {
        AppData data = getAppData();
        // Defaults when no config exists: 60 coins here, WeChat pay on, and an express amount of
        // 1200.
        return data == null ? 60 : data.firstRegCoin;
    }

    public boolean isWxPayEnabled() {
        AppData data = getAppData();
        return data == null ? true : data.wxPay;
    }

    public boolean isWxConfigReadable() {
        // The config counts as readable only when it exists and wxConfigRead is exactly 0.
        return (getAppData() != null) && getAppData().wxConfigRead == 0;
    }

    public boolean isQqChannel() {
        // Both channel checks need a config with exchange turned off; with no config they return
        // false whatever the channel.
        return isExchangeDisabled() && ChannelUtil.getChannel().equals("qq");
    }

    public boolean isHuaweiChannel() {
        return isExchangeDisabled() && ChannelUtil.getChannel().equals("huawei");
    }

    //不能导入兑换的渠道标识
    private boolean isExchangeDisabled() {
        AppData data = getAppData();
        return data != null && !data.exchange;
    }

    public int getNoviceCoinMin() {
        AppData data = getAppData();
        return data == null ? 0 : data.noviceCoinMin;
    }

    public String getGameFailureMsg() {
        GameMsg gameMsg = getGameMsg();
        return gameMsg == null ? "" : gameMsg.failure;
    }

    public String getGameSuccessMsg() {
        GameMsg gameMsg = getGameMsg();
        return gameMsg == null ? "" : gameMsg.success;
    }

    public String getGameStartMsg() {
        GameMsg gameMsg = getGameMsg();
        return gameMsg == null ? "" : gameMsg.start;
    }

    public GameMsg getGameMsg() {
        AppData data = getAppData();
        return data == null ? null : data.gameMsg;
    }

    public boolean isAudioEnabled() {
        AppData data = getAppData();
        return data == null ? false : data.audioSwitch;
    }

    public int getExpressAmount() {
        AppData data = getAppData();
        return data == null ? 1200 : data.expressAmount;
    }

    public List<LevelConfig> getLevelConfigs() {
        AppData data = getAppData();
        if (data == null || data.levelName == null) {
            // Falls back to the bundled list when either the config or its levelName list is
            // missing.
            return loadDefaultLevels();
        } else {
            return data.levelName;
        }
    }

    private List<LevelConfig> loadDefaultLevels() {
        List<LevelConfig> list = null;
        // Any resource or parse failure is printed and the result is null.
        try {
            String jsonString = AppContext.getContext().getString(R.string.level_default_json);
            Type listType = new TypeToken<ArrayList<LevelConfig>>() {
            }.getType();
            list = JsonUtil.getGson().fromJson(jsonString, listType);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    public List<LevelItem> getLevelItems() {
        // Flattens the items of every config in list order; configs with 3 and 5 items give 8
        // items.
        List<LevelItem> data = new ArrayList<>();

        List<LevelConfig> configList = getLevelConfigs();
        if (configList.isEmpty()) {
            return data;
        }

        for (LevelConfig config : configList) {
            data.addAll(config.getList());
        }

        return data;
    }

    public int getRankForLevel(int level) {
        int searchLevel = 0;

        List<LevelConfig> configs = getLevelConfigs();
        if (configs.isEmpty()) {
            return searchLevel;
        }

        // 先按等级查找，命中后替换为所在段位；未命中时返回修正后的等级
        searchLevel = clampIndex(level, getLevelItems().size());

        for (LevelConfig config : configs) {
            List<LevelItem> data = config.getList();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                LevelItem item = data.get(i);
                if (item != null && item.getLevel() == searchLevel) {
                    // The first config holding an item with the clamped level supplies the rank.
                    return config.getRank();
                }
            }
        }

        return searchLevel;
    }

    public LevelConfig getLevelConfigByRank(int rank) {
        List<LevelConfig> list = getLevelConfigs();
        if (list.isEmpty()) {
            return null;
        }

        LevelConfig item = null;
        for (LevelConfig config : list) {
            item = config;
            // item is reset to null after each non-matching config, so the first config whose rank
            // matches is returned, or null when none does.
            if (rank == config.getRank()) {
                break;
            }
            item = null;
        }
        return item;
    }

    public LevelConfig getLevelConfigByIndex(int level) {
        LevelConfig item = null;

        List<LevelConfig> configs = getLevelConfigs();
        if (configs.isEmpty()) {
            return item;
        }

        int searchLevel = clampIndex(level, getLevelItems().size());
        for (LevelConfig config : configs) {
            List<LevelItem> data = config.getList();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                LevelItem levelItem = data.get(i);
                if (levelItem != null && levelItem.getLevel() == searchLevel) {
                    item = config;
                    // The break leaves only the inner loop, so the scan goes on through later
                    // configs and the last config holding the clamped level is returned.
                    break;
                }
            }
        }

        return item;
    }

    public String getLevelName(int level) {
        List<LevelItem> data = getLevelItems();
        if (data.isEmpty()) {
            return "";
        }
        String name = null;
        for (LevelItem item : data) {
            // The first item with exactly this level supplies the name; unlike the rank lookups,
            // the level isn't clamped here.
            if (item.getLevel() == level) {
                name = item.getName();
                break;
            }
        }
        // 找不到等级名称时显示为"新秀"
        if (TextUtils.isEmpty(name)) {
            name = "新秀";
            Logger.log("getLevelName error" + data);
        }
        return name;
    }

    private int clampIndex(int index, int size) {
        int i = Math.max(0, index);
        // The result runs from 0 to size - 1, and is -1 when size is 0.
        return Math.min(i, size - 1);
    }

    public LevelItem getLevelItem(int level) {
        List<LevelItem> data = getLevelItems();
        if (data.isEmpty()) {
            return null;
        }
        LevelItem item = null;
        for (LevelItem levelItem : data) {
            // Returns the first item whose level matches exactly, or null.
            if (levelItem.getLevel() == level) {
                return levelItem;
            }
            item = null;
        }
        return item;
    }

    public long getRechargeOpenTime() {
        AppData data = getAppData();
        // The server gives seconds, converted here to milliseconds, so 7 becomes 7000; without
        // config the open time is 7000 ms and the order time 30000 ms.
        return data == null ? 7000L : data.rechargeOpenTime * 1000L;
    }

    public long getRechargeOrderTime() {
        AppData data = getAppData();
        return data == null ? 30000L : data.rechargeCreateOrderTime * 1000L;
    }

    public String getShopUrl() {
        AppData data = getAppData();
        return data == null ? null : data.shopUrl;
    }

    public boolean isChristmasActive() {
        AppData data = getAppData();
        // Each activity switch is on only when activeSwitch exists and its field is exactly 1.
        return data != null && data.activeSwitch != null && data.activeSwitch.christmas == 1;
    }

    public boolean isBoxActive() {
        AppData data = getAppData();
        return data != null && data.activeSwitch != null && data.activeSwitch.box == 1;
    }

    public boolean isHideRoomActive() {
        AppData data = getAppData();
        return data != null && data.activeSwitch != null && data.activeSwitch.hideroom == 1;
    }

    public boolean isHeroActive() {
        AppData data = getAppData();
        return data != null && data.activeSwitch != null && data.activeSwitch.hero == 1;
    }

    public boolean isSelectionActive() {
        AppData data = getAppData();
        return data != null && data.activeSwitch != null && data.activeSwitch.selection == 1;
    }

    public List<UserInfoProvider.UserInfo> getImUserInfos() {
        List<User> systemUsers = getImSystemUsers();
        List<UserInfoProvider.UserInfo> users = new ArrayList<>();
        // Each system user is wrapped in an ImUserInfo; a null or empty list gives an empty
        // result, never null.
        if (systemUsers != null && !systemUsers.isEmpty()) {
            for (User systemUser : systemUsers) {
                users.add(new ImUserInfo(systemUser));
            }
        }
        return users;
    }

    public List<User> getImSystemUsers() {
        AppData data = getAppData();
        return data == null ? null : data.imSystemUsers;
    }

    public void fetchShareInfo() {
        AppApi.getShareInfo(new HttpCallback<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo shareInfo) {
                handleShareInfo(shareInfo);
            }

            public void handleShareInfo(ShareInfo shareInfo) {
                cacheShareInfo(shareInfo);
            }

            @Override
            public void onFinish(HttpFinishInfo finishInfo) {
                super.onFinish(finishInfo);
            }
        });
    }

    private void cacheShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        ObjectStore.getInstance().put(SHARE_INFO_KEY, shareInfo);
    }

    private ShareInfo getShareInfo() {
        if (shareInfo == null) {
            // Same path as getAppData: field, then ObjectStore, then an asynchronous fetch that
            // leaves this call with null.
            shareInfo = ObjectStore.getInstance().get(SHARE_INFO_KEY, ShareInfo.class);
        }
        if (shareInfo == null) {
            fetchShareInfo();
        }
        return shareInfo;
    }

    private ShareInfo.ShareConfig getShareConfig(int dir) {
        ShareInfo.ShareConfig config = null;
        ShareInfo shareInfo = getShareInfo();
        if (shareInfo != null) {
            // Maps dir 0 through 6 to the live, gameDetail, playResult, invitation, room,
            // icpayment and selection configs; any other dir gives null.
            if (dir == 0) {
                config = shareInfo.live;
            } else if (dir == 1) {
                config = shareInfo.gameDetail;
            } else if (dir == 2) {
                config = shareInfo.playResult;
            } else if (dir == 3) {
                config = shareInfo.invitation;
            } else if (dir == 4) {
                config = shareInfo.room;
            } else if (dir == 5) {
                config = shareInfo.icpayment;
            } else if (dir == 6) {
                config = shareInfo.selection;
            }
        }
        return config;
    }

    public ShareInfo.ShareConfig.Template getShareTemplate(int dir, String key) {
        ShareInfo.ShareConfig.Template template = null;
        ShareInfo.ShareConfig config = getShareConfig(dir);
        if (config != null && config.template != null) {
            template = config.template.get(key);
        }
        // A missing config, template map or key gives a new template built from string resources,
        // whose title starts with a "{nickname}" placeholder.
        if (template == null) {
            //Fallback
            template = new ShareInfo.ShareConfig.Template();
            template.title = "{nickname}" + AppContext.getContext().getString(R.string.share_template_title);
            template.description = AppContext.getContext().getString(R.string.share_template_desc);
        }
        return template;
    }

    public String getShareUrl(int dir) {
        String url = null;
        ShareInfo.ShareConfig config = getShareConfig(dir);
        if (config != null) {
            url = config.shareUrl;
        }
        if (url == null) {
            //Fallback
            url = ServerConfig.h5Api + "/shared_room/shared_room.html?wawaid={wwid}&roomid={rid}";
        }
        return url;
    }

    public String getVideoShareUrl(int dir) {
        String url = null;
        ShareInfo.ShareConfig config = getShareConfig(dir);
        if (config != null) {
            url = config.shareUrl;
        }
        if (url == null) {
            //Fallback
            url = ServerConfig.h5Api + "/video_share/share.html?uid={uid}&rid={rid}&orderId={orderId}&playerUid={playerUid}&type={type}&icode={icode}&sharetime={serverTime}";
        }
        return url;
    }

    public List<SocketHost> getGoGateways() {
        Logger.log("getGoGateway 1");
        AppData data = getAppData();
        List<String> socketHosts;
        if (data != null) {
            Logger.log("getGoGateway 2");
            socketHosts = data.goGateway;
        } else {
            socketHosts = null;
        }
        // Hosts come from the config first, then from the ServerConfig.socketHosts JSON list; null
        // is returned when both are empty.
        if (socketHosts == null || socketHosts.isEmpty()) {
            Logger.log("getGoGateway 3");
            socketHosts = loadDefaultGoGateways();
        }
        Logger.log("getGoGateway 4");
        if (socketHosts == null || socketHosts.isEmpty()) {
            Logger.log("getGoGateway 5");
            return null;
        }
        Logger.log("getGoGateway 6");
        List<SocketHost> hosts = new ArrayList<>();
        for (String socketHost : socketHosts) {
            String[] hostItems = socketHost.split(":");
            if (hostItems.length < 2) {
                continue;
            }
            int port = TextUtils.isEmpty(hostItems[1]) ? ServerConfig.socketPort : Integer.valueOf(hostItems[1]);
            hosts.add(new SocketHost(hostItems[0], port));
        }
        Logger.log("getGoGateway 7");
        return hosts;
    }

    private List<String> loadDefaultGoGateways() {
        return JsonUtil.fromJson(ServerConfig.socketHosts, new TypeToken<List<String>>() {
        });
    }

    public List<SocketHost> getGoIots() {
        AppData data = getAppData();
        List<String> iotHosts = data != null ? data.goIot : null;
        if (iotHosts == null || iotHosts.isEmpty()) {
            iotHosts = loadDefaultGoIots();
        }
        if (iotHosts == null || iotHosts.isEmpty()) {
            return null;
        }
        List<SocketHost> hosts = new ArrayList<>();
        for (String socketHost : iotHosts) {
            String[] hostItems = socketHost.split(":");
            if (hostItems.length < 2) {
                continue;
            }
            // Same parsing as getGoGateways, with ServerConfig.iotGatewayPort as the default port.
            int port = TextUtils.isEmpty(hostItems[1]) ? ServerConfig.iotGatewayPort : Integer.valueOf(hostItems[1]);
            hosts.add(new SocketHost(hostItems[0], port));
        }
        return hosts;
    }

    public List<String> loadDefaultGoIots() {
        return JsonUtil.fromJson(ServerConfig.iotGatewayHost, new TypeToken<List<String>>() {
        });
    }

    public boolean isGameSocketDisabled() {
        AppData data = getAppData();
        return data != null && data.disableGameSocket;
    }

    public void clearCache() {
        // Only the in-memory copies are dropped; ObjectStore keeps its entries, so the next
        // getAppData or getShareInfo call reloads them from there rather than fetching.
        appData = null;
        shareInfo = null;
    }

    public boolean isWangActive() {
        AppData data = getAppData();
        return data != null && data.activeSwitch != null && data.activeSwitch.wang == 1;
    }

    public boolean isNewSelectionAvailable() {
        AppData data = getAppData();
        long newSelectionTime = data == null ? 0 : data.newSelectionTime;
        long selectionSeenTime = GameSettings.getCurrent().getSelectionTime();
        // True when the config's selection time is newer than the one last marked as seen in
        // GameSettings; with no config, 0 is compared.
        return newSelectionTime > selectionSeenTime;
    }

    public void markNewSelectionSeen() {
        AppData data = getAppData();
        long newSelectionTime = data == null ? 0 : data.newSelectionTime;
        // A zero time from a missing config isn't stored, so it can't overwrite the seen time.
        if (newSelectionTime > 0) {
            GameSettings.getCurrent().setSelectionTime(newSelectionTime);
        }
    }

    public String getRechargeIcon() {
        AppData data = getAppData();
        return data == null ? "" : data.rechargeIcon;
    }

    public SkinResources getSkinResources() {
        AppData data = getAppData();
        return data == null ? null : data.skinResources;
    }
}
