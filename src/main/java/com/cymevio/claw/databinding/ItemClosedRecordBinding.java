/*
 * Holds the item variable of item_closed_record for a subclass that binds it to the row. Callers
 * set it through the abstract setItem and read it back through getItem.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cymevio.claw.models.pinball.record.ClosedRecordInfo;

/**
 * Binding of item_closed_record, one closed pinball bet. The row shows the record bound as
 * item.
 */
public abstract class ItemClosedRecordBinding extends ViewDataBinding {

    @Bindable
    protected ClosedRecordInfo item;

    protected ItemClosedRecordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable ClosedRecordInfo item);

    @Nullable
    public ClosedRecordInfo getItem() {
        // Returns the last stored record, or null before one is set.
        return item;
    }
}
