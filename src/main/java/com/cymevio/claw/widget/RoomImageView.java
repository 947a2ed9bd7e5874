/*
 * An AppCompatImageView that, on Lollipop and later, clips its drawing to the outline that
 * RoundOutlineProvider supplies; older versions draw unclipped.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.gallania.base.helper.RoundOutlineProvider;

public class RoomImageView extends AppCompatImageView {
    public RoomImageView(Context context) {
        super(context);
        applyRoundOutline();
    }

    public RoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyRoundOutline();
    }

    public RoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyRoundOutline();
    }

    /**
     * Every constructor calls this; the version check is needed because outline clipping and
     * outline providers exist only from Lollipop.
     */
    private void applyRoundOutline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setClipToOutline(true);
            setOutlineProvider(new RoundOutlineProvider(3));
        }
    }
}
