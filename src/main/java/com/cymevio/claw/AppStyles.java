package com.cymevio.claw;

/**
 * The app's custom view attributes, one array per widget, as declared in res/values/rest.xml.
 * Widgets read them by position, so each array keeps the declared order.
 */
public final class AppStyles {
    private AppStyles() {
    }

    public static final class ClawRes {
        public static final int[] AvatarView = R.styleable.AvatarView;
        public static final int[] BadgeView = R.styleable.BadgeView;
        public static final int[] BlurImageView = R.styleable.BlurImageView;
        public static final int[] CustomItemView = R.styleable.CustomItemView;
        public static final int[] DebrisView = R.styleable.DebrisView;
        public static final int[] DollCatchedView = R.styleable.DollCatchedView;
        public static final int[] DollItemView = R.styleable.DollItemView;
        public static final int[] JudgeNestedScrollView = R.styleable.JudgeNestedScrollView;
        public static final int[] LevelGradientView = R.styleable.LevelGradientView;
        public static final int[] LevelProgressBar = R.styleable.LevelProgressBar;
        public static final int[] LoginItemView = R.styleable.LoginItemView;
        public static final int[] MetroView = R.styleable.MetroView;
        public static final int[] ShadowLayout = R.styleable.ShadowLayout;
        public static final int[] ShadowView = R.styleable.ShadowView;
        public static final int[] StrokeTextView = R.styleable.StrokeTextView;
        public static final int[] TvWidget = R.styleable.TvWidget;

        private ClawRes() {
        }
    }
}
