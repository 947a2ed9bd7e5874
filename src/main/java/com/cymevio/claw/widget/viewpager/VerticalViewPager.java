package com.cymevio.claw.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cymevio.claw.ui.widget.dollcatched.DollCatchedTouchHelper;

public class VerticalViewPager extends ViewPager {

	public static final String TAG = "VerticalViewPager";
	private DollCatchedTouchHelper touchHelper;

	public VerticalViewPager(Context context) {
		this(context, null);
	}

	public VerticalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPageTransformer(false, new VerticalPageTransformer());
		setFocusable(false);
		touchHelper = new DollCatchedTouchHelper(context, this);
	}

	/**
	 * Maps each axis onto the other, scaled to the view's size, and changes the event in place.
	 * For a 1080x1920 view, the point (108, 1440) becomes (810, 192). A zero width or height gives
	 * NaN or Infinity.
	 */
	private MotionEvent swapXY(MotionEvent ev) {
		float width = getWidth();
		float height = getHeight();
		float newX = (ev.getY() / height) * width;
		float newY = (ev.getX() / width) * height;
		ev.setLocation(newX, newY);
		return ev;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = super.onInterceptTouchEvent(swapXY(ev));
		// Swapping a second time restores the original point, so children see the real coordinates
		// after interception.
		swapXY(ev);
		return intercept;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(swapXY(ev));
	}


	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		// touchHelper is assigned only after super() returns, so any call made before that finds
		// it null.
		if(touchHelper == null){
			super.setCurrentItem(item, smoothScroll);
		} else if(Math.abs(getCurrentItem() - item) > 1) {
			touchHelper.setLargeJump(true);
			super.setCurrentItem(item, smoothScroll);
			touchHelper.setLargeJump(false);
		} else {
			touchHelper.setLargeJump(false);
			super.setCurrentItem(item, smoothScroll);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Resolves a size from a measure spec and a child's measured width.
	 * @param spec the original measure spec
	 * @param child the child whose measured width is used when the spec is not exact
	 * @return the resolved size
	 */
	private int resolveMeasureSize(int spec, View child) {
		final int mode = MeasureSpec.getMode(spec);
		int result = 0;
		int size = MeasureSpec.getSize(spec);
		if (mode != MeasureSpec.EXACTLY) {
			result = child != null ? child.getMeasuredWidth() : 0;
			if (mode == MeasureSpec.AT_MOST) {
				// Restrict the child to no larger than the parent.
				result = result > size ? size : result;
			}
		} else {
			result = size;
		}
		return result;
	}

}
