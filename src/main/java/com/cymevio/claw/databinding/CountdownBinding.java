/*
 * Abstract holder for a countdown view: a TextView for the count and a CircleProgress. A static
 * inflate creates the concrete binding from view_countdown.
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
import android.widget.TextView;

import com.cymevio.claw.R;
import com.gallania.base.widget.CircleProgress;

/**
 * Holds view_countdown: the remaining seconds over a circular progress.
 */
public abstract class CountdownBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final CircleProgress progressView;

    protected CountdownBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView countText, CircleProgress progressView) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.progressView = progressView;
    }

    @NonNull
    public static CountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // DataBindingUtil picks the generated class for this layout and returns it as the
        // requested type. With attachToRoot false, root only supplies layout params, and the
        // caller must add the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.view_countdown, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
