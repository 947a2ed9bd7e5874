/*
 * Image view that keeps a favorite flag, shows it through the view's selected state and pulses on
 * each change. Every selection change scales the view up, to 1.5 when the strong flag is set and
 * 1.2 otherwise, then back to 1.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class FavorView extends AppCompatImageView {
    private boolean favor;
    /**
     * Chooses the pulse peak and is read when each animation starts, so set it before setFavor.
     */
    private boolean shakeStrong;

    public FavorView(Context context) {
        super(context);
    }

    public FavorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShakeStrong(boolean shakeStrong) {
        this.shakeStrong = shakeStrong;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
        setSelected(favor);
        animate().scaleX(shakeStrong ? 1.5f : 1.2f).scaleY(shakeStrong ? 1.5f : 1.2f).withEndAction(() -> {
            animate().scaleX(1f).scaleY(1f).start();
        }).start();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        animate().scaleX(shakeStrong ? 1.5f : 1.2f).scaleY(shakeStrong ? 1.5f : 1.2f).withEndAction(() -> {
            animate().scaleX(1f).scaleY(1f).start();
        }).start();
    }

    public boolean isFavor() {
        return favor;
    }
}
