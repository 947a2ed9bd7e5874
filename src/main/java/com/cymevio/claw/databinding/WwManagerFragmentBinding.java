/*
 * Defines the typed view fields of the prize chooser and a constructor that stores them. It never
 * looks views up itself; a subclass finds the views and passes them in the parameter order below,
 * and the fields are final, so they are fixed for the binding's life.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of ww_manager_fragment_layout, the prize chooser: current prize, the prize list and
 * the previous, next and close buttons.
 */
public abstract class WwManagerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;
    @NonNull
    public final Button btnPrevious;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivPrize;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvPrizeName;

    /**
     * Parameters are in alphabetical order of field name, not layout order; a subclass must map
     * its slots to this order.
     */
    protected WwManagerFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btnNext,
            Button btnPrevious,
            ImageView ivClose,
            ImageView ivPrize,
            RecyclerView recyclerView,
            TextView tvPrizeName) {
        // The local field count is passed through from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.ivClose = ivClose;
        this.ivPrize = ivPrize;
        this.recyclerView = recyclerView;
        this.tvPrizeName = tvPrizeName;
    }
}
