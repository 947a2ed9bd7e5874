package com.cymevio.claw.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.cymevio.claw.R;

/**
 * The day label of a sign-in cell: "Day N", in the plain colour, or in the current day's colour
 * when normal is false.
 */
public class DayIndicatorView extends AppCompatTextView {

    public DayIndicatorView(Context context) {
        super(context);
    }

    public DayIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DayIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDay(int day, boolean normal) {
        setText(getResources().getString(R.string.daily_day_x, day));
        setTextColor(getResources().getColor(normal ? R.color.daily_day_normal : R.color.daily_day_current));
    }
}
