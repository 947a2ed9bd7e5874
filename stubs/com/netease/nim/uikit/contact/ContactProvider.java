// Stand-in for the NetEase NIM UI kit (the app-customised chat UI of the IM service, not served): the app's contacts.
package com.netease.nim.uikit.contact;

import java.util.ArrayList;

public interface ContactProvider {
    ArrayList getUserInfoOfMyFriends();

    int getMyFriendsCount();

    String getUserDisplayName(String account);

    ArrayList getImUserInfos();
}
