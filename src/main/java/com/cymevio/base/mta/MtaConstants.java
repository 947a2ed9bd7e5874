/*
 * Holds the string keys and event names that event classes pass to the stats service. The values
 * are sent as they stand, so changing one changes what is reported.
 */
package com.cymevio.base.mta;

/**
 * 常量
 */

public class MtaConstants {

    public static final String KEY_PAGE_NAME = "pageName";  //页面名称
    public static final String KEY_TAB_ID = "tabId";  //标签页id(0全部标签、其余标签id)
    public static final String KEY_ITEM_POS = "itemPos";  //条目位置
    /**
     * EventRoomPv and EventRecommendRoom use this key. EventGameStream writes the same text as a
     * literal, so renaming only this value would split the two.
     */
    public static final String KEY_ROOM_ID = "roomId";  //房间id
    public static final String KEY_WAWA_ID = "wawaId";  //娃娃id
    public static final String KEY_WAWA_NAME = "wawaName";  //娃娃名称
    public static final String KEY_CURRENT_ROOM_ID = "currentRoomId";  //当前房间id
    /**
     * EventDirectBgp and EventDirectCdn write the master and slave time values under these two
     * keys.
     */
    public static final String KEY_MASTER_TIME = "masterTime";  //主线用时
    public static final String KEY_SLAVE_TIME = "slaveTime";  //从线用时
    public static final String KEY_ENTER_TIME = "enterTime";  //进入房间方式
    public static final String KEY_SUCCESS_TIME = "successTime";  //是否成功播放
    /**
     * Used as a key by both direct events; EventGameStream writes the same text as a literal.
     */
    public static final String KEY_START_TIME = "startTime";  //开始时间
    public static final String KEY_SHARE_TO = "shareTo";  //分享到的平台

    //行为事件
    public static class Event {

        /**
         * Each subclass returns one of these values from getEventName(). Some values carry an
         * event_ prefix and some do not, and each is reported exactly as written.
         */
        public static final String ROOM_PV = "room_pv";  //房间页面pv
        public static final String ROOM_UV = "room_uv";  //房间页面uv
        public static final String RECOMMEND_ROOM = "recommend_room";  //切换房间事件
        public static final String LOGIN_CLICK = "event_loginClick";  //登录点击
        /**
         * Paired with DIRECT_CDN; the two event classes fill the same three keys.
         */
        public static final String DIRECT_BGP = "event_directBGP";  //时间直播bgp
        public static final String DIRECT_CDN = "event_directCDN";  //时间直播cdn
        public static final String WAWA_SHOW = "wawa_show";  //娃娃时髦展示
        public static final String SWITCH_BGP = "event_switchBGP";  //切换bgp点击
        public static final String SWITCH_CDN = "event_switchCDN";  //切换cdn点击
        public static final String LOGIN_FAIL = "event_loginFail";  //登录失败
        public static final String PLAYER_TO_HIDE_ROOM = "player_to_hide_room";  //请求隐藏房间返回结果
        /**
         * EventPushClicked extends the received event and reuses its properties under this second
         * name.
         */
        public static final String PUSH_RECEIVED = "push_received";  //推送到达
        public static final String PUSH_CLICKED = "push_clicked";  //推送点击


        public static final String SELECTION_PV = "selection_pv";  //精选页面pv
        public static final String SELECTION_MY_CLICK = "selection_my_click";  //精选页面我的tab点击
        public static final String MY_SELECTION_PV = "my_selection_pv";  //我的精选页面pv
        public static final String SELECTION_SHOW = "selection_show";  //精选页面房间展示
        public static final String SELECTION_SUBMIT_CLICK = "selection_submit_click";  //精选页面报名按钮点击
        public static final String SHARE = "share";  //分享
        public static final String TASK_CENTER = "task_center";  //任务中心

        public static final String NOVICE_GUIDANCE_START = "novice_guidance_start";  //引导开始
        public static final String NOVICE_GUIDANCE_END = "novice_guidance_end";  //引导结束
        /**
         * Used for the video variant of the guide, separate from NOVICE_GUIDANCE_START.
         */
        public static final String NOVICE_GUIDANCE_VIDEO_START = "novice_guidance_video_start";  //引导开始
        public static final String NOVICE_GUIDANCE_VIDEO_END = "novice_guidance_video_end";  //引导结束

        public static final String INSTEAD_RECHARGE_PV = "instead_recharge_pv";  //代币充值
        public static final String INSTEAD_RECHARGE_COQUETRY = "instead_recharge_coquetry";  //代币轩辕pv
        public static final String INSTEAD_RECHARGE_LOVE_HISTORY = "instead_recharge_love_history";  //情史按钮点击(轩辕弹框)
        public static final String INSTEAD_RECHARGE_COQUETRY_SHARE= "instead_recharge_coquetry_share";  //代币轩辕分享

        public static final String ROOM_TAB_CHANGE = "room_tab_change";  //房间切换标签页

        public static final String GIVE_PRAISE = "give_praise";  //给个好评

        /**
         * Reported by EventGameStream, which writes literal keys rather than the KEY_ constants.
         */
        public static final String GAME_STREAM = "game_stream";  //游戏监控事件
    }

}
