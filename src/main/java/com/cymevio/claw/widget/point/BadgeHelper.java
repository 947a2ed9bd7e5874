/*
 * Draws a small badge in the top-right corner of a host view: a dot for empty text, a circle for
 * one character, or a rounded rect for two or three characters. The host passes its size to
 * updateBounds and calls draw from its own drawing pass, while the setters change text, visibility
 * or color and then redraw the host. refresh derives badge size, circle radius and text size from
 * the text length and screen density, then rebuilds the background rect, so every size change
 * passes through it.
 */
package com.cymevio.claw.widget.point;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.quararen.util.DensityUtil;
import com.cymevio.claw.R;

public class BadgeHelper {

    /**
     * Pixel value that every badge dimension is a multiple of, taken from DensityUtil.dp2px(1.0F)
     * in init.
     */
    private int dpUnit;

    private int offsetTop;
    private int offsetRight;
    public int backgroundColor = Color.parseColor("#FF6550");
    public int textColor = Color.parseColor("#FFFFFF");

    /**
     * draw paints nothing while this is false; only the attribute constructor and setVisible
     * change it.
     */
    boolean visible;

    /**
     * 传入需要该badge的view
     */
    private View host;

    private Context context;

    private Paint textPaint;

    private Paint bgPaint;

    /**
     * badge 的显示范围
     */
    private int viewWidth;
    private int viewHeight;

    private int badgeWidth;
    private int badgeHeight;

    private String text = "";


    /**
     * 圆形badge的半径
     */
    private int radius;

    /**
     * 背景的范围
     */
    private RectF rect;


    /**
     * Starts with empty text and visible false, so nothing is drawn until setVisible(true) is
     * called.
     */
    public BadgeHelper(View host, Context context) {
        this.host = host;
        this.context = context;
        init();
    }

    public BadgeHelper(View host, Context context, AttributeSet attrs) {
        this.host = host;
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);
        offsetTop = typedArray.getDimensionPixelOffset(R.styleable.BadgeView_badgeOffsetTop, 0);
        offsetRight = typedArray.getDimensionPixelOffset(R.styleable.BadgeView_badgeOffsetRight, 0);
        text = typedArray.getString(R.styleable.BadgeView_badgeText);
        visible = typedArray.getBoolean(R.styleable.BadgeView_badgeVisible, false);
        backgroundColor = typedArray.getColor(R.styleable.BadgeView_badgeBackgroundColor, backgroundColor);
        // A missing or empty badgeText becomes "" so the length checks in refresh and draw always
        // work on a string.
        if(TextUtils.isEmpty(text)){
            text = "";
        }
        // Any text makes the badge visible, even if badgeVisible is false.
        if(text.length() > 0){
            visible = true;
        }
        // init copies backgroundColor into bgPaint, so it must run after the attribute color has
        // been read.
        init();
        typedArray.recycle();
    }


    protected void draw(Canvas canvas) {
        if (visible) {
            // The circle has a diameter of 0.8 times badgeWidth and is centred in the badge box.
            if (text.length() < 2) {
                canvas.drawCircle(viewWidth - badgeWidth / 2 - offsetRight, badgeHeight / 2 + offsetTop, radius, bgPaint);
            } else {
                // rect is set by updateBounds, which refresh also calls, so it follows the current
                // badge size once the host has been sized.
                canvas.drawRoundRect(rect, (int) (badgeWidth * 0.6), (int) (badgeWidth * 0.6), bgPaint);
            }
            if (text.length() > 0) {
                Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
                // FontMetrics top is negative, so this centres the text vertically; with
                // badgeHeight 24, top -20 and bottom 5 the baseline is (24 - 5 + 20) / 2 = 19.
                int baseline = (badgeHeight + 0 - fontMetrics.bottom - fontMetrics.top) / 2;

                canvas.drawText(text, viewWidth - badgeWidth / 2 - offsetRight, baseline + offsetTop, textPaint);
            }

        }
    }

    /**
     * Anchors the badge box to the host's top-right corner, moved in by offsetRight and down by
     * offsetTop; a width of 100, badgeWidth 30 and offsetRight 4 give left 66 and right 96.
     */
    protected void updateBounds(int w, int h) {
        viewWidth = w;
        viewHeight = h;
        rect = new RectF(viewWidth - badgeWidth - offsetRight, offsetTop, viewWidth - offsetRight, badgeHeight + offsetTop);
    }

    /**
     * Only resizes and redraws the badge; it does not change visible.
     */
    public BadgeHelper setText(String t) {
        text = t;
        refresh();
        return this;
    }

    public BadgeHelper setVisible(boolean v) {
        visible = v;
        host.invalidate();
        return this;
    }

    /**
     * Changes bgPaint only; refresh never resets the paint color, so the new color stays across
     * later text changes.
     */
    public BadgeHelper setColor(int color) {
        bgPaint.setColor(color);
        host.invalidate();
        return this;
    }


    private void init() {

        //单位尺寸
        dpUnit = DensityUtil.dp2px(1.0F);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(backgroundColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        refresh();
    }


    private void refresh() {
        // Text longer than three characters is shown as "99"; three-character text such as "100"
        // is kept.
        if (text.length() > 3) {
            text = "99";
        }
        if (text.length() >= 2) {
            badgeWidth = dpUnit * getTwoDigitWidth(context);
            badgeHeight = dpUnit * getOneDigitSize(context);
        } else if (text.length() > 0) {
            badgeWidth = dpUnit * getOneDigitSize(context);
            badgeHeight = dpUnit * getOneDigitSize(context);
        } else {
            // Empty text gives a square dot box.
            badgeHeight = badgeWidth = dpUnit * getDotSize(context);
        }
        // A badgeWidth of 30 gives a radius of 12.
        radius = badgeWidth * 2 / 5;

        textPaint.setTextSize(badgeHeight * 0.8f);

        // Rebuild the background rect so it matches the new badge size.
        updateBounds(viewWidth, viewHeight);

        // postInvalidate lets a redraw be requested even when refresh runs off the UI thread.
        host.postInvalidate();
    }

    /**
     * Screens at or below DENSITY_HIGH get the smaller unit count; all three size helpers use this
     * same split.
     */
    public static int getOneDigitSize(Context ctx){
        return ctx.getResources().getDisplayMetrics().densityDpi<=DisplayMetrics.DENSITY_HIGH ? 8 : 12;
    }

    public static int getTwoDigitWidth(Context ctx){
        return ctx.getResources().getDisplayMetrics().densityDpi<=DisplayMetrics.DENSITY_HIGH ? 15 : 25;
    }

    public static int getDotSize(Context ctx){
        return ctx.getResources().getDisplayMetrics().densityDpi<=DisplayMetrics.DENSITY_HIGH ? 7 : 8;
    }
}
