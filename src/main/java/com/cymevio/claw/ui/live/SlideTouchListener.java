/*
 * Turns touch events on one view into a horizontal slide, a vertical drag, or a double tap.
 * ACTION_DOWN returns the gesture to idle and records positions. The first move past touchSlop
 * from the down point becomes a slide if it is horizontal, with horizontal checked first, or a
 * drag if it is vertical. A slide moves the view's X within 0 to width-1, and a drag reports Y
 * deltas. On up or cancel, a slide animates to open (width-1) or closed (0) by edgeThreshold, and
 * a drag reports its Y velocity. Two ups within 300 ms with no large move between them fire onTap.
 * setLocked pins the view at X 0 and lets events pass.
 */
package com.cymevio.claw.ui.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.quararen.util.DensityUtil;

public class SlideTouchListener implements View.OnTouchListener {

    private OnSlideListener slideListener;
    private OnDragListener dragListener;
    private OnTapListener tapListener;
    /**
     * Time of the previous up. 0 means no first tap is pending.
     */
    private long lastTapTime;
    private View view;
    /**
     * 6 dp in pixels, measured from the down point.
     */
    float touchSlop;
    float startX, startY, lastX, lastY;
    private VelocityTracker velocityTracker;
    /**
     * Set by the first move that passes touchSlop, and reset on each down.
     */
    private int state = STATE_IDLE;//0 init,1 drag,2 slide
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAG = 1;
    private static final int STATE_SLIDE = 2;
    private boolean locked;
    private static final int DOUBLE_TAP_INTERVAL = 300;

    public SlideTouchListener(View view) {
        this.view = view;
        touchSlop = DensityUtil.dp2px(6);
        edgeThreshold = DensityUtil.dp2px(60);//边界阈值为60dp
    }

    public void setOnSlideListener(OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    public void setOnDragListener(OnDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setOnTapListener(OnTapListener tapListener) {
        this.tapListener = tapListener;
    }

    private void trackVelocity(MotionEvent ev) {
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }


    /**
     * 60 dp in pixels, used to decide whether a slide opens or closes.
     */
    private float edgeThreshold;//边界阈值

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // action_down时取消正在进行的动画(如果有)
        if (locked) {
            // When locked, the view snaps back without animation. Returning false leaves the event
            // to the view's own handling.
            if (view.getX() != 0) {
                view.setX(0);
            }
            return false;
        } else {
            // Every event is added to the tracker, including the down, so the velocity covers the
            // whole gesture.
            trackVelocity(event);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                view.animate().cancel();
                state = STATE_IDLE;
                // startX is recorded after the animation is cancelled. startX == 0 later means the
                // gesture began from the closed position.
                startX = view.getX();
                startY = view.getY();
                lastX = event.getX();
                lastY = event.getY();
                mDownX = event.getX();
                mDownY = event.getY();
                // Returns false so the down also reaches the view's own onTouchEvent.
                return false;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                // The step is measured from the last event as |dx| + |dy|. For example, dx 5 and
                // dy 4 gives 9, which is more than 8, so the pending double tap is cancelled.
                if (Math.abs(dx) + Math.abs(dy) > 8) {
                    lastTapTime = 0;
                }
                if (STATE_DRAG == state) {
                    if (dragListener != null) {
                        dragListener.onDragMove(event.getY() - lastY);
                    }
                    // Units of 1000 give pixels per second. onDragEnd reads the last value
                    // computed here.
                    velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.getMaximumFlingVelocity());
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                } else if (STATE_SLIDE == state) {
                    // Keeps X between 0 and width-1. For example, with width 1080, X 1075 plus dx
                    // 20 gives 1095, which is clamped to 1079.
                    float nextX = view.getX() + dx;
                    if (nextX < 0) {
                        nextX = 0;
                    }
                    if (nextX > view.getWidth() - 1) {
                        nextX = view.getWidth() - 1;
                    }
                    view.setX(nextX);
                }

                // This runs after the state branches, so the move that starts a drag fires
                // onDragStart only. onDragMove starts on the next move.
                if (state == STATE_IDLE) {
                    if (Math.abs(event.getX() - mDownX) >= touchSlop) {
                        state = STATE_SLIDE;
                    } else if (Math.abs(event.getY() - mDownY) >= touchSlop) {
                        state = STATE_DRAG;
                        if (dragListener != null) {
                            dragListener.onDragStart();
                        }
                    }
                }

                lastX = event.getX();
                lastY = event.getY();
                return true;

            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                long nowTime = System.currentTimeMillis();
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    lastTapTime = 0;
                } else if (nowTime - lastTapTime < DOUBLE_TAP_INTERVAL) {
                    lastTapTime = 0;
                    if (tapListener != null) {
                        tapListener.onTap((int) event.getX(), (int) event.getY());
                    }
                } else {
                    lastTapTime = nowTime;
                }

                if (STATE_SLIDE == state) {
                    // && binds tighter than ||. The view opens if it started at 0 and reached
                    // edgeThreshold, or if it ended within edgeThreshold of its width. For
                    // example, with width 1080 and a threshold of 180 px: a slide from 0 to 200
                    // opens, and a slide from 1079 back to 950 stays open (950 > 900), but one
                    // back to 850 closes.
                    if (startX == 0 && view.getX() >= edgeThreshold || view.getX() > view.getWidth() - edgeThreshold) {
                        view.animate().x(view.getWidth() - 1).setInterpolator(new FastOutLinearInInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        if (slideListener != null) {
                                            slideListener.onSlideOpened();
                                        }
                                    }
                                })
                                .start();
                    } else {
                        view.animate().x(0).setInterpolator(new FastOutLinearInInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        if (slideListener != null) {
                                            slideListener.onSlideClosed();
                                        }
                                    }
                                })
                                .start();
                    }
                } else if (STATE_DRAG == state) {
                    if (dragListener != null) {
                        // Uses the velocity from the last drag move.
                        dragListener.onDragEnd(velocityTracker.getYVelocity());
                    }
                }
                // Recycled after every up or cancel. The next event obtains a fresh tracker.
                velocityTracker.clear();
                velocityTracker.recycle();
                velocityTracker = null;
                // Consumes the up only when it ended a slide or a drag, so a plain tap returns
                // false.
                return STATE_IDLE != state;
            }
        }
        return false;
    }

    /**
     * 恢复位置
     */
    public void resetPosition() {
        // Animates back to X 0 and fires onSlideClosed when the animation ends, as a closing slide
        // does.
        if (view != null) {
            view.animate().x(0).setInterpolator(new FastOutLinearInInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (slideListener != null) {
                                slideListener.onSlideClosed();
                            }
                        }
                    })
                    .start();
        }
    }

    /**
     * Down coordinates, the origin for the touchSlop checks.
     */
    float mDownX;
    float mDownY;

    public static interface OnTapListener {
        void onTap(int x, int y);
    }

    public static interface OnSlideListener {
        void onSlideOpened();

        void onSlideClosed();
    }

    public static interface OnDragListener {
        void onDragStart();

        void onDragMove(float dis);

        void onDragEnd(float vel);
    }
}
