/*
 * Loads and live-updates the room viewer list for a TopViewerView. bindRoom stores the room id,
 * asks the view to refresh and subscribes this object to the room's socket messages. refresh and
 * loadMore page through MemberApi.getOnlineList to fill the ViewerAdapter and the online count.
 * Join and room-update messages add viewers or change the count, and a latency listener on the
 * OPERATE channel forwards network quality. configure must run before getAdapter, because the
 * adapter is built once with the values set there.
 */
package com.cymevio.claw.ui.live.base.viewer;

import android.content.Intent;

import com.braberex.socket.core.LatencyListener;
import com.braberex.socket.core.SocketCenter;
import com.braberex.socket.event.Subscribe;
import com.quararen.data.model.HttpListData;
import com.quararen.http.HttpCallback;
import com.quararen.util.Logger;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.R;
import com.cymevio.claw.api.MemberApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.socket.SocketManager;
import com.cymevio.claw.utils.UserConverter;
import com.cymevio.claw.widget.CustomLoadMoreView;

import java.io.IOException;

public class TopViewerPresenter extends BaseMvpPresenter<TopViewerContract.TopViewerView> {

    private ViewerAdapter adapter;
    private Room room;

    /**
     * Stays 0 until bindRoom receives a non-null room, and every list request uses it.
     */
    private int roomId;
    /**
     * Next page to request. refresh resets it to 1, and it advances only after a response for the
     * current page is handled while a view is attached.
     */
    private int page ;
    private boolean loading = false;
    private boolean exhausted;
    /**
     * Last known total, set by a recounting page-one response or by socket messages; the view
     * reads it back when its network text expires.
     */
    private int onlineCount = 0;

    private boolean heroLive;

    private int itemLayoutId = R.layout.item_live_viewer_avatar;

    @Override
    public boolean initData(Intent param) {
        return true;
    }

    // 网络状态监听
    private LatencyListener latencyListener = (priority, latency) -> {
        Logger.tag("NetLatency").log("latency: " +  priority +  "  latency:" + latency);
        if (view != null) {
            view.setNetStatus(priority);
        }
    };

    public void configure(int layout, boolean heroLive) {
        itemLayoutId = layout;
        this.heroLive = heroLive;

        // 监听网络状态
        SocketManager.applyConfig("OPERATE", latencyListener, true);
    }

    public void bindRoom(Room r) {
        room = r;
        // A null room clears the room field but keeps the previous roomId and socket subscription.
        if (r != null) {
            this.roomId = r.id;
            if (view != null) {
                view.refreshViewers();
            }

            // Unregistering first means that switching rooms leaves only the new room's
            // subscription.
            SocketCenter.unregister(this);
            // 订阅房间号
            SocketCenter.register(this, r.id);
        }
    }

    public ViewerAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ViewerAdapter(itemLayoutId, heroLive);
            adapter.setPreLoadNumber(10);
            adapter.setLoadMoreView(new CustomLoadMoreView());
        }
        return adapter;
    }

    public User getViewerAt(int position) {
        // Reads the field directly, so getAdapter must have created the adapter first.
        return adapter.getItem(position);
    }

    // 刷新列表，从第一页开始请求
    public void refresh(boolean refreshTitle) {
        page = 1;
        exhausted = false;
        requestViewers(refreshTitle);
    }

    public void loadMore() {
        requestViewers(false);
    }

    private void requestViewers(boolean recount) {
        // The requested page is captured so a response is applied only if page has not moved; for
        // example, if page 3 is pending and refresh resets page to 1, the page-3 response is
        // dropped.
        final int requested = page;
        MemberApi.getOnlineList(roomId, page, new HttpCallback<HttpListData<User>>() {
            @Override
            public void onSuccess(HttpListData<User> data) {
                if (view != null && requested == page) {
                    if (recount) {
                        view.setOnlineCount(onlineCount = data.getTotal());
                    }

                    // Page one replaces the list and scrolls to the start, while later pages are
                    // appended.
                    if (page == 1) {
                        adapter.setViewers(data.list);
                        // 每次刷新房间顶部列表回到顶部 保证新人始终能看到
                        view.scrollToTop();
                    } else {
                        adapter.appendViewers(data.list);
                    }
                    // A page shorter than 20 marks the end. refresh clears exhausted, so load more
                    // stays off only until the next refresh.
                    if (data.list.size() < 20) {
                        exhausted = true;
                    }
                    adapter.loadMoreComplete();
                    // page advances only when a response is applied, so a dropped or unanswered
                    // response leaves it unchanged.
                    page++;
                }
            }
        });
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public boolean isExhausted() {
        return exhausted;
    }

    // 加入房间后更新在线人数，并把自己加入列表
    @Subscribe
    public void onRoomJoinResp(Msg.RoomJoinResp roomJoinResp) {
        Logger.log("onMessage RoomJoinResp");

        if (roomJoinResp != null && roomJoinResp.getExt() != null) {
            try {
                // The ext bytes are parsed as RoomJoinRespExt; a parse failure is printed and
                // otherwise ignored.
                Msg.RoomJoinRespExt ext = Msg.RoomJoinRespExt.parseFrom(roomJoinResp.getExt());
                if (view != null && ext != null && ext.getLiveData() != null) {
                    onlineCount = ext.getLiveData().getOnline();
                    view.setOnlineCount(onlineCount);

                    // Adds the session user at the head of the list, after the count is updated.
                    getAdapter().addSelf();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onRoomJoinNotify(Msg.RoomJoinNotify event) {
        // The user's own join is skipped here because onRoomJoinResp already adds them; other
        // users go to the head of the list, and the list scrolls to them.
        if (event.getUser().getUid() != UserSession.getUid() && view != null) {
            User user = UserConverter.fromProto(event.getUser());
            getAdapter().addViewer(user);
            view.scrollToTop();
        }
    }

    @Subscribe
    public void onRoomUpdateNotify(Msg.RoomUpdateNotify event) {
        if (view != null && event != null && event.getLiveData() != null) {
            onlineCount = event.getLiveData().getOnline();
            view.setOnlineCount(onlineCount);
        }
    }


    @Override
    public void detach() {
        // 反注册监听网络状态
        SocketManager.applyConfig("OPERATE", latencyListener, false);
        SocketCenter.unregister(this);
        super.detach();
    }
}
