/*
 * Hosts the NIM recent-contacts list in R.id.frame_layout and opens a chat when a session is
 * tapped. It also asks the user service to fetch profiles for every one-to-one contact in the
 * recent list. initView must have created or found the fragment before setViewData attaches its
 * callback to it. The menu's ignore_unread item clears all unread counts.
 */
package com.cymevio.claw.ui.nim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;

import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.gallania.base.BaseActivity;
import com.cymevio.claw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows recent NIM sessions. Tapping one passes its contact id and session type to NimUIKit.startChatting.
 */
public class ContactActivity extends BaseActivity {

    /**
     * Null until initRecentFragment runs; setViewData dereferences it without a check.
     */
    private RecentContactsFragment recentFragment = null;

    public static void start(Context context) {
        Intent intent = new Intent(context, ContactActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initView(View view) {
        initRecentFragment();
        setTitle(getString(R.string.activity_contact));
    }

    private void initRecentFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the fragment under this tag, so
        // reusing it avoids adding a second copy to the container.
        recentFragment = (RecentContactsFragment) manager.findFragmentByTag("recentContactsFragment");
        if (recentFragment == null) {
            recentFragment = RecentContactsFragment.newInstance(false);
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.frame_layout, recentFragment, "recentContactsFragment");
            transaction.commit();
        }
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        recentFragment.setCallback(new RecentContactsFragment.RecentContactsCallback() {
            @Override
            public void onItemClick(RecentContact recent) {
                com.netease.nim.uikit.NimUIKit.startChatting(ContactActivity.this, recent.getContactId(), recent.getSessionType(), null);
            }

            @Override
            public void onUnreadCountChange(RecentContact recent) {

            }
        });
        // This activity does not display the query result; it only feeds the profile fetch below.
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // The raw callback hands back an Object, which is cast to the list of
                        // recent contacts returned by the query.
                        fetchP2PUserInfo((List<RecentContact>) o);
                    }

                    private void fetchP2PUserInfo(List<RecentContact> contacts) {
                        List<String> accounts = new ArrayList<>();
                        for (RecentContact recentContact : contacts) {
                            // Only P2P sessions name a single user account, so other session types
                            // are skipped.
                            if (recentContact.getSessionType() == SessionTypeEnum.P2P) {
                                accounts.add(recentContact.getContactId());
                            }
                        }
                        // The call is made even when no accounts were collected, and its returned
                        // result is not observed here.
                        NIMClient.getService(UserService.class).fetchUserInfo(accounts);
                    }

                    @Override
                    public void onFailed(int i) {

                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }
                });
    }

    @Override
    public int requestMenuId() {
        return R.menu.action_menu_recent;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The null check covers a menu click that arrives before initRecentFragment has run.
        if (item.getItemId() == R.id.ignore_unread && recentFragment != null) {
            recentFragment.clearAllUnreadCount();
        }
        // Passes the item on so that BaseActivity can handle its own items too.
        return super.onMenuItemClick(item);
    }
}
