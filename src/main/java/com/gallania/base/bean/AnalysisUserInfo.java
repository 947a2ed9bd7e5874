package com.gallania.base.bean;

/**
 * Who is using the app, as the analysis reports name them.
 */
public class AnalysisUserInfo {
    public int uid;
    public int no;
    public int cid;
    /** Where the user came from. */
    public String refer;
    public boolean isDebug;
    public int appVersion;
}
