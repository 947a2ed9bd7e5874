/*
 * Abstract holder for one day of a daily reward row. It holds a day indicator, an icon, coin and
 * fish-ball images with their amount texts, a background container and a mask view. A static
 * inflate builds it from item_daily_task with the default component, and the constructor only
 * stores the views in public final fields.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.widget.DayIndicatorView;

/**
 * Holds item_daily_task: one day of the daily sign-in with its rewards.
 */
public abstract class DailyItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coinImage;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final DayIndicatorView dayIndicator;
    @NonNull
    public final ImageView fishBallImage;
    @NonNull
    public final TextView fishBallText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout itemBackground;
    /**
     * Typed as a plain View; nothing here changes its state, which is left to the caller.
     */
    @NonNull
    public final View maskView;

    protected DailyItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView coinImage, TextView coinText, DayIndicatorView dayIndicator, ImageView fishBallImage,
            TextView fishBallText, ImageView iconView, LinearLayout itemBackground, View maskView) {
        super(bindingComponent, root, localFieldCount);
        this.coinImage = coinImage;
        this.coinText = coinText;
        this.dayIndicator = dayIndicator;
        this.fishBallImage = fishBallImage;
        this.fishBallText = fishBallText;
        this.iconView = iconView;
        this.itemBackground = itemBackground;
        this.maskView = maskView;
    }

    @NonNull
    public static DailyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the caller's root and attachToRoot straight to DataBindingUtil, so the usual
        // LayoutInflater rules for parent and attachment apply.
        return DataBindingUtil.inflate(inflater, R.layout.item_daily_task, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
