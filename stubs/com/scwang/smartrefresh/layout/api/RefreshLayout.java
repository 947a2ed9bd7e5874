// Stand-in for SmartRefreshLayout 1.x (not served for android.support): the refresh layout as its
// listener sees it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    boolean isRefreshing();
}
