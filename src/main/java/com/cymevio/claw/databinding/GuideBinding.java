/*
 * Base binding for the activity_guide layout, exposing one SurfaceView. The static inflate and
 * fromView overloads forward to the data binding library with this layout resource and fill in the
 * default DataBindingComponent when it is omitted. SurfaceViewBinding is the concrete form: it
 * locates the SurfaceView by id and passes it here.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.cymevio.claw.R;

public abstract class GuideBinding extends ViewDataBinding {
    @NonNull
    public final SurfaceView surfaceView;

    /**
     * localFieldCount tells the base class how many observed-field slots to reserve;
     * SurfaceViewBinding passes 0 because it watches nothing.
     */
    protected GuideBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SurfaceView surfaceView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.surfaceView = surfaceView;
    }
    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GuideBinding>inflate(inflater, R.layout.activity_guide, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached; the caller must add it.
        return DataBindingUtil.<GuideBinding>inflate(inflater, R.layout.activity_guide, null, false, bindingComponent);
    }
    @NonNull
    public static GuideBinding fromView(@NonNull View view) {
        return fromView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GuideBinding fromView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast fails with ClassCastException if the binding returned for this view is of
        // another type.
        return (GuideBinding) bind(bindingComponent, view, R.layout.activity_guide);
    }
}
