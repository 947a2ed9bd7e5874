/*
 * Position callback that derives margins only from the highlighted rect, setting the right and top
 * margins and leaving the others as they are.
 */
package com.cymevio.claw.utils.guide;

import android.graphics.RectF;

public class CenterBelowPosition extends zhy.com.highlight.position.OnBaseCallback {

    public CenterBelowPosition() {
    }

    public CenterBelowPosition(float padding) {
        super(padding);
    }

    @Override
    public void getPosition(float padding, float offset, RectF rectF, zhy.com.highlight.HighLight.MarginInfo marginInfo) {
        // Reads the inherited offset field, not the offset argument: padding 50, width 100 and
        // offset 0 give a rightMargin of 100.
        marginInfo.rightMargin = padding + rectF.width() / 2f + this.offset;
        marginInfo.topMargin = rectF.top - 60;
    }
}
