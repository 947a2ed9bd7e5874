/*
 * Fills a shared grid cell for each doll. The deposit flag picks the status word, its colour, and
 * whether the price and coin icon show. Pictures are loaded through the owning fragment.
 */
package com.cymevio.claw.ui.mine.mydoll;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevio.claw.R;
import com.cymevio.claw.models.MyDollItemModel;
import com.cymevio.claw.tv.TvGridAdapter;
import com.cymevio.claw.util.ColorUtils;
import com.quararen.image.ImageLoader;

import java.util.List;

/**
 * One cell per doll. A doll in deposit reads 寄存中 with its coin value; an exchanged one reads
 * 已兑换 without it.
 */
public class MyDollAdapter extends TvGridAdapter<MyDollItemModel> {
    /**
     * Held only so pictures can be loaded through it.
     */
    private final MyDollFragment fragment;

    public MyDollAdapter(List<MyDollItemModel> data, MyDollFragment fragment) {
        super(R.layout.item_mine_grid, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDollItemModel item) {
        // Only a flag of exactly 1 counts as deposit; 0 or any other value shows the exchanged
        // state.
        boolean deposit = item.getIsDeposit() == 1;
        String status = deposit ? "寄存中" : "已兑换";
        // The colour is looked up from the same status string, so changing the words changes the
        // lookup key too. The coin text is set even when hidden.
        helper.setText(R.id.name_txt, item.getName())
                .setText(R.id.status_txt, status)
                .setTextColor(R.id.status_txt, ColorUtils.getColorByStatus(status))
                .setText(R.id.price_txt, String.valueOf(item.getCoin()))
                .setVisible(R.id.price_txt, deposit)
                .setVisible(R.id.price_img, deposit);
        ImageLoader.with(fragment).load(item.getPic()).into(helper.getView(R.id.pic_img));
    }
}
