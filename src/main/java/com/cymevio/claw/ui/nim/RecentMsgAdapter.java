/*
 * Adapter for the recent-contact list. Each row shows the system user's avatar and nickname, the
 * time and text of the last message, and an unread badge. Tapping a row posts a read mark for that
 * overview to the server and opens the detail screen for the system user.
 */
package com.cymevio.claw.ui.nim;

import android.view.View;

import com.quararen.image.ImageLoader;
import com.quararen.request.RequestParams;
import com.quararen.http.HttpClient;
import com.cymevio.claw.utils.UrlUtils;
import com.gallania.base.adapter.BindingListAdapter;
import com.gallania.base.adapter.BindingViewHolder;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ItemRecentMsgBinding;
import com.cymevio.claw.models.ImMsgListBean;

import java.util.ArrayList;

public class RecentMsgAdapter extends BindingListAdapter<ImMsgListBean.MsgListItemBean, RecentMsgAdapter.RecentMsgViewHolder> {

    public RecentMsgAdapter() {
        // Starts with an empty list that has room for 4 items before it grows.
        super(R.layout.item_recent_msg, new ArrayList<ImMsgListBean.MsgListItemBean>(4));
    }

    // 开启聊天界面。
    private void openChat(ImMsgListBean.MsgListItemBean contact) {

        //// 标记已读状态。
        RequestParams requestParams = new RequestParams();
        // The overview id is sent as "ids"; the null callback means the result is ignored, and the
        // chat opens without waiting for it.
        requestParams.put("ids", contact.getOverview().getId());
        HttpClient.request("/user/im/msgRead", requestParams, null);

        // The numeric system uid becomes a string through concatenation, and the third argument is
        // an empty string.
        ImMessageDetailActivity.start(mContext, "" + contact.getOverview().getSystemUid(), "");
    }

    public class RecentMsgViewHolder extends BindingViewHolder<ImMsgListBean.MsgListItemBean, ItemRecentMsgBinding> {
        public RecentMsgViewHolder(View view) {
            super(view);
        }

        public void bindItem(final ImMsgListBean.MsgListItemBean contact) {
            // Rows missing the overview or the system user return at once and are left unbound.
            if (contact == null || contact.getOverview() == null || contact.getSystemUser() == null) return;

            ImageLoader.with(mContext)
                    .placeholder(R.mipmap.pic_portrait_big)
                    .error(R.mipmap.pic_portrait_big)
                    .load(UrlUtils.resolveImageUrl(contact.getSystemUser().getPortrait()))
                    .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .into(mBinding.avatar);

            mBinding.nickname.setText(contact.getSystemUser().getNickname());
            mBinding.time.setText(contact.getOverview().getDateline());
            mBinding.content.setText(contact.getOverview().getMsg());

            // The badge shows the count only when the overview status is 2, and is hidden
            // otherwise.
            if (contact.getOverview().getStatus() == 2) {
                mBinding.unreadCount.setText(contact.getCount() + "");
                mBinding.unreadCount.setVisibility(View.VISIBLE);
            } else {
                mBinding.unreadCount.setVisibility(View.GONE);
            }

            // 开启聊天界面。
            mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openChat(contact);
                }
            });
        }

        @Override
        public void bindViewData(ImMsgListBean.MsgListItemBean data) {
            // The base holder's bind hook, delegated to bindItem.
            bindItem(data);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
