/*
 * Bottom dialog with two tabs of recent NIM sessions, labelled friends and not-concern, that
 * switch one child container through FragmentSwitchAdapter. Selecting a tab calls selectFragment,
 * which shows that tab's fragment and keeps recentFragment pointing at it for the ignore-unread
 * button. onViewCreated shows tab 0 at once, then queries recent contacts to pick a starting tab
 * and to request profiles of one-to-one contacts. Tapping a session opens ImMessageDialog inside
 * this dialog's child fragment manager.
 */
package com.cymevio.claw.ui.nim;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.quararen.frame.adapter.FragmentSwitchAdapter;
import com.cymevio.claw.R;

import java.util.ArrayList;
import java.util.List;

import la.shanggou.live.widget.tab.TabLayoutHelper;

/**
 * Two tabs share one container: tab 0 holds RecentContactsFragment.newInstance(false) and tab 1 holds
 * RecentContactsFragment.newInstance(true). recentFragment always points at the fragment of the
 * tab last selected.
 */
public class ContactDialog extends BaseDialogFragment implements DialogInterface.OnDismissListener {


    /**
     * Assigned in onViewCreated; the query callbacks use it to pick the starting tab.
     */
    private TabLayout tabLayout;

    /**
     * Null until selectFragment first runs, which is why the ignore_unread handler checks it.
     */
    private com.netease.nim.uikit.recent.RecentContactsFragment recentFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contacts, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tablayout);
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText(R.string.nim_tab_friends);
        tabLayout.addTab(tab1);
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText(R.string.nim_tab_not_concern);
        tabLayout.addTab(tab2);
        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing while allowing state loss means a tap after the host has saved its
                // state does not throw.
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.ignore_unread).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recentFragment != null) {
                    recentFragment.clearAllUnreadCount();
                }
            }
        });
        // Position 1 builds RecentContactsFragment.newInstance(true). Every other position,
        // including 0, builds RecentContactsFragment.newInstance(false).
        pagerAdapter = new FragmentSwitchAdapter(getChildFragmentManager()) {
            @Override
            protected int getContainerId() {
                return R.id.dialog_contact_frameLayout;
            }

            @Override
            protected Fragment createFragment(int position) {
                RecentContactsFragment fragment;
                switch (position) {
                    case 1:
                        fragment = RecentContactsFragment.newInstance(true);
                        break;
                    case 0:
                    default:
                        fragment = RecentContactsFragment.newInstance(false);
                }
                fragment.setCallback(new RecentContactsFragment.RecentContactsCallback() {
                    @Override
                    public void onItemClick(RecentContact recent) {
                        // Shown through the child fragment manager, so the message dialog belongs
                        // to this dialog. The empty tag means it cannot be looked up again by tag.
                        ImMessageDialog.newInstance(recent.getContactId(), recent.getFromNick(),recent.getSessionType()).show(ContactDialog.this.getChildFragmentManager(), "");
                    }

                    @Override
                    public void onUnreadCountChange(RecentContact recent) {

                    }
                });
                return fragment;
            }
        };
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only an actual change of tab swaps fragments; reselecting the current tab does
                // nothing.
                int pos = tab.getPosition();
                selectFragment(pos);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        onRecentContactsLoaded((List<RecentContact>) o);
                    }

                    public void onRecentContactsLoaded(List<RecentContact> contacts) {
                        // The helper receives the recent list and the current user's friends, and
                        // its two counts decide the starting tab. For example, counts {0, 4}
                        // select tab 1, while {2, 4} or {0, 0} select tab 0.
                        int[] counts = com.netease.nim.uikit.recent.RecentContactsHelper.getUnreadCounts(contacts, com.netease.nim.uikit.NimUIKit.getContactProvider().getUserInfoOfMyFriends());
                        int unread = counts[0];
                        int notTip = counts[1];
                        if(unread==0 && notTip>0){
                            TabLayoutHelper.selectTab(tabLayout,1);
                        }else{
                            TabLayoutHelper.selectTab(tabLayout,0);
                        }

                        // Same profile request as ContactActivity: one-to-one sessions only, sent
                        // even when the list is empty.
                        List<String> accounts = new ArrayList<>();
                        for (RecentContact recentContact : contacts) {
                            if (recentContact.getSessionType() == SessionTypeEnum.P2P) {
                                accounts.add(recentContact.getContactId());
                            }
                        }
                        NIMClient.getService(UserService.class).fetchUserInfo(accounts);
                    }

                    @Override
                    public void onFailed(int i) {
                        // On failure or exception the dialog falls back to tab 0, the same tab
                        // shown before the query returned.
                        TabLayoutHelper.selectTab(tabLayout,0);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        TabLayoutHelper.selectTab(tabLayout,0);
                    }
                });
        // Shows tab 0's fragment straight away so the container is not empty while the query runs.
        // This call also sets recentFragment for the first time.
        selectFragment(0);
    }

    private void selectFragment(int pos) {
        // The cast relies on createFragment building only RecentContactsFragment instances.
        recentFragment = (RecentContactsFragment) pagerAdapter.showFragment(pos);
    }

    /**
     * Created in onViewCreated before any call to selectFragment, which dereferences it.
     */
    private FragmentSwitchAdapter pagerAdapter;
}
