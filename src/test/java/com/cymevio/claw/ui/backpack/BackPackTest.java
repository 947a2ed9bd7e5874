/*
 * Tests the backpack in two ways. The first runs end to end from the inherited main screen, logged
 * in by mobile number, and checks the grid's contents, its cell sizes, the box's detail dialog and
 * the opening of the box. The second drives the presenter alone, with the test class as its view,
 * and checks how a prop list longer than a page is extended. showPacks only records the list, so
 * the second test reads the presenter's output from the shown field.
 */
package com.cymevio.claw.ui.backpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymevio.claw.R;
import com.cymevio.claw.models.PackModel;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.SessionUser;
import com.quararen.base.ActivityHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The backpack the profile opens, a page of slots with the user's props, a finger's size
 * each; a tapped box's detail, and its opening with the key, which the grid then no longer holds.
 */
@RunWith(RobolectricTestRunner.class)
public class BackPackTest extends GuestOnMainScreen implements BackPackContract.View2 {
    private List<PackModel> shown;

    @Test
    public void profileOpensTheBackpackWhoseBoxOpensWithItsKey() {
        // Mia holds a Treasure Box and its Box Key.
        SessionUser.keepMobileLogin("13800000001");
        openProfileTab();
        main.get().findViewById(R.id.profile_my_back_pack).performClick();
        MyBackPackActivity bag = Screens.opened(MyBackPackActivity.class);
        RecyclerView grid = bag.findViewById(R.id.pack_rcl);
        BaseQuickAdapter<PackModel, ?> packs = (BaseQuickAdapter<PackModel, ?>) grid.getAdapter();
        // The grid is filled after a request, so the test waits for both adapter data and laid-out
        // children before it measures anything.
        Screens.runClockUntil(() -> packs.getData().size() > 0 && grid.getChildCount() > 0);
        // Twenty entries form a full page of slots, with the user's props first.
        assertEquals(20, packs.getData().size());
        assertEquals("Treasure Box", packs.getData().get(0).name);
        assertEquals("Box Key", packs.getData().get(1).name);

        // The first row's four cells lie apart, each a finger's size.
        float finger = 48 * app.getResources().getDisplayMetrics().density;
        // finger is 48 dp in pixels; at density 2 that is 96 px, and each of the first four cells
        // must be at least that wide and high.
        for (int i = 0; i < 4; i++) {
            Rect cell = Screens.shownOnScreen(grid.getChildAt(i));
            assertTrue(cell != null && cell.width() >= finger && cell.height() >= finger);
            // Each cell after the first must not overlap its left neighbour; i > 0 short-circuits,
            // so cell 0 gets no overlap check.
            assertFalse(i > 0 && Rect.intersects(cell, Screens.shownOnScreen(grid.getChildAt(i - 1))));
        }
        Screens.tap(grid.getChildAt(0));
        // The description is filled asynchronously, so the wait needs the view present and its
        // text non-empty.
        Screens.runClockUntil(() -> Screens.shownInDialog(R.id.description_tv) != null
                && ((TextView) Screens.shownInDialog(R.id.description_tv)).length() > 0);
        assertEquals("A box of 50 coins; a Box Key opens it",
                ((TextView) Screens.inDialog(R.id.description_tv)).getText().toString());
        Screens.inDialog(R.id.open_btn).performClick();
        Screens.runClockUntil(() -> "50 coins".contentEquals(((TextView) Screens.shownInDialog(R.id.result_name_tv)).getText()));
        assertEquals("50 coins", ((TextView) Screens.inDialog(R.id.result_name_tv)).getText().toString());

        // Closed, the detail has the grid loaded again: the box and the key are used up.
        Screens.inDialog(R.id.result_close_btn).performClick();
        // Waiting on pid -1 in the first slot, not on the close itself, makes sure the reloaded
        // list is read rather than the old one.
        Screens.runClockUntil(() -> packs.getData().get(0).pid == -1);
        assertEquals(-1, packs.getData().get(0).pid);
    }

    @Test
    public void morePropsThanAPageAreRoundedUpToFullRows() {
        BackPackPresenter presenter = new BackPackPresenter();
        presenter.attach(this);
        List<PackModel> props = new ArrayList<>();
        for (int i = 0; i < 23; i++) {
            props.add(new PackModel());
        }
        // 23 props with a page of 20 give 24 entries, the next multiple of four, which matches the
        // four cells per row above.
        presenter.fillPacks(20, props);
        // The props keep their places: index 22 is the last real prop, and the padding follows it.
        assertEquals(24, shown.size());
        assertSame(props.get(22), shown.get(22));
    }

    @Override
    public void showPacks(List<PackModel> packs) {
        shown = packs;
    }

    @Override
    public void updateErrorView() {
    }

    @Override
    public ActivityHandler getActivityHandler() {
        return null;
    }
}
