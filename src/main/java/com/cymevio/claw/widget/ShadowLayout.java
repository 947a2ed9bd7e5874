/*
 * A FrameLayout that paints its own background as a bitmap: a rounded rectangle with a transparent
 * fill and a shadow layer, inset by blur radius and offsets. The padding set at construction
 * reserves room for that shadow, so children sit inside it. The bitmap is rebuilt in onSizeChanged
 * for nonzero sizes when no background exists, a refresh is pending, or size rebuilds are on. It
 * is also rebuilt in onLayout after refreshShadow marks it stale.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cymevio.claw.R;

/**
 * 阴影控件, 以阴影尺寸设置 padding, 子 View 为实际内容.
 */
public class ShadowLayout extends FrameLayout {

    /**
     * Used only when the shadow color attribute is missing from the XML attributes.
     */
    private static final int DEFAULT_SHADOW_COLOR = Color.DKGRAY;

    /**
     * When false, a size change rebuilds only if no background is set yet or a refresh is pending.
     */
    private boolean invalidateOnSizeChanged = true;
    /**
     * Set by refreshShadow; whichever of onSizeChanged or onLayout rebuilds first clears it, so
     * one refresh makes one bitmap.
     */
    private boolean needsShadowRebuild = false;

    private float cornerRadius;
    private float blurRadius;
    private float offsetY;
    private float offsetX;
    private int shadowColor;

    public ShadowLayout(Context context) {
        super(context);
        initShadow(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShadow(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShadow(context, attrs);
    }

    private void initShadow(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        // Padding must cover blur plus offset on each side: blur 8, offsetX -3 and offsetY 4 give
        // 11 left and right and 12 top and bottom. It replaces any padding from XML.
        int x = (int) (blurRadius + Math.abs(offsetX));
        int y = (int) (blurRadius + Math.abs(offsetY));
        setPadding(x, y, x, y);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Without attributes every dimension stays 0 and shadowColor stays 0, not
        // DEFAULT_SHADOW_COLOR.
        if (attrs == null) return;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        try {
            cornerRadius = a.getDimension(R.styleable.ShadowLayout_shadowCornerRadius, 0);
            blurRadius = a.getDimension(R.styleable.ShadowLayout_shadowBlurRadius, 0);
            offsetX = a.getDimension(R.styleable.ShadowLayout_shadowOffsetX, 0);
            offsetY = a.getDimension(R.styleable.ShadowLayout_shadowOffsetY, 0);
            shadowColor = a.getColor(R.styleable.ShadowLayout_shadowColor, DEFAULT_SHADOW_COLOR);
        } finally {
            // recycle runs in finally, so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }
    }

    /**
     * Zero keeps the background bitmap's own size from acting as a minimum, so measuring depends
     * on padding and children.
     */
    @Override
    protected int getSuggestedMinimumWidth() {
        return 0;
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return 0;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        // Zero sizes are skipped because Bitmap.createBitmap rejects a zero width or height.
        if (width > 0 && height > 0) {

            // Rebuild the shadow/background when the size of the view changes and when invalidateOnSizeChanged is true
            // (When the needsShadowRebuild is true, the background or shadow is already invalid. (eg: The shadow properties have been changed))
            if (getBackground() == null || invalidateOnSizeChanged || needsShadowRebuild) {
                needsShadowRebuild = false;
                buildShadowBackground(width, height);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Covers refreshShadow when the size stays the same, since onSizeChanged then does not
        // run.
        if (needsShadowRebuild) {
            needsShadowRebuild = false;
            buildShadowBackground(right - left, bottom - top);
        }
    }

    /**
     * Set invalidateOnSizeChanged to false if you don't want to reset the background or shadow when the size of the view changes
     * (Default value true).
     *
     * @param invalidateOnSizeChanged false if you don't want to reset the background or shadow when the size of the view changes
     *                                (Default value true).
     */
    public void setInvalidateShadowOnSizeChanged(boolean invalidateOnSizeChanged) {
        this.invalidateOnSizeChanged = invalidateOnSizeChanged;
    }

    /**
     * Force shadow/background rebuild.
     */
    public void refreshShadow() {
        // requestLayout leads to onLayout, which sees the flag and rebuilds at the current size.
        needsShadowRebuild = true;
        requestLayout();
        invalidate();
    }

    private void buildShadowBackground(int width, int height) {
        // A new full-size ARGB_8888 bitmap is made on each rebuild, with a transparent fill color.
        Bitmap shadow = createShadowBitmap(width,
                height,
                cornerRadius,
                blurRadius,
                offsetX,
                offsetY,
                shadowColor,
                Color.TRANSPARENT);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), shadow);
        // On API 16 and below the older setBackgroundDrawable is used.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(drawable);
        } else {
            setBackground(drawable);
        }
    }

    private Bitmap createShadowBitmap(int shadowWidth,
                                      int shadowHeight,
                                      float cornerRadius,
                                      float shadowRadius,
                                      float dx,
                                      float dy,
                                      int shadowColor,
                                      int fillColor) {
        Bitmap output = Bitmap.createBitmap(shadowWidth,
                shadowHeight,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        // Inset by the shadow radius on every side, so the blur stays inside the bitmap.
        RectF shadowRect = new RectF(
                shadowRadius,
                shadowRadius,
                shadowWidth - shadowRadius,
                shadowHeight - shadowRadius);

        // Both signs inset both edges by |dy|, so the rect shrinks evenly and the shadow layer's
        // dy alone shifts it: height 100, radius 8 and dy -4 give top 12 and bottom 88.
        if (dy > 0) {
            shadowRect.top += dy;
            shadowRect.bottom -= dy;
        } else if (dy < 0) {
            shadowRect.top += Math.abs(dy);
            shadowRect.bottom -= Math.abs(dy);
        }
        // The same rule applies to dx on the left and right edges.
        if (dx > 0) {
            shadowRect.left += dx;
            shadowRect.right -= dx;
        } else if (dx < 0) {
            shadowRect.left += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }
        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(fillColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        // In the layout editor the shadow layer is left off and only the rectangle is drawn.
        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }
        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);

        return output;
    }
}
