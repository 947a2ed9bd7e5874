/*
 * Binds each wardrobe row into three icon slots (left, center, right) for a list that reports at
 * least four rows. The constructor converts fixed dp sizes to pixels and stores them in static
 * fields, which every holder reads when it loads an icon. The adapter supplies its own holder
 * type. convert hands each row to that holder's bindModel, which either hides a slot or shows and
 * fills it from the matching sub-model.
 */
package com.cymevio.claw.ui.displaycase.share;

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

public class DisplayCaseAdapter extends BaseQuickAdapter<Wardrobe3Model, BaseViewHolder> {

    /**
     * Icon target size in pixels, set in the constructor and read by loadIcon; being static, it is
     * shared by all instances.
     */
    private static int itemWidth;
    private static int itemHeight;

    public DisplayCaseAdapter(@Nullable List<Wardrobe3Model> data) {
        super(R.layout.item_display_case, data);
        /**shareView的item宽高*/
        itemWidth = DensityUtil.dp2px(65.3f);
        itemHeight = DensityUtil.dp2px(73.3f);
    }

    /**
     * 至少显示4行
     */
    @Override
    public int getItemCount() {
        // With a count of 2 from the base class this returns 4; counts of 4 or more pass through
        // unchanged.
        int count = super.getItemCount();
        if (count < 4) {
            count = 4;
        }
        return count;
    }

    @Override
    protected void convert(BaseViewHolder helper, Wardrobe3Model item) {
        // The cast holds because createBaseViewHolder below makes every holder this adapter
        // creates a DisplayCaseViewHolder.
        bindItem((DisplayCaseViewHolder)helper,item);

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new DisplayCaseViewHolder(view);
    }


    protected void bindItem(DisplayCaseViewHolder holder, Wardrobe3Model displayDoll) {

        holder.bindModel(displayDoll);

    }

    class DisplayCaseViewHolder extends BaseViewHolder {
        DisplayCaseItemBinding binding;

        public DisplayCaseViewHolder(View itemView) {
            super(itemView);
            try {
                // If binding throws, the exception is swallowed and binding keeps its null
                // default.
                binding = DataBindingUtil.bind(itemView);
            } catch (Exception e) {
                // 绑定失败时忽略
            }
        }

        private void bindModel(final Wardrobe3Model model) {

            // A null row hides all three slots and returns before the click reset and the per-slot
            // binding.
            if (model == null) {
                hideSlots();
                return;
            }

            int adapterPosition = getData().indexOf(model);
            // Clears any click listener a recycled row view still carried.
            itemView.setOnClickListener(null);

            // Each slot follows the same pattern: a missing sub-model hides it; otherwise the slot
            // is shown, its icon is loaded with the two medal resources from getRewardMedalRes,
            // and its count reads, for example, "x3" for a total of 3.
            if (model.leftModel == null) {
                hideSlot(binding.layoutLeft);
            } else {
                showSlot(binding.layoutLeft, adapterPosition, 0);
                loadIcon(model.leftModel.wawa.getIconUrl(), model.leftModel.wawa.getRewardMedalRes()[0], model.leftModel.wawa.getRewardMedalRes()[1], binding.ivLeft);
                binding.tvLeftCount.setText("x" + model.leftModel.total);
            }

            if (model.centerModel == null) {
                hideSlot(binding.layoutCenter);

            } else {
                showSlot(binding.layoutCenter, adapterPosition, 1);
                loadIcon(model.centerModel.wawa.getIconUrl(), model.centerModel.wawa.getRewardMedalRes()[0], model.centerModel.wawa.getRewardMedalRes()[1], binding.ivCenter);
                binding.tvCenterCount.setText("x" + model.centerModel.total);
            }

            if (model.rightModel == null) {
                hideSlot(binding.layoutRight);

            } else {
                showSlot(binding.layoutRight, adapterPosition, 2);
                loadIcon(model.rightModel.wawa.getIconUrl(), model.rightModel.wawa.getRewardMedalRes()[0], model.rightModel.wawa.getRewardMedalRes()[1], binding.ivRight);
                binding.tvRightCount.setText("x" + model.rightModel.total);
            }

            // Applies the pending binding changes now rather than on the next frame.
            binding.executePendingBindings();
        }

        private void loadIcon(String source, int leftR, int rightR, View view) {
            // A new setter is made per call and given the shared pixel size, the two medal
            // resource ids, the icon URL and the target view.
            new ImageBackgroundSetter().apply(itemWidth, itemHeight, leftR, rightR, source, view);
        }

        private void hideSlots() {
            binding.layoutLeft.setVisibility(View.INVISIBLE);
            binding.layoutCenter.setVisibility(View.INVISIBLE);
            binding.layoutRight.setVisibility(View.INVISIBLE);
        }

        /**
         * INVISIBLE rather than GONE keeps the slot's space in the row, and the slot's click
         * listener is cleared too.
         */
        private void hideSlot(View vSlot) {
            vSlot.setVisibility(View.INVISIBLE);
            vSlot.setOnClickListener(null);
        }

        private void showSlot(View vSlot, int wardrobePosition, int slotPosition) {
            vSlot.setVisibility(View.VISIBLE);
        }
    }
}
