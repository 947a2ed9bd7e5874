/*
 * Holds a message row's avatar ImageView and its content and time TextViews as public final
 * fields, set once by the subclass that finds them in the inflated layout.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of item_detail_msg, one message of a conversation: avatar, time and text.
 */
public abstract class ItemDetailMsgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView time;

    /**
     * The subclass passes the three views in this order, reading them from binding indices 1, 3
     * and 2.
     */
    protected ItemDetailMsgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView avatar,
            TextView content,
            TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.content = content;
        this.time = time;
    }
}
