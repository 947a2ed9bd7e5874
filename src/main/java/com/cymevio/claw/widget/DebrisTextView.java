/*
 * Draws a count as a row of images, an x mark followed by digits, instead of plain glyphs. The
 * digit drawables are loaded once into a map keyed by character. renderDigits turns each character
 * into a scaled image span, capped at the text size captured when the view was built.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.utils.SpanUtils;

import java.util.HashMap;

public class DebrisTextView extends TextView {

    private HashMap<Character, Drawable> drawableMap = new HashMap<>();

    /**
     * Overwritten in the constructor with the text size in pixels, truncated to int; later text
     * size changes do not update it.
     */
    private int textSize = 16;

    public DebrisTextView(Context context) {
        // The shorter constructors chain to the three-argument one, so the drawables are always
        // loaded.
        this(context, null);
    }

    public DebrisTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebrisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadDigitDrawables();
        textSize = (int) getTextSize();
    }

    private void loadDigitDrawables() {
        drawableMap.clear();
        drawableMap.put('x', getResources().getDrawable(R.mipmap.ic_resources_x));
        drawableMap.put('0', getResources().getDrawable(R.mipmap.ic_resources_0));
        drawableMap.put('1', getResources().getDrawable(R.mipmap.ic_resources_1));
        drawableMap.put('2', getResources().getDrawable(R.mipmap.ic_resources_2));
        drawableMap.put('3', getResources().getDrawable(R.mipmap.ic_resources_3));
        drawableMap.put('4', getResources().getDrawable(R.mipmap.ic_resources_4));
        drawableMap.put('5', getResources().getDrawable(R.mipmap.ic_resources_5));
        drawableMap.put('6', getResources().getDrawable(R.mipmap.ic_resources_6));
        drawableMap.put('7', getResources().getDrawable(R.mipmap.ic_resources_7));
        drawableMap.put('8', getResources().getDrawable(R.mipmap.ic_resources_8));
        drawableMap.put('9', getResources().getDrawable(R.mipmap.ic_resources_9));
    }

    private void renderDigits(CharSequence number) {
        SpanUtils.SpanBuilder spanBuilder = new SpanUtils.SpanBuilder(getContext());
        spanBuilder.setMaxImageHeight(textSize); // 设置图片的高度最大高度
        int length = number.length();
        for (int i = 0; i < length; i++) {
            char numChar = number.charAt(i);
            Drawable digitDrawable = drawableMap.get(numChar);
            // Characters without an image are skipped: setDebrisText(-3) builds "x-3" and shows
            // only the x and the 3.
            if (digitDrawable != null) {
                spanBuilder.appendScaledImage(digitDrawable,
                        4, 0);
            }
        }
        // Replaces the whole text with the built spans.
        setText(spanBuilder.build());
    }

    public void setDebrisText(int count) {
        renderDigits("x" + count);
    }

}
