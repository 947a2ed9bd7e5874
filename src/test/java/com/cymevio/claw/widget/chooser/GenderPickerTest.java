/*
 * Drives GenderPicker's dialog directly on a bare activity, recording every gender it reports in a
 * list. The tap helper opens the picker with the label the row currently holds, clicks one option
 * view, and returns the dialog so the caller can check that it closed.
 */
package com.cymevio.claw.widget.chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.gallania.base.constant.Gender;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The gender row of the profile editor: the picker reports a gender only when it differs from
 * the one the row shows, and each tap closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GenderPickerTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<Gender> chosen = new ArrayList<>();

    /**
     * held is the row's current label, or null for none; option is the id of one of the dialog's
     * option views.
     */
    private Dialog tap(String held, int option) {
        new GenderPicker(activity).show(held, chosen::add);
        // The dialog just shown is taken from ShadowDialog, as the picker itself is not asked for
        // it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(option).performClick();
        return dialog;
    }

    @Test
    public void onlyAChangedGenderIsReported() {
        // Picking view1 while male is held closes the dialog yet reports nothing.
        assertFalse(tap(Gender.male.getLabel(), R.id.view1).isShowing());
        assertTrue(chosen.isEmpty());

        tap(Gender.male.getLabel(), R.id.view2);
        tap(null, R.id.view1);
        tap(Gender.female.getLabel(), R.id.view3);
        // Trace: view2 over male adds female, view1 with nothing held adds male, and view3 over
        // female adds nothing, leaving two entries in that order.
        assertEquals(2, chosen.size());
        assertEquals(Gender.female, chosen.get(0));
        assertEquals(Gender.male, chosen.get(1));
    }
}
