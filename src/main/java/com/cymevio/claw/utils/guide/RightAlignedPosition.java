/*
 * Computes left and bottom margins from the target rect and its own offset, ignoring the padding
 * and offset arguments.
 */
package com.cymevio.claw.utils.guide;

import android.graphics.RectF;

public class RightAlignedPosition extends zhy.com.highlight.position.OnBaseCallback {
    /**
     * Hides the inherited offset field, so getPosition reads this one.
     */
    private float offset = 0;

    public RightAlignedPosition() {
    }

    public RightAlignedPosition(float padding) {
        super(padding);
    }

    public RightAlignedPosition(float padding, float offset) {
        super(padding);
        this.offset = offset;
    }

    @Override
    public void getPosition(float padding, float offset, RectF rectF, zhy.com.highlight.HighLight.MarginInfo marginInfo) {
        // right 300, offset 200, width 100 and height 120 give leftMargin 300 - 200 + 40 = 140 and
        // bottomMargin 20.
        marginInfo.leftMargin = rectF.right - this.offset + rectF.width() * 2 / 5f;
        marginInfo.bottomMargin = rectF.height() / 6f;
    }

    /**
     * The body is empty, so the base class's posOffset logic doesn't run for this position.
     */
    @Override
    public void posOffset(float padding, float offset, RectF rectF, zhy.com.highlight.HighLight.MarginInfo marginInfo) {

    }
}
