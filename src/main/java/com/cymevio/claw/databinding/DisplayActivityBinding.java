/*
 * Abstract binding base for activity_display that keeps the guide anchor view, the RecyclerView
 * and the Toolbar in final public fields, set once by a subclass constructor.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Holds activity_display: the toolbar, the display case list and the anchor the share guide points at.
 */
public abstract class DisplayActivityBinding extends ViewDataBinding {
    @NonNull
    public final View guideAnchor;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Passes the observed field count to ViewDataBinding before storing the three views.
     */
    protected DisplayActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View guideAnchor, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.guideAnchor = guideAnchor;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
