package com.cymevio.claw.util;

import android.animation.ObjectAnimator;
import android.view.KeyEvent;
import android.view.View;

/**
 * Remote-control (D-pad) focus on TV: where focus cannot move further, the focused view shakes
 * along the pressed direction instead.
 */
public final class DpadNavigationHelper {

    private DpadNavigationHelper() {
    }

    /** Shakes the view along the direction (View.FOCUS_UP, DOWN, LEFT or RIGHT). */
    public static void navigate(int direction, View view) {
        if (view == null) {
            return;
        }
        boolean vertical = direction == View.FOCUS_UP || direction == View.FOCUS_DOWN;
        ObjectAnimator.ofFloat(view, vertical ? "translationY" : "translationX", 0, 8, -8, 4, 0)
                .setDuration(300)
                .start();
    }

    /** Key presses toward the given directions stay on the view and shake it. */
    public static void setFocusEdges(View view, int[] directions) {
        view.setOnKeyListener((v, keyCode, event) -> {
            int direction = directionOf(keyCode);
            for (int edge : directions) {
                if (edge == direction) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        navigate(direction, v);
                    }
                    return true;
                }
            }
            return false;
        });
    }

    public static void setNavigation(View view, int... directions) {
        setFocusEdges(view, directions);
    }

    private static int directionOf(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return View.FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return View.FOCUS_RIGHT;
            default:
                return 0;
        }
    }
}
