/*
 * Highlight shape with two modes chosen by resId. Left at -1, it draws a rounded rectangle over
 * the target rect, with radii of 6 by default and an optional solid blur. Given a resource id, it
 * instead draws that image, brightened eightfold, above and to the left of the rect.
 * resetRectF4Shape only insets the rect.
 */
package com.cymevio.claw.utils.guide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Description: 圆角矩形引导
 */

public class RoundRectHighlight extends zhy.com.highlight.shape.BaseLightShape {
    private float radiusX = 6;//x圆角半
    private float radiusY = 6;//y圆角半
    /**
     * -1 selects the rounded-rect mode; only the int constructor sets an image.
     */
    private int resId = -1;

    public RoundRectHighlight() {
    }

    public RoundRectHighlight(float widthScale, float heightScale) {
        super(widthScale, heightScale);
    }

    /**
     * radius goes to the base class here, while radiusX and radiusY keep their default of 6.
     */
    public RoundRectHighlight(float bottomLeft, float topRight, float radius) {
        super(bottomLeft, topRight, radius);
    }

    public RoundRectHighlight(float bottomLeft, float topRight, float radius, float radiusX, float radiusY) {
        super(bottomLeft, topRight, radius);
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    /**
     * An image set here replaces the rounded rect entirely, so radiusX and radiusY go unused.
     */
    public RoundRectHighlight(int resId) {
        super();
        this.resId = resId;
    }

    @Override
    protected void drawShape(Bitmap bitmap, zhy.com.highlight.HighLight.ViewPosInfo info) {
        Canvas canvas = new Canvas(bitmap);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);

        if (resId == -1) {//默认圆角矩形
            drawShadowRoundRect(canvas, mPaint, info);
        } else {//自定义图片
            drawImage(canvas, mPaint, info);
        }
    }

    private void drawShadowRoundRect(Canvas canvas, Paint paint, zhy.com.highlight.HighLight.ViewPosInfo info) {
        // BlurMaskFilter needs a radius above 0, so the blur is only set when blurRadius is positive.
        if (blurRadius > 0)
            paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));

        canvas.drawRoundRect(info.rectF, radiusX, radiusY, paint);
    }

    private void drawImage(Canvas canvas, Paint paint, zhy.com.highlight.HighLight.ViewPosInfo info) {
        // blur serves as both the colour gain and an 8 px downward shift of the image: a channel
        // at 30 becomes 240, and one at 32 or more clips to 255.
        float blur = 8f;
        ColorMatrix exposure = new ColorMatrix();//调节亮度的矩阵
        exposure.set(new float[]{
                blur, 0, 0, 0, 0,
                0, blur, 0, 0, 0,
                0, 0, blur, 0, 0,
                0, 0, 0, 1, 0});
        paint.setColorFilter(new ColorMatrixColorFilter(exposure));

        RectF viewPosInfoRect = info.rectF;
        // The image is decoded again on every draw.
        Bitmap guideBG = BitmapFactory.decodeResource(info.view.getResources(), resId);
        // A null result skips drawing. The horizontal offset is also integer division: a view
        // width of 1081 gives 270, so the image starts 270 px left of the rect.
        if (guideBG != null && !guideBG.isRecycled()) {
            // info.view.getHeight() is an int, so the division truncates: height 1000 gives 333 * 2 =
            // 666, and the image top is rect.top - 666 + 8.
            canvas.drawBitmap(guideBG,
                    viewPosInfoRect.left - info.view.getWidth()/4,
                    viewPosInfoRect.top - info.view.getHeight() / 3 * 2 + blur,
                    paint);
        }
    }

    @Override
    protected void resetRectF4Shape(RectF rectF, float x, float y) {
        // inset(10, 4) makes the rect 20 narrower and 8 shorter; negative values grow it.
        rectF.inset(x, y);
    }
}
