/*
 * Four-button direction pad that turns touches into click, long-press and release callbacks,
 * remapping the reported direction by the current camera angle. One shared touch listener posts a
 * 100 ms timer on ACTION_DOWN. A release before the timer fires becomes a click, through
 * performClick and the click listener. If the timer fires, it reports a long press, and the later
 * release or cancel reports a release. The callback and the direction are read when each event is
 * delivered, so both can be changed at any time.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.livebottom.CameraAngle;
import com.cymevio.claw.ui.live.livebottom.DPadButton;

import java.util.HashMap;
import java.util.Map;

public class DPadView extends FrameLayout {

    public interface Callback {
        void onClick(View v, DPadButton button);

        void onLongPress(View v, DPadButton button);

        void onRelease(View v, DPadButton button);
    }

    /**
     * Camera angle used by mapButton; it starts as Front.
     */
    private CameraAngle direction;
    Callback callback;

    private View upButton;
    private View downButton;
    private View leftButton;
    private View rightButton;

    public DPadView(@NonNull Context context) {
        this(context, null);
    }

    public DPadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DPadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_dpad, this, true);
        direction = CameraAngle.Front;
        initViews(context);
    }

    public void setDirection(CameraAngle dir) {
        direction = dir;
    }


    // 按当前视角把按键映射为方向
    private DPadButton mapButton(int id) {
        // With Front, each button maps to its own direction. Any other angle rotates them a
        // quarter turn, so the up button reports Left, left reports Down, right reports Up and
        // down reports Right. Unknown ids give None.
        DPadButton button;
        switch (id) {
            case R.id.up:
                button = direction == CameraAngle.Front ? DPadButton.Up : DPadButton.Left;
                break;
            case R.id.left:
                button = direction == CameraAngle.Front ? DPadButton.Left : DPadButton.Down;
                break;
            case R.id.right:
                button = direction == CameraAngle.Front ? DPadButton.Right : DPadButton.Up;
                break;
            case R.id.down:
                button = direction == CameraAngle.Front ? DPadButton.Down : DPadButton.Right;
                break;
            default:
                button = DPadButton.None;
                break;
        }
        return button;
    }


    private void initViews(Context context) {
        upButton = findViewById(R.id.up);
        downButton = findViewById(R.id.down);
        leftButton = findViewById(R.id.left);
        rightButton = findViewById(R.id.right);


        final OnTouchListener touchListener = new OnTouchListener() {
            final DPadView pad=DPadView.this;
            // Holds the long-press runnable of each button whose timer is still pending; no entry
            // on release means the long press has already fired.
            Map<View, Runnable> pendingPresses = new HashMap<>();

            private void startLongPressTimer(final View view) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        Log.e("MotionEvent", "TOUCH start " + view.getId());

                        // Removing the entry marks this press as a long press, so the release is
                        // reported through onRelease rather than as a click.
                        pendingPresses.remove(view);
                        if (pad.callback != null)
                            pad.callback.onLongPress(view, mapButton(view.getId()));
                    }
                };
                view.postDelayed(r, 100L);

                pendingPresses.put(view, r);
            }

            private void onTouchEnd(View view) {
                // A pending runnable means the finger lifted within 100 ms, so the timer is
                // cancelled and no release is reported. Otherwise onRelease follows the earlier
                // onLongPress.
                Runnable r = pendingPresses.get(view);
                if (r != null) {
                    view.removeCallbacks(r);
                } else {
                    Log.e("MotionEvent", "TOUCH end " + view.getId());

                    if (pad.callback != null)
                        pad.callback.onRelease(view, mapButton(view.getId()));
                    pendingPresses.remove(view);
                }
            }

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.e("MotionEvent", "ACTION_DOWN");
                        view.setPressed(true);
                        startLongPressTimer(view);
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.e("MotionEvent", "ACTION_UP");
                        // Checked before onTouchEnd cancels the timer, because the pending entry
                        // is what tells a tap apart from a long press.
                        if (pendingPresses.get(view) != null) {
                            Log.e("MotionEvent", "Click " + view.getId());
                            view.performClick();
                        }
                        onTouchEnd(view);
                        view.setPressed(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        Log.e("MotionEvent", "ACTION_CANCEL");
                        onTouchEnd(view);
                        view.setPressed(false);
                        break;
                }
                // All events are consumed, so the standard click detection never runs and clicks
                // come only from performClick above.
                return true;
            }
        };

        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(v,mapButton(v.getId()));
                }
            }
        };

        upButton.setOnClickListener(clickListener);
        downButton.setOnClickListener(clickListener);
        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);

        upButton.setOnTouchListener(touchListener);
        downButton.setOnTouchListener(touchListener);
        leftButton.setOnTouchListener(touchListener);
        rightButton.setOnTouchListener(touchListener);
    }


    @Override
    public void setEnabled(boolean enabled) {
        // Passed on to the buttons because a disabled view does not deliver touches to its
        // OnTouchListener, which stops every callback.
        super.setEnabled(enabled);
        upButton.setEnabled(enabled);
        downButton.setEnabled(enabled);
        leftButton.setEnabled(enabled);
        rightButton.setEnabled(enabled);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
