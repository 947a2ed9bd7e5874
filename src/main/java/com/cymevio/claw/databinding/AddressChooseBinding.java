/*
 * Abstract holder for a layout whose one exposed child is a nested FragmentPrizesBinding. A
 * subclass passes its local field count and that nested binding to the constructor, which keeps
 * the binding in the public listContainer field.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Holds activity_address_choose, whose address list is the included layout_recyclerview.
 */
public abstract class AddressChooseBinding extends ViewDataBinding {
    @NonNull
    public final FragmentPrizesBinding listContainer;

    protected AddressChooseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FragmentPrizesBinding listContainer) {
        super(bindingComponent, root, localFieldCount);
        this.listContainer = listContainer;
    }
}
