/*
 * Abstract holder for the level upgrade dialog's views, including the nested binding of the
 * included level change block. The constructor stores each view and registers that nested binding
 * as contained by this one.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of level_upgrade_fragment, the level upgrade dialog: backgrounds, the turning light,
 * the text, the experience line and the included level change.
 */
public abstract class LevelUpgradeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgIv;
    @NonNull
    public final Button checkBtn;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final TextView descTv;
    @NonNull
    public final LinearLayout expLayout;
    @NonNull
    public final TextView expTv;
    @NonNull
    public final TextView gradeTv;
    /**
     * Holds the included layout's own binding, not a View; its views are reached through that
     * binding's fields.
     */
    @NonNull
    public final LevelIncludeUpgradeBinding levelIncludeUpgrade;
    @NonNull
    public final ImageView popLightIv;
    @NonNull
    public final ImageView topBgIv;

    /**
     * The parameters follow alphabetical field order, which subclasses must match.
     */
    protected LevelUpgradeFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView bgIv,
            Button checkBtn,
            ImageView closeIv,
            TextView descTv,
            LinearLayout expLayout,
            TextView expTv,
            TextView gradeTv,
            LevelIncludeUpgradeBinding levelIncludeUpgrade,
            ImageView popLightIv,
            ImageView topBgIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgIv = bgIv;
        this.checkBtn = checkBtn;
        this.closeIv = closeIv;
        this.descTv = descTv;
        this.expLayout = expLayout;
        this.expTv = expTv;
        this.gradeTv = gradeTv;
        this.levelIncludeUpgrade = levelIncludeUpgrade;
        // Marks the included binding as contained by this one, so the library passes rebind
        // requests from it up to this binding; this call must follow the assignment above, because
        // it reads that field.
        setContainedBinding(this.levelIncludeUpgrade);
        this.popLightIv = popLightIv;
        this.topBgIv = topBgIv;
    }
}
