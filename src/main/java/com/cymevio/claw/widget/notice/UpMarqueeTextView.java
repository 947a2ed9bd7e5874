/*
 * Text view that changes its text with a short vertical slide. setOutText slides the view up while
 * fading it out, setInText slides it up from below while fading in, and setNormalText just sets
 * the text. Each animator is built on first use and applies pendingText when it starts. It then
 * reports its end through the out or in listener, which the owner uses to run the next step. The
 * slide distance is two thirds of textHeight, which follows the view's measured height.
 */
package com.cymevio.claw.widget.notice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class UpMarqueeTextView extends AppCompatTextView {
    private static final String TAG = UpMarqueeTextView.class.getSimpleName();
    /**
     * Fallback height in px, used only if an animator is built before the view has been sized.
     */
    private float textHeight = 69;
    private AnimatorSet outAnimator = null;
    private AnimatorSet inAnimator = null;
    private String pendingText = null;

    OutFinishedListener outListener=null;
    InFinishedListener inListener=null;

    public interface OutFinishedListener{
        void onOutFinished();
    }

    public interface InFinishedListener{
        void onInFinished();
    }

    public void setOnOutFinishedCallback(OutFinishedListener listener){
        this.outListener=listener;
    }

    public void setOnInFinishedCallback(InFinishedListener listener){
        this.inListener=listener;
    }

    public UpMarqueeTextView(Context context) {
        super(context);
        setupFont(context);

    }

    public UpMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupFont(context);
    }

    private void setupFont(Context context) {
        // Loads the bundled font again each time the view is constructed.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "font/custom.ttf");
        this.setTypeface(tf);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the slide distance in step with the real height.
        textHeight=h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textHeight=getHeight();
    }

    private void createOutAnimator() {
        // The distance is read once here, and the animator is reused, so later height changes do
        // not alter it. Example: a height of 60 px gives a 40.2 px rise.
        ObjectAnimator outYAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, -textHeight * 0.67f);
        outYAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator outAlphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0);

        outAnimator = new AnimatorSet();
        outAnimator.play(outYAnimator).with(outAlphaAnimator);
        // 444 ms per slide, the same as the in animator.
        outAnimator.setDuration(400 + 44);
        outAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // At the start of the slide, applies the text given to the last setOutText or
                // setInText call.
                if (pendingText != null) {
                    setText(pendingText);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // This end drives the owner's queue; without a listener the sequence stops here.
                if(outListener!=null) outListener.onOutFinished();
            }
        });
    }



    private void createInAnimator() {
        // Starts 0.67 of the height below the rest position, so the text appears to rise into
        // place.
        ObjectAnimator inYAnimator = ObjectAnimator.ofFloat(this, "translationY", textHeight * 0.67f, 0);
        ObjectAnimator inAlphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0, 1);

        inYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        inAnimator = new AnimatorSet();
        inAnimator.play(inYAnimator).with(inAlphaAnimator);
        inAnimator.setDuration(400 + 44);
        inAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (pendingText != null) {
                    setText(pendingText);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(inListener!=null) inListener.onInFinished();
            }
        });
    }

    public void setNormalText(String text){
        if (!TextUtils.isEmpty(text)) {
            setText(text);
            // Stored so that a later slide, which reapplies pendingText, keeps showing this same
            // text.
            pendingText = text;
        }
    }

    public void setOutText(String text) {
        // Null or empty text is ignored, so no animation starts and no finished callback fires.
        if (!TextUtils.isEmpty(text)) {
            pendingText=text;
            if (outAnimator == null) {
                createOutAnimator();
            }
            outAnimator.start();
        }
    }

    public void setInText(String text) {
        if (!TextUtils.isEmpty(text)) {
            pendingText = text;
            if (inAnimator == null) { // create animator first time
                 createInAnimator();
            }
            inAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(inAnimator!=null){
            inAnimator.cancel();
        }
        if(outAnimator!=null){
            outAnimator.cancel();
        }
        // With the listeners dropped, no finished callback reaches the owner after detach until
        // they are set again.
        outListener=null;
        inListener=null;
        this.clearAnimation();
    }
}
