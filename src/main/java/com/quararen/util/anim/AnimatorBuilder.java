package com.quararen.util.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds property animations in a chain: one animator ({@link #ofFloat} ... {@link #build()}),
 * or several played together ({@link #play} ... {@link #with} ... {@link #start()}), and those
 * added from {@link #then} on played together after them.
 */
public final class AnimatorBuilder {
    private final List<Animator> animators = new ArrayList<>();
    private long duration = -1;
    /** Index of the first animation that {@link #then} put after the others; -1 for none. */
    private int thenFrom = -1;
    private TimeInterpolator interpolator;

    private AnimatorBuilder() {
    }

    public static AnimatorBuilder ofFloat(Object target, String property, float... values) {
        return new AnimatorBuilder().with(target, property, values);
    }

    public static AnimatorBuilder play(Object target, String property, float... values) {
        return ofFloat(target, property, values);
    }

    /** Adds an animation of the property through the values. */
    public AnimatorBuilder with(Object target, String property, float... values) {
        animators.add(ObjectAnimator.ofFloat(target, property, values));
        return this;
    }

    /** Adds an animation that plays once all those added before the first {@link #then} have finished. */
    public AnimatorBuilder then(Object target, String property, float... values) {
        if (thenFrom < 0) {
            thenFrom = animators.size();
        }
        return with(target, property, values);
    }

    public AnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimatorBuilder interpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** The first animation, with the duration and interpolator set, not started. */
    public ObjectAnimator build() {
        ObjectAnimator animator = (ObjectAnimator) animators.get(0);
        apply(animator);
        return animator;
    }

    /** Starts every animation together and returns the set. */
    public AnimatorSet start() {
        AnimatorSet set = new AnimatorSet();
        if (thenFrom < 0) {
            set.playTogether(animators);
        } else {
            set.playSequentially(together(animators.subList(0, thenFrom)),
                    together(animators.subList(thenFrom, animators.size())));
        }
        apply(set);
        set.start();
        return set;
    }

    private static AnimatorSet together(List<Animator> animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }

    private void apply(Animator animator) {
        if (duration >= 0) {
            animator.setDuration(duration);
        }
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
    }
}
