// Stand-in for the Umeng share SDK (sign-in and share service, not served): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA;

    /** The platform's name, as reported to statistics. */
    public String getName() {
        return name().toLowerCase();
    }
}
