package com.quararen.util;

/**
 * The HTTP user agent of this runtime.
 */
public final class UserAgentUtil {

    private UserAgentUtil() {
    }

    /** The system's http.agent; empty when it has none. */
    public static String getDefault() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
