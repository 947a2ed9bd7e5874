/*
 * Binds betting options to RecyclerView rows through BaseQuickAdapter. Each row shows the alias,
 * name and multiplier, a progress bar for the option's share of all bettors, a bet-placed icon and
 * a selected look. convert hands each item to bindModel, which calls the holder's bind, so a
 * subclass can change binding by overriding bindModel. The holder reads totalPersons from the
 * enclosing adapter when it binds, so setTotalPersons has to be called before setNewData for new
 * rows to use the new total.
 */
package com.cymevio.claw.ui.betting;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ItemBettingBinding;
import com.cymevio.claw.models.betting.list.BettingListModel;

import java.math.BigDecimal;
import java.util.List;

public class BettingAdapter extends BaseQuickAdapter<BettingListModel, BettingAdapter.BettingViewHolder> {

    /**
     * Sum of personNum over all options and the denominator of every row's progress; 0 leaves
     * every bar empty.
     */
    private int totalPersons;

    BettingAdapter(@Nullable List<BettingListModel> data) {
        super(R.layout.item_betting, data);
    }

    @Override
    protected void convert(BettingViewHolder helper, BettingListModel item) {
        bindModel(helper, item);
    }

    void setTotalPersons(int totalPersons) {
        this.totalPersons = totalPersons;
    }

    @Override
    public void setNewData(@Nullable List<BettingListModel> data) {
        super.setNewData(data);
    }

    protected void bindModel(BettingViewHolder holder, BettingListModel model) {
        holder.bind(model);
    }


    class BettingViewHolder extends BaseViewHolder {

        ItemBettingBinding binding;

        public BettingViewHolder(View view) {
            super(view);
            // If binding fails, binding stays null and bind draws nothing for this row.
            try {
                binding = DataBindingUtil.bind(view);
            } catch (Exception e) {

            }
        }

        /**
         * Swaps the bar's drawable and sets the selected flag on the layout and three texts, so
         * their selectors follow the item state.
         */
        private void setSelectedState(boolean isSelected) {
            if (!isSelected) {
                binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.progress_betting_normal));
            } else {
                binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.progress_betting_selected));
            }
            binding.aliasText.setSelected(isSelected);
            binding.itemLayout.setSelected(isSelected);
            binding.nameText.setSelected(isSelected);
            binding.timesText.setSelected(isSelected);
        }

        void bind(BettingListModel model) {
            if (binding != null) {
                // The first row takes the first-row background even when it is also the last,
                // because position 0 is checked first.
                if (getAdapterPosition() == 0) {
                    binding.itemLayout.setBackgroundResource(R.drawable.selector_list_item_betting_first);
                } else if (getAdapterPosition() == getItemCount() - 1) {
                    binding.itemLayout.setBackgroundResource(R.drawable.selector_list_item_betting_last);
                } else {
                    binding.itemLayout.setBackgroundResource(R.drawable.selector_list_item_betting);
                }
                //球球别名
                binding.aliasText.setText(model.alias);
                //球球名称
                binding.nameText.setText(model.name);
                //球球倍数
                binding.timesText.setText(mContext.getString(R.string.chose_betting_bound_times, model.bonusTimes));
                // With no bettors the bar is emptied, which also avoids dividing by zero.
                if (totalPersons > 0) {
                    // Example: personNum 1 out of totalPersons 3 gives 0.333…, which rounds
                    // half-up to 0.33, so progress is 33.
                    BigDecimal decimal = new BigDecimal((float) model.personNum / (float) totalPersons);
                    double share = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.progressBar.setProgress((int) Math.round(share * 100));
                } else {
                    binding.progressBar.setProgress(0);
                }
                //下注状态标识
                binding.betStateIcon.setVisibility(model.isBetState() ? View.VISIBLE : View.GONE);
                setSelectedState(model.isSelected);
            }
        }
    }

}
