/*
 * Abstract holder exposing ten views of the level center screen as public final, non-null fields,
 * so callers reach each one without a lookup. The concrete subclass locates the views in the
 * inflated tree and passes them to the constructor, which only stores them and hands the root and
 * the local field count on to ViewDataBinding.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of activity_level_center: the user card with rank, the level indicator and the
 * privilege pages.
 */
public abstract class LevelCenterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView expText;
    @NonNull
    public final ImageView genderIcon;
    @NonNull
    public final RecyclerView indicatorRecycler;
    @NonNull
    public final TextView levelUpStrategyText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final LinearLayout rankBgLayout;
    @NonNull
    public final ImageView rankIcon;
    @NonNull
    public final TextView rankNameText;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The parameters are in alphabetical order of field name, and a subclass must follow that
     * order; swapping two parameters of the same type, such as two TextViews, would compile and
     * put the wrong view in a field.
     */
    protected LevelCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView avatar,
            TextView expText,
            ImageView genderIcon,
            RecyclerView indicatorRecycler,
            TextView levelUpStrategyText,
            TextView nicknameText,
            LinearLayout rankBgLayout,
            ImageView rankIcon,
            TextView rankNameText,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.expText = expText;
        this.genderIcon = genderIcon;
        this.indicatorRecycler = indicatorRecycler;
        this.levelUpStrategyText = levelUpStrategyText;
        this.nicknameText = nicknameText;
        this.rankBgLayout = rankBgLayout;
        this.rankIcon = rankIcon;
        this.rankNameText = rankNameText;
        this.viewPager = viewPager;
    }
}
