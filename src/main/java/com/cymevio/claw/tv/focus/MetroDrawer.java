package com.cymevio.claw.tv.focus;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.cymevio.claw.R;

/**
 * The Metro effect of a focus layout: the focused layout grows by the metroScale attribute and
 * shows the metroShadow drawable under its content.
 */
public class MetroDrawer {
    private final Drawable shadow;
    private final float scale;

    public MetroDrawer(Context context, AttributeSet attrs, View view) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MetroView);
        shadow = a.getDrawable(R.styleable.MetroView_metroShadow);
        scale = a.getFloat(R.styleable.MetroView_metroScale, 1.1f);
        a.recycle();
        view.setWillNotDraw(false);
    }

    public float getMetroEffect() {
        return scale;
    }

    public void draw(Canvas canvas, View view) {
        if (shadow != null && view.isFocused()) {
            shadow.setBounds(0, 0, view.getWidth(), view.getHeight());
            shadow.draw(canvas);
        }
    }
}
