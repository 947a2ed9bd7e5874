package com.cymevio.claw.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;

/**
 * Finds list rows from views inside them.
 */
public final class ViewPositionHelper {

    private ViewPositionHelper() {
    }

    /** The direct child of the enclosing RecyclerView that holds the view; the view itself when none. */
    public static View getItemView(View view) {
        View item = view;
        ViewParent parent = view.getParent();
        while (parent instanceof View && !(parent instanceof RecyclerView)) {
            item = (View) parent;
            parent = parent.getParent();
        }
        return parent instanceof RecyclerView ? item : view;
    }
}
