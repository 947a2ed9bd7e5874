/*
 * Serves as the base for the trend table views. It sizes a grid to the screen width with one extra
 * slot on the left, keeps a shared line paint, and holds the ball type list that sets the column
 * count. The constructor runs prepareLayout, then initPaint, then getCellHeight, so subclasses can
 * rely on their paint state when they compute the height.
 */
package com.cymevio.claw.ui.live.pinball.record;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.quararen.util.DensityUtil;
import com.cymevio.claw.models.pinball.PinballTypeItem;

import java.util.List;

public abstract class AbTrendView extends View {
    /**
     * Starts at 7 and changes only when a non-null type list is set.
     */
    public static int columnCount = 7;
    protected int viewWidth;
    protected Paint linePaint;
    protected int lineWidth = 1;
    protected float cellWidth, cellHeight;
    protected List<PinballTypeItem> ballTypes = null;

    public AbTrendView(Context context) {
        super(context);
        init(context);
    }

    public AbTrendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbTrendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        viewWidth = getResources().getDisplayMetrics().widthPixels;
        lineWidth = DensityUtil.dp2px(0.6f);
        // The division is done in integers before the result is stored as a float: a 1080 px
        // screen with 7 columns gives 1080 / 8 = 135 px.
        cellWidth = viewWidth / (columnCount + 1);
        prepareLayout();
        initPaint();
        // Must come after initPaint, because subclasses compute the height from paint metrics.
        cellHeight = getCellHeight();
    }

    /**
     * 初始化画笔
     */
    protected void initPaint() {
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#f0f0f0"));
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineWidth);
    }

    public void setPinballTypes(List<PinballTypeItem> types) {
        ballTypes = types;
        // A null list keeps the old count. Because the field is static, this changes the count
        // seen by every trend view, but cellWidth is recomputed only for this view.
        columnCount = ballTypes == null ? columnCount : ballTypes.size();
        cellWidth = viewWidth / (columnCount + 1);
    }

    /**
     * 在初始化画笔之前调用
     */
    protected abstract void prepareLayout();

    /**
     * 每个子Item的高度(含表格线)
     * 用来限制view的的高度
     */
    protected abstract float getCellHeight();
}
