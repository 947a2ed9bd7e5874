package com.cymevio.claw.ui.backpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.cymevio.claw.models.PackModel;
import com.cymevio.claw.ui.StandInSession;
import com.quararen.base.ActivityHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 53: the backpack grid, always a full page and full rows of slots. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackPackTest implements BackPackContract.View2 {
    @Rule
    public final StandInSession session = new StandInSession();
    private List<PackModel> shown;

    @Test
    public void anEmptyBackpackShowsAPageOfEmptySlots() throws Exception {
        BackPackPresenter presenter = new BackPackPresenter();
        presenter.attach(this);
        presenter.loadPacks();
        StandInSession.await(() -> shown != null);
        assertEquals(20, shown.size());
    }

    @Test
    public void morePropsThanAPageAreRoundedUpToFullRows() {
        BackPackPresenter presenter = new BackPackPresenter();
        presenter.attach(this);
        List<PackModel> props = new ArrayList<>();
        for (int i = 0; i < 23; i++) {
            props.add(new PackModel());
        }
        presenter.fillPacks(20, props);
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
        return session;
    }
}
