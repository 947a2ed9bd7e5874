/*
 * Adds grid spacing to RecyclerView items. Every item gets a bottom gap and the first column a
 * left gap. Header positions get a top gap, and the last positions get a bottom gap that replaces
 * the normal one.
 */
package com.cymevio.claw.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * RecyclerView Spacing Decoration
 */

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

	private static final String TAG = SpacingItemDecoration.class.getSimpleName();
	private int spacing;
	private int topSpace;
	private int bottomSpace;
	private int spanCount = 1;
	/**
	 * Top and bottom are converted from dp to pixels and truncated, while itemSpace is kept as
	 * given.
	 */
	private SpacingItemDecoration(Context context, int topItemSpace, int bottomItemSpace, int itemSpace) {
		Resources resources = context.getResources();
		topSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topItemSpace, resources.getDisplayMetrics());
		bottomSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomItemSpace, resources.getDisplayMetrics());
		spacing = itemSpace;
	}

	public SpacingItemDecoration(Context context, int topItemSpace, int bottomItemSpace, int spanCount, int spacing) {
		this(context, topItemSpace, bottomItemSpace, spacing);
		this.spanCount = spanCount;
	}

	@Override
	public void getItemOffsets(Rect outRect,
							   View view, RecyclerView parent, RecyclerView.State state) {
		outRect.left = 0;
		outRect.bottom = spacing;

		final int position = parent.getChildAdapterPosition(view);
		final int totalCount = parent.getAdapter().getItemCount();
		// 当 item 处于 row 的第一列时，outRect.left = spacing.
		if ((position) % spanCount == 0) {
			// With spanCount 3, positions 0, 3 and 6 get the left gap; these are adapter
			// positions, so headers count too.
			outRect.left = spacing;
		}
		// header
		if (position < getHeaderOffsetCount(parent.getAdapter())) {
			// The header case wins over the last row, so with spanCount 2 and two items, both take
			// topSpace and keep the normal bottom spacing.
			outRect.top = topSpace;
		} else if (isLastRow(position, totalCount)) {
			// footer
			outRect.bottom = bottomSpace;
		}
	}

	/**
	 * With a BaseQuickAdapter that has header layouts, only position 0 gets topSpace. Otherwise the
	 * first spanCount positions get it.
	 */
	private int getHeaderOffsetCount(RecyclerView.Adapter adapter) {
		return hasHeader(adapter) ? 1 : spanCount;
	}

	private boolean hasHeader(RecyclerView.Adapter adapter) {
		return adapter instanceof com.chad.library.adapter.base.BaseQuickAdapter
				&& ((com.chad.library.adapter.base.BaseQuickAdapter) adapter).getHeaderLayoutCount() > 0;
	}

	/**
	 * Ten items in three columns mark positions 7, 8 and 9, since 10 - 7 = 3.
	 */
	private boolean isLastRow(int position, int totalCount) {
		return totalCount - position <= spanCount;
	}
}
