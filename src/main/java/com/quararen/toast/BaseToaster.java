/*
 * Shows a toast in one of two ways: from text, by styling the system toast's own view, or from a
 * ready-made view that becomes the toast's content. Both build the toast on the application
 * context, show it at once and return it. A null context, or a null view in the view form, shows
 * nothing and returns null.
 */
package com.quararen.toast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows toasts for {@link ToastUtil}. A colour or drawable of 0 keeps the system look. Subclasses
 * set through {@link ToastManager#setToaster(BaseToaster)} may show messages another way and
 * return null.
 */
public class BaseToaster {

    public Toast show(Context context, CharSequence text, int duration, int backgroundColor, int drawableRid, int textColor) {
        if (context == null) {
            return null;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
        View view = toast.getView();
        // The text toast may have no view, and then it shows unstyled.
        if (view != null) {
            // The message text view is looked up by id and may be missing, so the text colour and
            // the drawable are each guarded by their own null check.
            TextView message = view.findViewById(android.R.id.message);
            if (backgroundColor != 0) {
                view.setBackgroundColor(backgroundColor);
            }
            if (message != null && textColor != 0) {
                message.setTextColor(textColor);
            }
            if (message != null && drawableRid != 0) {
                // The drawable is a resource id placed left of the text.
                message.setCompoundDrawablesWithIntrinsicBounds(drawableRid, 0, 0, 0);
            }
        }
        toast.show();
        return toast;
    }

    /**
     * Only backgroundColor is applied to the given view; textColor and drawableRid are not used in
     * this form.
     */
    public Toast show(Context context, View view, int duration, int backgroundColor, int drawableRid, int textColor) {
        if (context == null || view == null) {
            return null;
        }
        if (backgroundColor != 0) {
            view.setBackgroundColor(backgroundColor);
        }
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
        return toast;
    }
}
