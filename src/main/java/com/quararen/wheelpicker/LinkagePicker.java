/*
 * Subclasses give the names for each wheel from the indices chosen on the wheels before it.
 * makeWheels builds the wheels in order, each filled from the ones before. Change listeners refill
 * the later wheels and reset them to index 0. onSubmit reads the wheel indices back, looks the
 * names up again and reports them to the listener. setSelectedItem and setShowThirdWheelView take
 * effect only if called before show().
 */
package com.quararen.wheelpicker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Two or three wheels where each wheel's values follow the choice on the wheel before it.
 */
public abstract class LinkagePicker extends WheelPicker {
    /**
     * Starting indices, read only when the wheels are built; setValues clamps any out-of-range
     * value into the wheel.
     */
    private int first;
    private int second;
    private int third;
    private boolean showThird = true;
    private OnItemSelectListener listener;
    private NumberPicker firstWheel;
    private NumberPicker secondWheel;
    private NumberPicker thirdWheel;

    protected LinkagePicker(Activity activity) {
        super(activity);
    }

    protected abstract String[] firstNames();

    protected abstract String[] secondNames(int first);

    protected abstract String[] thirdNames(int first, int second);

    public void setSelectedItem(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public void setShowThirdWheelView(boolean show) {
        showThird = show;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        firstWheel = addWheel(row, firstNames(), first);
        // Uses the first wheel's clamped value rather than first, so an out-of-range start still
        // shows the cities of the province actually displayed.
        secondWheel = addWheel(row, secondNames(firstWheel.getValue()), second);
        if (showThird) {
            thirdWheel = addWheel(row, thirdNames(firstWheel.getValue(), secondWheel.getValue()), third);
            // Only linked when the third wheel exists; a new second choice refills the third wheel
            // and puts it at index 0.
            secondWheel.setOnValueChangedListener((wheel, old, value) -> setValues(thirdWheel, thirdNames(firstWheel.getValue(), value), 0));
        }
        firstWheel.setOnValueChangedListener((wheel, old, value) -> {
            setValues(secondWheel, secondNames(value), 0);
            if (thirdWheel != null) {
                // The second wheel was just reset to index 0, so the third wheel is filled for
                // second index 0.
                setValues(thirdWheel, thirdNames(value, 0), 0);
            }
        });
    }

    @Override
    protected void onSubmit() {
        if (listener == null) {
            return;
        }
        int firstIndex = firstWheel.getValue();
        int secondIndex = secondWheel.getValue();
        // Without a third wheel, the stored starting index is passed through and paired with a
        // null name.
        int thirdIndex = thirdWheel == null ? third : thirdWheel.getValue();
        listener.onItemSelected(firstIndex, nameAt(firstNames(), firstIndex), secondIndex, nameAt(secondNames(firstIndex), secondIndex),
                thirdIndex, thirdWheel == null ? null : nameAt(thirdNames(firstIndex, secondIndex), thirdIndex));
    }

    private static String nameAt(String[] names, int index) {
        // An empty name list is shown as one blank entry at index 0, so index 0 can be past the
        // end. For example, a province with no cities reports second index 0 with a null name.
        return index < names.length ? names[index] : null;
    }
}
