/*
 * Declares the flow word item's TextView and its one bindable String, word. FlowItemBindingImpl
 * stores the word and writes it into tvWord on the next rebind.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

/**
 * Holds flow_item: one word of a flow list.
 */
public abstract class FlowItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvWord;

    /**
     * The word is nullable. setWord in the subclass assigns it and flags a rebind.
     */
    @Bindable
    @Nullable
    protected String word;

    protected FlowItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvWord) {
        super(bindingComponent, root, localFieldCount);
        this.tvWord = tvWord;
    }

    public abstract void setWord(@Nullable String word);
}
