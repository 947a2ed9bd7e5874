package com.cymevio.claw.im;

import android.view.View;

import com.netease.nim.uikit.app.g_2;

import la.shanggou.live.widget.Callback;

import java.util.List;

/**
 * <p/>
 * Session 默认都不显示
 */
public class NoopSessionProvider implements g_2 {
    /**
     * Every method here does nothing: false, 0 and null are returned, and the view handlers never
     * call the callback.
     */
    @Override
    public boolean a() {
        return false;
    }

    @Override
    public long b() {
        return 0;
    }

    @Override
    public List a(String pack) {
        return null;
    }

    @Override
    public void a(View view) {

    }

    @Override
    public void a(View view, String category, String verifyEntity, int tabIndex, Callback<Boolean> callback) {

    }
}
