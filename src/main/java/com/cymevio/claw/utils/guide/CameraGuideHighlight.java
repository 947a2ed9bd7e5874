/*
 * Highlight shape that paints a fixed guide image, not an outline, onto the library's bitmap at
 * the target rect's top-left corner, with red, green and blue raised eightfold. resetRectF4Shape
 * only insets the rect.
 */
package com.cymevio.claw.utils.guide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import com.cymevio.claw.R;

/**
 * Description:  摄像头切换引导
 */

public class CameraGuideHighlight extends zhy.com.highlight.shape.BaseLightShape {

    public CameraGuideHighlight() {
    }

    public CameraGuideHighlight(float widthScale, float heightScale) {
        super(widthScale, heightScale);
    }

    public CameraGuideHighlight(float bottomLeft, float topRight, float radius) {
        super(bottomLeft, topRight, radius);
    }

    @Override
    protected void drawShape(Bitmap bitmap, zhy.com.highlight.HighLight.ViewPosInfo info) {
        Canvas canvas = new Canvas(bitmap);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);

        float blur = 8f;
        ColorMatrix exposure = new ColorMatrix();//调节亮度的矩阵
        // Multiplies red, green and blue by 8 and keeps alpha: a channel at 20 becomes 160 and one
        // at 40 clips to 255, so the image brightens while its transparency stays the same.
        exposure.set(new float[]{
                blur, 0, 0, 0, 0,
                0, blur, 0, 0, 0,
                0, 0, blur, 0, 0,
                0, 0, 0, 1, 0});
        mPaint.setColorFilter(new ColorMatrixColorFilter(exposure));

        RectF viewPosInfoRect = info.rectF;
        //图片
        Bitmap guideBG = BitmapFactory.decodeResource(info.view.getResources(), R.mipmap.btn_switch_camare_guide);
        // The image is decoded again on every draw, and if decoding returns null nothing is drawn.
        if (guideBG != null && !guideBG.isRecycled()) {
            canvas.drawBitmap(guideBG, viewPosInfoRect.left, viewPosInfoRect.top, mPaint);
        }
    }

    @Override
    protected void resetRectF4Shape(RectF rectF, float x, float y) {
        // inset moves each edge inward, so x = 10 makes the rect 20 narrower; negative values
        // enlarge it.
        rectF.inset(x, y);
    }
}
