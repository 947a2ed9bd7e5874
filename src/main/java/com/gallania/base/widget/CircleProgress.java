/*
 * Draws a circular progress ring: a background arc plus a progress arc whose share of the sweep
 * follows a fraction animated by one reused ValueAnimator, optionally painted with a sweep
 * gradient. XML attributes are read before the paints are built, and onSizeChanged fixes the
 * centre, radius and bounding rectangle that onDraw and the gradient depend on. Every animation
 * frame updates the fraction and value, redraws, and notifies a DismissListener when a run ends at
 * zero. Separately, a long press or key hold starts a self-reposting runnable whose repeat count
 * shortens its delay from 500 ms down to 200 ms; releasing, clicking, dismissal or detaching stops
 * or resets it.
 */
package com.gallania.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.gallania.base.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 带圆弧的控件
 */
public class CircleProgress extends View {

    private static final String TAG = CircleProgress.class.getSimpleName();

    public static final int CLOCK_WAISE = 1;
    public static final int ANTI_CLOCK_WAISE = 2;

    /**
     * Marks int parameters that expect CLOCK_WAISE or ANTI_CLOCK_WAISE; with SOURCE retention it
     * is discarded at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WaiseType {
    }

    /**
     * Number of repeats since the last click that must pass before getNextTime starts shortening
     * the repeat delay.
     */
    private static final int REPEAT_COUNT = 8;

    private static final int DEFAULT_SIZE = 46;  // 默认大小width/height
    private static final int DEFAULT_VALUE = 50;  // 默认值
    private static final int DEFAULT_MAX_VALUE = 100;  // 默认最大值
    private static final int DEFAULT_START_ANGLE = 270;  // 起始角
    private static final int DEFAULT_SWEEP_ANGLE = 360;  // 扫过的角度
    private static final int DEFAULT_ARC_WIDTH = 5;  // 默认进度圆环宽度
    private static final boolean ANTI_ALIAS = true;  // 抗锯齿
    // 渐变
    private static final boolean GRADIENT_ENABLE = true;
    /**
     * Default two-colour gradient for the progress arc, replaced when the arcColors attribute is
     * set.
     */
    private int[] mGradientColors = {0xFFFF4668, 0xFFFA696E};
    // 动画默认的时间
    private static final int DEFAULT_ANIM_TIME = 27 * 1000;

    // 中心点坐标
    private Point mCenterPoint;
    // 控件的默认Size
    private int mDefaultSize;
    // 控件中圆弧的半径
    private float mRadius;
    // 圆的外接矩形
    private RectF mRectF;
    // 圆弧画笔
    private Paint mArcPaint;
    // 圆环画笔
    private Paint mBgArcPaint;
    // paint的属性
    private boolean antiAlias;

    // 渐变(辉光)效果
    private boolean gradientEnable;
    private SweepGradient mSweepGradient;
    private Context mContext;
    private long mInterval = 500;
    private long repeatDelay = 500;
    private boolean isSingleClick = false;
    private AtomicBoolean removeCallBack = new AtomicBoolean(false);

    // 当前监听事件
    private DismissListener dismissListener;

    // 动画
    private ValueAnimator mAnimator;
    /**
     * Fraction of mSweepAngle drawn as progress; only the animator's update listener writes it.
     */
    private float mPercent;

    // 公有属性
    private float mArcWidth;  // 进度圆环宽度
    private float mStartAngle;  // 起始角
    private float mSweepAngle;   // 扫过的角度
    private float mValue;  // 当前值
    private float mMaxValue;  // 最大值
    private int mBgArcColor;  // 圆环颜色
    private float mBgArcWidth;  // 圆环宽度
    private long mAnimTime;  // 动画时间

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * initAttrs must run before initPaint, because the paints read the anti-alias flag, stroke
     * widths and background colour it loads.
     */
    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        mDefaultSize = dipToPx(mContext, DEFAULT_SIZE);
        mRectF = new RectF();
        mCenterPoint = new Point();
        initAttrs(attrs);
        initPaint();

        // 设置控件可获得焦点
        setFocusable(true);
        // 设置控件可长按
        setLongClickable(true);
        // 设置控件可点击
        setClickable(true);
    }

    /**
     * 获取xml中定义的属性值
     *
     * @param attrs 属性集合
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);

        antiAlias = ta.getBoolean(R.styleable.CircleProgressBar_antiAlias, ANTI_ALIAS);
        gradientEnable = ta.getBoolean(R.styleable.CircleProgressBar_gradient, GRADIENT_ENABLE);

        mValue = ta.getFloat(R.styleable.CircleProgressBar_value, DEFAULT_VALUE);
        mMaxValue = ta.getFloat(R.styleable.CircleProgressBar_maxValue, DEFAULT_MAX_VALUE);
        mArcWidth = ta.getDimension(R.styleable.CircleProgressBar_arcWidth, DEFAULT_ARC_WIDTH);
        mStartAngle = ta.getFloat(R.styleable.CircleProgressBar_startAngle, DEFAULT_START_ANGLE);
        mSweepAngle = ta.getFloat(R.styleable.CircleProgressBar_sweepAngle, DEFAULT_SWEEP_ANGLE);
        mBgArcColor = ta.getColor(R.styleable.CircleProgressBar_bgArcColor, Color.BLACK);
        mBgArcWidth = ta.getDimension(R.styleable.CircleProgressBar_bgArcWidth, DEFAULT_ARC_WIDTH);
        mAnimTime = ta.getInt(R.styleable.CircleProgressBar_animTime, DEFAULT_ANIM_TIME);

        // A resource id of 0 means the attribute was not set, so the default gradient colours
        // stay.
        int arcColorsId = ta.getResourceId(R.styleable.CircleProgressBar_arcColors, 0);
        if (arcColorsId != 0) {
            int[] colors;
            try {
                colors = getResources().getIntArray(arcColorsId);
            } catch (Resources.NotFoundException ex) {
                colors = new int[0];
            }
            // A colour resource read as an int array gives an empty array or is not found. It is
            // then read as one colour and used twice.
            if (colors.length == 0) {
                int color = getResources().getColor(arcColorsId);
                mGradientColors = new int[]{color, color};
            } else if (colors.length == 1) {
                mGradientColors = new int[]{colors[0], colors[0]};
            } else {
                mGradientColors = colors;
            }
        }
        // The TypedArray is recycled only after every value, including the colour resource, has
        // been read.
        ta.recycle();
    }

    /**
     * 初始化画笔的信息
     */
    private void initPaint() {
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(antiAlias);  // 抗锯齿
        mArcPaint.setStyle(Paint.Style.STROKE);  // 空心
        mArcPaint.setStrokeWidth(mArcWidth);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);

        mBgArcPaint = new Paint();
        mBgArcPaint.setAntiAlias(antiAlias);  // 抗锯齿
        mBgArcPaint.setColor(mBgArcColor);
        mBgArcPaint.setStyle(Paint.Style.STROKE);
        mBgArcPaint.setStrokeWidth(mBgArcWidth);
        mBgArcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both axes use the same default, 46 dp converted to pixels, so an unconstrained view
        // comes out square.
        setMeasuredDimension(measureType(widthMeasureSpec, mDefaultSize),
                measureType(heightMeasureSpec, mDefaultSize));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "onSizeChanged: w = " + w + "; h = " + h + "; oldw = " + oldw + "; oldh = " + oldh);

        // Uses the wider of the two strokes so that neither ring is clipped at the view edge.
        final float arcOffset = Math.max(mArcWidth, mBgArcWidth);

        // The min is int arithmetic, so halving truncates: w = h = 138, no padding, arcOffset 5
        // gives (138 - 10) / 2 = 64.
        mRadius = (Math.min(w - getPaddingLeft() - getPaddingRight() - 2 * (int) arcOffset,
                h - getPaddingTop() - getPaddingBottom() - 2 * (int) arcOffset)) / 2;

        mCenterPoint.x = w / 2;
        mCenterPoint.y = h / 2;

        // Pads the rectangle by half the stroke: with centre 69 and radius 64 it spans 2.5 to
        // 135.5, so a 5 px stroke reaches exactly 0 and 138.
        mRectF.left = mCenterPoint.x - mRadius - arcOffset / 2;
        mRectF.top = mCenterPoint.y - mRadius - arcOffset / 2;
        mRectF.right = mCenterPoint.x + mRadius + arcOffset / 2;
        mRectF.bottom = mCenterPoint.y + mRadius + arcOffset / 2;

        // 计算SweepGradient的坐标
        if (gradientEnable) {
            // The gradient is centred on mCenterPoint, so it must be rebuilt whenever the size,
            // and thus the centre, changes.
            updateArcPaint();
        }

        Log.d(TAG, "onSizeChanged: 控件大小 = (" + w + ", " + h + ")" +
                "圆心坐标 = " + mCenterPoint.toString() + ";" +
                "圆半径 = " + mRadius + ";圆的外接矩形 = " + mRectF.toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArc(canvas);
    }

    /**
     * 绘制圆弧
     *
     * @param canvas 画布
     */
    private void drawArc(Canvas canvas) {

        // The rotation below is undone by restore, so it does not pile up across draws.
        canvas.save();

        final float mDegree = mSweepAngle * mPercent;

        // Turns the canvas so that angle 0 of both arcs lies at mStartAngle; the default 270 puts
        // the start at the top.
        canvas.rotate(mStartAngle, mCenterPoint.x, mCenterPoint.y);
        final float offset = 5.0f;
        // Example with sweep 360 and mPercent 0.25: mDegree is 90, the background arc runs from 90
        // over 265 degrees to 355, and the progress arc from -5 over 90 degrees to 85, leaving a 5
        // degree gap at the progress head.
        canvas.drawArc(mRectF, mDegree, mSweepAngle - mDegree - offset, false, mBgArcPaint);
        canvas.drawArc(mRectF, -offset, mDegree, false, mArcPaint);

        canvas.restore();
    }

    private void updateArcPaint() {
        mSweepGradient = new SweepGradient(mCenterPoint.x, mCenterPoint.y, mGradientColors, null);
        mArcPaint.setShader(mSweepGradient);
    }

    public boolean isAntiAlias() {
        return antiAlias;
    }

    public float getValue() {
        return mValue;
    }

    /**
     * 倒计时动画展示
     *
     * @param where ANTI_CLOCK_WAISE 时色环从空到满，其余情况色环从满到空
     */
    public void startCountDown(@WaiseType int where) {
        if (where == ANTI_CLOCK_WAISE) {
            // Goes 0 to 1 (empty to full) for ANTI_CLOCK_WAISE, otherwise 1 to 0, both over
            // mAnimTime, which defaults to 27000 ms.
            startAnimator(0, 1, mAnimTime);
        } else {
            startAnimator(1, 0, mAnimTime);
        }
    }

    // 设置当前的值
    public void setValue(float value) {
        // Only the upper bound is clamped: with max 100, setValue(150) animates from the current
        // fraction to 1.
        value = value > mMaxValue ? mMaxValue : value;
        startAnimator(mPercent, value / mMaxValue, mAnimTime);
    }

    /**
     * 启动动画，根据起始、结束的百分比以及时间(ms)
     *
     * @param startPercent 开始百分比
     * @param endPercent   结束百分比
     * @param time         时间(ms)
     */
    private void startAnimator(float startPercent, float endPercent, long time) {
        // One animator is created and keeps its single update listener; later calls only change
        // its range and duration, so listeners are not stacked.
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(startPercent, endPercent);
            mAnimator.setDuration(time);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Frame step: fraction, then value derived from it, then redraw and the
                    // dismiss check, all on each update.
                    mPercent = (float) animation.getAnimatedValue();
                    mValue = mPercent * mMaxValue;
                    invalidate();

                    // Runs on every frame, so the dismiss check happens on the last frame of a
                    // run that ends at zero.
                    trickDismiss();  // 及时消失
                }
            });
        } else {
            // 重新设置起始值和结束值
            mAnimator.setFloatValues(startPercent, endPercent);
            mAnimator.setDuration(time);
        }

        // A run in progress is cancelled before restarting, so the new range starts from its first
        // frame.
        if (mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mAnimator.start();
    }

    /**
     * 根据动画是否正在进行，判断本控件是否显示
     *
     * @return 是否正在显示
     */
    public boolean isRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    /**
     * 进度归零时通知隐藏并重置长按重复
     */
    private void trickDismiss() {
        // Fires only on the final frame (fraction 1) of a run that has landed on zero; a run
        // starting at 0 and rising does not trigger it on its first frame because the fraction
        // there is 0.
        if ((mPercent == 0 || mValue == 0) && mAnimator.getAnimatedFraction() == 1f) {
            // 隐藏
            if (dismissListener != null) {
                dismissListener.dismiss(true);
            }
            resetRepeat();
        }
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(float maxValue) {
        // Does not change mPercent; the new maximum only affects later setValue calls and the
        // value computed on the next frame.
        this.mMaxValue = maxValue;
    }

    public int[] getGradientColors() {
        return mGradientColors;
    }

    public void setGradientColors(int[] colors) {
        this.mGradientColors = colors;
        // Installs the gradient at once using the current centre point, even if gradient mode is
        // off.
        updateArcPaint();
    }

    public long getAnimTime() {
        return mAnimTime;
    }

    public void setAnimTime(long mAnimTime) {
        this.mAnimTime = mAnimTime;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing mAnimator makes the next startAnimator build a fresh animator and listener.
        resetRepeat();
        clearAnimation();
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST the smaller of default and limit, UNSPECIFIED the
     * default.
     */
    public int measureType(int measureSpec, int defaultSize) {
        int onlySize = defaultSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                onlySize = size;
                break;
            case MeasureSpec.AT_MOST:
                onlySize = Math.min(defaultSize, size);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }
        return onlySize;
    }

    public int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 46 dp at density 3 gives 138.5, so 138
        // px.
        return (int) (dip * density + 0.5f);
    }

    public void setDismissListener(DismissListener mDismissListener) {
        this.dismissListener = mDismissListener;
    }

    public void stopLongClick() {
        removeCallbacks(mRepeater);
    }

    @Override
    public boolean performLongClick() {
        // Returning true consumes the long press; the first repeat runs after mInterval (500 ms).
        postDelayed(mRepeater, mInterval);
        return true;
    }

    @Override
    public boolean performClick() {
        // Tries to remove a pending repeater only while no earlier removal has succeeded; once one
        // succeeds the flag stays true and later clicks skip the removal.
        if (!removeCallBack.get()) {
            boolean removed = removeCallbacks(mRepeater);
            removeCallBack.set(removed);
        }
        isSingleClick = true;
        // Snapshots the repeat count so getNextTime measures the hold from this click onward.
        // super is not called, so no OnClickListener is invoked from here.
        lastRepeatCount = mRepeatCount;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A finger lift stops the repeater before the base class handles the release.
            removeCallbacks(mRepeater);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // For centre and Enter the key is always reported handled, whatever the base class
                // returns.
                super.onKeyDown(keyCode, event);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Releasing centre or Enter stops the repeater, mirroring the touch-up path.
                removeCallbacks(mRepeater);
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    private Runnable mRepeater = new Runnable() {
        @Override
        public void run() {
            doRepeat();
            // Reposts itself every `repeatDelay` ms only while the view stays pressed. A repeat marks the
            // press as a hold rather than a single click.
            if (isPressed()) {
                isSingleClick = false;
                postDelayed(this, repeatDelay);
            }
        }
    };

    private int mRepeatCount;

    private void doRepeat() {
        mRepeatCount++;
        getNextTime();
    }

    private int lastRepeatCount;
    private void getNextTime() {
        // 200 ms is the floor, so no further shortening happens once it is reached.
        if (repeatDelay == 200) {
            return;
        }
        if (!isSingleClick && (mRepeatCount - lastRepeatCount) > REPEAT_COUNT) {
            // Starting from 500 ms, the delay drops to 400 at the 10th repeat since the last
            // click, 300 at the 12th and 200 at the 14th; the new delay applies to the very next
            // repost.
            if ((mRepeatCount - lastRepeatCount) == 10 || (mRepeatCount - lastRepeatCount) == 12 || (mRepeatCount - lastRepeatCount) == 14) {
                repeatDelay -= 100;
            }

        }
    }

    //重置
    public void reset() {
        // Always runs down to zero over a fixed 30000 ms rather than mAnimTime; trickDismiss then
        // fires on its last frame.
        startAnimator(mPercent, 0, 30000);
    }

    public void resetRepeat() {
        // Restores the starting delay and count; lastRepeatCount is left as it is.
        repeatDelay = 500;
        mRepeatCount = 0;
    }

    public interface DismissListener {
        void dismiss(boolean state);
    }

}
