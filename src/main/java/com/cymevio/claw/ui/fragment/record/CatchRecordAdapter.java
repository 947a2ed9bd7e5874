/*
 * Lists catch records, one row per DollItemData, showing the user's nickname, the time and the
 * portrait. Tapping a row's right-hand area opens the order's web page with the record's video
 * passed as JSON. Binding is done by the holder, reached through convert and bindItem.
 */
package com.cymevio.claw.ui.fragment.record;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quararen.image.ImageLoader;
import com.cymevio.base.util.JsonUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ItemListRecordBinding;
import com.cymevio.claw.models.doll.DollItemData;
import com.cymevio.claw.utils.OrderWebLauncher;

import java.util.List;

public class CatchRecordAdapter extends BaseQuickAdapter<DollItemData, CatchRecordAdapter.CatchRecordHolder> {

    CatchRecordAdapter(@Nullable List<DollItemData> data) {
        super(R.layout.item_list_record, data);
    }

    @Override
    protected void convert(CatchRecordHolder helper, DollItemData item) {
        bindItem(helper, item);
    }

    protected void bindItem(CatchRecordHolder helper, DollItemData item) {
        helper.bind(item);
    }

    class CatchRecordHolder extends BaseViewHolder {

        ItemListRecordBinding binding;

        public CatchRecordHolder(View view) {
            super(view);
            try {
                binding = DataBindingUtil.bind(view);
            } catch (Exception e) {

            }
            // The listener is set once per holder and reads the row's current item at click time,
            // so it stays correct as the holder is reused for other rows.
            binding.llRight.setOnClickListener(v -> {
                // NO_POSITION means the holder is not currently tied to an item, for example while
                // that item is being removed. The click is then ignored.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    DollItemData data = getItem(getAdapterPosition());
                    if (data != null) {
                        // The record's video is serialised to JSON and passed along with the order
                        // id; the last two arguments are fixed values.
                        OrderWebLauncher.launch(mContext, data.orderId, JsonUtil.toJson(data.video), 1, "0");
                    }
                }
            });
        }

        public void bind(DollItemData data) {
            // A row whose data has no user is cleared so a reused holder shows nothing stale.
            if (data == null || data.user == null) {
                binding.tvName.setText(null);
                binding.tvTime.setText(null);
                binding.avatar.setImageResource(R.mipmap.pic_portrait);
                return;
            }
            binding.tvName.setText(data.user.nickname);
            binding.tvTime.setText(data.dateline);
            // The portrait resource serves as both the placeholder and the error image, matching
            // what the empty-user branch shows.
            ImageLoader.with(mContext)
                    .placeholder(R.mipmap.pic_portrait)
                    .error(R.mipmap.pic_portrait)
                    .load(data.getMediumPortraitUrl()).into(binding.avatar);
        }
    }


}
