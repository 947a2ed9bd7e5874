/*
 * Draws a level badge: a circle in strokeColor, a smaller circle over it filled with a linear
 * gradient picked by level, and the level's drawable scaled to the inner diameter and centred.
 * setLevel stores the gradient colours from LevelResources and decodes the level drawable through
 * RxUtil.just, whose callback invalidates the view; onDraw rebuilds the gradient from the current
 * size on every pass.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.ThumbnailUtils;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.quararen.util.DensityUtil;
import com.gallania.base.util.RxUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.utils.gradient.LevelResources;

public class LevelGradientView extends View {
    private Paint strokePaint, fillPaint;

    public LevelGradientView(Context context) {
        this(context,null);
    }

    public LevelGradientView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LevelGradientView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttributes must run before initPaints, because the paints take strokeColor and
        // strokeWidth from it; the stroke width defaults to 2 dp when the attribute is absent.
        initAttributes(context, attrs);
        initPaints();
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LevelGradientView);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.LevelGradientView_levelStrokeWidth, DensityUtil.dpToPx(2.0F));
        strokeColor = typedArray.getColor(R.styleable.LevelGradientView_levelStrokeColor, Color.WHITE);
        typedArray.recycle();
    }

    private void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.FILL);

    }

    private Bitmap bitmap;
    private int[] gradientColors;
    private int viewWidth, viewHeight;
    private int strokeWidth = 6;
    private int strokeColor;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public void setLevel(@IntRange(from = 0, to = 6) int level) {
        gradientColors = LevelResources.getInstance().getGradientColors(level);
        loadBitmap(level);

    }

    private void loadBitmap(int level) {
        // The decode function stores the bitmap in the field that onDraw reads, and the second
        // callback invalidates so the next draw shows it.
        RxUtil.just(Integer.valueOf(level), integer -> {
            int levelResId = LevelResources.getInstance().getCurrentLevelDrawable(level);
            bitmap = BitmapFactory.decodeResource(getResources(), levelResId);
            return BitmapFactory.decodeResource(getResources(), levelResId);
        }, bitmap -> {
            invalidate();
        });
    }

    private void applyGradient(int[] gradientColors) {
        // A null or empty array returns early, leaving fillPaint with whatever shader it had
        // before.
        if (null == gradientColors || gradientColors.length == 0) return;
        // Entries are colour resource ids: index 1 sits at the start point and index 0 at the end,
        // so at least two are needed; for a 200 x 100 view the line runs from (100, 100) to (200,
        // 0), and CLAMP extends the end colours beyond it.
        int shaderStartX = viewWidth >> 1, shaderStartY = viewHeight, shaderEndX = viewWidth, shaderEndY = 0;
        //从底部中点到右上角
        LinearGradient linearGradient = new LinearGradient(shaderStartX, shaderStartY, shaderEndX, shaderEndY, getResources().getColor(gradientColors[1]),
                getResources().getColor(gradientColors[0]), Shader.TileMode.CLAMP);
        fillPaint.setShader(linearGradient);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        applyGradient(gradientColors);
        // Both circles are centred with radii from half the width; the second, drawn over the
        // first with a radius smaller by the stroke width, leaves a band of strokeColor around the
        // gradient.
        canvas.drawCircle(viewWidth >> 1, viewHeight >> 1, viewWidth >> 1, strokePaint);
        canvas.drawCircle(viewWidth >> 1, viewHeight >> 1, (viewWidth >> 1) - strokePaint.getStrokeWidth(), fillPaint);
        if (null != bitmap && !bitmap.isRecycled()) {
            // getScaledBitmap replaces the field with the scaled copy and recycles the previous bitmap.
            Bitmap targetBitmap = getScaledBitmap();
            canvas.drawBitmap(targetBitmap, (viewWidth - targetBitmap.getWidth()) / 2, (viewHeight - targetBitmap.getHeight()) / 2, strokePaint);
        }
    }


    private Bitmap getScaledBitmap() {
        // Example: viewWidth 100 and stroke width 6 give a target width of (50 - 6) * 2 = 88; a 44
        // x 22 bitmap has ratio 2, so the height becomes 44 and the aspect ratio is kept.
        float w2ImageRatio = (((viewWidth >> 1) - strokePaint.getStrokeWidth()) * 2) / bitmap.getWidth();
        float w = ((viewWidth >> 1) - strokePaint.getStrokeWidth()) * 2;
        float h = w2ImageRatio * bitmap.getHeight();
        // extractThumbnail scales and centre-crops to the requested size; the old bitmap is
        // recycled only when a new one came back.
        Bitmap targetBitmap = ThumbnailUtils.extractThumbnail(bitmap, (int) w, (int) h);
        if (targetBitmap != null) {
            bitmap.recycle();
            bitmap = targetBitmap;
        }
        return bitmap;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
