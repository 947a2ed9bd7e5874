/*
 * Operate view that keeps all of BaseGameOperateView's behaviour and only chooses its own layout
 * and the HeroLive live type; the four constructors forward their arguments to the base unchanged.
 */
package com.cymevio.claw.ui.live.hero;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.ui.live.base.operate.BaseGameOperateView;

public class HeroGameOperateView extends BaseGameOperateView {
    public HeroGameOperateView(@NonNull Context context) {
        super(context);
    }

    public HeroGameOperateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeroGameOperateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passes defStyleRes through; the platform View constructor that takes this parameter exists
     * from API 21.
     */
    public HeroGameOperateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The layout and the live type are the only two things this subclass changes.
     */
    @Override
    public int requestLayoutId() {
        return R.layout.herolive_layout_operate_view;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.HeroLive;
    }

}
