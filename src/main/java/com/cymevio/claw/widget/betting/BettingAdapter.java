/*
 * Binds a list of integers to item cells, showing each value as text and marking one position as
 * selected. setSelectedPosition stores the index and redraws every row. During convert, each
 * holder compares its own adapter position with that stored index to decide its selected state.
 */
package com.cymevio.claw.widget.betting;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ItemBettingLayoutBinding;

import java.util.List;

public class BettingAdapter extends BaseQuickAdapter<Integer, BettingAdapter.ItemViewHolder> {

    /**
     * Starts at 0, so the first cell shows as selected until a caller moves it; an index outside
     * the list selects no cell.
     */
    private int selectedPosition = 0;

    public BettingAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_betting_layout, data);
    }

    @Override
    protected void convert(ItemViewHolder helper, Integer item) {
        bindItem(helper, item);
    }

    protected void bindItem(ItemViewHolder holder, Integer item) {
        // The adapter position, not a lookup of the value, decides selection, so duplicate values
        // in the list can still be told apart.
        holder.bind(item, holder.getAdapterPosition());
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends BaseViewHolder {
        ItemBettingLayoutBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                binding = DataBindingUtil.bind(itemView);
            } catch (Exception e) {
            }
        }

        void setItemSelected(boolean selected) {
            binding.tvValue.setSelected(selected);
        }

        public void bind(Integer item, int position) {
            binding.tvValue.setText(item + "");
            // Exactly one cell matches at a time, because every cell is rebound after
            // setSelectedPosition calls notifyDataSetChanged.
            if (position == selectedPosition) {
                setItemSelected(true);
            } else {
                setItemSelected(false);
            }
        }
    }
}
