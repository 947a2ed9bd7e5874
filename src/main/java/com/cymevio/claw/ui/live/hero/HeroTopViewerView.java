/*
 * Top viewer strip that keeps BaseTopViewerView's behaviour but supplies hero layouts both for the
 * strip and for each viewer item. Each time its widget holder is built, it also starts the title
 * marquee light animation.
 */
package com.cymevio.claw.ui.live.hero;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.ui.live.base.viewer.BaseTopViewerView;

public class HeroTopViewerView extends BaseTopViewerView {
    public HeroTopViewerView(@NonNull Context context) {
        super(context);
    }

    public HeroTopViewerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeroTopViewerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The holder is built by createHolder, so the title marquee starts when the holder is created.
     */
    @Override
    public Object createViewHolder() {
        return createHolder();
    }

    @Override
    public int requestLayoutId() {
        return R.layout.herolive_view_top_viewer;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.HeroLive;
    }

    @Override
    protected int getLayoutResId() {
        // Layout for each item in the strip, separate from the strip's own layout returned by
        // requestLayoutId.
        return R.layout.herolive_item_live_viewer_avatar;
    }

    @Override
    public TopViewerWidgets createHolder() {
        // The base holder is built first and the marquee is started afterwards; the drawable must
        // be an AnimationDrawable or the cast throws, and a null drawable is skipped.
        TopViewerWidgets widgets = super.createHolder();
        AnimationDrawable title = (AnimationDrawable) ((ImageView) findViewById(R.id.herolive_title_marque_light)).getDrawable();
        if (title != null) {
            title.start();
        }

        return widgets;
    }
}
