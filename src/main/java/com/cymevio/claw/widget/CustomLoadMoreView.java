package com.cymevio.claw.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.cymevio.claw.R;

/**
 * The app's footer of a paged list: a loading, a failed and an end state.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
