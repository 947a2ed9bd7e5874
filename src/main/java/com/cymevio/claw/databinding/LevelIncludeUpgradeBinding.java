/*
 * Abstract holder for the level change block: a name label and a LevelGradientView for the
 * previous level and for the new one, stored as public final fields by the constructor.
 * LevelUpgradeFragmentBinding keeps an instance of it for its included layout.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cymevio.claw.widget.LevelGradientView;

/**
 * Binding of level_include_upgrade_layout, the previous and the new level shown by the level
 * upgrade dialog.
 */
public abstract class LevelIncludeUpgradeBinding extends ViewDataBinding {
    @NonNull
    public final TextView levelNameTv;
    @NonNull
    public final LevelGradientView levelView;
    @NonNull
    public final TextView prevLevelNameTv;
    @NonNull
    public final LevelGradientView prevLevelView;

    /**
     * A subclass must pass the views in this order; both pairs share types, so a swap compiles
     * unnoticed.
     */
    protected LevelIncludeUpgradeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView levelNameTv,
            LevelGradientView levelView,
            TextView prevLevelNameTv,
            LevelGradientView prevLevelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.levelNameTv = levelNameTv;
        this.levelView = levelView;
        this.prevLevelNameTv = prevLevelNameTv;
        this.prevLevelView = prevLevelView;
    }
}
