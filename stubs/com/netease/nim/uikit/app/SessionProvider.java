// Stand-in for the NetEase NIM UI kit (the app-customised chat UI of the IM service, not served): the app's gift panel in a chat;
// C is the app's callback type.
package com.netease.nim.uikit.app;

import android.view.View;

import java.util.List;

public interface SessionProvider<C> {
    boolean isGiftEnabled();

    long getCoinBalance();

    List getGifts(String pack);

    void onGiftPanelCreated(View view);

    void showGiftPanel(View anchor, String category, String verifyEntity, int tabIndex, C callback);
}
