/*
 * A BaseQuickAdapter subclass whose bind step adds D-pad behaviour to each data item's view. It
 * makes the view focusable and sends clicks to the item listener with a data index. It also
 * watches Up presses and tells the escape listener when focus would leave the grid.
 */
package com.cymevio.claw.tv;

import android.support.annotation.LayoutRes;
import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevio.claw.tv.focus.OnFocusEscapeListener;

import java.util.List;

/**
 * A grid adapter for the D-pad: each cell takes focus, OK clicks it, and moving up out of the
 * grid tells the escape listener.
 */
public abstract class TvGridAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private com.cymevio.claw.tv.OnItemClickListener itemClickListener;
    private OnFocusEscapeListener focusEscapeListener;

    protected TvGridAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void setOnItemClickListener(com.cymevio.claw.tv.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnFocusEscapeListener(OnFocusEscapeListener listener) {
        focusEscapeListener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Header, footer and other fixed view types keep only the base binding.
        if (isFixedViewType(holder.getItemViewType())) {
            return;
        }
        View itemView = holder.itemView;
        itemView.setFocusable(true);
        itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read at click time and offset by the headers: with one header,
                // adapter position 3 is data item 2.
                itemClickListener.onItemClick(v, holder.getAdapterPosition() - getHeaderLayoutCount());
            }
        });
        itemView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_DPAD_UP || event.getAction() != KeyEvent.ACTION_DOWN
                    || focusEscapeListener == null) {
                return false;
            }
            View next = v.focusSearch(View.FOCUS_UP);
            // No view above, or one under a different parent, means focus would leave the grid;
            // the key is consumed so the default focus move does not run.
            if (next == null || next.getParent() != v.getParent()) {
                focusEscapeListener.onFocusEscape();
                return true;
            }
            return false;
        });
    }
}
