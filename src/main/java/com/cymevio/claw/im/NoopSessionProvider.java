/*
 * Gives the NIM UI kit a session provider with gifting turned off: gifts report disabled, the
 * balance is zero, there is no gift list, and both panel methods do nothing.
 */
package com.cymevio.claw.im;

import android.view.View;

import com.netease.nim.uikit.app.SessionProvider;

import com.quararen.base.callback.Callback;

import java.util.List;

/**
 * <p/>
 * Session 默认都不显示
 */
public class NoopSessionProvider implements SessionProvider<Callback<Boolean>> {
    @Override
    public boolean isGiftEnabled() {
        return false;
    }

    @Override
    public long getCoinBalance() {
        return 0;
    }

    @Override
    public List getGifts(String pack) {
        // Returns null rather than an empty list for every pack.
        return null;
    }

    @Override
    public void onGiftPanelCreated(View view) {

    }

    /**
     * The callback is never invoked.
     */
    @Override
    public void showGiftPanel(View view, String category, String verifyEntity, int tabIndex, Callback<Boolean> callback) {

    }
}
