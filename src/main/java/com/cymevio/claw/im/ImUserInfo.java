package com.cymevio.claw.im;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.cymevio.claw.models.user.User;

/**
 * An app user as the IM kit shows it: the uid as account, the nickname and the portrait.
 */
public class ImUserInfo implements UserInfoProvider.UserInfo {

    private final String account;
    private final String name;
    private final String avatar;

    public ImUserInfo(User user) {
        account = String.valueOf(user.uid);
        name = user.getNickname();
        avatar = user.getPortrait();
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
