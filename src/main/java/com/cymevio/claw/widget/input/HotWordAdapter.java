/*
 * Binds each string to a flow_item row through data binding. Each word is kept as the tag of its
 * text view, so a click reports the word to the registered OnWordClickListener.
 */
package com.cymevio.claw.widget.input;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.FlowItemBinding;

import java.util.List;

public class HotWordAdapter extends BaseQuickAdapter<String, HotWordAdapter.HotWordViewHolder> {

    private OnWordClickListener listener;

    @Override
    protected void convert(HotWordViewHolder helper, String item) {
        bindWord(helper, item);
    }

    public HotWordAdapter(@Nullable List data) {
        super(R.layout.flow_item, data);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    protected void bindWord(HotWordViewHolder holder, String word) {
        holder.bindText(word);
    }

    public void setOnWordClickListener(OnWordClickListener listener) {
        this.listener = listener;
    }

    class HotWordViewHolder extends BaseViewHolder{

        FlowItemBinding binding;

        public HotWordViewHolder(View itemView) {
            super(itemView);
            try {
                // If binding fails, the exception is swallowed and binding stays null. bindText
                // then does nothing, and the row has no click handler.
                binding = DataBindingUtil.bind(itemView);
                binding.tvWord.setOnClickListener(v -> {
                    if (listener != null) {
                        // The word is read from the tag that bindText sets. The listener field is
                        // read at click time, so a listener set after the rows exist still gets
                        // clicks.
                        listener.onWordClick((String) v.getTag());
                    }
                });
            } catch (Exception e) {

            }
        }

        private void bindText(String txt) {
            if (binding != null) {
                binding.tvWord.setTag(txt);
                binding.setWord(txt);
                // Applies the new word at once instead of on the next frame, so a recycled row
                // does not briefly show its old word.
                binding.executePendingBindings();
            }
        }
    }

    public interface OnWordClickListener {
        void onWordClick(String word);
    }
}
