package com.cymevio.claw.tv;

import android.view.View;

/**
 * Click on an item of a TV list, with the item's view and its adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
