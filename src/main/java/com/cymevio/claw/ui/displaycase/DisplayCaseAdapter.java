/*
 * Binds display-case rows, where each Wardrobe3Model holds up to three items in left, center and
 * right slots. A slot with an item is shown with its icon, medal background and count, and a click
 * on it reports the row and column to OnWardrobeClickListener. A missing item leaves its slot
 * invisible and unclickable. getItemCount pads the list to at least four positions, and
 * getItemViewType sends every position except the header and the loading view to the row layout,
 * so a short case still draws empty shelf rows.
 */
package com.cymevio.claw.ui.displaycase;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quararen.util.DensityUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.DisplayCaseItemBinding;
import com.cymevio.claw.models.doll.Wardrobe3Model;
import com.cymevio.claw.ui.ImageBackgroundSetter;

import java.util.List;

/**
 * 展示柜的适配器
 */

public class DisplayCaseAdapter extends BaseQuickAdapter<Wardrobe3Model, DisplayCaseAdapter.DisplayViewHolder> {

    /**
     * Icon size in px, recomputed from 65.3 × 73.3 dp by each constructor call and shared by all
     * instances because the fields are static.
     */
    private static int itemWidth;
    private static int itemHeight;

    class DisplayViewHolder extends BaseViewHolder {
        DisplayCaseItemBinding binding;

        public DisplayViewHolder(View view) {
            super(view);
            try {
                binding = DataBindingUtil.bind(view);
            } catch (Exception e) {
            }
        }

        private void bindModel(final Wardrobe3Model model) {
            // A null model hides all three slots, which leaves an empty shelf row.
            if (model == null) {
                hideAllSlots();
            } else {
                // The data index, excluding the header, found with indexOf. This is the value the
                // activity passes to adapter.getItem(row).
                final int row = getData().indexOf(model);

                // Clears the row-level click so only the slots respond.
                itemView.setOnClickListener(null);
                if (model.leftModel == null) {
                    hideSlot(binding.leftSlot);
                } else {
                    showClickableSlot(binding.leftSlot, row, 0);
                    // Indexes getRewardMedalRes() at 0 and 1, so it needs at least two entries.
                    // The count reads like "x3" for a total of 3.
                    loadIconWithMedal(model.leftModel.wawa.getIconUrl(), model.leftModel.wawa.getRewardMedalRes()[0], model.leftModel.wawa.getRewardMedalRes()[1], binding.leftIcon);
                    binding.leftCount.setText("x" + model.leftModel.total);
                }

                if (model.centerModel == null) {
                    hideSlot(binding.centerSlot);
                } else {
                    showClickableSlot(binding.centerSlot, row, 1);
                    loadIconWithMedal(model.centerModel.wawa.getIconUrl(), model.centerModel.wawa.getRewardMedalRes()[0], model.centerModel.wawa.getRewardMedalRes()[1], binding.centerIcon);
                    binding.centerCount.setText("x" + model.centerModel.total);
                }

                if (model.rightModel == null) {
                    hideSlot(binding.rightSlot);
                } else {
                    showClickableSlot(binding.rightSlot, row, 2);
                    loadIconWithMedal(model.rightModel.wawa.getIconUrl(), model.rightModel.wawa.getRewardMedalRes()[0], model.rightModel.wawa.getRewardMedalRes()[1], binding.rightIcon);
                    binding.rightCount.setText("x" + model.rightModel.total);
                }

                binding.executePendingBindings();
            }
        }

        private void loadIconWithMedal(String loadUrl, int medalLeft, int medalRight, View view) {
            new ImageBackgroundSetter().setImageBackground(itemWidth, itemHeight, medalLeft, medalRight, loadUrl, view);
        }

        private void hideAllSlots() {
            binding.leftSlot.setVisibility(View.INVISIBLE);
            binding.centerSlot.setVisibility(View.INVISIBLE);
            binding.rightSlot.setVisibility(View.INVISIBLE);
        }

        private void hideSlot(View slot) {
            slot.setVisibility(View.INVISIBLE);
            // Clearing the listener stops a recycled holder from firing an old row and column
            // through a hidden slot.
            slot.setOnClickListener(null);
        }

        /**
         * row and column are captured at bind time. The column is 0 for left, 1 for center and 2
         * for right, and the activity passes it back to Wardrobe3Model.get.
         */
        private void showClickableSlot(View slot, final int row, final int column) {
            slot.setVisibility(View.VISIBLE);
            slot.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onWardrobeClick(row, column);
                }
            });
        }
    }

    @Override
    protected void convert(DisplayViewHolder helper, Wardrobe3Model item) {
        bindItem(helper, item);
    }

    public DisplayCaseAdapter(@Nullable List<Wardrobe3Model> data) {
        super(R.layout.item_display_case, data);

        itemWidth = DensityUtil.dp2px(65.3f);
        itemHeight = DensityUtil.dp2px(73.3f);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Enforces at least four positions plus the loading view. Example: a header and 1 row with
        // no loading view gives 2, so 4 is returned and two positions are padding.
        int minCount = 4 + getLoadMoreViewCount();
        if (count >= minCount) {
            return count;
        } else {
            return minCount;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header when one exists, and the last position is the loading view when
        // one exists. Every other position, padding included, gets type 0, the row layout.
        return getHeaderLayoutCount() > 0 && position == 0 ? HEADER_VIEW
                : (getLoadMoreViewCount() > 0 && position == getItemCount() - 1) ? LOADING_VIEW : 0;
    }

    protected void bindItem(DisplayViewHolder helper, Wardrobe3Model item) {
        helper.bindModel(item);
    }


    /**
     * Set by the activity. Slot clicks do nothing while it is null.
     */
    private OnWardrobeClickListener clickListener;

    public void setOnWardrobeClickListener(OnWardrobeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnWardrobeClickListener {
        void onWardrobeClick(int row, int column);
    }

}
