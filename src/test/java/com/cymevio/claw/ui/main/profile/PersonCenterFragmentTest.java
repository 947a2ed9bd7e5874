package com.cymevio.claw.ui.main.profile;

import static com.cymevio.claw.ui.Screens.started;
import static com.cymevio.claw.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.displaycase.DisplayActivity;
import com.cymevio.claw.ui.dollfragments.DollFragmentsActivity;
import com.cymevio.claw.ui.level.LevelCenterActivity;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 48: the profile tab shows the user and coins from the server, and its rows open the level
 * centre (job 60), the display case (55), the doll fragments (54) and the task centre (56).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterFragmentTest extends GuestOnMainScreen {

    @Test
    public void showsTheUserAndCoins() {
        openProfileTab();
        TextView coins = main.get().findViewById(R.id.content_tv);
        Screens.runClockUntil(() -> "100".contentEquals(coins.getText()));
        assertEquals("100", coins.getText().toString());
        assertEquals(SessionUser.fetch().nickname, ((TextView) main.get().findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void rowsOpenTheLevelCentreDisplayCaseDollFragmentsAndTaskCentre() {
        openProfileTab();
        tap(main.get(), main.get().getString(R.string.profile_level_center));
        assertNotNull(started(LevelCenterActivity.class));
        tap(main.get(), main.get().getString(R.string.my_war_reward));
        assertNotNull(started(DisplayActivity.class));
        tap(main.get(), main.get().getString(R.string.profile_doll_fragments));
        assertNotNull(started(DollFragmentsActivity.class));
        tap(main.get(), main.get().getString(R.string.profile_task_center));
        assertEquals(AppConstants.WebUrls.TASK_URL, started(BrowserActivity.class).getStringExtra("url"));
    }
}
