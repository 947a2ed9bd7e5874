/*
 * Holds one fish ball goods cell: a FixedAspectRatioCardView cover with its cover and corner
 * images, and an info area with the name, the exchange text and a coin icon. It also declares a
 * nullable FishBallModel variable. bind attaches the binding to a view already inflated from
 * item_fish_ball, using the default component.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.FishBallModel;
import com.gallania.base.widget.FixedAspectRatioCardView;

/**
 * Holds item_fish_ball: a fish ball good with its cover, corner mark, name and price.
 */
public abstract class FishBallItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coinImg;
    @NonNull
    public final FixedAspectRatioCardView cover;
    @NonNull
    public final ImageView cornerImg;
    @NonNull
    public final ImageView coverImg;
    @NonNull
    public final RelativeLayout info;
    @NonNull
    public final TextView exchangeFishballTv;
    @NonNull
    public final TextView nameTv;

    /**
     * Set through setFishBall, and the concrete subclass decides which views read it.
     */
    @Bindable
    @Nullable
    protected FishBallModel fishBall;

    /**
     * The parameter order is not alphabetical, because exchangeFishballTv and nameTv come after
     * info. Callers must follow this declared order rather than the names.
     */
    protected FishBallItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView coinImg, FixedAspectRatioCardView cover, ImageView cornerImg, ImageView coverImg,
            RelativeLayout info, TextView exchangeFishballTv, TextView nameTv) {
        super(bindingComponent, root, localFieldCount);
        this.coinImg = coinImg;
        this.cover = cover;
        this.cornerImg = cornerImg;
        this.coverImg = coverImg;
        this.info = info;
        this.exchangeFishballTv = exchangeFishballTv;
        this.nameTv = nameTv;
    }

    public abstract void setFishBall(@Nullable FishBallModel fishBall);

    @NonNull
    public static FishBallItemBinding bind(@NonNull View view) {
        // The cast assumes that the binding registered for item_fish_ball is a
        // FishBallItemBinding.
        return (FishBallItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_fish_ball);
    }
}
