/*
 * A vertical container that inflates a layout holding two BettingItemViews, timesView and
 * replayView. setData fills each row with its list and hides any row whose list is empty.
 * hasVisibleItems then reports whether either row is still shown.
 */
package com.cymevio.claw.widget.betting;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cymevio.claw.R;
import com.cymevio.claw.databinding.BettingMultipleBinding;

import java.util.List;

public class BettingMultipleView extends LinearLayout {
    private BettingMultipleBinding binding;

    public BettingMultipleView(Context context) {
        this(context, null);
    }

    public BettingMultipleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BettingMultipleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflateBinding(context);
    }

    // 填充数据binding
    private void inflateBinding(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_betting_multiple, this, true);
    }

    /**
     * Both rows share one listener; it can tell them apart by the type argument each
     * BettingItemView passes.
     */
    public void setBettingItemViewListener(BettingItemView.ItemClickListener itemClickListener) {
        binding.timesView.setItemClickListener(itemClickListener);
        binding.replayView.setItemClickListener(itemClickListener);
    }

    public void setData(List<Integer> timesList, List<Integer> replayList) {
        // An empty list skips setData, so that row keeps its earlier items but is hidden by the
        // visibility lines below.
        if (!timesList.isEmpty()) {
            binding.timesView.setData(timesList);
        }
        if (!replayList.isEmpty()) {
            binding.replayView.setData(replayList);
        }
        //如果数据集合是空的， 不显示
        binding.replayView.setVisibility(replayList.isEmpty() ? GONE : VISIBLE);
        binding.timesView.setVisibility(timesList.isEmpty() ? GONE : VISIBLE);
    }

    // 是否有可显示的条目
    public boolean hasVisibleItems() {
        // Reads the visibility set in setData, so it only reflects the data after setData has run.
        return binding.timesView.getVisibility() == VISIBLE || binding.replayView.getVisibility() == VISIBLE;
    }
}
