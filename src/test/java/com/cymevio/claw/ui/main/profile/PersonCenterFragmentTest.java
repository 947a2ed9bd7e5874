package com.cymevio.claw.ui.main.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.ui.setting.SettingActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 48: the profile tab shows the user and coins from the server, and its menu opens the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PersonCenterFragmentTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void showsTheUserAndCoinsAndOpensTheSettings() {
        // Nothing cached from earlier tests: the coins shown come from the server.
        UserSession.saveRich(null);
        PersonCenterFragment tab = new PersonCenterFragment();
        session.screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab loads a moment after it resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        View page = tab.getView();
        TextView coins = page.findViewById(R.id.content_tv);
        StandInSession.await(() -> "100".contentEquals(coins.getText()));
        assertEquals("100", coins.getText().toString());
        assertEquals(SessionUser.fetch().nickname, ((TextView) page.findViewById(R.id.name_tv)).getText().toString());

        page.findViewById(R.id.profile_setting).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(session.screen).getNextStartedActivity().getComponent().getClassName());
    }
}
