/*
 * Binds one game-history record per row: a status badge styled as success or failure, the cost
 * shown as coupons or coins, and the doll's cover image, plus a detail flag taken from the
 * adapter-wide selectable switch. The holder reads selectable from its enclosing adapter each time
 * it binds, so rows already bound keep their old flag until they are bound again.
 */
package com.cymevio.claw.ui.game.wawa;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quararen.image.ImageLoader;
import com.gallania.base.adapter.BindingListAdapter;
import com.gallania.base.adapter.BindingViewHolder;
import com.cymevio.claw.R;
import com.prinonix.lib.sdk.constants.CatchStatus;
import com.cymevio.claw.databinding.ItemGameRecordBinding;
import com.cymevio.claw.models.game.GameHistoryBean;
import com.cymevio.claw.utils.UrlUtils;

import java.util.List;

public class GameHistoryAdapter extends BindingListAdapter<GameHistoryBean, GameHistoryAdapter.GameHistoryViewHolder> {
    /**
     * Passed to each row's showDetail binding on every bind; false until a caller turns it on.
     */
    private boolean selectable = false;

    public GameHistoryAdapter(List<GameHistoryBean> data) {
        super(R.layout.item_game_record, data);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Non-static so each holder can read the adapter's selectable field while binding.
     */
    class GameHistoryViewHolder extends BindingViewHolder {

        public GameHistoryViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindViewData(Object object) {
            // The cast relies on the adapter being typed to GameHistoryBean items.
            bindRecord((GameHistoryBean) object);
        }

        public void bindRecord(GameHistoryBean record) {
            ((ItemGameRecordBinding) mBinding).setShowDetail(selectable);
            // Only Catch gets the success background, colour and text; every other status falls
            // through to the failed style.
            switch (CatchStatus.valueOf(record.getStatus())) {
                case Catch:
                    ((ItemGameRecordBinding) mBinding).statusTv.setBackgroundResource(R.drawable.background_game_history_success);
                    ((ItemGameRecordBinding) mBinding).statusTv.setTextColor(mContext.getResources().getColor(R.color.status_success));
                    ((ItemGameRecordBinding) mBinding).statusTv.setText(R.string.status_success);
                    break;
                default:
                    ((ItemGameRecordBinding) mBinding).statusTv.setBackgroundResource(R.drawable.background_game_history_failed);
                    ((ItemGameRecordBinding) mBinding).statusTv.setTextColor(mContext.getResources().getColor(R.color.status_failed));
                    ((ItemGameRecordBinding) mBinding).statusTv.setText(R.string.status_failed);
                    break;
            }

            // A positive coupon count wins over coins: coupon 2 shows the coupon icon and "x2",
            // while coupon 0 shows the coin icon and "x" followed by getCoinString().
            if (record.getCoupon() > 0) {
                ((ItemGameRecordBinding) mBinding).coinCountTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.ic_coupon_small), null, null, null);
                ((ItemGameRecordBinding) mBinding).coinCountTv.setText("x" + record.getCoupon());
            } else {
                ((ItemGameRecordBinding) mBinding).coinCountTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.ic_coin), null, null, null);
                ((ItemGameRecordBinding) mBinding).coinCountTv.setText("x" + record.getCoinString());
            }

            // The same default cover serves as placeholder and error image, so both a pending and
            // a failed load show it instead of the doll.
            ImageLoader.with(mContext).load(UrlUtils.toMediumImageUrl(record.getWawa().pic)).placeholder(R.mipmap.ic_wawa_cover_default).error(R.mipmap.ic_wawa_cover_default).into(((ItemGameRecordBinding) mBinding).dollIv);
            // The base holder gets the record only after the row-specific views above are set.
            super.bindViewData(record);
        }
    }
}
