/*
 * Binds each fish-ball good to a cell of the shared mine grid layout, filling its name, price text
 * and picture; the data and its paging come from FishBallShopPresenter.
 */
package com.cymevio.claw.ui.mine.fishballshop;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevio.claw.R;
import com.cymevio.claw.models.FishBallModel;
import com.cymevio.claw.tv.TvGridAdapter;
import com.quararen.image.ImageLoader;

import java.util.List;

/**
 * One cell per good: its picture, name and price in fish balls.
 */
public class FishBallShopAdapter extends TvGridAdapter<FishBallModel> {

    public FishBallShopAdapter(List<FishBallModel> data) {
        super(R.layout.item_mine_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FishBallModel item) {
        // The price text comes already formatted from the model; the layout's status slot is left
        // unset here.
        helper.setText(R.id.name_txt, item.name)
                .setText(R.id.price_txt, item.getExchangeFishballTxt());
        ImageLoader.with(mContext).load(item.pic).into(helper.getView(R.id.pic_img));
    }
}
