/*
 * Shows a list of strings with one flow_item row per string. The adapter base calls convert for
 * each row, which passes the string through bindItem to the holder; the holder writes it into its
 * data binding as the word and as the tag of tvWord.
 */
package com.cymevio.claw.ui.prizes;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.FlowItemBinding;

import java.util.List;

public class FlowItemAdapter extends BaseQuickAdapter<String, FlowItemAdapter.FlowItemViewHolder> {

    @Override
    protected void convert(FlowItemViewHolder helper, String item) {
        bindItem(helper, item);
    }
    public FlowItemAdapter(@Nullable List<String> data) {
        super(R.layout.flow_item, data);
    }

    protected void bindItem(FlowItemViewHolder holder, String content) {
        holder.setText(content);
    }

    class FlowItemViewHolder extends BaseViewHolder {

        FlowItemBinding binding;
        public FlowItemViewHolder(View itemView) {
            super(itemView);
            try {
                // If binding throws, the exception is dropped and binding stays null, so setText
                // then leaves that row untouched.
                binding = DataBindingUtil.bind(itemView);
            } catch (Exception ignored) {}
        }

        private void setText(String text) {
            if (binding != null) {
                binding.tvWord.setTag(text);
                binding.setWord(text);
                binding.executePendingBindings();
            }

        }
    }
}
