/*
 * Holds the settings for one dialog as public fields, with its buttons in a list, and turns the
 * stored integer cycle into a Cycle constant through getCycle.
 */
package com.gallania.base.bean;

import com.quararen.base.exception.ParamException;

import java.util.ArrayList;
import java.util.List;

public class DialogConfig {
    public int id;
    public int type;
    public int position;
    public String title;
    public String content;
    public String pic;
    /**
     * Integer code read by getCycle; the default 0 maps to Cycle.always, while a value outside 0
     * to 4 makes getCycle throw.
     */
    public int cycle;
    public String activityColor;
    public int group;
    public int showTime;
    public String umkey;

    public DialogConfig() {
    }

    public DialogConfig(int type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }

    /**
     * Starts as an empty list for every instance, whichever constructor is used.
     */
    public List<DialogButtonModel> buttons = new ArrayList<>();

    public DialogConfig.Cycle getCycle() {
        return Cycle.valueOf(cycle);
    }

    public enum Cycle {
        always(0),
        once(1),
        onceVersion(2),
        onceDay(3),
        onceLogin(4);

        int value;

        Cycle(int value) {
            this.value = value;
        }

        /**
         * Maps the codes 0 to 4 onto the constants, e.g. 3 gives onceDay; any other code throws
         * ParamException instead of returning a default.
         */
        public static Cycle valueOf(int value) {
            switch (value) {
                case 0:
                    return always;
                case 1:
                    return once;
                case 2:
                    return onceVersion;
                case 3:
                    return onceDay;
                case 4:
                    return onceLogin;
            }
            throw new ParamException("bad cycle value:" + value);
        }

        public int getValue() {
            return value;
        }
    }
}
