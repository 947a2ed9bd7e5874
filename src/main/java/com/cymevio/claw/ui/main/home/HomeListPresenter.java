/*
 * Loads one tab's rooms page by page through RoomApi and passes them to an attached
 * HomeContract.View2. A single loading flag lets only one request run at a time, and nextPage
 * tracks the next page to ask for, which callers read through getPage. initData must run before
 * loading so the tab comes from the intent, and attach casts its argument, so the view must
 * implement View2.
 */
package com.cymevio.claw.ui.main.home;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.quararen.frame.mvp.MvpView;
import com.quararen.http.HttpCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.toast.ToastUtil;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.Logger;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.base.mvp.IBaseView;
import com.cymevio.claw.api.RoomApi;
import com.cymevio.claw.models.HomeListData;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.core.RoomTabs;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页房间列表的Presenter。
 * loading: 防止重复发起请求。
 * tab: 记录请求当前fragment的{@link RoomTabs.Tab}
 * nextPage: 当前fragment要加载的页码
 */
@SuppressWarnings("unchecked")
public class HomeListPresenter extends BaseMvpPresenter implements HomeContract.Presenter {
    private static final String TAG = HomeListPresenter.class.getSimpleName();
    private boolean loading = false;
    private int nextPage = 1;
    /**
     * Starts as an empty Tab so getTab and tab.id never hit null before initData replaces it or
     * when no intent is given.
     */
    private RoomTabs.Tab tab = new RoomTabs.Tab();

    @Override
    public void attach(IBaseView iView) {
        // The cast throws ClassCastException for any view that does not implement View2.
        attachView((HomeContract.View2) iView);
    }

    /**
     * 从intent中解析当前的tab
     */
    @Override
    public boolean initData(Intent intent) {
        if (intent != null) {
            // The tab arrives as a JSON string extra and replaces the default Tab.
            tab = JsonUtil.fromJson(intent.getStringExtra(":key_machine_type"), RoomTabs.Tab.class);
            Logger.debug("tabId " + tab.id);
        }
        return true;
    }

    @NonNull
    public RoomTabs.Tab getTab() {
        return tab;
    }

    public int getMachineType() {
        return tab.machineType;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void loadRooms(final int tabId, final int page, boolean forceRefresh) {
        // The tab id is recorded even when the request below is dropped.
        tab.id = tabId;
        if (loading) {
            // A page-1 request that arrives while another is running is dropped silently. For
            // later pages the load-more footer is closed so it does not keep spinning.
            if (page > 1) {
                ((HomeContract.View2) view).finishLoadMore();
            }
        } else {
            loading = true;
            RoomApi.getRecommendRooms(tabId, page, forceRefresh, new HttpCallback<HomeListData<Room>>() {
                @Override
                public void onSuccess(HomeListData<Room> data) {
                    handleRooms(data);
                }

                private void handleRooms(HomeListData<Room> data) {
                    // Only the filtered copy is shown, but the end-of-list decision below uses the
                    // raw server list size.
                    List<Room> rooms = filterAvailable(data.list);
                    // The response can arrive after detach, so the view is checked before each
                    // use.
                    if (HomeListPresenter.this.view != null) {
                        ((HomeContract.View2) view).showRooms(rooms, page == 1, data.serverTime);
                        ((HomeContract.View2) view).finishRefresh(false);

                        // Fewer than six raw items marks the last page. For example, if page 1
                        // returns 10 items, load-more is closed and nextPage goes from 1 to 2. If
                        // it returns 4, setNoMoreData is called and nextPage stays at 1.
                        if (data.list.size() < 6) {
                            ((HomeContract.View2) view).setNoMoreData();
                        } else {
                            ((HomeContract.View2) view).finishLoadMore();
                            nextPage++;
                        }
                    }
                    Logger.info(TAG, tab.id + "" + "  " + "response.list.size()" + data.list.size() + "  " + "rooms:" + rooms.size() + "   页码 page" + page);
                }

                @Override
                public void onFinish(HttpFinishInfo response) {
                    super.onFinish(response);
                    // onFinish also handles unsuccessful responses, as the isSuccess check shows,
                    // so the flag is cleared on both outcomes and the next loadRooms can run.
                    loading = false;
                    if (view != null) {
                        ((HomeContract.View2) view).hideLoading();
                    }
                    if (!response.isSuccess()) {
                        ToastUtil.show(getActivityHandler().getActivityContext(), response.getMessage());
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    if (view != null) {
                        ((HomeContract.View2) view).finishRefresh(true);
                        ((HomeContract.View2) view).finishLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public int getPage() {
        return nextPage;
    }

    /**
     * Lets a caller move the page counter directly, bypassing the increment done on full pages.
     */
    public void setNextPage(int page) {
        this.nextPage = page;
    }

    @Override
    public void refresh(boolean forceRefresh) {
        // A refresh restarts from page 1 unless a request is already in flight and it is dropped.
        if (!loading) {
            nextPage = 1;
        }
        loadRooms(tab.id, 1, forceRefresh);
    }

    /**
     * Returns a new list in the original order, without null rooms and without rooms that
     * Room.available rejects. The input list is left unchanged.
     */
    private List<Room> filterAvailable(List<Room> rooms) {
        List<Room> result = new ArrayList<>();
        for (int i = 0; i < rooms.size(); i++) {
            Room room = rooms.get(i);
            if (room != null && Room.available(room)) {
                result.add(room);
            }
        }
        return result;
    }

    public void attachView(HomeContract.View2 view) {
        super.attach(view);
    }

    @Override
    public void detach() {
        super.detach();
    }
}
