// Stand-in for the NetEase NIM UI kit (the app-customised chat UI of the IM service, not served): the recent-contact list, one row per
// contact with its unread count, kept up to date by the SDK's recent-contact observer; a tap goes to the callback.
package com.netease.nim.uikit.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the recent contacts as plain text rows in a bare ListView, each the contact's nick plus
 * its unread count; unlike the UI kit's fragment, it never calls onUnreadCountChange.
 */
public class RecentContactsFragment extends Fragment {
    private RecentContactsCallback callback;
    private ListView list;
    private final Observer<List<RecentContact>> contactObserver = this::show;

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

    /** Marks every recent contact read. */
    public void clearAllUnreadCount() {
        NIMClient.getService(MsgService.class).clearAllUnreadCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(inflater.getContext());
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> contacts) {
                show(contacts);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(contactObserver, true);
        return list;
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(contactObserver, false);
        super.onDestroyView();
    }

    /**
     * Rows keep the order of the list passed in, with no sorting of their own; the UI kit's
     * fragment sorts its contacts, newest first.
     */
    private void show(final List<RecentContact> contacts) {
        List<String> rows = new ArrayList<>();
        for (RecentContact contact : contacts) {
            int unread = contact.getUnreadCount();
            rows.add(unread > 0 ? contact.getFromNick() + " (" + unread + ")" : contact.getFromNick());
        }
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (callback != null) {
                callback.onItemClick(contacts.get(position));
            }
        });
    }

    public interface RecentContactsCallback {
        void onItemClick(RecentContact recent);

        void onUnreadCountChange(RecentContact recent);
    }
}
