/*
 * A frame view showing a title, a subtitle and a horizontal row of integer choices, configured
 * once at construction by the bettingType attribute. The type picks the head or chase strings, and
 * it is also the key for reading the remembered choice from AppConfig. setData loads the values
 * and preselects the remembered one. A tap moves the selection and reports the tapped value with
 * the type to the listener.
 */
package com.cymevio.claw.widget.betting;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quararen.util.DensityUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.databinding.BettingItemBinding;
import com.cymevio.claw.widget.flow.SpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class BettingItemView extends FrameLayout {
    /**
     * Only the value 1 selects the head/times strings; any other value, including the default 0,
     * selects the chase/period strings.
     */
    public static final int TYPE_HEAD = 1;

    private BettingAdapter adapter;
    private BettingItemBinding binding;
    private int type;

    public interface ItemClickListener {
        void onItemSelected(Integer item, int type);
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public BettingItemView(@NonNull Context context) {
        this(context, null);
    }

    public BettingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BettingItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BettingItemView);
        // Falls back to 0 when the attribute is absent, so such a view behaves as the non-head
        // type.
        type = a.getInt(R.styleable.BettingItemView_bettingType, 0);
        a.recycle();

        bindView(context, type);
    }

    private void bindView(Context context, int type) {
        // Passing this with attach=true makes the inflated layout a child of this frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_betting_item, this, true);

        // 设置显示的内容
        binding.setTitle((TYPE_HEAD == type ? getContext().getString(R.string.betting_head_desc) : getContext().getString(R.string.betting_chase_desc)));
        binding.setSubtitle((TYPE_HEAD == type ? getContext().getString(R.string.betting_times_desc) : getContext().getString(R.string.betting_period_desc)));

        setupRecyclerView();
    }


    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Adds a 5 dp gap between choices.
        binding.recyclerView.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(5.0F)));
        adapter = new BettingAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is updated before the callback runs, so the listener is told about
                // a row that is already marked.
                BettingItemView.this.adapter.setSelectedPosition(position);
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(BettingItemView.this.adapter.getItem(position), type);
                }
            }
        });
    }

    public void setData(List<Integer> data) {
        // The adapter is created by the constructor through bindView, so this check only fails if
        // setData runs before that.
        if (adapter != null) {
            adapter.setNewData(data);
            setDefaultChose(data);
        }
    }

    public void setDefaultChose(List<Integer> data) {
        // Example: for data [1, 5, 10] and a stored record of 5, index 1 is selected. If the
        // record is not in the list, the previous selectedPosition is kept unchanged.
        int chosenValue = AppConfig.getInstance().getBettingChoseRecord(type);
        if (data.contains(chosenValue)) {
            adapter.setSelectedPosition(data.indexOf(chosenValue));
        }
    }
}
