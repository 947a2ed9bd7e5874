/*
 * Supplies the NIM UI kit's contact provider with friend and IM user lists from app caches. Both
 * list getters return a new copy, and an empty list when the cache holds null, so changes to the
 * result never reach the cache.
 */
package com.cymevio.claw.im;

import com.netease.nim.uikit.NimUIKit;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.models.user.User;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 用户提供者，提供用户相关信息
 */
public class ChatUserProvider implements com.netease.nim.uikit.contact.ContactProvider {

    @Override
    public ArrayList getUserInfoOfMyFriends() {
        List<User> userList = UserSession.getUserList();
        if (userList == null) {
            userList = new ArrayList<>();
        }
        return new ArrayList<>(userList);
    }

    @Override
    public int getMyFriendsCount() {
        List<User> userList = UserSession.getUserList();
        // Counts the same cached list that getUserInfoOfMyFriends copies, and treats null as zero.
        return userList == null ? 0 : userList.size();
    }

    @Override
    public String getUserDisplayName(String account) {
        return NimUIKit.getUserInfoProvider().getUserInfo(account).getName();
    }


    @Override
    public ArrayList getImUserInfos() {
        List imUserInfos = AppConfigManager.getInstance().getImUserInfos();
        if (imUserInfos == null) {
            imUserInfos = new ArrayList<>();
        }
        return new ArrayList<>(imUserInfos);
    }
}
