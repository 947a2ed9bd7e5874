/*
 * Shows a guide layout over the activity's decor view. Tapping its known button forwards the click
 * to the given listener and removes the guide, and dismiss() removes it the other way. Both paths
 * drop the activity reference, so afterwards show and dismiss do nothing.
 */
package com.cymevio.claw.ui.live.giftrain;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymevio.claw.R;

/**
 * 箱雨下落帮助引导
 */
public class HideRoomGuide {
    private View guideView;
    private Activity activity;

    public HideRoomGuide(Activity activity) {
        this.activity = activity;
    }

    public void show(final View.OnClickListener onRuleClickListener) {
        if (activity == null || activity.isFinishing()) return;
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        LayoutInflater inflater = activity.getLayoutInflater();
        guideView = inflater.inflate(R.layout.guide_arrive_hide_room, null);
        decorView.addView(guideView);
        guideView.findViewById(R.id.iv_known).setOnClickListener(v -> {
            // The listener runs before the guide is removed.
            onRuleClickListener.onClick(v);
            decorView.removeView(guideView);
            guideView = null;
            // Clearing the activity turns later show and dismiss calls into no-ops.
            activity = null;
        });
    }

    public void dismiss() {
        // Also returns when the guide was never shown or was already removed.
        if (activity == null || guideView == null || activity.isFinishing())
            return;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.removeView(guideView);
        guideView = null;
        activity = null;
    }
}
