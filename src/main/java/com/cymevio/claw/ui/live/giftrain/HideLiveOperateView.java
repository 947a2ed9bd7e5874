/*
 * Operate panel for the hidden room. It gives BaseGameOperateView only its layout,
 * layout_hide_operate_view, and the SecondFloor live type, and all behaviour comes from the base
 * class. Its four constructors pass straight through to the matching super constructors, covering
 * both creation in code and inflation from XML, with or without a default style.
 */
package com.cymevio.claw.ui.live.giftrain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.ui.live.base.operate.BaseGameOperateView;

public class HideLiveOperateView extends BaseGameOperateView {
    public HideLiveOperateView(@NonNull Context context) {
        super(context);
    }

    public HideLiveOperateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HideLiveOperateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HideLiveOperateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.layout_hide_operate_view;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.SecondFloor;
    }
}
