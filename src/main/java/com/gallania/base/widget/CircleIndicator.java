/*
 * Draws one dot per page of the pager given to setViewPager, which redraws whenever a page is
 * selected. onDraw reads the adapter's count and the current item each time it draws, so no page
 * state is kept in this view.
 */
package com.gallania.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewPager, the current page's dot filled and the others faded.
 */
public class CircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Redraws on each page change, so the filled dot follows the selection.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pager or no adapter the count is 0, and nothing is drawn.
        int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // Each dot is as tall as the view. Dot centres sit three radii apart, and the whole row is
        // centred. Example: height 10, width 100 and 3 pages give radius 5, gap 15 and left (100 -
        // 30) / 2 = 35, so the centres are 35, 50 and 65.
        float radius = getHeight() / 2f;
        float gap = radius * 3;
        float left = (getWidth() - (count - 1) * gap) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == pager.getCurrentItem() ? 0xFFFFFFFF : 0x66FFFFFF);
            canvas.drawCircle(left + i * gap, radius, radius, paint);
        }
    }
}
