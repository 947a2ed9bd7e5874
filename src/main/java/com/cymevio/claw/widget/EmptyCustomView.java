/*
 * A centered text view that shows or hides itself by the state code passed to setErrorType, taking
 * its text from stored tips or from string resources. setEmptyTips shows the tips at once and
 * keeps them for every later NO_DATA or EMPTY call.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.cymevio.claw.R;

/**
 * State view of a list: 1 no data, 2 the list loaded empty, 3 hidden (the list has data), 4 network
 * error. Tips set by the caller replace the empty text.
 */
public class EmptyCustomView extends AppCompatTextView {
    public static final int NO_DATA = 1;
    public static final int EMPTY = 2;
    public static final int HIDE = 3;
    public static final int NETWORK_ERROR = 4;

    private CharSequence emptyTips;

    public EmptyCustomView(Context context) {
        this(context, null);
    }

    public EmptyCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Any code other than HIDE makes the view visible. NO_DATA and EMPTY are handled alike, and
     * HIDE or an unknown code leaves the current text as it was.
     */
    public void setErrorType(int type) {
        setVisibility(type == HIDE ? GONE : VISIBLE);
        if ((type == NO_DATA || type == EMPTY) && emptyTips != null) {
            setText(emptyTips);
        } else if (type == NO_DATA || type == EMPTY) {
            setText(R.string.empty_no_data);
        } else if (type == NETWORK_ERROR) {
            setText(R.string.empty_network_error);
        }
    }

    public void setEmptyTips(String tips) {
        emptyTips = tips;
        setText(tips);
    }

    /**
     * The resource is resolved to a String and then stored exactly like a tip passed directly.
     */
    public void setEmptyTips(int tipsResId) {
        setEmptyTips(getResources().getString(tipsResId));
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
