/*
 * Runs LevelCenterPresenter with the test as its LevelContract.View2. loadPrivileges answers
 * through showPrivileges, which stores the list in a field that the test polls until it is
 * non-null. The answer must hold two ranks, 1 then 2 in that order, and rank 1's second privilege
 * must be named Room badge.
 */
package com.cymevio.claw.ui.level;

import static org.junit.Assert.assertEquals;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.models.level.LevelPrivilege;
import com.cymevio.claw.ui.StandInSession;
import com.quararen.base.ActivityHandler;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The level centre's privileges, as LevelCenterActivity loads them through its presenter: each
 * rank reaches the view with its privileges.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LevelCenterPresenterTest implements LevelContract.View2 {
    @Rule
    public final StandInSession session = new StandInSession();
    private List<LevelPrivilege> shown;

    @Test
    public void privilegesOfEachRankReachTheView() throws Exception {
        LevelCenterPresenter presenter = new LevelCenterPresenter();
        presenter.attach(this);
        presenter.loadPrivileges();
        // showPrivileges runs after the asynchronous load, so the field is polled instead of being
        // read straight after the call.
        StandInSession.await(() -> shown != null);
        assertEquals(2, shown.size());
        assertEquals(1, shown.get(0).getRank());
        assertEquals("Room badge", shown.get(0).getList().get(1).getName());
        assertEquals(2, shown.get(1).getRank());
    }

    @Override
    public void showPrivileges(List<LevelPrivilege> data) {
        shown = data;
    }

    @Override
    public ActivityHandler getActivityHandler() {
        return session;
    }
}
