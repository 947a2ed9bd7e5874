package com.cymevio.claw.utils.guide;

import android.graphics.RectF;

public class CenterBelowPosition extends zhy.com.highlight.b.a_2 {

    public CenterBelowPosition() {
    }

    public CenterBelowPosition(float padding) {
        super(padding);
    }

    @Override
    public void a(float padding, float offset, RectF rectF, zhy.com.highlight.b_2.c_2 marginInfo) {
        marginInfo.c = padding + rectF.width() / 2f + a;
        // The margin is a fixed 60 above the rect's top: a top of 400 gives 340.
        marginInfo.a = rectF.top - 60;
    }
}
