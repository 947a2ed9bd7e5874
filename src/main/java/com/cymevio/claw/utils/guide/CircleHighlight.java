/*
 * Draws a filled circle centred on the target rect into the library's highlight bitmap, with an
 * optional solid blur at its edge. The radius is either fixed or, when left at -1, half of the
 * rect's longer side, so the circle covers the whole rect.
 */
package com.cymevio.claw.utils.guide;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Description: 圆形引导
 */

public class CircleHighlight extends zhy.com.highlight.shape.BaseLightShape {
    /**
     * -1 means the circle is sized from the rect; the scale-based and three-argument constructors
     * keep this value.
     */
    private float radius = -1;//半径

    public CircleHighlight() {
        this(-1);
    }

    public CircleHighlight(float radius) {
        this.radius = radius;
    }

    public CircleHighlight(float widthScale, float heightScale) {
        super(widthScale, heightScale);
    }

    /**
     * The radius passed here goes to the base class, not to this field, which stays -1.
     */
    public CircleHighlight(float bottomLeft, float topRight, float radius) {
        super(bottomLeft, topRight, radius);
    }

    @Override
    protected void drawShape(Bitmap bitmap, zhy.com.highlight.HighLight.ViewPosInfo info) {
        Canvas canvas = new Canvas(bitmap);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        // BlurMaskFilter needs a radius above 0, so the blur is only set when blurRadius is positive.
        if (blurRadius > 0)
            mPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));

        RectF viewPosInfoRect = info.rectF;
        // A rect 80 wide and 40 tall puts the centre 40 and 20 in from its corner and, with radius
        // -1, gives radius max(80, 40) / 2 = 40.
        canvas.drawCircle(viewPosInfoRect.left + viewPosInfoRect.width() / 2,
                viewPosInfoRect.top + viewPosInfoRect.height() / 2,
                (radius==-1) ? Math.max(viewPosInfoRect.width(), viewPosInfoRect.height()) / 2 : radius
                , mPaint);
    }

    @Override
    protected void resetRectF4Shape(RectF rectF, float x, float y) {
        // Shrinks the rect by x on the left and right and by y on the top and bottom; negative
        // values grow it.
        rectF.inset(x, y);
    }
}
