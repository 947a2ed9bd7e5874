package com.cymevio.claw.ui.live.pinball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.GameSettings;
import com.cymevio.claw.R;
import com.cymevio.claw.StandInServers;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.proto.gateway.PinballClass;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.live.pinball.listener.PinballResultListener;
import com.cymevio.claw.ui.live.pinball.record.BetRecordActivity;
import com.cymevio.claw.ui.live.pinball.record.PinballResultListActivity;
import com.cymevio.claw.ui.main.MainActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import gameserver.PinballRounds;

/**
 * The pinball room as a user reaches it, from the launcher and a tap in the home list's pinball
 * tab: it joins the room on the game socket, and when the round is drawn the result shows with the
 * name of the option the balls fell into; a finger's tap on its controls opens the trend, the bet
 * records and the bet list, and leaves the room. Texts are measured as drawn.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PinballGameActivityTest extends StandInServers {
    private static final String[] OPTIONS = {"Red", "Orange", "Yellow", "Green", "Blue", "Indigo", "Violet"};
    private ActivityController<MainActivity> main;
    private ActivityController<PinballGameActivity> room;

    @After
    public void tearDown() {
        PinballManager.getInstance().reset();
        room.pause().stop().destroy();
        main.destroy();
        PinballRounds.setSeconds(20, 5, 30);
    }

    @Test
    public void showsTheDrawnResultOfTheRound() throws Exception {
        PinballRounds.setSeconds(4, 1, 6);
        main = launch("pinball-device");
        // The player turned the background music off: its sound file is not in the app.
        GameSettings.getCurrent().setBgMusicOpen(false);
        // The names of the options the rounds' balls fell into, as the results came.
        List<String> drawn = new CopyOnWriteArrayList<>();
        PinballManager.getInstance().addPinballListener(new PinballResultListener() {
            @Override
            public void onStateChanged(PinballState state) {
            }

            @Override
            public void onResult(PinballClass.PinballResult pinballResult) {
                drawn.add(OPTIONS[pinballResult.getBetId() - 1]);
            }
        });
        room = open(main, PinballGameActivity.class, tapRoom(main.get(), 201));

        TextView result = null;
        // The server draws by the wall clock: a few rounds at most on a busy machine.
        for (long end = System.currentTimeMillis() + 30000; result == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                result = (TextView) dialog.getWindow().getDecorView().findViewById(R.id.pinball_result);
            }
        }
        assertNotNull(result);
        assertTrue(drawn + " shown as " + result.getText(), drawn.contains(result.getText().toString()));
    }

    @Test
    public void aFingerOpensTheTrendTheRecordsAndTheBetListAndLeaves() throws Exception {
        PinballRounds.setSeconds(599, 1, 600);
        main = launch("pinball-device");
        GameSettings.getCurrent().setBgMusicOpen(false);
        room = open(main, PinballGameActivity.class, tapRoom(main.get(), 201));
        PinballGameActivity screen = room.get();

        Screens.tap(screen.findViewById(R.id.history_btn));
        assertNotNull(Screens.started(PinballResultListActivity.class));
        Screens.tap(screen.findViewById(R.id.bottom_bar_info_layout));
        assertNotNull(Screens.started(BetRecordActivity.class));

        // The bet button opens the bet list with the room's options; the user goes back from it.
        Screens.tap(screen.findViewById(R.id.bet_layout));
        RecyclerView list = (RecyclerView) Screens.inDialog(R.id.betting_list);
        assertNotNull(list);
        Screens.runClockUntil(() -> list.getChildCount() == OPTIONS.length);
        assertEquals(OPTIONS.length, list.getChildCount());
        // On its light ground, the total and each option's labels lie apart, in rows a finger's height.
        ViewGroup panel = (ViewGroup) list.getParent();
        assertTrue(Color.luminance(((ColorDrawable) panel.getBackground()).getColor()) > 0.5f);
        View row = list.getChildAt(0);
        View alias = row.findViewById(R.id.alias_text), name = row.findViewById(R.id.name_text), times = row.findViewById(R.id.times_text);
        Screens.assertApart(panel.findViewById(R.id.amount_text), alias, name, times);
        assertTrue(name.getX() > alias.getRight() && times.getX() > name.getRight());
        assertTrue(row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density);
        // Its close, which has art and its word beside it, closes it.
        ImageView close = (ImageView) ((ViewGroup) panel.getChildAt(panel.getChildCount() - 1)).getChildAt(0);
        assertNotNull(close.getDrawable());
        Screens.assertApart(close, Screens.shownText(panel, "Close"));
        Screens.tap(close);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Screens.tap(screen.findViewById(R.id.btn_close));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void twoBetsOnTheDrawnOptionArePaidBoth() throws Exception {
        PinballRounds.setSeconds(16, 1, 18);
        // Mia, with 60 fish balls, logged in on this phone before.
        SessionUser.keepMobileLogin("13800000001");
        main = launch("pinball-better");
        GameSettings.getCurrent().setBgMusicOpen(false);
        room = open(main, PinballGameActivity.class, tapRoom(main.get(), 201));
        // The user turns the phone, and the room's screen is made anew.
        Intent turned = room.getIntent();
        room.pause().stop().destroy();
        room = Robolectric.buildActivity(PinballGameActivity.class, turned).setup();
        // The user bets from the next round's start on the option its balls will fall into.
        String round = PinballRounds.gameId(201, PinballRounds.round(PinballRounds.now()) + 1);
        Screens.runClockUntil(() -> round.equals(PinballManager.getInstance().getGameId()), 25);
        int drawn = PinballRounds.result(round);
        Screens.tap(room.get().findViewById(R.id.bet_layout));
        for (int bet = 1; bet <= 2; bet++) {
            RecyclerView list = (RecyclerView) Screens.inDialog(R.id.betting_list);
            Screens.runClockUntil(() -> list.getChildCount() == OPTIONS.length);
            Screens.tap(list.getChildAt(drawn - 1));
            Screens.tap(Screens.inDialog(R.id.confirm_button));
            int left = 60 - 10 * bet;
            Screens.runClockUntil(() -> UserSession.getFishball() == left);
        }
        ShadowDialog.getLatestDialog().onBackPressed();
        // Once the result shows, the app's balance is the server's, both bets paid once.
        Screens.runClockUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.pinball_result) != null
                && ShadowDialog.getLatestDialog().isShowing(), 25);
        assertEquals(SessionUser.fetch().rich.fishball, UserSession.getFishball());
        assertTrue(UserSession.getFishball() > 40);
    }
}
