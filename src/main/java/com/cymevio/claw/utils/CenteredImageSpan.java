/*
 * Draws an image span centred on the text of its line.
 */
package com.cymevio.claw.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span drawn centred on the line's text instead of on its baseline or bottom.
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Ascent is negative and descent positive, so half their sum is the offset from baseline y
        // to the text's middle. For example, ascent -28 and descent 8 put the middle 10 px above
        // y; a 20 px drawable then starts at y - 20.
        int textCentre = y + (metrics.descent + metrics.ascent) / 2;
        int shift = textCentre - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, shift);
        drawable.draw(canvas);
        canvas.restore();
    }
}
