// Stand-in for the NetEase NIM UI kit (the app-customised chat UI of the IM service, not served): a user's shown name, from the app's user info provider.
package com.netease.nim.uikit.uinfo;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class UserInfoHelper {
    /** The user's name, or the account when no name is known. */
    public static String getUserTitleName(String account, SessionTypeEnum sessionType) {
        UserInfoProvider provider = NimUIKit.getUserInfoProvider();
        UserInfoProvider.UserInfo info = provider != null ? provider.getUserInfo(account) : null;
        return info != null && info.getName() != null ? info.getName() : account;
    }
}
