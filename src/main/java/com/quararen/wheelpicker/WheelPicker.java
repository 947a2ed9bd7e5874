package com.quararen.wheelpicker;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * A dialog of side-by-side wheels; OK hands the choice on, Cancel drops it.
 */
public abstract class WheelPicker {
    protected final Activity activity;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** Adds the wheels to the row. */
    protected abstract void makeWheels(LinearLayout row);

    /** Hands the current choice on. */
    protected abstract void onSubmit();

    public void show() {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        makeWheels(row);
        new AlertDialog.Builder(activity)
                .setView(row)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onSubmit())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** A wheel over the values, at the index, added to the row. */
    protected NumberPicker addWheel(LinearLayout row, String[] values, int index) {
        NumberPicker wheel = new NumberPicker(activity);
        setValues(wheel, values, index);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Replaces the wheel's values; an empty list shows one blank entry. */
    protected static void setValues(NumberPicker wheel, String[] values, int index) {
        String[] shown = values.length == 0 ? new String[]{""} : values;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(Math.max(0, Math.min(index, shown.length - 1)));
    }

    /** The choice of up to three linked wheels; a wheel not shown gives its index and a null name. */
    public interface OnItemSelectListener {
        void onItemSelected(int firstIndex, String first, int secondIndex, String second, int thirdIndex, String third);
    }
}
