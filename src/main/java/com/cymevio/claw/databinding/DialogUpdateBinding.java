/*
 * Abstract base for the dialog_update binding: it keeps the close and update buttons and the
 * content, date and version texts in final public fields, which a subclass fills from its mapped
 * views.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Holds dialog_update: version, date and notes of an update, and the update and close buttons.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnClose;
    @NonNull
    public final Button btnUpdate;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvVersion;

    protected DialogUpdateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageButton btnClose, Button btnUpdate, TextView tvContent, TextView tvDate, TextView tvVersion) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btnUpdate = btnUpdate;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvVersion = tvVersion;
    }
}
