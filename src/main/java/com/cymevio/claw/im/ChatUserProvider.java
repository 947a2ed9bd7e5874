package com.cymevio.claw.im;

import com.netease.nim.uikit.g_2;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.models.user.User;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 用户提供者，提供用户相关信息
 */
public class ChatUserProvider implements com.netease.nim.uikit.a.b_2 {

    /**
     * Returns a new list, empty when the session has none, so callers can change it without
     * touching the session list.
     */
    @Override
    public ArrayList a() {
        List<User> userList = UserSession.getUserList();
        if (userList == null) {
            userList = new ArrayList<>();
        }
        return new ArrayList<>(userList);
    }

    /**
     * Gives 0 when the session has no list.
     */
    @Override
    public int b() {
        List<User> userList = UserSession.getUserList();
        return userList == null ? 0 : userList.size();
    }

    @Override
    public String a(String account) {
        return g_2.e().getUserInfo(account).getName();
    }


    /**
     * Same copy rule: a fresh list, empty when nothing is stored.
     */
    @Override
    public ArrayList c() {
        List imUserInios = AppConfigManager.getInstance().getImUserInfos();
        if (imUserInios == null) {
            imUserInios = new ArrayList<>();
        }
        return new ArrayList<>(imUserInios);
    }
}
