/*
 * Supplies ListView rows for message details. Each row is a data-bound item layout showing one
 * bean's portrait, time and text, and recycled rows are found again through a holder stored in the
 * view tag.
 */
package com.cymevio.claw.ui.nim;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quararen.image.ImageLoader;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ItemDetailMsgBinding;
import com.cymevio.claw.models.ImMsgDetailBean.MsgListDetailBean;

import java.util.List;

public class MsgDetailAdapter extends BaseAdapter {

    private Context context;

    private List<MsgListDetailBean> messages;

    public MsgDetailAdapter(Context context, List<MsgListDetailBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    /**
     * Replaces the list reference rather than copying it, then refreshes; null gives zero rows.
     */
    public void setData(List<MsgListDetailBean> messages){
        this.messages=messages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getDetail(position);
    }

    public MsgListDetailBean getDetail(int position){
        // Returns null for a null list or a position at or past its end, and getView then skips
        // binding.
        return messages !=null &&position< messages.size()? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DetailViewHolder holder;
        ItemDetailMsgBinding binding;
        // A new row inflates the binding and stores it in a holder set as the tag; a recycled row
        // gets its binding back from that tag.
        if (convertView == null) {
            holder = new DetailViewHolder();
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_detail_msg, parent, false);
            convertView = binding.getRoot();
            holder.setBinding(binding);
            convertView.setTag(holder);
        }else {
            holder = (DetailViewHolder) convertView.getTag();
            binding = (ItemDetailMsgBinding) holder.getBinding();
        }
       MsgListDetailBean detail= getDetail(position);
        if (detail!=null){

            // The portrait URL goes through UrlUtils and is shown circle-cropped, with the big
            // portrait as placeholder.
            ImageLoader.with(context)
                    .placeholder(R.mipmap.pic_portrait_big)
                    .load(UrlUtils.resolveImageUrl(detail.getPortrait()))
                    .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .into(binding.avatar);
            binding.time.setText(detail.getDateline());
            binding.content.setText(detail.getMsg());
            // Makes link spans in the message text respond to taps.
            binding.content.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return convertView;
    }
    private class DetailViewHolder{
        private ViewDataBinding binding;

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
