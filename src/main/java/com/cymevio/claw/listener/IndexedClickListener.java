/*
 * Turns a plain view click into an indexed callback: each instance keeps the position it was built
 * with and forwards that position, together with the clicked view, to ClickCallback.
 */
package com.cymevio.claw.listener;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

    final ClickCallback callback;
    final int position;

    public IndexedClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
