/*
 * Normal-room game operate panel. Its constructors pass straight to the base view, and the two
 * overrides tell the base which layout to inflate and that it serves LiveType.Normal.
 */
package com.cymevio.claw.ui.live.normal.operate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.ui.live.base.operate.BaseGameOperateView;

public class GameOperateView extends BaseGameOperateView {

    public GameOperateView(@NonNull Context context) {
        super(context);
    }

    public GameOperateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameOperateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This constructor calls the View constructor that takes defStyleRes, which Android added in
     * API 21. It can only run on devices at that level or higher.
     */
    public GameOperateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.layout_operate_view;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.Normal;
    }
}
