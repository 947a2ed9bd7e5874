/*
 * Holds the Toolbar and the customer service TextView as final references, so code typed against
 * this binding can treat every layout bound through it the same way.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

/**
 * Holds the toolbar and customer service entry that activity_report_help and activity_rechage share.
 */
public abstract class FeedbackBinding extends ViewDataBinding {
    @NonNull
    public final TextView customerService;
    @NonNull
    public final Toolbar toolbar;

    protected FeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView customerService, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.customerService = customerService;
        this.toolbar = toolbar;
    }
}
