/*
 * A horizontal banner carousel for D-pad devices, built on CarouselLayoutManager with a banner
 * adapter of image URLs. Left and right keys scroll to the previous or next banner, wrapping
 * around at both ends. The last key pressed is stored so that, when the center item changes while
 * the view has focus, the banner that was just left can be worked out and its highlight removed. A
 * weakly referenced handler drives auto-scroll: it moves to the next banner every DELAY_MS and
 * pauses for five seconds after setUserChangingBanner(true). Auto-scroll is scheduled on setData
 * and when the window becomes visible, and all messages are cleared on detach.
 */
package com.cymevio.claw.ui.widget.carouse;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.ItemTransformation;
import com.quararen.util.ScreenUtils;
import com.cymevio.claw.R;
import com.cymevio.claw.tv.OnItemClickListener;
import com.quararen.util.DensityUtil;

import com.quararen.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CarouseRecyclerView extends RecyclerView {
    public static final float SCALE_WIDTH = 0.41f;
    public static final float SCALE_HEIGHT = 0.41f;
    private static final int AUTO_SCROLL_INTERVAL = 3000;
    public static final int ITEM_MARGIN = DensityUtil.dpToPx(10);
    public static final int ITEM_SPACING = DensityUtil.dpToPx(25);
    private CarouselLayoutManager layoutManager;
    private CarouselBannerAdapter bannerAdapter;
    /**
     * The weak reference lets pending delayed messages run without keeping a detached view alive.
     */
    private CarouselHandler handler = new CarouselHandler(new WeakReference<>(this));
    private CarouselLayoutManager.OnCenterItemSelectionListener centerListener;
    /**
     * Stays -1 until the layout manager reports its first center item.
     */
    private int currentCenter = -1;
    /**
     * The key code of the last key-down event, or -1 after focus is lost. getAdjacentPosition
     * reads it to tell which way the carousel last moved.
     */
    private int lastKeyCode;
    /**
     * While true, auto-scroll ticks skip the scroll but keep rescheduling themselves.
     */
    private boolean userChanging = false;
    private boolean hasFocus = false;

    public CarouseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);

    }

    public CarouseRecyclerView(Context context) {
        this(context, null);
    }

    public CarouseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The adapter starts with an empty list; setData fills it later.
        bannerAdapter = new CarouselBannerAdapter(getContext(), R.layout.item_banner_img, new ArrayList<String>());
        layoutManager = new CarouselLayoutManager(0, true);
        setupCarousel(this, layoutManager, bannerAdapter);

    }

    private void setupCarousel(final RecyclerView recyclerView, final CarouselLayoutManager layoutManager, final CarouselBannerAdapter adapter) {
        layoutManager.setPostLayoutListener(new CarouselLayoutManager.PostLayoutListener() {

            @Override
            public ItemTransformation transformChild(@NonNull View view, float offset, int position) {
                // Items shrink by 20% per unit of distance from the center; for example, offset 1
                // gives scale 0.8. The shift moves the shrunk item toward the center by half of
                // the space it lost.
                final float scale = 1 - Math.abs(offset) * 0.2f;
                final float shiftX;
                final float shiftY;
                // Only adapter position 1 is shifted vertically; every other position is shifted
                // horizontally.
                if (1 == position) {
                    shiftX = 0;
                    shiftY = view.getMeasuredHeight() * (1 - scale) / 2 * Math.signum(offset);
                } else {
                    shiftX = view.getMeasuredWidth() * (1 - scale) / 2 * Math.signum(offset);
                    shiftY = 0;
                }
                return new ItemTransformation(scale, scale, shiftX, shiftY);
            }
        });
        layoutManager.setMaxVisibleItems(1);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CenterScrollListener());
        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // -1 means no item is centered, so focus highlights are left unchanged.
                if (-1 != adapterPosition) {
                    Logger.debug("adapterPosition = " + adapterPosition);
                    currentCenter = adapterPosition;
                    if (hasFocus) {
                        focusCurrentItem();
                        // getPreviousCenterPosition uses the new center and the direction of the
                        // last key to find the banner that just lost the center.
                        setViewUnFocus(layoutManager.findViewByPosition(getPreviousCenterPosition()));
                    }

                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The height is fixed to the card height plus a margin above and below. With a screen
        // width of 1920, 1920 × 0.41 × 0.41 = 322.75, which rounds to 323, plus 2 × ITEM_MARGIN.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(ScreenUtils.getScreenWidth() * SCALE_WIDTH * SCALE_HEIGHT)
                + ITEM_MARGIN * 2, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec); //修改高度
    }

    public void setUserChangingBanner(boolean userChangingBanner) {
        this.userChanging = userChangingBanner;
        if (userChanging && handler != null) {
            // Any pending reset is dropped first, so the five-second pause always counts from the
            // latest call.
            if (handler.hasMessages(CarouselHandler.MSG_USER_CHANGE_DONE)) handler.removeMessages(CarouselHandler.MSG_USER_CHANGE_DONE);
            handler.sendEmptyMessageDelayed(CarouselHandler.MSG_USER_CHANGE_DONE, 5000);
        }
    }

    public void scrollToNext() {
        int currentPos = layoutManager.getCenterItemPosition();

        Log.e("CarouselPreviewActivity", "getCenterItemPosition()" + currentPos);
        // At the last item this wraps to 0; for example, with 5 items, 4 goes to 0.
        if (currentPos == getAdapter().getItemCount() - 1) smoothScrollToPosition(0);
        else smoothScrollToPosition(currentPos + 1);
    }

    public void scrollToPrevious() {
        int currentPos = layoutManager.getCenterItemPosition();
        Log.e("CarouselPreviewActivity", "getCenterItemPosition()" + currentPos);
        // At the first item this wraps to the last one.
        if (currentPos == 0) {
            smoothScrollToPosition(getAdapter().getItemCount() - 1);
        } else {
            smoothScrollToPosition(currentPos - 1);
        }
    }

    public int getCurrentCenterPosition() {
        return currentCenter;
    }

    public void setOnItemClickLitener(OnItemClickListener listener) {
        bannerAdapter.setOnItemClickListener(listener);
    }

    public void setCenterListener(CarouselLayoutManager.OnCenterItemSelectionListener centerListener) {
        this.centerListener = centerListener;
    }


    private int getPreviousCenterPosition() {
        return getAdjacentPosition(layoutManager.getCenterItemPosition());
    }

    /**
     * This returns the position the carousel came from. After LEFT the carousel moved back, so the
     * previous center is one ahead; otherwise it moved forward, so the previous center is one
     * behind. For example, with 5 items after LEFT, 3 gives 4 and 4 gives 0; otherwise 0 gives 4.
     */
    private int getAdjacentPosition(int current) {
        int result;
        if (lastKeyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (current <= bannerAdapter.getItemCount() - 2) result = current + 1;
            else result = 0;

        } else {
            if (current >= 1) result = current - 1;
            else result = bannerAdapter.getItemCount() - 1;

        }
        return result;
    }

    public void setData(List<String> imgs) {
        // An empty list is ignored: the old banners stay and no auto-scroll is scheduled.
        if (imgs.size() > 0) {
            bannerAdapter.setData(imgs);
            scheduleAutoScroll();
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        Logger.debug("gainFocus = " + gainFocus);
        hasFocus = gainFocus;
        // With no items there is nothing to highlight.
        if (bannerAdapter.getItemCount() > 0) {
            if (hasFocus) {
                focusCurrentItem();
            } else {
                unfocusCurrentItem();
                // Resetting the key makes later center changes count as forward movement, as they
                // do during auto-scroll.
                lastKeyCode = -1;

            }
        }

        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    public void focusCurrentItem() {
        // The center item is highlighted and both wrapped neighbours are cleared, so only one
        // banner shows the focus frame.
        int currentPosition = layoutManager.getCenterItemPosition();
        setViewFocus(layoutManager.findViewByPosition(currentPosition));
        setViewUnFocus(layoutManager.findViewByPosition(getPrePosition()));
        setViewUnFocus(layoutManager.findViewByPosition(getNextPosition()));

    }

    public void unfocusCurrentItem() {

        setViewUnFocus(layoutManager.findViewByPosition(layoutManager.getCenterItemPosition()));

    }

    private int getPrePosition() {
        int currentPosition = layoutManager.getCenterItemPosition();
        int previousPosition;
        if (currentPosition > 0) previousPosition = currentPosition - 1;
        else previousPosition = bannerAdapter.getItemCount() - 1;
        return previousPosition;
    }

    private int getNextPosition() {
        int currentPosition = layoutManager.getCenterItemPosition();
        int nextPosition;
        if (currentPosition < bannerAdapter.getItemCount() - 1) nextPosition = currentPosition + 1;
        else nextPosition = 0;
        return nextPosition;
    }

    private void setViewFocus(View itemView) {
        // The view is null when that position is not laid out. INVISIBLE keeps the frame's space
        // in the layout.
        if (itemView != null) itemView.findViewById(R.id.img_banner_bound).setVisibility(VISIBLE);
    }

    private void setViewUnFocus(View itemView) {
        if (itemView != null) itemView.findViewById(R.id.img_banner_bound).setVisibility(INVISIBLE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events move the carousel. Every key-down is recorded in lastKeyCode after
        // the switch, and the event still reaches the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    Logger.debug("dpad down");
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    Logger.debug("dpad up");
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    Logger.debug("dpad left");
                    scrollToPrevious();
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    Logger.debug("dpad right");
                    scrollToNext();

                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    Logger.debug("dpad center");
                    break;
            }
            lastKeyCode = event.getKeyCode();
        }
        return super.dispatchKeyEvent(event);
    }

    private static class CarouselHandler extends Handler {
        static final int MSG_SCROLL_NEXT = 1;
        static final int MSG_SCROLL_PREVIOUS = 2;
        static final int MSG_RESUME = 3;
        static final int MSG_SET_POSITION = 4;
        static final int MSG_UNUSED = 5;
        static final int MSG_USER_CHANGE_DONE = 6;
        static final long DELAY_MS = 5000L;

        private WeakReference<CarouseRecyclerView> ownerRef;

        private int currentStep = 0;

        CarouselHandler(WeakReference<CarouseRecyclerView> carouselViewWeakReference) {
            this.ownerRef = carouselViewWeakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger.debug("msg = " + msg.what);
            CarouseRecyclerView owner = this.ownerRef.get();
            if (owner == null) {
                return;
            }

            switch (msg.what) {
                case MSG_SCROLL_NEXT:
                    // The message is posted again even when the scroll is skipped, so auto-scroll
                    // resumes after the pause without being rescheduled.
                    if (!owner.userChanging) {
                        currentStep++;
                        owner.scrollToNext();
                    }
                    owner.handler.sendEmptyMessageDelayed(MSG_SCROLL_NEXT, DELAY_MS);
                    break;
                case MSG_RESUME:
                    owner.handler.sendEmptyMessageDelayed(MSG_SCROLL_NEXT, DELAY_MS);
                    break;
                case MSG_SET_POSITION:
                    // msg.arg1 replaces the step counter.
                    this.currentStep = msg.arg1;
                    break;
                case MSG_USER_CHANGE_DONE:
                    // Sent five seconds after the last setUserChangingBanner(true).
                    owner.userChanging = false;
                    break;
            }
        }
    }

    private void scheduleAutoScroll() {
        // Cancelling first keeps this path from stacking a second pending auto-scroll message.
        cancelAutoScroll();

        if (handler != null)
            handler.sendEmptyMessageDelayed(CarouselHandler.MSG_SCROLL_NEXT, CarouselHandler.DELAY_MS);
    }

    private void cancelAutoScroll() {
        if (handler != null) {
            if (handler.hasMessages(CarouselHandler.MSG_SCROLL_NEXT)) {
                handler.removeMessages(CarouselHandler.MSG_SCROLL_NEXT);
            }
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            scheduleAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (handler != null) {
            // A null token removes every pending message, which stops auto-scroll and any pending
            // pause reset.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }
}
