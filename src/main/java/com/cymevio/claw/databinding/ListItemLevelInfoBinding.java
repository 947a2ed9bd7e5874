/*
 * Declares the two text views of a level row and a bindable LevelItem that a subclass stores and
 * rebinds from.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.cymevio.claw.models.level.LevelItem;

/**
 * Binding of list_item_level_info, the name and experience of one level on the privilege
 * progress.
 */
public abstract class ListItemLevelInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView expTv;
    @NonNull
    public final TextView nameTv;
    @Bindable
    protected LevelItem mItem;

    protected ListItemLevelInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView expTv,
            TextView nameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expTv = expTv;
        this.nameTv = nameTv;
    }

    /**
     * The implementation in this document stores the item, marks it dirty and schedules a rebind.
     */
    public abstract void setItem(@Nullable LevelItem item);
}
