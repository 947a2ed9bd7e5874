/*
 * Adds weekend pricing to the normal room's bottom bar. After the base binds its views, the three
 * weekend text views are looked up. When room info arrives, a weekend room shows a banner with the
 * used and allowed counts and strikes through the regular coin price. refreshCoinPrice chooses
 * which price to show from the doll's sale and coin values. Weekend-room notifications from the
 * gateway then update the counts and price live.
 */
package com.cymevio.claw.ui.live.normal.bottom;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.ui.live.base.bottom.BaseLiveBottomView;

import java.util.concurrent.atomic.AtomicBoolean;

public class LiveBottomView extends BaseLiveBottomView {

    private TextView costPrivilegeTv;
    private TextView timesPrivilegeTv;
    private TextView costCoinWeekendTv;

    /**
     * Each flag is flipped once with getAndSet. The banner setup and the weekend price swap
     * therefore run at most once per view instance, however often room info or prices refresh.
     */
    private AtomicBoolean weekendBannerShown= new AtomicBoolean(false);
    private AtomicBoolean weekendCoinShown = new AtomicBoolean(false);

    public LiveBottomView(Context context) {
        super(context);
    }

    public LiveBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public LiveBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public Object createViewHolder() {
        return findViews();
    }

    @Override
    public int requestLayoutId() {
        return R.layout.include_live_bottom;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.Normal;
    }

    @Override
    public BottomViews findViews() {
        BottomViews views = super.findViews();
        costPrivilegeTv = findViewById(R.id.cost_privilege_tv);
        timesPrivilegeTv = findViewById(R.id.times_privilege_tv);
        costCoinWeekendTv = findViewById(R.id.cost_coin_weekend_tv);
        return views;
    }

    @Override
    public void setRoomInfo(Room roomInfo) {
        super.setRoomInfo(roomInfo);
        showWeekendInfo(roomInfo);
    }


    /**
     * 显示周末的按钮和价格
     */
    private void showWeekendInfo(Room roomInfo) {

        if (!weekendBannerShown.getAndSet(true)) {
            // The banner flag is already true at this point. If the presenter has no room on the
            // first call, weekend setup is not tried again for this view.
            if (presenter.getRoom() == null) {
                return;
            }
            if(presenter.getRoom().isWeekendRoom()){
                timesPrivilegeTv.setVisibility(VISIBLE);
                costPrivilegeTv.setVisibility(VISIBLE);
                costCoinWeekendTv.setVisibility(VISIBLE);
                // STRIKE_THRU_TEXT_FLAG is OR-ed into the existing paint flags, so the other
                // flags, such as anti-aliasing, are kept.
                views.coinCountText.getPaint().setFlags(
                        views.coinCountText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                timesPrivilegeTv.setText(getResources()
                        .getString(R.string.live_week_activity,roomInfo.getWeekendCount(),roomInfo.getWeekendLimit()));
            }
        }
    }

    @Override
    protected void refreshCoinPrice() {
        // There are three cases. A positive sale in a weekend room puts the sale in the weekend
        // field and the coin count, suffixed with 次, in the main field, once only. A positive sale
        // otherwise shows the sale price. A sale of zero or below shows the coin price. Example:
        // sale 8, coin 10 gives x8 and x10次 in a weekend room, x8 elsewhere, and x10 when sale is
        // 0.
        if (presenter.getRoom().wawa.sale > 0) {
            if (presenter.getRoom().isWeekendRoom()) {
                if(!weekendCoinShown.getAndSet(true)){
                    // Clears every compound drawable on the coin text, so the main field shows the
                    // count text alone.
                    views.coinCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    costCoinWeekendTv.setText(String.format("x%d", presenter.getRoom().wawa.sale));
                    views.coinCountText.setText(String.format("x%d次", presenter.getRoom().wawa.coin));
                }
            }else {
                views.coinCountText.setText(String.format("x%d", presenter.getRoom().wawa.sale));
            }
        } else {
            views.coinCountText.setText(String.format("x%d", presenter.getRoom().wawa.coin));
        }
    }

    /**
     * Unlike the once-only setup above, this overwrites the banner text and the weekend price on
     * every push. It does not change the visibility of the weekend views.
     */
    @Override
    public void onWeekRoomNotify(final Msg.WeekRoomNotify proto) {
        // 剩余次数
        timesPrivilegeTv.setText(getResources()
                .getString(R.string.live_week_activity,proto.getPlayCount(),proto.getLimitCount()));
        costCoinWeekendTv.setText(String.format("x%d",proto.getPrice()));
    }


}
