/*
 * Shows deposited prizes with a check image, cover, name, coin value and expiry, and keeps the
 * selection as a flag on each Prize. A tap on the check image flips that flag, redraws the list
 * and reports the change through the listener. selectAll sets every flag at once for the
 * presenter. getPrizes exposes the backing list directly.
 */
package com.cymevio.claw.ui.exchange;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quararen.image.ImageLoader;
import com.gallania.base.adapter.BindingViewHolder;
import com.gallania.base.glide.GlideRoundTransform;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.PrizeExchangeBinding;
import com.cymevio.claw.models.prizes.Prize;
import com.cymevio.claw.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 可兑换
 */

public class PrizeAdapter extends BaseQuickAdapter<Prize, BaseViewHolder> {

    ExchangeSelectListener selectListener;

    PrizeAdapter(List<Prize> data) {
        super(R.layout.item_exchange_prize, data);
    }

    /**
     * Creates a PrizeViewHolder for every row, which the cast in convert relies on.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new PrizeViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Prize item) {
        bindItem((PrizeViewHolder) helper, item);
    }

    public int getPrizeCount() {
        return getItemCount();
    }

    /**
     * Returns the backing list itself, not a copy; the presenter copies from it into its
     * selection.
     */
    public List<Prize> getPrizes() {
        return mData;
    }

    protected void bindItem(PrizeViewHolder vh, Prize p) {
        vh.bind(p);
    }

    /**
     * Collects the ids of flagged prizes, skipping null entries.
     */
    public List<Integer> getSelectedIds() {
        List<Integer> ids = new ArrayList<>();
        for (Prize p : getData()) {
            if (p != null && p.isSelect()) {
                ids.add(p.id);
            }
        }
        return ids;
    }

    /**
     * Changes only the flags and redraws; selection lists kept elsewhere are untouched.
     */
    void selectAll(boolean selected) {
        List<Prize> itemList = getData();
        for (int i = 0; i < itemList.size(); i++) {
            itemList.get(i).setSelect(selected);
        }
        notifyDataSetChanged();
    }

    void setListener(ExchangeSelectListener listener) {
        this.selectListener = listener;
    }

    class PrizeViewHolder extends BindingViewHolder<PrizeExchangeBinding, Prize> {

        public PrizeViewHolder(View view) {
            super(view);

        }

        @Override
        public void bindViewData(Prize prize) {
            bind(prize);
        }

        public void bind(Prize p) {
            // The icon follows only the model flag, so a recycled row always shows its own prize's
            // state.
            if (p.isSelect()) {
                mBinding.checkImage.setImageResource(R.mipmap.ic_checked);
            } else {
                mBinding.checkImage.setImageResource(R.mipmap.ic_unchecked);
            }
            ImageLoader
                    .with(PrizeAdapter.this.mContext)
                    .load(UrlUtils.toMediumImageUrl(p.pic))
                    .transform(new GlideRoundTransform(PrizeAdapter.this.mContext, 10, GlideRoundTransform.Gravity.ALL))
                    .placeholder(R.mipmap.ic_wawa_cover_default)
                    .error(R.mipmap.ic_wawa_cover_default)
                    .into(mBinding.coverImage);

            mBinding.nameText.setText(p.name);
            mBinding.coinText.setText(p.coin + "");

            mBinding.expTimeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_clock, 0, 0, 0);
            mBinding.expTimeText.setText(p.expTime + "");

            mBinding.checkImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag first, redraws all rows, then tells the listener the new
                    // state.
                    boolean checked = !p.isSelect();
                    p.setSelect(checked);
                    notifyDataSetChanged();

                    if (selectListener != null) {
                        selectListener.onPrizeSelected(p, checked);
                    }

                }
            });
        }
    }
}
