/*
 * Draws the header row of the trend table: a diagonal line in the corner cell, a bottom rule, the
 * vertical dividers, and each ball type's name centred in its column. The height is fixed at three
 * text lines plus 6 dp, taken from the font metrics that initPaint sets, and the width is the
 * screen width. Nothing is drawn until setPinballTypes supplies a non-empty list, which also
 * triggers the redraw.
 */
package com.cymevio.claw.ui.live.pinball.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.quararen.util.DensityUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.models.pinball.PinballTypeItem;

import java.util.List;

public class TrendHeadView extends AbTrendView {
    /**
     * Assigned while the superclass constructor runs initPaint. These fields have no initializers,
     * so the values set there survive; adding an initializer would overwrite them after super
     * returns.
     */
    private TextPaint textPaint;
    private float textTop, textBottom;

    public TrendHeadView(Context context) {
        super(context);
    }

    public TrendHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TrendHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initPaint() {
        // Runs before getCellHeight in the base init, so textTop and textBottom are set by the
        // time the height is computed.
        super.initPaint();
        textPaint = new TextPaint();
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_444444));
        textPaint.setTextSize(DensityUtil.sp2px(11f));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(2);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textTop = fontMetrics.top;
        textBottom = fontMetrics.bottom;
    }

    @Override
    protected void prepareLayout() {

    }

    @Override
    protected float getCellHeight() {
        // Leaves room for three text lines: with a top of -12 and a bottom of 3 that is 15 × 3 =
        // 45 px, plus dp2px(6).
        return Math.abs(textBottom - textTop) * 3 + DensityUtil.dp2px(6f);
    }

    @Override
    public void setPinballTypes(List<PinballTypeItem> types) {
        super.setPinballTypes(types);
        // A null or empty list skips the redraw; onDraw would draw nothing for it anyway.
        if (types != null && !types.isEmpty()) {
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints: the view is always the full screen width and one cell
        // high.
        setMeasuredDimension(viewWidth, (int) cellHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ballTypes == null || ballTypes.isEmpty()) {
            return;
        }
        //描绘表格网格
        drawGridLines(canvas);
        for (int i = 0; i < ballTypes.size(); i++) {
            String label = ballTypes.get(i).name;
            drawLabel(canvas, i, label);
        }
    }

    private void drawGridLines(Canvas canvas) {
        //斜线
        float startX = 0, startY = DensityUtil.dp2px(5f), endX = cellWidth, endY = cellHeight;
        // The corner cell's diagonal runs from 5 dp below the top-left corner down to the cell's
        // bottom-right corner.
        canvas.drawLine(startX, startY, endX, endY, linePaint);
        //水平线
        canvas.drawLine(0, cellHeight, viewWidth, cellHeight, linePaint);
        //纵向的线
        for (int i = 0; i < columnCount; i++) {
            // Divider i sits at cellWidth + i × (cellWidth + lineWidth); with cellWidth 135 and
            // lineWidth 2 that gives 135, 272, 409 and so on.
            canvas.drawLine(cellWidth + (cellWidth + lineWidth) * i, 1, cellWidth + (cellWidth + lineWidth) * i, cellHeight, linePaint);
        }
    }

    /**
     * 在对应列的表头中绘制标签文字
     *
     * @param canvas
     * @param labelIndex 列序号
     * @param label      文字
     */
    private void drawLabel(Canvas canvas, int labelIndex, String label) {
        int count = canvas.save();
        int offsetX = DensityUtil.dp2px(2.5f); //文字宽度与容器的间距
        // Wraps the label to the column width minus 2.5 dp on each side.
        StaticLayout layout = new StaticLayout(label, textPaint, (int) (cellWidth - offsetX * 2),
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        float spareHeight = cellHeight - layout.getHeight();
        // Centres the text block vertically within the cell height.
        float top = spareHeight / 2;
        // Moves right past the corner cell and labelIndex columns, plus half a column, and the
        // paint's centre alignment centres each line on that x. With cellWidth 135 and lineWidth
        // 2, label 0 lands at 137 + 67.5 = 204.5.
        float left = (cellWidth + lineWidth) * (labelIndex + 1) + cellWidth / 2;
        canvas.translate(left, top);
        layout.draw(canvas);
        // Restores the canvas so this translation does not carry over to the next label.
        canvas.restoreToCount(count);
    }
}
