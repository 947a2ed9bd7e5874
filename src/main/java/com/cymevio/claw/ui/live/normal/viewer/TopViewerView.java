/*
 * Normal-room strip of top viewers. Its constructors forward to the base view, and the overrides
 * give the base its own layout, the Normal live type, and a separate layout for each viewer
 * avatar.
 */
package com.cymevio.claw.ui.live.normal.viewer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.ui.live.base.viewer.BaseTopViewerView;

public class TopViewerView extends BaseTopViewerView {
    public TopViewerView(@NonNull Context context) {
        super(context);
    }

    public TopViewerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopViewerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.view_top_viewer;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.Normal;
    }

    /**
     * This layout id is for a single viewer avatar item. It is separate from the strip's own
     * layout returned by requestLayoutId.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.item_live_viewer_avatar;
    }
}
