package com.cymevio.claw.ui.betting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cymevio.base.BaseApplication;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.StandIn;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.ui.live.pinball.PinballManager;
import com.cymevio.claw.ui.live.pinball.event.PinballEvent;
import com.cymevio.claw.ui.live.pinball.record.BetRecordActivity;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.quararen.http.HttpCallback;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import gameserver.PinballRounds;

/**
 * The bet list that the bet records' bet button opens: it lists the room's bet options; a bet that
 * costs more fish balls than the player has is refused by the dialog and sends the player to get
 * more, and one the balance covers is placed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BettingDialogTest {
    private static final int ROOM = 201;
    @Rule
    public final StandIn api = new StandIn();

    @After
    public void tearDown() {
        PinballManager.getInstance().reset();
        // Puts back the timings that the test replaced; as an @After step, it runs even when the
        // test fails.
        PinballRounds.setSeconds(20, 5, 30);
    }

    @Test
    public void listsTheOptionsRefusesABetBeyondTheBalanceAndPlacesOneItCovers() throws Exception {
        // Set before the manager starts, so the rounds it runs use these timings.
        PinballRounds.setSeconds(599, 1, 600);
        loadBalance();
        PinballManager manager = PinballManager.getInstance();
        manager.start(ROOM, null);
        // The betting model arrives after start and a request; the bet list dialog below depends
        // on it.
        StandIn.await(() -> manager.getBettingModel() != null);
        BetRecordActivity activity = Robolectric.buildActivity(BetRecordActivity.class).setup().get();

        // The event makes the open screen show the bet list dialog, which is then taken as the
        // latest dialog.
        EventBusTop.getDefault().post(new PinballEvent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) root.findViewById(R.id.betting_list);
        // Nothing lays out the dialog's window here, so each poll measures and lays out its decor
        // view at 1080 by 1920 until the RecyclerView has bound all seven option rows.
        StandIn.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 7;
        });
        assertEquals(7, list.getChildCount());
        assertEquals("Yellow", ((TextView) list.getChildAt(2).findViewById(R.id.name_text)).getText().toString());

        // Selects the third option with a real touch, so that the list's own touch handling
        // chooses it.
        tap(list, list.getChildAt(2));
        root.findViewById(R.id.confirm_button).performClick();
        // Runs the work posted on the main thread, so the toast and the started activity can be
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.balance_not_enough), ShadowToast.getTextOfLatestToast());
        assertEquals(BrowserActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No bet was placed; both null and an empty list are accepted.
        assertTrue(manager.getLastBettingInfos() == null || manager.getLastBettingInfos().isEmpty());

        // Logging in and reloading gives a balance that covers the bet. The earlier selection is
        // kept, so only confirm is clicked again.
        api.loginByMobile("13800000001");
        loadBalance();
        root.findViewById(R.id.confirm_button).performClick();
        // The bet is placed through a request, so the test waits for the manager to report it.
        StandIn.await(() -> manager.hasBet(3));
        assertTrue(manager.hasBet(3));
        assertEquals(activity.getString(R.string.betting_result_success), ShadowToast.getTextOfLatestToast());
    }

    /** Keeps the player's balance in the session, as the app does after a login. */
    private static void loadBalance() {
        // The one-element array lets the anonymous callback pass its result out. Only onSuccess is
        // overridden, so a failed call leaves the slot null and the await condition false.
        Rich[] rich = new Rich[1];
        UserApi.getRichInfo(new HttpCallback<Rich>() {
            @Override
            public void onSuccess(Rich data) {
                rich[0] = data;
            }
        });
        StandIn.await(() -> rich[0] != null);
        UserSession.saveRich(rich[0]);
    }

    /** A finger's tap on a row of the list. */
    private static void tap(RecyclerView list, View row) {
        // The row's centre in the list's coordinates, since getLeft and getTop are relative to the
        // parent list.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An UP at the same point 50 ms after the DOWN reads as a tap, not a drag or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
