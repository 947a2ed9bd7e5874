/*
 * Keeps app-wide flags and small values in one preference store named "app_config", reached
 * through a lazily created singleton. Each setter writes under a key built from a string constant.
 * The matching getter reads that same key and passes its own default in the call. Several keys
 * take an int suffix, so one constant covers a family of entries: for example,
 * LOCATION_POSITION_KEY + 1 is the key ":LOCATION_POSITION1". A setter and getter pair only match
 * while both build the key the same way.
 */
package com.cymevio.claw.cache.util;

import android.content.Context;
import android.support.annotation.IntRange;

import com.quararen.util.AppContext;
import com.quararen.util.PreferenceStore;
import com.quararen.util.TimeUtil;
import com.cymevio.base.constant.LoginType;
import com.cymevio.claw.utils.ServerConfig;

import java.util.Calendar;
import java.util.Date;

/**
 * 应用配置存储
 */
public class AppConfig extends PreferenceStore {

    /**
     * 创建应用配置
     *
     * @param context 环境
     */
    private AppConfig(Context context) {
        super(context, "app_config");
    }

    /**
     * Volatile, so a thread that reads it outside the lock in getInstance sees a fully constructed
     * store and not a partly published one.
     */
    private static volatile AppConfig instance;

    /*
    * 获取单例
    * */
    public static AppConfig getInstance() {
        // Double-checked locking: the unlocked check keeps later calls free of the lock, and the
        // second check inside the lock stops two racing threads from each creating a store.
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig(AppContext.get());
                }
            }
        }
        return instance;
    }

    private static final String TAG = "AppConfigUtil";
    private static final String SER_TYPE_KEY = ":SER_TYPE";
    private static final String HOR_LIVE_DANMA_KU_STATE_KEY = ":HOR_LIVE_DANMA_KU_STATE";
    private static final String GIFT_COMBO_STATE_KEY = ":GIFT_COMBO_STATE";
    private static final String GIFT_CONFIG_STATE_KEY = ":GIFT_CONFIG_STATE";
    private static final String GIFT_COMBO_COPY_STATE_KEY = ":GIFT_COMBO_COPY_STATE";
    private static final String GIFT_CONFIG_COPY_STATE_KEY = ":GIFT_CONFIG_COPY_STATE";
    private static final String BEAUTY_PARAMS_FACE_KEY = ":BEAUTY_PARAMS_FACE";
    private static final String BEAUTY_PARAMS_TYPE_KEY = ":BEAUTY_PARAMS_TYPE";
    //推流窗口摆放位置
    private static final String LOCATION_POSITION_KEY = ":LOCATION_POSITION";
    //表情操作盘高度
    private static final String SOFT_INPUT_HEIGHT_KEY = ":SOFT_INPUT_HEIGHT";
    //是否公开了前后切换摄像头
    private static final String GUIDE_SWITCH_CAMERA_KEY = TAG + "guide_switch_camera";
    //分享引导
    private static final String GUIDE_DISPLAY_SHARE_KEY = TAG + "guide_display_share";

    //竞猜记录键值
    private static final String BETTING_CHOSE_RECORD_KEY = ":betting_chose_record";
    //竞猜列表单元子item点击记录
    private static final String BETTING_CHOSE_LIST_ITEM_RECORD_KEY = ":betting_chose_list_item_record";
    /**
     * Unlike most keys here, this one and the two guide keys above are prefixed with TAG instead
     * of starting with a bare colon, so their stored names differ in form from the rest.
     */
    private static final String HERO_LIVE_PRIVILEGE_DES_KEY = TAG + ":hero_live_privilege_des";

    private static final String LEVEL_INITIALIZE_KEY = ":level_initialize";
    private static final String LOGIN_LAST_RECORD_KEY = ":login_last_record";

    private static final String BIND_TAG_KEY = ":bind_tag";
    private static final String BIND_FIRST_TAG_KEY = ":bind_first_tag";
    private static final String SHOW_GUIDE_TAG_KEY = ":show_guide_tag";
    private static final String FIRST_CHARGE_FIRST_START_APP_KEY = ":first_charge_first_start_app";
    private static final String FIRST_START_RECHARGE_KEY = ":first_start_recharge";

    /**
     * 设置强制下线提示是否显示
     */
    public void setLogoutOnce() {
        // Uses a literal key instead of one of the constants, so isLogoutOnce must read the same
        // literal; it passes false as the default.
        put("logoutOnce", true);
    }

    /**
     * 查询下线提示是否显示过了
     */
    public boolean isLogoutOnce() {
        return get("logoutOnce", false);

    }

    /**
     * 设置横屏幕直播中弹幕显示的状态
     */
    public void setHorLiveDanmaKuState(boolean status) {
        put(HOR_LIVE_DANMA_KU_STATE_KEY, status);
    }

    /**
     * 获取横屏幕直播中弹幕显示的状态
     */
    public boolean isHorLiveDanmaKuState() {
        // True is the default passed, so horizontal live danmaku reads as on until a false has
        // been stored.
        return get(HOR_LIVE_DANMA_KU_STATE_KEY, true);
    }

    public void setSerType(ServerConfig.EnvType type) {
        // Stores the enum's own int value, not its ordinal; getSerType turns the number back
        // through EnvType.fromValue, with 0 as the default passed to the read.
        put(SER_TYPE_KEY, type.getValue());
    }

    public ServerConfig.EnvType getSerType() {
        return ServerConfig.EnvType.fromValue(get(SER_TYPE_KEY, 0));
    }

    public void setGiftComboCopyState(int status, int combo) {
        // Combo selects the key: exactly 1 writes the copy key, and any other number such as 0, 2
        // or -1 writes the plain key. getGiftComboState branches the same way, so a read must pass
        // the same combo value as the write.
        if (combo == 1) {
            put(GIFT_COMBO_COPY_STATE_KEY, status);
        } else {
            put(GIFT_COMBO_STATE_KEY, status);
        }
    }

    public int getGiftComboState(int combo) {
        return combo == 1 ? get(GIFT_COMBO_COPY_STATE_KEY, 0) : get(GIFT_COMBO_STATE_KEY, 0);
    }


    public void setBeautyParamsFace(String face, int item) {
        put(BEAUTY_PARAMS_FACE_KEY + item, face);
    }

    public String getBeautyParamsFace(int item) {
        // The cast picks the String overload of get with null as the default, so callers must
        // handle a face never saved for this item. Each item has its own key; item 3 uses
        // ":BEAUTY_PARAMS_FACE3".
        return get(BEAUTY_PARAMS_FACE_KEY + item, (String) null);
    }

    public void setBeautyParamsType(int type) {
        put(BEAUTY_PARAMS_TYPE_KEY, type);
    }

    public int getBeautyParamsType() {
        // The default type passed is 1, not 0.
        return get(BEAUTY_PARAMS_TYPE_KEY, 1);
    }

    /*
       position 0：left, 1:right
     */
    public void setLocationPosition(@IntRange(from = 0, to = 1) int position, @IntRange(from = 0, to = 1) int isFullScreen) {
        // Position is stored per screen mode: isFullScreen 0 and 1 give two separate keys, each
        // holding 0 for left or 1 for right.
        put(LOCATION_POSITION_KEY + isFullScreen, position);
    }

    public int getLocationPosition(@IntRange(from = 0, to = 1) int isFullScreen) {
        return get(LOCATION_POSITION_KEY + isFullScreen, 0);
    }

    public void resetLocationPosition() {
        // Restores both modes: non-fullscreen goes back to left (0) and fullscreen to right (1),
        // while getLocationPosition passes 0 as the default for either mode.
        put(LOCATION_POSITION_KEY + 0, 0);
        put(LOCATION_POSITION_KEY + 1, 1);
    }

    public int getSoftInputHeight(int isFullScreen) {
        // Height is kept per screen mode, like the location, with 0 as the default passed.
        return get(SOFT_INPUT_HEIGHT_KEY + isFullScreen, 0);
    }

    public void setSoftInputHeight(int softInputHeight, int isFullScreen) {
        put(SOFT_INPUT_HEIGHT_KEY + isFullScreen, softInputHeight);
    }

    /**
     * 设置不公开手机前后摄像头切换提示
     */
    public void dismissSwitchCameraGuide() {
        put(GUIDE_SWITCH_CAMERA_KEY, false);
    }

    /**
     * 是否显示前后摄像头切换提示
     */
    public boolean shouldShowSwitchCameraGuide() {
        return get(GUIDE_SWITCH_CAMERA_KEY, true);
    }


    /**
     * 设置不再显示分享引导
     */
    public void dismissDisplayShareGuide() {
        put(GUIDE_DISPLAY_SHARE_KEY, false);
    }

    /**
     * 是否显示分享引导
     */
    public boolean shouldShowDisplayShareGuide() {
        return get(GUIDE_DISPLAY_SHARE_KEY, true);
    }

    /**
     * 记录竞猜
     */
    public void setBettingChoseRecord(int id, int type) {
        // Each betting id gets its own key, so records for different ids never overwrite each
        // other; reads pass 1 as the default type.
        put(BETTING_CHOSE_RECORD_KEY + id, type);
    }

    /**
     * 获取竞猜记录
     */
    public int getBettingChoseRecord(int id) {
        return get(BETTING_CHOSE_RECORD_KEY + id, 1);
    }

    /**
     * 竞猜列表单元子item点击记录
     */
    public void setBettingChoseListItemRecord(int typeId) {
        // A single key holds only the latest click, so each call replaces the previous record;
        // reads pass -1 as the default.
        put(BETTING_CHOSE_LIST_ITEM_RECORD_KEY, typeId);
    }

    /**
     * 获取竞猜列表单元子item记录
     */
    public int getBettingChoseListItemRecord() {
        return get(BETTING_CHOSE_LIST_ITEM_RECORD_KEY, -1);
    }

    /**
     * 标记用户已显示过英雄直播间特权
     */
    public void markHeroLivePrivilegeShown() {
        put(HERO_LIVE_PRIVILEGE_DES_KEY, true);
    }

    /**
     * @return true 已显示过， false 没有显示过
     */
    public boolean isHeroLivePrivilegeShown() {
        return get(HERO_LIVE_PRIVILEGE_DES_KEY, false);
    }

    //标记等级是否初始化过，值为true时说明等级不用重新初始化了
    public void markLevelInitialized() {
        put(LEVEL_INITIALIZE_KEY, true);
    }

    public boolean isLevelInitialized() {
        return get(LEVEL_INITIALIZE_KEY, false);
    }

    public void setLoginLastRecord(LoginType type) {
        // Stores the enum ordinal, so reordering or inserting LoginType constants changes what
        // earlier stored numbers mean.
        put(LOGIN_LAST_RECORD_KEY, type.ordinal());
    }

    public int getLoginLastRecord() {
        // Returns the raw ordinal instead of a LoginType; the default 0 is the ordinal of the
        // first constant.
        return get(LOGIN_LAST_RECORD_KEY, 0);
    }


    public void setBindTag(int type, long mills) {
        // One millisecond timestamp per bind type, read back by isBindToday.
        put(BIND_TAG_KEY + type, mills);
    }

    private long getBindTag(int type) {
        return get(BIND_TAG_KEY + type, 0L);
    }

    public void setBindFirstTag(boolean bindFirstTag) {
        put(BIND_FIRST_TAG_KEY, bindFirstTag);
    }

    public boolean isBindFirstTag() {
        return get(BIND_FIRST_TAG_KEY, true);
    }

    public boolean isBindToday(int type) {
        // With no stored time, the default 0L is used, which becomes new Date(0), the epoch
        // instant.
        long last = getBindTag(type);
        // Compares the stored instant with the current time through TimeUtil.isSameDay.
        return TimeUtil.isSameDay(new Date(last), Calendar.getInstance().getTime());
    }

    public void setShowGuideTag(int tag) {
        // Only ever writes true; the flag goes back to false only through resetShowGuideTags.
        put(SHOW_GUIDE_TAG_KEY + tag, true);
    }

    //重置引导标记 1~3
    public void resetShowGuideTags() {
        // Clears just tags 1, 2 and 3; any other tag keeps whatever was last written.
        put(SHOW_GUIDE_TAG_KEY + 1, false);
        put(SHOW_GUIDE_TAG_KEY + 2, false);
        put(SHOW_GUIDE_TAG_KEY + 3, false);
    }

    /**
     * 读取对应的引导标记
     */
    public boolean shouldShowGuide(int tag) {
        // Unlike the other reads, no default is passed here; the value comes from getBoolean for
        // the suffixed key, which is true after setShowGuideTag(tag) and false after a reset.
        return getBoolean(SHOW_GUIDE_TAG_KEY + tag);
    }

    /**
     * 第一次激活app充值完成后，标记为false
     */
    public void markFirstChargeStartAppDone() {
        // The only shown write to this key, turning it false; isFirstChargeStartAppPending passes
        // true as its default.
        put(FIRST_CHARGE_FIRST_START_APP_KEY, false);
    }

    /**
     * 第一次激活app充值是否需要完成，默认true
     */
    public boolean isFirstChargeStartAppPending() {
        return get(FIRST_CHARGE_FIRST_START_APP_KEY, true);
    }

    /**
     * 第一次启动app充值完成后，标记为false
     */
    public void markFirstStartRechargeDone() {
        // The only shown write to this key, turning it false; isFirstStartRecharge passes true as
        // its default.
        put(FIRST_START_RECHARGE_KEY, false);
    }

    /**
     * 第一次启动app充值是否需要完成，默认true
     */
    public boolean isFirstStartRecharge() {
        return get(FIRST_START_RECHARGE_KEY, true);
    }
}
