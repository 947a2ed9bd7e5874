/*
 * Shows incoming catch messages as a ticker of at most two rows. While attached to a window it
 * listens to RecentCatchedRegistry; each bean makes the view visible and becomes a new row. The
 * first row only starts its marquee. Each later row is translated up together with the older row,
 * and when the older row's slide ends, the newest row's marquee starts. A third row removes the
 * oldest at once, so two children remain after every add.
 */
package com.cymevio.claw.ui.widget.dollcatched;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.quararen.util.Logger;

import com.cymevio.claw.models.catched.RecentCatchedBean;
import com.cymevio.claw.tv.animation.AnimationBuilder;
import com.cymevio.claw.tv.animation.AnimationHelper;
import com.cymevio.claw.tv.animation.TranslateAnimationBuilder;

public class DollCatchedAnimatorView extends LinearLayout {

    public DollCatchedAnimatorView(Context context) {
        super(context);
        init(context, null, -1);
    }

    public DollCatchedAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public DollCatchedAnimatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * The container never takes focus; its rows still scroll because AlwaysMarqueeTextView reports
     * focus by itself.
     */
    protected void init(Context context, AttributeSet attrs, int defStyle) {
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    RecentCatchedRegistry.RecentCatchedListener listener = new RecentCatchedRegistry.RecentCatchedListener() {
        @Override
        public void onRecentCatched(RecentCatchedBean recentCatchedBean) {
            Logger.log("recentCatchedBean.getMsg = " + recentCatchedBean.getMsg());
            setVisibility(VISIBLE);
            addCatchedItem(recentCatchedBean);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.log("regist = true");
        // Undone in onDetachedFromWindow, so beans reach this view only while it is attached.
        RecentCatchedRegistry.setRegistered(listener, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.log("regist = false");
        RecentCatchedRegistry.setRegistered(listener, false);
    }

    public void addCatchedItem(RecentCatchedBean bean) {
        DollCatchedAnimatorItemView itemView = new DollCatchedAnimatorItemView(getContext());
        itemView.setText(bean.getMsg());
        // With one row present, the new row is added as child 1 and both rows are translated up by
        // this view's measured height, so the new row takes the old row's place.
        if (getChildCount() == 1) {
            addView(itemView);
            slideInView(itemView);
            slideOutView((DollCatchedAnimatorItemView) getChildAt(0));
        } else if (getChildCount() == 0) {
            addView(itemView);
            ((AlwaysMarqueeTextView)itemView.getTextView()).startMarquee();
        } else if (getChildCount() == 2) {
            addView(itemView);
            // Removing index 0 after the add leaves the previous newest row at index 0, which
            // slides out, and the new row at index 1.
            removeViewAt(0);
            slideInView(itemView);
            slideOutView((DollCatchedAnimatorItemView) getChildAt(0));
        }
    }

    private void slideInView(View view) {
        // Moves the view to y = -measuredHeight over 500 ms; before the first measure the height
        // is 0 and the view does not move.
        AnimationHelper.play(view, new
                AnimationBuilder().translate(new TranslateAnimationBuilder().setTranslation(0f, -getMeasuredHeight()))
                .duration(500L));
    }

    private void slideOutView(View view) {

        AnimatorListenerAdapter animatorListenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ((AlwaysMarqueeTextView)((DollCatchedAnimatorItemView) getChildAt(1)).getTextView()).startMarquee();
            }
        };

        AnimationHelper.play(view, new
                AnimationBuilder().translate(new TranslateAnimationBuilder().setTranslation(0f, -getMeasuredHeight()))
                .duration(500L).addListener(animatorListenerAdapter));
    }
}
