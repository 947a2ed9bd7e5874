// Stand-in for the NetEase NIM UI kit (the app-customised chat UI of the IM service, not served): the recent-contact list, one row per
// contact; a tap goes to the callback.
package com.netease.nim.uikit.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends Fragment {
    private RecentContactsCallback callback;

    public static RecentContactsFragment newInstance(boolean notTip) {
        RecentContactsFragment fragment = new RecentContactsFragment();
        Bundle args = new Bundle();
        args.putBoolean("notTip", notTip);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    /** Marks every recent contact read; nothing is ever unread here. */
    public void clearAllUnreadCount() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ListView list = new ListView(inflater.getContext());
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(final List<RecentContact> contacts) {
                List<String> names = new ArrayList<>();
                for (RecentContact contact : contacts) {
                    names.add(contact.getFromNick());
                }
                list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, names));
                list.setOnItemClickListener((parent, view, position, id) -> {
                    if (callback != null) {
                        callback.onItemClick(contacts.get(position));
                    }
                });
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        return list;
    }

    public interface RecentContactsCallback {
        void onItemClick(RecentContact recent);

        void onUnreadCountChange(RecentContact recent);
    }
}
