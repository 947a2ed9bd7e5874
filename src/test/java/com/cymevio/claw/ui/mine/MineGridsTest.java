/*
 * Checks the three profile list presenters, with the test itself acting as their view. Each
 * presenter is attached, asked for data, and the test waits until showItems records a list. The
 * view callbacks keep the last list and its refresh flag and count load-more ends. The session
 * rule supplies the ActivityHandler that the presenters get back through the view.
 */
package com.cymevio.claw.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.ui.mine.fishballshop.FishBallShopPresenter;
import com.cymevio.claw.ui.mine.gamerecord.GameRecordPresenter;
import com.cymevio.claw.ui.mine.mydoll.MyDollPresenter;
import com.quararen.base.ActivityHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The TV profile screen's grids (game history, dolls in deposit, fish-ball shop): each shows its
 * first page from the server and ends load-more on the last one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MineGridsTest implements MineListContract.ListView<Object> {
    @Rule
    public final StandInSession session = new StandInSession();
    /**
     * Last list handed to showItems. It is reset to null before each presenter so that the wait
     * sees only that presenter's answer.
     */
    private List<Object> shown;
    private boolean refreshed;
    /**
     * Counts showLoadMoreEnd calls over the whole loop and is never reset, so after presenter i it
     * must equal i + 1. For example, it must be 3 once the shop presenter has shown its items.
     */
    private int ended;

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void eachGridShowsItsFirstPageAndEndsOnTheLast() {
        MineListPresenter[] presenters = {new GameRecordPresenter(), new MyDollPresenter(), new FishBallShopPresenter()};
        for (int i = 0; i < presenters.length; i++) {
            shown = null;
            presenters[i].attach(this);
            presenters[i].loadData();
            // Loading is asynchronous, so the loop blocks here until this presenter has called
            // showItems before the flags are checked.
            StandInSession.await(() -> shown != null);
            assertNotNull(shown);
            // A true refresh flag means the first page replaces the list rather than being
            // appended to it.
            assertTrue(refreshed);
            assertEquals(i + 1, ended);
        }
    }

    @Override
    public void showItems(List<Object> items, boolean refresh) {
        shown = items;
        refreshed = refresh;
    }

    @Override
    public void showLoadMoreComplete() {
    }

    @Override
    public void showLoadMoreEnd() {
        ended++;
    }

    @Override
    public ActivityHandler getActivityHandler() {
        // The session rule doubles as the handler that presenters reach through their view.
        return session;
    }
}
