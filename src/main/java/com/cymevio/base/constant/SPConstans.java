/*
 * Names the SharedPreferences keys under which these settings are saved and read; only the key
 * strings are defined here.
 */
package com.cymevio.base.constant;

/**
 * Desc:SharedPreference存储
 */

public class SPConstans {
    public static final String SP_KEY_HAVE_SHOW_UPDATE_DIALOG = "have_show_update_dialog";
    public static final String SP_KEY_HAVE_SHOW_NEW_USER_DIALOG = "have_show_new_user_dialog";
    public static final String GESTURE_OPEN = "gesture_open";
}
