/*
 * Exposes the avatar, name, message, time and unread-count views of a conversation row as public
 * final fields. A subclass finds the views and passes them to the constructor, which stores them
 * after giving ViewDataBinding the root and local field count.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of item_recent_msg, one conversation of the message list: avatar, name, last message,
 * time and unread count.
 */
public abstract class ItemRecentMsgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView unreadCount;

    /**
     * Parameters follow the field names alphabetically rather than the layout order, so a subclass
     * must place each view in its named slot.
     */
    protected ItemRecentMsgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView avatar,
            TextView content,
            TextView nickname,
            TextView time,
            TextView unreadCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.content = content;
        this.nickname = nickname;
        this.time = time;
        this.unreadCount = unreadCount;
    }
}
