/*
 * A CardView whose measured size is forced to fixed values taken from the screen width, whatever
 * the parent asks for. Its width is SCALE_WIDTH of the screen width and its height is SCALE_HEIGHT
 * of that width. These are the same constants CarouseRecyclerView uses for its own height, so a
 * card fills the carousel's height apart from its two item margins. Drawing is left to CardView.
 */
package com.cymevio.claw.ui.widget.carouse;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import com.quararen.util.ScreenUtils;
import com.cymevio.claw.R;

public class FixWidthHeightCardView extends CardView {
    private Drawable shadowDrawable;
    private int padding;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private Rect tempRect;
    private Rect boundsRect;

    public FixWidthHeightCardView(@NonNull Context context) {
        super(context);
    }

    public FixWidthHeightCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FixWidthHeightCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        setWillNotDraw(false);
        tempRect = new Rect();
        boundsRect = new Rect();

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MetroView);

            shadowDrawable = a.getDrawable(0);

            padding = a.getDimensionPixelSize(6, 0);

            if (padding == 0) {

                paddingLeft = a.getDimensionPixelSize(7, context.getResources().getDimensionPixelOffset(R.dimen.dp_2));
                paddingTop = a.getDimensionPixelSize(2, context.getResources().getDimensionPixelOffset(R.dimen.dp_2));
                paddingRight = a.getDimensionPixelSize(4, context.getResources().getDimensionPixelOffset(R.dimen.dp_2));
                paddingBottom = a.getDimensionPixelSize(5, context.getResources().getDimensionPixelOffset(R.dimen.dp_2));
            } else {
                paddingLeft = paddingTop = paddingRight = paddingBottom = padding;
            }

            a.recycle();
        }

        if (shadowDrawable == null) {
            shadowDrawable = context.getResources().getDrawable(R.drawable.shadow);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is kept as a float so the height is rounded only once from the exact value.
        // For example, a 1920-pixel screen gives 787.2, so the width is 787 and the height is
        // round(787.2 × 0.41) = round(322.75) = 323.
        float scaleWidth = ScreenUtils.getScreenWidth() * CarouseRecyclerView.SCALE_WIDTH;
        int scaleHeight = Math.round(scaleWidth * CarouseRecyclerView.SCALE_HEIGHT);

        // EXACTLY makes CardView lay out at these sizes and ignore the parent's constraints.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(scaleWidth), MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(scaleHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
