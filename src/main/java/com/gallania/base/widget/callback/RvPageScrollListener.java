/*
 * Drives paged loading for a RecyclerView. On each scroll it counts the items left past the last
 * visible one and calls requestNextPage when fewer than remainCount remain. isRefreshing blocks
 * further requests until the caller calls stopRefresh or setRefresh(false) once the page has
 * arrived. loadComplete stops requests entirely until startRefresh or setRefresh(true) clears it.
 */
package com.gallania.base.widget.callback;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class RvPageScrollListener extends RecyclerView.OnScrollListener {

    /**
     * 需要滑动的item，剩余的个数，依次来添加
     */
    int remainCount = 0;

    /**
     * 是否在加载中，true 正在加载
     */
    boolean isRefreshing = false;

    /**
     * loadComplete true已经加载完成， 没有后续的数据
     */
    boolean loadComplete = false;


    /**
     * remainCount is the threshold of unseen trailing items at which the next page is requested.
     */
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

        if (isRefreshing) return;//正在加载中

        if (loadComplete) return;//已经加载完成


        // Only LinearLayoutManager and its subclasses are measured; any other layout manager never
        // triggers a request.
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

        int allcount = lm.getItemCount();


        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            int lastVisPos = llm.findLastVisibleItemPosition();

            // Example: with 20 items, last visible position 16 and remainCount 5, 20-1-16 = 3 is
            // below 5, so a page is requested. At position 14 the gap is 5 and nothing happens.
            if (allcount - 1 - lastVisPos < remainCount) {
                // Set before the call so that scroll events arriving during the load return early
                // at the isRefreshing check.
                isRefreshing = true;
                requestNextPage();
            }
        } else if (lm instanceof GridLayoutManager) {
            GridLayoutManager llm = (GridLayoutManager) lm;
            int lastVisPos = llm.findLastVisibleItemPosition();
            if (allcount - 1 - lastVisPos < remainCount) {
                isRefreshing = true;
                requestNextPage();
            }
        }

    }


    abstract public void requestNextPage();


    /**
     * 准备加载
     */
    public void startRefresh() {
        setRefresh(true);
    }

    /**
     * 结束加载，允许继续加载下一页
     */
    public void stopRefresh() {
        isRefreshing = false;
    }

    public void setRefresh(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
        // Starting a load clears loadComplete, so a reload from the top can page again after the
        // last page was reached.
        if (this.isRefreshing) {
            this.loadComplete = false;
        }
    }

    /**
     * 加载完成
     */
    public void loadComplete() {
        // After this call onScrolled returns early until a refresh is started again.
        this.loadComplete = true;

    }
}
