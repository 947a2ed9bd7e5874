/*
 * Operate panel for hidden rooms that uses its own layout and reports the SecondFloor live type.
 * Whether it shows depends only on setPlayer: players see it and everyone else does not. Its
 * setVisibility override discards all other calls, so callers outside this class cannot hide or
 * show it.
 */
package com.cymevio.claw.ui.live.giftrain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.base.operate.BaseGameOperateView;
import com.cymevio.claw.ui.live.LiveType;

public class HideRoomOperateView extends BaseGameOperateView{

    public HideRoomOperateView(@NonNull Context context) {
        super(context);
    }

    public HideRoomOperateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HideRoomOperateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HideRoomOperateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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

    /**
     * super.setVisibility is called directly, because this class's own setVisibility discards
     * every call and would change nothing.
     */
    public void setPlayer(boolean isPlayer){
        super.setVisibility(isPlayer?VISIBLE:GONE);
    }

    // 可见性只由 setPlayer 控制
    @Override
    public void setVisibility(int visibility) {
    }
}
