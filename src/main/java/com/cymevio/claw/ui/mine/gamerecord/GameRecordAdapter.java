/*
 * Fills a shared grid cell from each game-history record: the doll's name and picture, the date in
 * the status slot, and the coins spent as a plain number.
 */
package com.cymevio.claw.ui.mine.gamerecord;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevio.claw.R;
import com.cymevio.claw.tv.TvGridAdapter;
import com.prinonix.lib.sdk.bean.WwGameHistory;
import com.quararen.image.ImageLoader;

import java.util.List;

/**
 * One cell per game: the doll played for, the time and the coins spent.
 */
public class GameRecordAdapter extends TvGridAdapter<WwGameHistory> {

    public GameRecordAdapter(List<WwGameHistory> data) {
        super(R.layout.item_mine_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WwGameHistory item) {
        // A record without a doll shows an empty name instead of failing; the date is shown as the
        // record gives it.
        helper.setText(R.id.name_txt, item.getWawa() == null ? "" : item.getWawa().getName())
                .setText(R.id.status_txt, item.getDateline())
                .setText(R.id.price_txt, String.valueOf(item.getCoin()));
        // The picture is loaded only when the record carries a doll.
        if (item.getWawa() != null) {
            ImageLoader.with(mContext).load(item.getWawa().getPicUrl()).into(helper.getView(R.id.pic_img));
        }
    }
}
