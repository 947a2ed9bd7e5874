/*
 * Declares the header binding's one variable, a nullable LevelModel, and leaves the concrete
 * subclass to store it and refresh the header views.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cymevio.claw.models.display.LevelModel;

/**
 * Holds item_display_top_view, the display case header bound to the player's LevelModel.
 */
public abstract class DisplayTopViewBinding extends ViewDataBinding {

    @Bindable
    @Nullable
    protected LevelModel model;

    protected DisplayTopViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Callers hand over the level data here, and passing null is permitted.
     */
    public abstract void setModel(@Nullable LevelModel model);
}
