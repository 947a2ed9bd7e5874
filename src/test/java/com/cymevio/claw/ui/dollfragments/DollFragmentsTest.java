package com.cymevio.claw.ui.dollfragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.ui.StandInSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 54: the profile's doll fragments screen shows the user's fragment depot from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DollFragmentsTest {
    private StandInSession session;

    @After
    public void tearDown() {
        session.server.stop();
    }

    @Test
    public void anEmptyDepotIsSaidToBeEmpty() throws Exception {
        session = new StandInSession();
        DollFragmentsActivity.start(session.screen);
        DollFragmentsActivity screen = Robolectric.buildActivity(DollFragmentsActivity.class,
                shadowOf(session.screen).getNextStartedActivity()).setup().get();
        TextView state = screen.findViewById(R.id.state_layout);
        String empty = screen.getString(R.string.list_empty);
        StandInSession.await(() -> empty.contentEquals(state.getText()));
        assertEquals(empty, state.getText().toString());
    }
}
