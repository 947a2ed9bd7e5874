/*
 * Describes a live list item by its type, layout id and view holder factory.
 */
package com.cymevio.claw.ui.live;

public interface LiveItem<V> {

    LiveType requestLiveType();

    int requestLayoutId();

    V createViewHolder();

}
