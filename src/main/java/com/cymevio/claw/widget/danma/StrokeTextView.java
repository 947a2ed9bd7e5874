/*
 * Draws outlined text by pairing this TextView with a private overlay TextView that is never added
 * to the view hierarchy. The overlay's paint uses STROKE style in the stroke color, and this view
 * passes it its text, layout params, measure and layout. onDraw paints the overlay first and the
 * normal text on top, so the fill sits inside the outline. Stroke color and width come from the
 * StrokeTextView styleable and default to black and 10 px.
 */
package com.cymevio.claw.widget.danma;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymevio.claw.R;

public class StrokeTextView extends TextView {

    /**
     * Created with the same attrs and style as this view, so it picks up the same XML text
     * attributes.
     */
    private TextView overlayText = null;
    private int strokeColor;
    private int strokeWidth;

    public StrokeTextView(Context context) {
        super(context);

        overlayText = new TextView(context);

        applyStyle(context, null);

    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        overlayText = new TextView(context, attrs);

        applyStyle(context, attrs);

    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        overlayText = new TextView(context, attrs, defStyle);

        applyStyle(context, attrs);

    }

    /**
     * Applies the stroke attributes only to the overlay. Gravity is copied once here, so a later
     * setGravity on this view does not reach the overlay.
     */
    public void applyStyle(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);

        try {
            strokeColor = a.getColor(R.styleable.StrokeTextView_textStrokeColor, Color.BLACK);
            strokeWidth = a.getDimensionPixelSize(R.styleable.StrokeTextView_textStrokeWidth, 10);

            TextPaint paint = overlayText.getPaint();
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);

            overlayText.setTextColor(strokeColor);
            overlayText.setGravity(getGravity());
        } finally {
            a.recycle();
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        overlayText.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Copies the text to the overlay during measurement whenever it differs, and
        // postInvalidate requests a redraw with the new outline.
        CharSequence text = overlayText.getText();
        if (text == null || !text.equals(getText())) {
            overlayText.setText(getText());
            postInvalidate();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measured with the same specs, so the overlay's size follows this view's.
        overlayText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The overlay is laid out in the same bounds this view received.
        overlayText.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: the outline is drawn first so the regular fill paints over it.
        overlayText.draw(canvas);
        super.onDraw(canvas);
    }
}
