/*
 * Holds font name, size and color taken from a TextAttribe gateway message, used by WwGrantMessage
 * for its text styling. It has the same convert shape as the message beans but does not extend
 * BaseMessage.
 */
package com.prinonix.lib.sdk.bean.danmaku;

import com.prinonix.lib.proto.gateway.TextAttribe;
import com.squareup.wire.Message;

public class WwTextAttribe {

    private String font;

    private int fontSize;

    private int color;

    /**
     * The font is copied even when null. fontSize and color are copied only when present, so a new
     * instance reports 0 for either when it is absent.
     */
    public void convert(Message msg) {

        if (msg != null) {
            if (msg instanceof TextAttribe) {
                TextAttribe textAttribe = (TextAttribe) msg;
                font = textAttribe.font;

                if (textAttribe.fontSize != null) {
                    fontSize = textAttribe.fontSize;
                }

                if (textAttribe.color != null) {
                    color = textAttribe.color;
                }
            }
        }
    }

    public int getColor() {
        return color;
    }

    public String getFont() {
        return font;
    }

    public int getFontSize() {
        return fontSize;
    }
}
