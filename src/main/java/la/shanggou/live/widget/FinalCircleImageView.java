/*
 * Draws the image clipped to the largest circle centred in the view, with an optional disc of fill
 * colour beneath it and a stroked ring on top. The setters only store a style value and
 * invalidate. onDraw derives the inner radius from borderWidth and borderOverlay, paints the fill,
 * clips super.onDraw to the inner circle and then strokes the ring over it.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view drawn as a circle, with an optional fill behind the image and a border ring. With
 * the border overlaid, the image keeps the full circle and the ring covers its edge.
 */
public class FinalCircleImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private int borderWidth;
    private boolean borderOverlay;

    public FinalCircleImageView(Context context) {
        this(context, null);
    }

    public FinalCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Colour 0, fully transparent, stands for no fill: onDraw skips the disc while the colour
        // is 0, so setFillColor(0) turns the fill off.
        fillPaint.setColor(0);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderOverlay(boolean borderOverlay) {
        this.borderOverlay = borderOverlay;
        invalidate();
    }

    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Radius of the largest centred circle: a 100 by 60 view gives cx 50, cy 30 and radius 30.
        float radius = Math.min(cx, cy);
        // Without overlay, the fill and the image shrink by the border width so the ring lies
        // outside them; radius 30 with a border of 4 gives inner 26.
        float inner = borderOverlay ? radius : radius - borderWidth;
        if (fillPaint.getColor() != 0) {
            canvas.drawCircle(cx, cy, inner, fillPaint);
        }
        clipPath.reset();
        clipPath.addCircle(cx, cy, inner, Path.Direction.CW);
        // save and restore bracket the clip so that the ring drawn afterwards is not cut down to
        // the inner circle.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so radius minus half the width keeps the ring
            // inside the view: radius 30 and width 4 draw at 28, covering 26 to 30.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
