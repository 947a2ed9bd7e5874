/*
 * Scroll listener that asks for the next page once the last visible item is within remainCount
 * items of the end. isRefreshing is set on each request and must be cleared with stopRefresh after
 * the page arrives. loadComplete blocks further requests until setRefresh(true) is called.
 */
package com.cymevio.base.widget.callback;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 滑动请求分页数据
 */
public abstract class RvPageScrollListener extends RecyclerView.OnScrollListener {

    int remainCount = 0;
    boolean isRefreshing = false;
    boolean loadComplete = false;

    public RvPageScrollListener(int remainCount) {
        this.remainCount = remainCount;
        isRefreshing = false;
        loadComplete = false;

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Checked on every scroll event, so only one request is outstanding at a time.
        if (!isRefreshing && !loadComplete) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            int itemCount = manager.getItemCount();
            if (manager instanceof LinearLayoutManager) {
                int lastPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                // Counts the items after the last visible one. With 20 items and the last visible
                // at 17, this gives 20-1-17 = 2, which triggers a request when remainCount is 3. A
                // remainCount of 0 never triggers.
                if (itemCount - 1 - lastPosition < remainCount) {
                    isRefreshing = true;
                    requestNextPage();
                }
            } else if (manager instanceof GridLayoutManager) {
                int lastPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                if (itemCount - 1 - lastPosition < remainCount) {
                    isRefreshing = true;
                    requestNextPage();
                }
            }
        }
    }

    public void startRefresh() {
        setRefresh(true);
    }

    public void stopRefresh() {
        setRefresh(false);
    }

    /**
     * Starting a refresh also clears loadComplete, so a reload can page again.
     */
    public void setRefresh(boolean flag) {
        isRefreshing = flag;
        if (isRefreshing) {
            loadComplete = false;
        }

    }

    public void loadComplete() {
        loadComplete = true;
    }

    public abstract void requestNextPage();
}
