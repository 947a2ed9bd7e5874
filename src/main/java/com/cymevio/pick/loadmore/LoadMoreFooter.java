/*
 * Defines the load-more footer for a BaseViewHolder-based adapter: it supplies the
 * pick_view_load_more layout and only an end view id, and its convert toggles just that end view,
 * since the loading and fail ids are 0.
 */
package com.cymevio.pick.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.cymevio.claw.R;

/**
 * Desc:加载更多
 */
public class LoadMoreFooter extends LoadMoreView {

    /**
     * 获取布局文件
     */
    @Override
    public int getLayoutId() {
        return R.layout.pick_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        // Returns 0 because the layout is given no loading view here; convert below never reads
        // this id.
        return 0;
    }

    @Override
    protected int getLoadFailViewId() {
        return 0;
    }

    /**
     * 加载结束时显示的View的ID
     */
    @Override
    protected int getLoadEndViewId() {
        return R.id.cl_load_more_end;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // Replaces the per-status toggling with one rule: the end view is shown only in STATUS_END
        // and hidden for every other status.
        switch (getLoadMoreStatus()) {
            // 状态4时显示结束View，其余状态隐藏
            case STATUS_END:
                holder.setVisible(getLoadEndViewId(), true);
                break;
            default:
                holder.setVisible(getLoadEndViewId(), false);
                break;
        }
    }
}
