/*
 * Exposes the three views of activity_info_edit as final fields, filled once by the subclass
 * constructor.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds activity_info_edit: the text being edited, its clear button and the hint under it.
 */
public abstract class InfoEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bottomClear;
    @NonNull
    public final EditText edittext;
    @NonNull
    public final TextView textView;

    /**
     * The three views arrive already found and cast by the subclass, in the order bottomClear,
     * edittext, textView.
     */
    protected InfoEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView bottomClear, EditText edittext, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.bottomClear = bottomClear;
        this.edittext = edittext;
        this.textView = textView;
    }
}
