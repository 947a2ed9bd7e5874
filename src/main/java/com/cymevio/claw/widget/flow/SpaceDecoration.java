/*
 * Adds the same gap to the right and bottom of every RecyclerView item and none on the left or
 * top, so the last column and last row also get trailing space.
 */
package com.cymevio.claw.widget.flow;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 *  RecyclerView的分割项
 *
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap in pixels, because the offsets written into outRect are read as pixels.
     */
    private int spacing;

    public SpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 只设置右边和底部的间隙
        outRect.right = spacing;
        outRect.bottom = spacing;
    }
}
