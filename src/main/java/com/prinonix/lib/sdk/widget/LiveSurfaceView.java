/*
 * Exposes EzLiveSurfaceView under the SDK's widget package; every constructor and override only
 * calls the matching super method, so playback, lifecycle and camera switching behave exactly as
 * in the parent class.
 */
package com.prinonix.lib.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.prinonix.lib.sdk.bean.WwRoom;
import com.prinonix.lib.sdk.constants.CamareDirection;
import com.prinonix.lib.widget.EzLiveSurfaceView;

/**
 * The four constructors mirror the standard Android View forms, so the view can be created from
 * code or inflated from XML layouts.
 */
public class LiveSurfaceView extends EzLiveSurfaceView {
    public LiveSurfaceView(Context context) {
        super(context);
    }

    public LiveSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LiveSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setLoadBufferView(View v) {
        super.setLoadBufferView(v);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both arguments pass straight to the parent, which does all room and listener handling.
     */
    @Override
    public void start(WwRoom room, CameraStatusListener listener) {
        super.start(room, listener);
    }

    @Override
    public void switchCamare(CamareDirection direction) {
        super.switchCamare(direction);
    }
}
