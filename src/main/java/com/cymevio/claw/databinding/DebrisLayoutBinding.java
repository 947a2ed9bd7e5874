/*
 * Abstract holder for four DebrisView children, numbered 1 to 4, which the static inflate builds
 * from item_debris_four. The fields are fixed at construction, so callers that loop over the cards
 * must list all four themselves.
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

import com.cymevio.claw.R;
import com.cymevio.claw.widget.DebrisView;

/**
 * Holds item_debris_four: the four cards that can be flipped.
 */
public abstract class DebrisLayoutBinding extends ViewDataBinding {
    @NonNull
    public final DebrisView debrisView1;
    @NonNull
    public final DebrisView debrisView2;
    @NonNull
    public final DebrisView debrisView3;
    @NonNull
    public final DebrisView debrisView4;

    /**
     * Arguments map one to one, in order, to debrisView1 through debrisView4.
     */
    protected DebrisLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            DebrisView debrisView1, DebrisView debrisView2, DebrisView debrisView3, DebrisView debrisView4) {
        super(bindingComponent, root, localFieldCount);
        this.debrisView1 = debrisView1;
        this.debrisView2 = debrisView2;
        this.debrisView3 = debrisView3;
        this.debrisView4 = debrisView4;
    }

    @NonNull
    public static DebrisLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default DataBindingComponent, like the other static inflate helpers here.
        return DataBindingUtil.inflate(inflater, R.layout.item_debris_four, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
