// Stand-in for the NetEase NIM UI kit (the app-customised chat UI of the IM service, not served): counts over the recent contacts.
package com.netease.nim.uikit.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class RecentContactsHelper {
    /** The unread messages of the recent contacts, then of those not told about (always 0 here). */
    public static int[] getUnreadCounts(List<RecentContact> contacts, List<?> users) {
        int unread = 0;
        for (RecentContact contact : contacts) {
            unread += contact.getUnreadCount();
        }
        return new int[]{unread, 0};
    }
}
