package com.gallania.base.analysis;

import com.gallania.base.bean.AnalysisUserInfo;

/**
 * Keeps the signed-in user that analysis events are reported for.
 */
public final class AnalysisTool {
    private static final AnalysisTool INSTANCE = new AnalysisTool();

    private volatile AnalysisUserInfo userInfo;

    private AnalysisTool() {
    }

    public static AnalysisTool get() {
        return INSTANCE;
    }

    public void setUserInfo(AnalysisUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** Null until a user is set. */
    public AnalysisUserInfo getUserInfo() {
        return userInfo;
    }
}
