/*
 * A callback that receives the view that was clicked.
 */
package com.cymevio.claw.ui.nim;

import android.view.View;

public interface ViewClickListener {
    void onViewClicked(View view);
}
