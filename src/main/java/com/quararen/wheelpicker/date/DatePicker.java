/*
 * Builds year, month and day wheels inside the shared dialog. Years run from startYear to endYear,
 * and months from 01 to 12. The day wheel is filled for the chosen year and month and refilled
 * when either changes. Submit turns the wheel indices back into date strings.
 */
package com.quararen.wheelpicker.date;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.quararen.wheelpicker.WheelPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Year, month and day wheels; the days follow the chosen month. Month and day come as two digits.
 */
public class DatePicker extends WheelPicker {
    private int startYear = 1900;
    /**
     * Fixed to the current year when the picker is constructed.
     */
    private int endYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * The year wheel's index is year - startYear, so 1990 with start 1900 is index 90. A year
     * outside the range is clamped to the first or last entry.
     */
    private int year = startYear;
    private int month = 1;
    private OnDatePickListener listener;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setYearRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /**
     * There is no day setting: the day wheel always opens on 01.
     */
    public void setSelectedItem(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        yearWheel = addWheel(row, range(startYear, endYear, "%d"), year - startYear);
        monthWheel = addWheel(row, range(1, 12, "%02d"), month - 1);
        dayWheel = addWheel(row, days(), 0);
        // Keeps the current day index, which setValues then clamps. For example, 31 January (index
        // 30) switched to February 2023 (28 days) becomes index 27, the 28th.
        NumberPicker.OnValueChangeListener follow = (wheel, old, value) -> setValues(dayWheel, days(), dayWheel.getValue());
        yearWheel.setOnValueChangedListener(follow);
        monthWheel.setOnValueChangedListener(follow);
    }

    private String[] days() {
        // GregorianCalendar months start at 0, matching the month wheel's index. With start 1900,
        // year index 124 and month index 1 give February 2024, so 29 days.
        int days = new GregorianCalendar(startYear + yearWheel.getValue(), monthWheel.getValue(), 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        return range(1, days, "%02d");
    }

    private static String[] range(int from, int to, String format) {
        // When to is below from the array is empty, and the wheel shows a single blank entry.
        String[] values = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.format(Locale.US, format, from + i);
        }
        return values;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            // The year is reported unpadded; month and day are the wheel index + 1, padded to two
            // digits.
            listener.onDatePicked(String.valueOf(startYear + yearWheel.getValue()),
                    String.format(Locale.US, "%02d", monthWheel.getValue() + 1),
                    String.format(Locale.US, "%02d", dayWheel.getValue() + 1));
        }
    }

    public interface OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }
}
