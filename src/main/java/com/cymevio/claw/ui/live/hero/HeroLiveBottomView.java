/*
 * Bottom bar that adds two coin-price TextViews to BaseLiveBottomView and shows the play price
 * from the presenter's room. When UserSession reports the wardrobe medal, it shows the original
 * price struck through beside the discounted price; otherwise only the regular price with "/次"
 * appended is shown. The extra TextViews are bound in findViews, which createViewHolder calls.
 */
package com.cymevio.claw.ui.live.hero;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.ui.live.base.bottom.BaseLiveBottomView;

public class HeroLiveBottomView extends BaseLiveBottomView {
    TextView coinPrivilegeTv;

    public HeroLiveBottomView(Context context) {
        super(context);
    }

    public HeroLiveBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeroLiveBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeroLiveBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public Object createViewHolder() {
        // Returns findViews' result, so the base views and the two extra fields are bound in the
        // same pass.
        return findViews();
    }

    TextView coinOriginalTv;

    @Override
    public BottomViews findViews() {
        BottomViews bottomViews = super.findViews();
        coinPrivilegeTv = findViewById(R.id.cost_coin_privilege_tv);
        coinOriginalTv = findViewById(R.id.cost_coin_ori_tv);

        return bottomViews;
    }

    @Override
    protected void refreshCoinPrice() {
        // Worked example with coin 20 and discountCoin 15: the struck original reads "20/次" and
        // the main count reads "15" with no suffix.
        if (UserSession.hasWardrobeMedal()) {

            coinPrivilegeTv.setVisibility(VISIBLE);
            coinOriginalTv.setVisibility(VISIBLE);
            // OR-ing in the strike-through flag keeps the paint's existing flags instead of
            // replacing them.
            coinOriginalTv.getPaint().setFlags(coinOriginalTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


            if (coinOriginalTv != null && presenter.getRoom() != null
                    && presenter.getRoom().wawa != null) {
                coinOriginalTv.setText(String.format("%d/次", presenter.getRoom().wawa.coin));
            }
            views.coinCountText.setText(String.format("%d", presenter.getRoom().wawa.discountCoin));

        } else {
            // This branch does not touch the two extra TextViews' visibility, so they keep
            // whatever state they already had; coin 20 shows "20/次".
            views.coinCountText.setText(String.format("%d/次", presenter.getRoom().wawa.coin));
        }

    }


    @Override
    public int requestLayoutId() {
        return R.layout.include_hero_live_bottom;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.HeroLive;
    }
}
