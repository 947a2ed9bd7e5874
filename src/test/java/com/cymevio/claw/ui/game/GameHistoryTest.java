package com.cymevio.claw.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymevio.claw.R;
import com.cymevio.claw.models.game.GameHistoryBean;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.ui.game.complain.GameComplainActivity;
import com.prinonix.lib.sdk.constants.CatchStatus;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 57: the games played, as the profile's game history lists them, and a complaint about one
 * of them, refused by the screen's own check until a reason is chosen, and not opened with
 * neither a record nor an order id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameHistoryTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    @SuppressWarnings("unchecked")
    public void playedGamesAreListedAndAComplaintNeedsAReason() {
        session.winPrizes(1);
        GameHistoryActivity.start(session.screen);
        GameHistoryActivity history = Robolectric.buildActivity(GameHistoryActivity.class,
                shadowOf(session.screen).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        StandInSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        List<GameHistoryBean> games = ((BaseQuickAdapter<GameHistoryBean, ?>) list.getAdapter()).getData();
        assertEquals(2, games.size());
        int caught = 0;
        for (GameHistoryBean game : games) {
            caught += CatchStatus.valueOf(game.getStatus()) == CatchStatus.Catch ? 1 : 0;
        }
        assertEquals(1, caught);

        // The detail screen's complain button opens the complaint screen with the record.
        GameComplainActivity.startFromHistory(history, games.get(0));
        GameComplainActivity complain = Robolectric.buildActivity(GameComplainActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        RecyclerView reasons = complain.findViewById(R.id.reason_list);
        StandInSession.await(() -> reasons.getAdapter() != null && reasons.getChildCount() > 0);
        assertEquals(2, reasons.getAdapter().getItemCount());

        complain.submitComplaint();
        assertEquals(complain.getString(R.string.game_complain_chose_reason), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        reasons.getChildAt(0).performClick();
        complain.submitComplaint();
        StandInSession.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
    }

    @Test
    public void aComplaintWithNeitherRecordNorOrderIdIsNotOpened() {
        GameComplainActivity.startFromOrderId(session.screen, "");
        GameComplainActivity complain = Robolectric.buildActivity(GameComplainActivity.class,
                shadowOf(session.screen).getNextStartedActivity()).create().get();
        assertTrue(complain.isFinishing());
    }
}
