/*
 * Builds HighLight overlays on the host activity for first-use guides. Each show method makes a
 * new HighLight with one target, layout, position and shape, shows it and stores it in highlight.
 * toggleGuide then advances or removes that overlay, and the click callbacks route back to it.
 * showGuide runs once per helper through shown, while showGuideOnce and showViewGuideOnce
 * coordinate through AppConfig guide tags 1 and 2.
 */
package com.cymevio.claw.utils.guide;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;

import com.quararen.base.ActivityHandler;
import com.quararen.util.ScreenUtils;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.utils.ValueCallback2;

/**
 * Description: 界面新手引导助手
 */

public class GuideHelper {
    private ActivityHandler host;
    private boolean shown = false;
    private zhy.com.highlight.HighLight highlight;


    public GuideHelper(@NonNull ActivityHandler host) {
        this.host = host;
    }

    /**
     * 展示页面引导
     */
    public void showGuide(int targetId, @LayoutRes int layoutRes) {
        if (host == null) return;
        // shown is set only after the guide is shown and is never cleared, so a helper shows this
        // guide at most once.
        if (shown) return;
        AppConfig.getInstance().dismissSwitchCameraGuide();
        // autoRemove is off, so the overlay stays until a click runs toggleGuide.
        highlight = new zhy.com.highlight.HighLight(host.getActivityContext())
                .autoRemove(false)
                .intercept(true)
                .setClickCallback(new zhy.com.highlight.interfaces.HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        toggleGuide();
                    }
                })
                .addHighLight(targetId, layoutRes, new CenterBelowPosition(50), new CameraGuideHighlight());
        highlight.show();
        shown = true;
    }

    /**
     * Unlike showGuide, this has no once-only check and sets no click callback; autoRemove(true)
     * leaves removal to the library.
     */
    public void showViewGuide(View view, @LayoutRes int layoutRes) {
        if (host == null) return;
        AppConfig.getInstance().dismissDisplayShareGuide();
        highlight = new zhy.com.highlight.HighLight(host.getActivityContext())
                .autoRemove(true)
                .intercept(true)
                .addHighLight(view, layoutRes, new zhy.com.highlight.position.OnBottomPosCallback(60), new zhy.com.highlight.shape.CircleLightShape());
        highlight.show();
    }

    /**
     * 一次性引导(只会显示一次)
     */
    public void showGuideOnce(int targetId, @LayoutRes int layoutRes, ValueCallback2<Boolean> callback) {
        if (this.host == null) return;
        // Proceeds only when shouldShowGuide(2) is false and shouldShowGuide(1) is true; the click
        // handler below stores tag 2.
        if (AppConfig.getInstance().shouldShowGuide(2)) return;
        if (!AppConfig.getInstance().shouldShowGuide(1)) return;
        highlight = new zhy.com.highlight.HighLight(host.getActivityContext())
                .autoRemove(false)
                .intercept(true)
                .setClickCallback(new zhy.com.highlight.interfaces.HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        if (callback != null)
                            callback.onValue(true);
                        // Tag 2 is stored only on click, not when the guide is shown.
                        AppConfig.getInstance().setShowGuideTag(2);
                        toggleGuide();
                    }
                })
                .addHighLight(targetId, layoutRes, new zhy.com.highlight.position.OnTopPosCallback(), new RoundRectHighlight(R.drawable.ic_mine_ww_guide));
        highlight.show();
    }

    /**
     * 展示指定控件的引导
     */
    public void showViewGuideOnce(View view, @LayoutRes int layoutRes, ValueCallback2<Boolean> callback) {
        if (this.host == null) return;
        // Tag 1 is stored unconditionally before the overlay is shown, and showGuideOnce tests it
        // through shouldShowGuide(1).
        AppConfig.getInstance().setShowGuideTag(1);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Distance from the view's bottom edge to the screen bottom: a screen of 1920, view top
        // 1700 and height 120 give 100. Before layout, the view's height reads 0.
        float bottomGap = ScreenUtils.getScreenHeight() - location[1] - view.getHeight();
        // bottomGap becomes the position's padding and the view's screen x becomes its offset;
        // CircleHighlight(0) is not the -1 sentinel, so the circle gets radius 0.
        highlight = new zhy.com.highlight.HighLight(host.getActivityContext())
                .autoRemove(false)
                .intercept(true)
                .setClickCallback(new zhy.com.highlight.interfaces.HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        if (callback != null)
                            callback.onValue(true);
                        toggleGuide();
                    }
                })
                .addHighLight(view, layoutRes, new RightAlignedPosition(bottomGap, location[0]), new CircleHighlight(0));
        highlight.show();
    }

    /**
     * 切换状态
     */
    public void toggleGuide() {
        if (highlight != null) {
            // Advances while the overlay is showing and has further steps; otherwise, including
            // when it is already hidden, it calls remove.
            if (highlight.isShowing() && highlight.isNext()) {
                highlight.next();
            } else {
                highlight.remove();
            }
        }
    }
}
