/*
 * Collects string keys for passing values between Android components, such as Intent extras. Each
 * constant holds only a key name, so the sending and receiving sides must use the same constant
 * for a value to be found. Some constant names differ in spelling from their key strings, so refer
 * to values through the constants rather than retyped text.
 */
package com.cymevio.base.constant;

/**
 * Desc:公用的IntentKey
 * 如果与具体业务相关，请在对应的业务控制器添加
 */

public class IntentKey {
    public static final String KEY_ROOM_INFO = "room_info";
    public static final String KEY_WaWa_ID = "doll_id";
    public static final String KEY_UID="uid";
    public static final String KEY_ACCESS_TOKEN="access_token";
    public static final String KEY_ROOM_ID="room_id";
    public static final String KEY_USER_INFO="user_info";
    public static final String KEY_RICH_INFO="rich_nfo";
    public static final String MINE_FRAGMENT_FLAG="mine_fragment_flag";
    public static final String WEB_URL="web_url";
    public static final String ITEM_INFO="item_info";
    public static final String SHOW_SHARE_MENU = "show_share_menu";
    public static final String SHOW_TOP_DOLL_DETAIL = "show_top_doll_detail";
    public static final String SHOW_FADE_EDGR = "show_fade_edge";
    public static final String USER_SEX = "user_sex";
}
