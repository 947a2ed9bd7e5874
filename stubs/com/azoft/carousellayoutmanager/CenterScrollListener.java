// Stand-in for azoft CarouselLayoutManager (not served): when scrolling stops, scrolls on until an
// item sits in the centre.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() instanceof CarouselLayoutManager) {
            CarouselLayoutManager manager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            int offset = manager.getOffsetToCenter();
            if (offset != 0) {
                if (manager.getOrientation() == CarouselLayoutManager.HORIZONTAL) {
                    recyclerView.smoothScrollBy(offset, 0);
                } else {
                    recyclerView.smoothScrollBy(0, offset);
                }
            }
        }
    }
}
