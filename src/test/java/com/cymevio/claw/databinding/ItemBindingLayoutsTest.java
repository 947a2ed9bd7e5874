/*
 * Inflates two item layouts and wraps them in hand-written binding implementations built with a
 * null first argument. One test binds a closed record and reads the row's four text children by
 * position. The other inflates a multi-root layout into a parent and checks that the binding's
 * fields and root are that parent's children.
 */
package com.cymevio.claw.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.pinball.record.ClosedRecordInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The hand-kept bindings find their views in their layouts by tag and id, and show what is bound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemBindingLayoutsTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void closedRecordRowShowsTheBoundRecord() {
        // Inflated with no parent, so the returned view is the row itself, and its children are
        // the texts read below by index.
        View row = inflater.inflate(R.layout.item_closed_record, null, false);
        ItemClosedRecordBinding binding = new ItemClosedRecordBindingImpl(null, row);
        ClosedRecordInfo record = new ClosedRecordInfo();
        record.setPeriodsCodes("1024");
        record.setAlias("A");
        record.setName("Red");
        record.setTimes(2);
        record.setPeriods(10);
        record.setPeriodsLeft("4");
        record.setDateline("2018-01-02");
        binding.setItem(record);
        // Pushes the bound record into the views now, so the texts can be read straight after.
        binding.executePendingBindings();

        ViewGroup root = (ViewGroup) binding.getRoot();
        assertEquals("1024", ((TextView) root.getChildAt(0)).getText().toString());
        // The alias and the name are joined by a hyphen: "A" and "Red" give "A-Red".
        assertEquals("A-Red", ((TextView) root.getChildAt(1)).getText().toString());
        // The expected text comes from getTimesPeriods rather than a literal, so the check follows
        // that getter's own format for times 2, periods 10 and left "4".
        assertEquals(record.getTimesPeriods(), ((TextView) root.getChildAt(2)).getText().toString());
        assertEquals("2018-01-02", ((TextView) root.getChildAt(3)).getText().toString());
    }

    @Test
    public void roomEnterMergeLayoutBindsBothRootViews() {
        LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
        // attachToRoot is true, so the layout's two top views land as children 0 and 1 of the
        // parent.
        inflater.inflate(R.layout.item_room_enter, parent, true);
        // The binding takes the root views as an array, in the order the layout declares them.
        ItemRoomEnterBinding binding = new ItemRoomEnterBindingImpl(null,
                new View[] {parent.getChildAt(0), parent.getChildAt(1)});

        assertSame(parent.getChildAt(0), binding.ivLevel);
        assertSame(parent.getChildAt(1), binding.tvMessage);
        // For a binding with several roots, getRoot is its first view, here ivLevel.
        assertSame(binding.ivLevel, binding.getRoot());
    }
}
