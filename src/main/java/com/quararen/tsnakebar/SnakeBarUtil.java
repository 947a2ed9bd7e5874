package com.quararen.tsnakebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Prompt bars at the top of an activity's content. The duration is a Snackbar one
 * (LENGTH_SHORT -1, LENGTH_LONG 0); the bar takes its colour from the {@link PromptType}.
 */
public final class SnakeBarUtil {

    private SnakeBarUtil() {
    }

    /** Shows the text as a {@link PromptType#SUCCESS} bar, with that type's icon when it has one. */
    public static void show(Context context, CharSequence text, int duration) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setCompoundDrawablesWithIntrinsicBounds(PromptType.SUCCESS.getIconRes(), 0, 0, 0);
        show(context, view, duration, PromptType.SUCCESS);
    }

    /** Does nothing unless the context is an activity with content. */
    public static void show(Context context, View view, int duration, PromptType type) {
        View content = context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content) : null;
        if (content == null) {
            return;
        }
        Snackbar bar = Snackbar.make(content, "", duration);
        ViewGroup layout = (ViewGroup) bar.getView();
        if (type.getColorRes() != 0) {
            layout.setBackgroundColor(ContextCompat.getColor(context, type.getColorRes()));
        }
        if (layout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layout.getLayoutParams()).gravity = Gravity.TOP;
        }
        layout.addView(view, 0);
        bar.show();
    }
}
