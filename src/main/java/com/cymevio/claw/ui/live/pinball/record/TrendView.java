/*
 * Draws a history table with one row per PinballHistoryItem. Each row has a first column holding
 * the period label, followed by columnCount result columns whose icons are keyed 0–6, the same
 * indices aliasToIndex gives for aliases A–G. Once setBallHistoryList supplies a list, onMeasure
 * sizes the view to rows × cellHeight. onDraw then paints in a fixed order: backgrounds, grid,
 * labels, empty-row names, unselected icons, the trend line, and selected icons last so they cover
 * the line ends. Items where isEmpty() holds show their name across the row instead of icons, and
 * an unrecognised alias breaks the trend line at that row.
 */
package com.cymevio.claw.ui.live.pinball.record;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.quararen.util.DensityUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.models.pinball.PinballHistoryItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路子表格
 */

public class TrendView extends AbTrendView {
    private Paint textPaint;
    private Paint trendLinePaint;
    private Paint emptyTextPaint;
    private Paint bitmapPaint;
    private Paint backgroundPaint;
    /**
     * Kept by reference: addHistoryItem inserts into this same list, so the caller's list is
     * changed too.
     */
    private List<PinballHistoryItem> historyList = null;
    /**
     * Font metrics cached in initPaint for vertical centering of text; top is negative (above the
     * baseline), bottom positive.
     */
    private float emptyTextTop, emptyTextBottom;
    private float textTop, textBottom;
    /**
     * Icon bitmaps keyed by column index 0–6, decoded once in prepareLayout; the selected set is
     * used only for the column an item's alias points to.
     */
    private Map<Integer, Bitmap> normalBitmaps;
    private Map<Integer, Bitmap> selectedBitmaps;
    private int itemBgColor1;
    private int itemBgColor2;
    /**
     * Width from the last data-driven measure, used for row backgrounds and horizontal lines; it
     * is not updated while the list is null.
     */
    private int measuredWidth;

    public TrendView(Context context) {
        super(context);
    }

    public TrendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TrendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Decodes fourteen bitmaps, a normal and a selected icon for each key 0–6, so each must match
     * the index aliasToIndex returns for letters A–G.
     */
    @Override
    protected void prepareLayout() {
        itemBgColor1 = ContextCompat.getColor(getContext(), R.color.pinball_trend_item_bg_01);
        itemBgColor2 = ContextCompat.getColor(getContext(), R.color.pinball_trend_item_bg_02);
        normalBitmaps = new HashMap<>();
        normalBitmaps.put(0, BitmapFactory.decodeResource(getResources(), R.drawable.pinball_result_a_n));
        normalBitmaps.put(1, BitmapFactory.decodeResource(getResources(), R.drawable.pinball_result_b_n));
        normalBitmaps.put(2, BitmapFactory.decodeResource(getResources(), R.drawable.pinball_result_c_n));
        normalBitmaps.put(3, BitmapFactory.decodeResource(getResources(), R.drawable.pinball_result_d_n));
        normalBitmaps.put(4, BitmapFactory.decodeResource(getResources(), R.drawable.pinball_result_e_n));
        normalBitmaps.put(5, BitmapFactory.decodeResource(getResources(), R.drawable.pinball_result_f_n));
        normalBitmaps.put(6, BitmapFactory.decodeResource(getResources(), R.drawable.pinball_result_g_n));

        selectedBitmaps = new HashMap<>();
        selectedBitmaps.put(0, BitmapFactory.decodeResource(getResources(), R.drawable.pinball_result_a_s));
        selectedBitmaps.put(1, BitmapFactory.decodeResource(getResources(), R.drawable.pinball_result_b_s));
        selectedBitmaps.put(2, BitmapFactory.decodeResource(getResources(), R.drawable.pinball_result_c_s));
        selectedBitmaps.put(3, BitmapFactory.decodeResource(getResources(), R.drawable.pinball_result_d_s));
        selectedBitmaps.put(4, BitmapFactory.decodeResource(getResources(), R.drawable.pinball_result_e_s));
        selectedBitmaps.put(5, BitmapFactory.decodeResource(getResources(), R.drawable.pinball_result_f_s));
        selectedBitmaps.put(6, BitmapFactory.decodeResource(getResources(), R.drawable.pinball_result_g_s));
    }

    /**
     * Each text paint caches its font top/bottom here so the draw methods can centre a baseline
     * without measuring per frame. backgroundPaint's colour set here is overwritten on every row
     * in drawRowBackgrounds.
     */
    @Override
    protected void initPaint() {
        super.initPaint();
        textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_444444));
        textPaint.setTextSize(DensityUtil.spToPx(12F));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(2F);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textTop = fontMetrics.top;
        textBottom = fontMetrics.bottom;

        emptyTextPaint = new Paint();
        emptyTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.pinball_trend_empty_text_color));
        emptyTextPaint.setTextSize(DensityUtil.spToPx(12F));
        emptyTextPaint.setAntiAlias(true);
        emptyTextPaint.setTextAlign(Paint.Align.CENTER);
        emptyTextPaint.setStrokeWidth(2F);
        Paint.FontMetrics emptyFontMetrics = emptyTextPaint.getFontMetrics();
        emptyTextTop = emptyFontMetrics.top;
        emptyTextBottom = emptyFontMetrics.bottom;

        trendLinePaint = new Paint();
        trendLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.pinball_trend_line_color));
        trendLinePaint.setAntiAlias(true);
        trendLinePaint.setStrokeWidth(4);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(itemBgColor1);
    }

    /**
     * Rows are three quarters of a column's width, truncated to whole pixels: cellWidth 90 gives
     * 67.5, returned as 67.
     */
    @Override
    protected float getCellHeight() {
        return (int) (cellWidth * 3F / 4F);
    }

    /**
     * A null list is stored but triggers no relayout, so the view keeps its current size until
     * something else measures it; a later measure falls back to the base class size.
     */
    public void setBallHistoryList(List<PinballHistoryItem> historyList) {
        this.historyList = historyList;
        if (this.historyList != null) {
            requestLayout();
            invalidate();
        }
    }

    /**
     * New items go to index 0, so the newest result is the top row. The call is ignored until a
     * list has been set; only requestLayout is called here, so the row count, and with it the
     * height, is recomputed on the next measure.
     */
    public void addHistoryItem(PinballHistoryItem item) {
        if (this.historyList != null) {
            historyList.add(0, item);
            requestLayout();
        }
    }

    /**
     * The measure specs are ignored once data exists: width is the base class's viewWidth and
     * height is rows × cellHeight, e.g. 10 rows of 67 px gives 670 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (historyList == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(viewWidth, (int) (cellHeight * historyList.size()));
            measuredWidth = getMeasuredWidth();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (historyList != null) {
            drawRowBackgrounds(canvas);
            drawGridLines(canvas);
            drawPeriodLabels(canvas);
            drawEmptyNames(canvas);
            drawNormalBalls(canvas);
            drawTrendLines(canvas);
            drawHighlightBalls(canvas);
        }
    }

    /**
     * 绘制行背景
     *
     * @param canvas
     */
    private void drawRowBackgrounds(Canvas canvas) {
        for (int i = 0; i < historyList.size(); i++) {
            RectF rectF = new RectF(0, cellHeight * i, measuredWidth, cellHeight * (i + 1));
            if (i % 2 == 0) {
                backgroundPaint.setColor(itemBgColor2);
            } else {
                backgroundPaint.setColor(itemBgColor1);
            }
            canvas.drawRect(rectF, backgroundPaint);
        }
    }

    /**
     * 绘制行列线
     *
     * @param canvas
     */
    private void drawGridLines(Canvas canvas) {
        //横线
        for (int i = 0; i <= historyList.size(); i++) {
            canvas.drawLine(0, i * cellHeight, measuredWidth, i * cellHeight, linePaint);
        }

        //每列左边线
        int top = 0;
        for (int j = 0; j < historyList.size(); j++) {
            PinballHistoryItem item = historyList.get(j);
            if (item.isEmpty()) {
                canvas.drawLine(cellWidth, top, cellWidth, top + cellHeight, linePaint);
            } else {
                for (int i = 0; i < columnCount; i++) {
                    canvas.drawLine(cellWidth + ((i == 0) ? 0 : (i * (cellWidth + lineWidth))), top, cellWidth + ((i == 0) ? 0 : (i * (cellWidth + lineWidth))), top + cellHeight, linePaint);
                }
            }
            top += cellHeight;
        }
    }

    /**
     * 绘制 期号列
     *
     * @param canvas
     */
    private void drawPeriodLabels(Canvas canvas) {
        for (int i = 0; i < historyList.size(); i++) {
            RectF rectF = new RectF(0, i * cellHeight, cellWidth, (i + 1) * cellHeight);
            int baseline = (int) (rectF.centerY() - textTop / 2 - textBottom / 2);
            canvas.drawText(String.format("%d期", historyList.get(i).periodsCode), rectF.centerX(), baseline, textPaint);
        }
    }

    /**
     * 绘制无卡类型
     * @param canvas
     */
    private void drawEmptyNames(Canvas canvas){
        for (int i = 0; i < historyList.size(); i++) {
            PinballHistoryItem item = historyList.get(i);
            if (!item.isEmpty()) {
                continue;
            }

            RectF rectF = new RectF(cellWidth, i * cellHeight, viewWidth, (i + 1) * cellHeight);
            int baseline = (int) (rectF.centerY() - emptyTextTop / 2 - emptyTextBottom / 2);
            canvas.drawText(item.name, rectF.centerX(), baseline, emptyTextPaint);
        }
    }

    /**
     * 绘制未选中卡
     *
     * @param canvas
     */
    private void drawNormalBalls(Canvas canvas) {
        for (int j = 0; j < historyList.size(); j++) {
            PinballHistoryItem item = historyList.get(j);
            if (item.isEmpty()) {
                continue;
            }
            int index = aliasToIndex(item.alias);
            RectF bitmapRectF = new RectF();
            for (int i = 0; i < columnCount; i++) {
                bitmapRectF.left = cellWidth + i * (cellWidth + lineWidth) + (cellWidth - cellHeight) / 2f;
                bitmapRectF.top = cellHeight * j;
                bitmapRectF.right = bitmapRectF.left + cellHeight;
                bitmapRectF.bottom = cellHeight * (j + 1);
                if (i != index) {
                    canvas.drawBitmap(normalBitmaps.get(i), null, bitmapRectF, bitmapPaint);
                }
            }
        }
    }

    /**
     * 画路线
     *
     * @param canvas
     */
    private void drawTrendLines(Canvas canvas) {
        if (historyList.size() > 1) {
            float[] pointS = null;
            for (int j = 0; j < historyList.size(); j++) {
                float[] pointE = getTrendPoint(j, historyList.get(j));
                if (pointE == null) {
                    pointS = null;
                } else {
                    if (pointS != null) {
                        canvas.drawLine(pointS[0] + cellWidth * 0.5F, pointS[1] + cellHeight * 0.5F, pointE[0] + cellWidth * 0.5F, pointE[1] + cellHeight * 0.5F, trendLinePaint);
                    }
                    pointS = pointE;
                }
            }
        }
    }

    /**
     * 绘制选中卡
     *
     * @param canvas
     */
    private void drawHighlightBalls(Canvas canvas) {
        for (int j = 0; j < historyList.size(); j++) {
            PinballHistoryItem item = historyList.get(j);
            if (item.isEmpty()) {
                continue;
            }
            int index = aliasToIndex(item.alias);
            RectF bitmapRectF = new RectF();
            for (int i = 0; i < columnCount; i++) {
                bitmapRectF.left = cellWidth + i * (cellWidth + lineWidth) + (cellWidth - cellHeight) / 2f;
                bitmapRectF.top = cellHeight * j;
                bitmapRectF.right = bitmapRectF.left + cellHeight;
                bitmapRectF.bottom = cellHeight * (j + 1);
                if (i == index) {
                    canvas.drawBitmap(selectedBitmaps.get(i), null, bitmapRectF, bitmapPaint);
                }
            }
        }
    }

    /**
     * Returns the top-left corner of the selected cell, or null when the alias maps to no column.
     * Example: index 2 with cellWidth 90 and lineWidth 1 gives x = 90 + 2 + 180 = 272 and y =
     * rowIndex × cellHeight. Callers add half a cell to reach the centre.
     */
    private float[] getTrendPoint(int rowIndex, PinballHistoryItem item) {
        int index = aliasToIndex(item.alias);
        if (index < 0) {
            return null;
        }
        float[] points = new float[2];
        points[0] = cellWidth + lineWidth * index + cellWidth * index;
        points[1] = cellHeight * rowIndex;
        return points;
    }

    /**
     * Case-insensitive: "a" and "A" both give 0. A null, empty or unlisted alias returns -1, which
     * callers treat as "no selected column".
     */
    private int aliasToIndex(String alias) {
        int index = -1;
        if (TextUtils.isEmpty(alias)) {
            return index;
        }
        switch (alias.toUpperCase()) {
            case "A":
                index = 0;
                break;
            case "B":
                index = 1;
                break;
            case "C":
                index = 2;
                break;
            case "D":
                index = 3;
                break;
            case "E":
                index = 4;
                break;
            case "F":
                index = 5;
                break;
            case "G":
                index = 6;
                break;
        }
        return index;
    }

}
