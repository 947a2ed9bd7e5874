package com.cymevio.claw.ui.live.giftrain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.base.viewer.BaseTopViewerView;
import com.cymevio.claw.ui.live.LiveType;

/**
 * 隐藏房间 上方 观众头像群 布局
 */
public class HideTopViewerView extends BaseTopViewerView {

    private TextView moneyTextView;

    public HideTopViewerView(@NonNull Context context) {
        super(context);
    }

    public HideTopViewerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HideTopViewerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.hidelive_view_top_viewer;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.SecondFloor;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.hidelive_item_live_viewer_avatar;
    }

    @Override
    public TopViewerWidgets createHolder() {
        TopViewerWidgets viewerWidgets = super.createHolder();
        // money_tv is looked up after super.createHolder builds the layout. Until then it is null:
        // setMoney skips it, and getMoneyTextView returns null.
        moneyTextView = findViewById(R.id.money_tv);
        return viewerWidgets;
    }

    public TextView getMoneyTextView() {
        return moneyTextView;
    }

    public void setMoney(String money) {
        if(moneyTextView != null) moneyTextView.setText(money);
    }

    @Override
    public Object createViewHolder() {
        // The holder is the same widgets object createHolder returns, so the money view is looked
        // up again on each call.
        return createHolder();
    }
}
