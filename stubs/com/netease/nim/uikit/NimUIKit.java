// Stand-in for the NetEase NIM UI kit (the app-customised chat UI of the IM service, not served): the kit's entry points. Its own chat
// screen is not rebuilt: starting a chat opens nothing.
package com.netease.nim.uikit;

import android.content.Context;

import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class NimUIKit {
    public static void startChatting(Context context, String account, SessionTypeEnum sessionType, Object customization) {
    }

    public static UserInfoProvider getUserInfoProvider() {
        return NimUIKitImpl.getUserInfoProvider();
    }

    public static ContactProvider getContactProvider() {
        return NimUIKitImpl.getContactProvider();
    }
}
