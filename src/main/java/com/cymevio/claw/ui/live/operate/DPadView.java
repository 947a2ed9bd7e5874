/*
 * Turns D-pad and Enter keys into claw-game operations. Arrow keys are routed to their four
 * buttons and reported through OperateCallback as press-down and press-end, while Enter or Center
 * reports a claw click. Which GameOperate an arrow sends depends on the camera direction given to
 * setCameraDirection. A shared key listener tracks held keys in a per-button map, so the repeated
 * key-downs of one press report onPressDown only once. setButtonPressed shows each press by
 * swapping an arrow's image or playing a scale pulse on the claw. Setting a callback is optional;
 * with none set, the buttons still show their pressed state.
 */
package com.cymevio.claw.ui.live.operate;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.quararen.util.Logger;

import com.prinonix.lib.sdk.constants.CamareDirection;
import com.prinonix.lib.sdk.constants.GameOperate;
import com.cymevio.claw.R;

import java.util.HashMap;
import java.util.Map;

public class DPadView extends FrameLayout {

    private ImageButton upButton, downButton, leftButton, rightButton;
    private ImageButton clawButton;

    public DPadView(@NonNull Context context) {
        this(context, null);
    }

    public DPadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Front keeps each arrow as pressed; any other direction rotates the mapping in toGameOperate.
     */
    private CamareDirection direction = CamareDirection.Front;

    public DPadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view first, so bindViews can find the five buttons
        // among its children.
        LayoutInflater.from(context).inflate(R.layout.claw_view_dpad, this, true);
        bindViews(context);
    }

    public interface OperateCallback {
        void onPressDown(View view, GameOperate operate);

        void onPressEnd(View view, GameOperate operate);

        void onClick(View view, GameOperate operate);
    }

    private void bindViews(Context context) {
        upButton = findViewById(R.id.up);
        downButton = findViewById(R.id.down);
        leftButton = findViewById(R.id.left);
        rightButton = findViewById(R.id.right);
        clawButton = findViewById(R.id.claw);
    }

    public void setCameraDirection(CamareDirection direction) {
        this.direction = direction;
    }

    /**
     * Maps a button id to the operation to send. With Front, each arrow sends its own direction;
     * otherwise Up sends Left, Down sends Right, Left sends Down and Right sends Up. The claw
     * always sends Claw, and any other id gives None.
     */
    private GameOperate toGameOperate(int viewId) {
        if (viewId == R.id.up) {
            return direction == CamareDirection.Front ? GameOperate.Up : GameOperate.Left;
        } else if (viewId == R.id.down) {
            return direction == CamareDirection.Front ? GameOperate.Down : GameOperate.Right;
        } else if (viewId == R.id.left) {
            return direction == CamareDirection.Front ? GameOperate.Left : GameOperate.Down;
        } else if (viewId == R.id.right) {
            return direction == CamareDirection.Front ? GameOperate.Right : GameOperate.Up;
        } else if (viewId == R.id.claw) {
            return GameOperate.Claw;
        }
        return GameOperate.None;
    }

    /**
     * Holds the latest claw animation; each claw press replaces it with a new set.
     */
    AnimatorSet animatorSet = null;

    /**
     * Shows or clears a press on one button. On down, an arrow gets its pressed image and the claw
     * gets a 200 ms scale pulse from 1.0 to 1.2 and back. On release, an arrow's image is set to
     * null.
     */
    private void setButtonPressed(View v, boolean down) {
        if (down) {
            if (v == upButton) {
                upButton.setImageResource(R.mipmap.claw_btn_up_press);
            } else if (v == downButton) {
                downButton.setImageResource(R.mipmap.claw_btn_down_press);
            } else if (v == leftButton) {
                leftButton.setImageResource(R.mipmap.claw_btn_left_press);
            } else if (v == rightButton) {
                rightButton.setImageResource(R.mipmap.claw_btn_right_press);
            } else if (v == clawButton) {
                ObjectAnimator animX = ObjectAnimator.ofFloat(clawButton, "scaleX", 1.0f, 1.2f, 1.0f);
                ObjectAnimator animY = ObjectAnimator.ofFloat(clawButton, "scaleY", 1.0f, 1.2f, 1.0f);
                animatorSet = new AnimatorSet();
                animatorSet.setDuration(200);
                animatorSet.play(animX).with(animY);
                animatorSet.start();
            }
        } else {
            if (v == upButton || v == downButton || v == leftButton || v == rightButton) {
                ((ImageButton) v).setImageDrawable(null);
            } else if (v == clawButton) {
            }
        }
    }

    private OperateCallback callback;

    /**
     * Shared by all four arrows through dispatchKeyEvent rather than attached to the buttons, and
     * it consumes every event it is given.
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {

        // A button has an entry from its first key-down until its key-up; the entry marks the
        // press as already reported.
        Map<View, Runnable> pressRunnables = new HashMap<>();

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    Logger.debug("MotionEvent", "ACTION_DOWN");
                    handlePress(v);
                    break;
                // Key-up always reports onPressEnd and removes the entry, even when no key-down
                // was handled, for example when the key went down while the button was disabled.
                case KeyEvent.ACTION_UP:
                    Logger.debug("MotionEvent", "ACTION_UP");
                    setButtonPressed(v, false);
                    v.removeCallbacks(pressRunnables.get(v));
                    pressRunnables.remove(v);
                    if (callback != null) {
                        callback.onPressEnd(v, toGameOperate(v.getId()));
                    }
                    break;
            }
            return true;
        }

        // On the first key-down of a press, stores a runnable, reports onPressDown and shows the
        // pressed state. Auto-repeated key-downs then find the entry, so a held key sends one
        // press-down and only removes and reposts the runnable with a 100 ms delay.
        private void handlePress(View v) {
            Runnable pressRunnable = pressRunnables.get(v);
            if (pressRunnable != null) {
                v.removeCallbacks(pressRunnable);
            } else {
                pressRunnable = new Runnable() {
                    @Override
                    public void run() {
                    }
                };
                pressRunnables.put(v, pressRunnable);
                Logger.debug("MotionEvent", "TOUCH start " + v.getId());
                if (callback != null) {
                    callback.onPressDown(v, toGameOperate(v.getId()));
                }
                setButtonPressed(v, true);
            }
            v.postDelayed(pressRunnable, 100);
        }
    };

    /**
     * Arrow keys are consumed even when their button is disabled, so they never reach super; an
     * arrow key up still ends its press. Enter and center return false when the claw is disabled.
     * All other keys go to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        Logger.info("keyCode = " + keyCode + " action = " + event.getAction());
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // A key held while the pad is disabled sends no further press-down, yet its
                // release still reaches onPressEnd.
                if (upButton.isEnabled() || event.getAction() == KeyEvent.ACTION_UP) {
                    Logger.info("KeyEvent", "dpad up");
                    return keyListener.onKey(upButton, event.getKeyCode(), event);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (downButton.isEnabled() || event.getAction() == KeyEvent.ACTION_UP) {
                    Logger.info("KeyEvent", "dpad down");
                    return keyListener.onKey(downButton, event.getKeyCode(), event);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (leftButton.isEnabled() || event.getAction() == KeyEvent.ACTION_UP) {
                    Logger.info("KeyEvent", "dpad left");
                    return keyListener.onKey(leftButton, event.getKeyCode(), event);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (rightButton.isEnabled() || event.getAction() == KeyEvent.ACTION_UP) {
                    Logger.info("KeyEvent", "dpad right");
                    return keyListener.onKey(rightButton, event.getKeyCode(), event);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (clawButton.isEnabled()) {
                    Logger.info("KeyEvent", "dpad ENTER");
                    // Only key-down reports the click, so each auto-repeated key-down reports
                    // another click, and key-up is consumed with no effect.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (callback != null) {
                            callback.onClick(clawButton, GameOperate.Claw);
                        }
                        setButtonPressed(clawButton, true);
                    }
                    return true;
                }
                return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        upButton.setEnabled(enabled);
        downButton.setEnabled(enabled);
        leftButton.setEnabled(enabled);
        rightButton.setEnabled(enabled);
        clawButton.setEnabled(enabled);
        // Disabling also clears the arrow images. The press map and the callback are left
        // untouched, so a held key still reports its end on release.
        if (!enabled) {
            setButtonPressed(upButton, false);
            setButtonPressed(downButton, false);
            setButtonPressed(leftButton, false);
            setButtonPressed(rightButton, false);
            setButtonPressed(clawButton, false);
        }
    }

    /**
     * Replaces any earlier callback; passing null stops reporting while key handling carries on.
     */
    public void setCallback(OperateCallback callback) {
        this.callback = callback;
    }

}
