/*
 * Holds the property keys and event names used in StatService reports. Each event class returns
 * one Event constant from getEventName and fills properties under these keys or under literal keys
 * of its own. The string values, not the Java names, are what get passed to StatService. Changing
 * a value changes the reported event or key name, while renaming a field does not.
 */
package com.gallania.base.mta;

public class MtaConstants {

    /**
     * KEY_START_TIME is used by EventDirectBgp, EventDirectCdn, EventGameRecord and
     * EventGameStream. KEY_SLAVE_TIME and KEY_MASTER_TIME are used by the two direct events.
     * KEY_ROOM_ID and KEY_WAWA_NAME are used by EventGameStream.
     */
    public static final String KEY_CURRENT_ROOM_ID = "currentRoomId";
    public static final String KEY_ENTER_TIME = "enterTime";
    public static final String KEY_MASTER_TIME = "masterTime";
    public static final String KEY_PAGE_NAME = "pageName";
    public static final String KEY_ROOM_ID = "roomId";
    public static final String KEY_SHARE_TO = "shareTo";
    public static final String KEY_SLAVE_TIME = "slaveTime";
    public static final String KEY_START_TIME = "startTime";
    public static final String KEY_SUCCESS_TIME = "successTime";
    public static final String KEY_WAWA_ID = "wawaId";
    public static final String KEY_WAWA_NAME = "wawaName";

    /**
     * 事件名称
     */
    public static class Event {


        //[娃娃]娃娃拉流统计
        public static final String GAME_STREAM = "game_stream";
        /**
         * Returned by EventDirectBgp and EventDirectCdn. Both events carry the same three time
         * keys and differ only in this name.
         */
        public static final String DIRECT_BGP = "event_directBGP";
        public static final String DIRECT_CDN = "event_directCDN";
        public static final String SWITCH_BGP = "event_switchBGP";
        public static final String SWITCH_CDN = "event_switchCDN";

        /*-------------------------------------------------------------------------------  新手引导   */

        // 新手引导开始
        public static final String NOVICE_GUIDANCE_START = "novice_guidance_start";
        // 新手引导结束
        public static final String NOVICE_GUIDANCE_END = "novice_guidance_end";
        // 新手引导视频开始
        public static final String NOVICE_GUIDANCE_VIDEO_START = "novice_guidance_video_start";
        // 新手引导视频结束
        public static final String NOVICE_GUIDANCE_VIDEO_END = "novice_guidance_video_end";



        /*-------------------------------------------------------------------------------  登录 */
        // 登录点击
        public static final String LOGIN_CLICK = "event_loginClick";
        /**
         * Returned by EventLoginFail, which reuses EventLoginClick's loginType property and adds a
         * reason.
         */
        public static final String LOGIN_FAIL = "event_loginFail";

        // 点赞
        public static final String GIVE_PRAISE = "give_praise";
        /**
         * The four instead_recharge names are returned by EventInsteadRechargePv,
         * EventInsteadRechargeCoquetry, EventInsteadRechargeCoquetryShare and
         * EventInsteadRechargeLoveHistory, in that order.
         */
        public static final String INSTEAD_RECHARGE_PV = "instead_recharge_pv";
        public static final String INSTEAD_RECHARGE_COQUETRY = "instead_recharge_coquetry";
        public static final String INSTEAD_RECHARGE_COQUETRY_SHARE = "instead_recharge_coquetry_share";
        public static final String INSTEAD_RECHARGE_LOVE_HISTORY = "instead_recharge_love_history";

        /*--------------------------------------------------------------------------------    push    */
        // push到达
        public static final String PUSH_RECEIVED = "push_received";
        // push点击
        public static final String PUSH_CLICKED = "push_clicked";

        /** 任务中心 */
        public static final String TASK_CENTER = "task_center";

        // [娃娃]进入房间pv
        public static final String ROOM_PV = "room_pv";
        // [娃娃]进入房间uv
        public static final String ROOM_UV = "room_uv";
        public static final String WAWA_SHOW = "wawa_show";
        // [娃娃]强抓警告点击
        public static final String STRONG_CLAW_WARN_CLICK = "click_strong_claw_warn";
        public static final String PLAYER_TO_HIDE_ROOM = "player_to_hide_room";
        // [娃娃]推荐房间
        public static final String RECOMMEND_ROOM = "recommend_room";
        // [娃娃]拉流卡顿
        public static final String STREAM_PLAYER_LAG = "stream_player_lag";
        //选品页pv
        public static final String SELECTION_PV = "selection_pv";
        public static final String ROOM_TAB_CHANGE = "room_tab_change";
        //选品button点击
        public static final String SELECTION_SUBMIT_CLICK = "selection_submit_click";
        public static final String SELECTION_MY_CLICK = "selection_my_click";
        /**
         * Returned by EventMySelectionPv, which sends no properties.
         */
        public static final String MY_SELECTION_PV = "my_selection_pv";
        //选品页show
        public static final String SELECTION_SHOW = "selection_show";

        // [娃娃]游戏操作日志
        public static final String GAME_RECORD = "wawaGameOpRecord";
        /**
         * Returned by EventLinkSocketConnect and EventLinkSocketDisconnect. Both send uid, host
         * and netType, and the disconnect event adds netEnable and reson.
         */
        public static final String LINK_SOCKET_CONNECT = "link_socket_connect";
        public static final String LINK_SOCKET_DISCONNECT = "link_socket_disconnect";
        public static final String SHARE = "share";
    }


}
