/*
 * Static helpers that read Msg.GrantNotify contents and convert values for the chat widgets. They
 * find the first user among a notice's ext entries, test for a nonzero text color, turn ext colors
 * and pixel sizes into usable values, and join ext texts.
 */
package com.cymevio.claw.widget.danma;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.util.ColorUtils;

public class DanmakuUtils {

    /**
     * Returns the user of the first non-null ext that has a non-null user, in list order, or null
     * when no ext has one.
     */
    public static Msg.User findUser(Msg.GrantNotify notice) {
        Msg.User user = null;
        for (Msg.Ext ext : notice.getExtList()) {
            if (ext == null) {
                continue;
            }

            if (ext.getUser() != null) {
                user = ext.getUser();
                break;
            }
        }
        return user;
    }

    /**
     * A color value of 0 counts as no color, so fully transparent black can never be signalled
     * this way.
     */
    public static boolean hasTextColor(Msg.GrantNotify notice) {
        return notice.getTextAttr() != null && notice.getTextAttr().getColor() != 0;
    }

    /**
     * Divides by the display density and truncates toward zero, so 301 px at density 2.0 gives
     * 150.
     */
    public static int pxToDp(@NonNull View view, int px) {
        return (int) (px / view.getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * A null color gives white. Otherwise the hex from ColorUtils.toHex is parsed with a leading
     * '#', and Color.parseColor throws IllegalArgumentException for a form it does not accept.
     */
    public static int parseExtColor(Integer color) {
        if (color == null) {
            return Color.WHITE;
        }
        String hex = ColorUtils.toHex(color.intValue());
        return Color.parseColor("#" + hex);
    }

    /**
     * Concatenates non-empty ext texts in list order with no separator, skipping null exts; an
     * empty list yields an empty string.
     */
    public static String joinExtTexts(Msg.GrantNotify notice) {
        StringBuilder builder = new StringBuilder();
        for (Msg.Ext ext : notice.getExtList()) {
            if (ext == null || TextUtils.isEmpty(ext.getTxt())) {
                continue;
            }

            String text = "";
            if (!TextUtils.isEmpty(ext.getTxt())) {
                text = ext.getTxt();
            }
            builder.append(text);
        }
        return builder.toString();
    }
}
