/*
 * Carries a group, a name and optional data. Two events are equal when group and name match, and
 * that pair drives both the string key and the hash code used to look up handler methods. When the
 * static trace flag is on, each new event records the current call stack so logs can show where it
 * was pushed.
 */
package com.braberex.nexus.eventstream;

import android.text.TextUtils;


public class Event<T> {
    public static final String DEFAULT_GROUP = "event_group_global";
    private static final String SEPARATOR = "*|*";
    String group;
    String name;
    T data;
    StackTraceElement[] stackTrace;
    /**
     * Static and shared by all events; switching it off also makes getStackTraceString return
     * empty for events that already captured a trace.
     */
    private static boolean traceEnabled = false;

    public static void setTraceEnabled(boolean traceEnabled) {
        Event.traceEnabled = traceEnabled;
    }

    public Event(String name) {
        this(DEFAULT_GROUP, name);
    }

    public Event(String group, String name) {
        this(group, name, null);
    }

    public Event(String group, String name, T data) {
        this.group = group;
        this.name = name;
        this.data = data;
        if (traceEnabled) {
            try {
                StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
                stackTrace = new StackTraceElement[stackTraces.length - 3];
                //挑掉前3个
                System.arraycopy(stackTraces, 3, stackTrace, 0, stackTrace.length);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

    }

    public String getKey() {
        // Empty when either part is empty; group "g" and name "n" give "g*|*n".
        return TextUtils.isEmpty(group) ? "" : (TextUtils.isEmpty(name) ? "" : (group + SEPARATOR + name));
    }

    public boolean isValid() {
        return !(TextUtils.isEmpty(group) || TextUtils.isEmpty(name));
    }

    public T getData() {
        return data;
    }

    public String getStackTraceString() {
        if (!traceEnabled || stackTrace == null) {
            return "";
        } else {
            StringBuilder traceBuilder = new StringBuilder();
            for (StackTraceElement stackTraceElement : stackTrace) {
                traceBuilder.append(stackTraceElement.toString() + "\n");
            }
            return traceBuilder.toString();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (obj == this) {
            return true;
        } else if (obj instanceof Event) {
            return TextUtils.equals(group, ((Event) obj).group)
                    && TextUtils.equals(name, ((Event) obj).name);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Equals the String hash of group + "*|*" + name, so events that are equal by group and
        // name hash alike; a null group is concatenated as "null".
        final String str = (group + SEPARATOR + name);
        int h = 0;
        for (int i = 0; i < str.length(); i++) {
            h = 31 * h + str.charAt(i);
        }
        return h;
    }
}
