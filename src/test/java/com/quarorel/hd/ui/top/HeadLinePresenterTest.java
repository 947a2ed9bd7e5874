/*
 * The test class serves as the headline view and counts the presenter's calls. setData stores the
 * list and counts loads, and cancelRefresh counts finished loads. The StandInSession rule also
 * supplies the ActivityHandler. Two requests issued back to back must produce one load, and a
 * request after that load has finished must produce a second one.
 */
package com.quarorel.hd.ui.top;

import static org.junit.Assert.assertEquals;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.models.banner.HeadLineModel;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.StandInSession;
import com.quararen.base.ActivityHandler;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The headline list as its screen loads it: the prizes won show, and a load asked for while one
 * runs is dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HeadLinePresenterTest implements IContactTop.IView {
    /**
     * Also serves as the view's ActivityHandler.
     */
    @Rule
    public final StandInSession session = new StandInSession();
    private List<? extends HeadLineModel> shown;
    private int loads;
    private int finishes;

    @Test
    public void wonPrizesShowAndALoadAskedForWhileOneRunsIsDropped() throws Exception {
        SessionUser.winPrizes(1);
        HeadLinePresenter presenter = new HeadLinePresenter();
        presenter.attach(this);
        presenter.requestData();
        // Issued while the first load is still running, so it is dropped: loads stays at 1.
        presenter.requestData();
        StandInSession.await(() -> finishes > 0);
        assertEquals(1, loads);
        assertEquals(1, shown.size());
        // The first load has finished, so this request is accepted and raises loads to 2.
        presenter.requestData();
        StandInSession.await(() -> finishes > 1);
        assertEquals(2, loads);
    }

    @Override
    public void setData(List<? extends HeadLineModel> data, boolean timeSwitch) {
        shown = data;
        loads++;
    }

    @Override
    public void updateEmpty(boolean isError) {
    }

    @Override
    public void cancelRefresh() {
        finishes++;
    }

    @Override
    public ActivityHandler getActivityHandler() {
        return session;
    }
}
