package com.cymevio.claw.share;

import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.utils.AppConstants;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The share platforms as H5 pages name them: "1" WeChat, "2" Moments, "3" QQ, "4" Qzone,
 * "5" Weibo; and the user's invitation link.
 */
public final class SharePlatforms {

    private SharePlatforms() {
    }

    /** The platform of a page's code, or null for an unknown one. */
    public static SHARE_MEDIA toPlatform(String code) {
        try {
            return SHARE_MEDIA.values()[Integer.parseInt(code) - 1];
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toPlatformCode(SHARE_MEDIA platform) {
        return String.valueOf(platform.ordinal() + 1);
    }

    /** The page where a friend enters the user's invitation code. */
    public static String buildInviteLink() {
        return AppConstants.WebUrls.INVITATION_USE_URL + "?icode=" + UserSession.getUser().getIcode();
    }
}
