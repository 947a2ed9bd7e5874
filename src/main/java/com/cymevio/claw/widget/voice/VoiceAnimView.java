/*
 * Lays out five amplitude bars in a centred horizontal row. The row stays invisible until
 * startAnimation shows it and starts each bar's wave. The delays are symmetric about the middle
 * bar: the centre starts first, its neighbours 300 ms later and the outer bars 600 ms later, which
 * gives a ripple spreading outward. stopAnimation cancels every bar and hides the row again.
 */
package com.cymevio.claw.widget.voice;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.quararen.util.DensityUtil;

/*
    音量效果
 */
public class VoiceAnimView extends LinearLayout {

    VoiceAmplitudeView[] bars;

    public VoiceAnimView(Context context) {
        super(context);
        initBars(context);
    }

    public VoiceAnimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBars(context);
    }

    public VoiceAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBars(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VoiceAnimView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBars(context);
    }

    private void initBars(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        int width = DensityUtil.dp2px(18f);
        int height = DensityUtil.dp2px(20f);
        // Splits the row width among five bars after taking off 20 px for the 2 px left and right
        // margins on each bar. For example, if dp2px(18f) returned 54, each bar would get (54 -
        // 20) / 5 = 6.8, truncated to 6 px.
        LayoutParams params = new LayoutParams((int) ((width - 4 * 5) / 5f), height);
        params.leftMargin = 2;
        params.rightMargin = 2;
        bars = new VoiceAmplitudeView[5];
        for (int i = 0; i < bars.length; i++) {
            // Using the full row height as each bar's peak lets the middle of a wave fill the
            // whole view height.
            bars[i] = new VoiceAmplitudeView(context, height);
            addView(bars[i], i, params);
        }

        // Starts hidden, so the row takes up layout space but shows nothing until startAnimation.
        setVisibility(View.INVISIBLE);
    }

    public void startAnimation() {
        setVisibility(View.VISIBLE);
        // The outer bars wait longest, so the motion begins in the middle.
        bars[0].startWave(600);
        bars[1].startWave(300);
        bars[2].startWave(0);
        bars[3].startWave(300);
        bars[4].startWave(600);
    }

    public void stopAnimation() {
        for (int i = 0; i < bars.length; i++) {
            bars[i].cancelWave();
        }

        setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

}
