// Stand-in for the NetEase NIM UI kit (the app-customised chat UI of the IM service, not served): the app's check before a message is sent:
// code 0 sends it, 1 means the sender is banned, 2 means the message is refused.
package com.netease.nim.uikit.app;

import android.content.Context;

public interface ImCheckSender {
    void check(String verify, String icon, CheckCallback callback);

    BannedListener getBannedListener();

    RefusedListener getRefusedListener();

    interface CheckCallback {
        void onResult(int code, String tips);
    }

    interface BannedListener {
        void onBanned(Context context, String reason);
    }

    interface RefusedListener {
        void onRefused(Context context, String reason);
    }
}
