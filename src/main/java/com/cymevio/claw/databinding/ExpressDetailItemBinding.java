/*
 * Holds one tracking row: a status TextView plus the dot, top line and bottom line views that draw
 * the timeline, and a nullable ExpressDetail variable for the subclass to display. The static bind
 * attaches a binding to a view that was already inflated from item_express_detail.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.express.ExpressDetail;

/**
 * Holds item_express_detail: one tracking step with its timeline dot and lines.
 */
public abstract class ExpressDetailItemBinding extends ViewDataBinding {
    @NonNull
    public final View bottomLine;
    @NonNull
    public final View dot;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View topLine;

    /**
     * The detail is nullable, and the concrete subclass decides which row views read it.
     */
    @Bindable
    @Nullable
    protected ExpressDetail detail;

    protected ExpressDetailItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View bottomLine, View dot, LinearLayout itemLayout, TextView statusText, View topLine) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLine = bottomLine;
        this.dot = dot;
        this.itemLayout = itemLayout;
        this.statusText = statusText;
        this.topLine = topLine;
    }

    public abstract void setDetail(@Nullable ExpressDetail detail);

    @NonNull
    public static ExpressDetailItemBinding bind(@NonNull View view) {
        // Gets the binding for an existing view using the default component and casts it to this
        // type.
        return (ExpressDetailItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_express_detail);
    }
}
