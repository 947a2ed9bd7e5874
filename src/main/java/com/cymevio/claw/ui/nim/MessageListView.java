package com.cymevio.claw.ui.nim;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list of a message screen; older messages load when it is pulled from the start.
 */
public class MessageListView extends AutoRefreshListView {

    public MessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
