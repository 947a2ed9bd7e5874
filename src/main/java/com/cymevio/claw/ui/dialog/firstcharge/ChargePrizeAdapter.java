/*
 * Binds prize entries to the cells of the first-charge grids. Each cell shows its description and
 * either an icon loaded through ImageLoader or a local drawable.
 */
package com.cymevio.claw.ui.dialog.firstcharge;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.gallania.base.adapter.BindingListAdapter;
import com.gallania.base.adapter.BindingViewHolder;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.PrizeItemBinding;
import com.cymevio.claw.utils.UrlUtils;

import java.util.List;

public class ChargePrizeAdapter extends BindingListAdapter<ChargePrizeItem, ChargePrizeAdapter.PrizeViewHolder> {

    public ChargePrizeAdapter(@Nullable List<ChargePrizeItem> data) {
        super(R.layout.rv_item_first_charge, data);
    }

    /**
     * The base adapter calls bindViewData, which casts the item and forwards it to bindPrize.
     */
    class PrizeViewHolder extends BindingViewHolder {

        public PrizeViewHolder(View view) {
            super(view);
        }

        public void bindPrize(ChargePrizeItem prizeItem) {
            ((PrizeItemBinding) mBinding).tvDesc.setText(prizeItem.getDesc());
            // A non-empty icon string takes the loader path. So does an item whose iconRes is 0.
            // Otherwise the drawable resource is set directly.
            if (!TextUtils.isEmpty(prizeItem.getIcon())|| prizeItem.getIconRes() == 0) {
                ImageLoader.with(ChargePrizeAdapter.this.mContext)
                        .load(UrlUtils.getFullUrl(prizeItem.getIcon()))
                        .scaleType(ImageScaleType.CENTER_INSIDE)
                        .into(((PrizeItemBinding) mBinding).ivIcon);
            } else {
                ((PrizeItemBinding) mBinding).ivIcon.setImageResource(prizeItem.getIconRes());
            }
            // Calls the base bindViewData rather than this class's override; the override would
            // call bindPrize again without end.
            super.bindViewData(prizeItem);
        }

        @Override
        public void bindViewData(Object bean) {
            this.bindPrize((ChargePrizeItem) bean);
        }
    }

}
