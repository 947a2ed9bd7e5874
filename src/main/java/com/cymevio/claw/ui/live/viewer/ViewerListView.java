/*
 * A horizontal RecyclerView of viewer avatars for the live room, filled page by page from the room
 * manager. While attached, it listens both to viewer-list changes and to danmaku messages. A
 * change with flag 1 replaces the list and resets paging, and any other flag appends a page.
 * Scrolling near the end asks the room manager for the next page number, and a page shorter than
 * 20 entries turns paging off. A room-join message inserts the current user's info at the head of
 * the list.
 */
package com.cymevio.claw.ui.live.viewer;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.prinonix.lib.sdk.WawaClient;
import com.prinonix.lib.sdk.bean.WwListData;
import com.prinonix.lib.sdk.bean.WwUser;
import com.prinonix.lib.sdk.bean.danmaku.BaseMessage;
import com.prinonix.lib.sdk.bean.danmaku.WwRoomJoinMessage;
import com.prinonix.lib.sdk.danmaku.WwDanmakuManager;
import com.prinonix.lib.sdk.game.MessageCallback;
import com.prinonix.lib.sdk.game.ViewerChangerListener;
import com.prinonix.lib.sdk.room.WwRoomManager;
import com.prinonix.lib.sdk.user.UserInfoProvider;
import com.prinonix.lib.sdk.user.WwUserManager;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevio.claw.R;
import la.shanggou.live.widget.FinalCircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于展示直播间观众列表的Recyclerview.
 */
public class ViewerListView extends RecyclerView implements ViewerChangerListener {

    public ViewerListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAdapter(context);
    }

    public ViewerListView(Context context) {
        this(context, null);
    }

    public ViewerListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private ViewerListAdapter adapter;
    /**
     * Number of the last page requested. Page 1 is the first page, and this resets to 1 whenever a
     * flag-1 change arrives.
     */
    private int pageIndex = 1;

    /**
     * 初始化adapter
     */
    private void initAdapter(Context context) {
        adapter = new ViewerListAdapter(new ArrayList<UserInfoProvider.UserInfo>());
        // Load-more is triggered once scrolling comes within 10 items of the end of the list.
        adapter.setPreLoadNumber(10);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once loadMoreEnd has turned loading off, no request is made, so pageIndex only
                // grows while more pages are expected. For example, after page 1 arrives, reaching
                // the end requests page 2.
                if (adapter.isLoadMoreEnable()) {
                    pageIndex++;
                    WawaClient.getManager(WwRoomManager.class).requestViewer(pageIndex);
                }
            }
        }, this);

    }

    /**
     * 观众头像列表的adapter.
     */
    class ViewerListAdapter extends BaseQuickAdapter<UserInfoProvider.UserInfo, BaseViewHolder> {
        private RequestOptions requestOptions;

        public ViewerListAdapter(@Nullable List<UserInfoProvider.UserInfo> data) {
            super(R.layout.claw_item_viewer, data);
            requestOptions = new RequestOptions();
            requestOptions.error(R.mipmap.pic_portrait);
            requestOptions.placeholder(R.mipmap.pic_portrait);
            requestOptions.circleCrop();
        }


        /**
         * 添加当前用户信息
         */
        public synchronized void addMyUserInfo() {
            // Inserts at index 0 so the current user heads the list. Nothing is added when no user
            // info is available.
            UserInfoProvider.UserInfo userInfo = WawaClient.getManager(WwUserManager.class).getMyUserInfo();
            if (userInfo != null) {
                addData(0, userInfo);
            }
        }

        @Override
        protected BaseViewHolder createBaseViewHolder(View view) {
            return new ViewerHolder(view);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserInfoProvider.UserInfo item) {
            // The cast holds because createBaseViewHolder builds every holder as a ViewerHolder.
            ViewerHolder holder = (ViewerHolder) helper;
            bindItem(holder, item);
        }

        protected void bindItem(ViewerHolder holder, UserInfoProvider.UserInfo item) {
            holder.bindAvatar(item);
        }

        class ViewerHolder extends BaseViewHolder {
            private FinalCircleImageView avatarView;

            public ViewerHolder(View view) {
                super(view);
                avatarView = view.findViewById(R.id.avatar_iv);
            }

            public void bindAvatar(UserInfoProvider.UserInfo user) {
                com.quararen.image.ImageLoader.with(mContext).placeholder(R.mipmap.pic_portrait).error(R.mipmap.pic_portrait).load(user.getPortrait()).into(avatarView);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        WawaClient.getManager(WwRoomManager.class).regist(this, true);
        WawaClient.getManager(WwDanmakuManager.class).regist(messageCallback, true);
        setupRecyclerView();
    }

    /**
     * 配置Recyclerview，设置adapter和layoutmanager.
     */
    private void setupRecyclerView() {
        // initAdapter already runs in the constructor, so this only builds an adapter if none
        // exists.
        if (adapter == null) {
            initAdapter(getContext());
        }
        // With no item animator, setNewData and inserts redraw straight away without change
        // animations.
        setItemAnimator(null);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setHasFixedSize(true);
        // The adapter outlives detach and attach, so it is set again on every attach, after the
        // layout manager.
        setAdapter(adapter);
    }

    @Override
    protected void onDetachedFromWindow() {
        WawaClient.getManager(WwRoomManager.class).regist(this, false);
        WawaClient.getManager(WwDanmakuManager.class).regist(messageCallback, false);
        super.onDetachedFromWindow();
    }

    @Override
    public void onViewerChange(WwListData<WwUser> viewerList, int viewerFlag) {
        // Copies the page into a fresh list, so the adds below never change viewerList itself.
        List<UserInfoProvider.UserInfo> users = new ArrayList<>();
        users.addAll(viewerList.getList());
        if (adapter != null) {
            // Flag 1 means a fresh first page: paging restarts and the list is replaced. For
            // example, flag 1 with an empty page and a logged-in user shows just that user.
            if (viewerFlag == 1) {
                pageIndex = 1;
                if (users.isEmpty() && WawaClient.getManager(WwUserManager.class).getMyUserInfo() != null) {
                    users.add(WawaClient.getManager(WwUserManager.class).getMyUserInfo());
                }
                adapter.setNewData(users);
                scrollToPosition(0);
            } else {
                adapter.addData(users);
            }
            // Ends the current loading state before deciding whether more pages remain.
            adapter.loadMoreComplete();
            // A page of fewer than 20 users is taken as the last one: 20 keeps load-more on, while
            // 7 ends it. The size of the original page is checked, so a user added to an empty
            // first page does not count.
            if (viewerList.getList().size() < 20) {
                adapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void onError(int error, Throwable t) {

    }

    private MessageCallback messageCallback = new MessageCallback() {
        @Override
        public void revMessage(BaseMessage message) {
            // Only room-join messages matter. The payload from getMessage must be non-null before
            // the current user is added.
            if (message instanceof WwRoomJoinMessage) {
                WwRoomJoinMessage roomJoinMessage = (WwRoomJoinMessage) message.getMessage();
                if (roomJoinMessage == null) {
                    return;
                }
                if (adapter != null) {
                    adapter.addMyUserInfo();
                }
            }
        }
    };
}
