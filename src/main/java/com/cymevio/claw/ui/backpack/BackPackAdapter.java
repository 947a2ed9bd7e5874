/*
 * Binds each PackModel in the backpack list to one grid cell from R.layout.item_pack. convert
 * hands off to convertPack, which calls PackViewHolder.bind to load the icon, show or hide the
 * count badge and show or hide the tag label.
 */
package com.cymevio.claw.ui.backpack;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ItemPackBinding;
import com.cymevio.claw.models.PackModel;
import com.cymevio.claw.utils.UrlUtils;

import java.util.List;

public class BackPackAdapter extends BaseQuickAdapter<PackModel, BackPackAdapter.PackViewHolder> {

    @Override
    protected void convert(PackViewHolder holder, PackModel item) {
        convertPack(holder, item);
    }

    public BackPackAdapter(@Nullable List<PackModel> data) {
        super(R.layout.item_pack, data);
    }

    /**
     * Protected, so a subclass can change how a cell is filled without overriding convert.
     */
    protected void convertPack(PackViewHolder holder, PackModel item) {
        holder.bind(item);
    }

    /**
     * Holds the data binding for one cell; if DataBindingUtil.bind throws, binding stays null and
     * bind leaves the view untouched.
     */
    class PackViewHolder extends BaseViewHolder {
        ItemPackBinding binding;

        public PackViewHolder(View itemView) {
            super(itemView);
            try {
                binding = DataBindingUtil.bind(itemView);
            } catch (Exception e) {
            }
        }

        void bind(PackModel pack) {
            if (binding != null) {
                if (!TextUtils.isEmpty(pack.icon))
                    ImageLoader.with(mContext).scaleType(ImageScaleType.FIT_CENTER).load(UrlUtils.resolveImageUrl(pack.icon)).into(binding.coverImg);
                // Only the exact string "0" hides the badge; any other value, such as "3", is
                // shown as text.
                if (!"0".equals(pack.getNum())) {
                    binding.numTv.setText(pack.getNum());
                    binding.numTv.setVisibility(View.VISIBLE);
                } else {
                    binding.numTv.setVisibility(View.GONE);
                }
                // The label image comes from getTagRes and is set only while the label is visible.
                if (pack.isShowTag()) {
                    binding.coverLabel.setVisibility(View.VISIBLE);
                    binding.coverLabel.setImageResource(pack.getTagRes());
                } else {
                    binding.coverLabel.setVisibility(View.GONE);
                }
            }
        }
    }
}
