package com.cymevio.claw.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.game.complain.GameComplainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A game of the profile's game history, complained about from its detail with a reason;
 * the game then shows its complaint as being dealt with, and a tap says so instead of opening a
 * new complaint. Sharing from a game's page: the game's share link has its placeholders filled.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHistoryTest extends GuestOnMainScreen {

    @Test
    public void aComplainedGameSaysItsComplaintIsBeingDealtWith() {
        SessionUser.playUntilCaught(104);
        openProfileTab();
        main.get().findViewById(R.id.profile_game_record).performClick();
        GameHistoryActivity history = Screens.opened(GameHistoryActivity.class);
        RecyclerView games = history.findViewById(R.id.recycler_view);
        Screens.runClockUntil(() -> games.getChildCount() > 0);
        Screens.tap(games.getChildAt(0));
        GameDetailActivity detail = Screens.opened(GameDetailActivity.class);
        detail.findViewById(R.id.tv_complain).performClick();

        GameComplainActivity complain = Screens.opened(GameComplainActivity.class);
        RecyclerView reasons = complain.findViewById(R.id.reason_list);
        Screens.runClockUntil(() -> reasons.getChildCount() > 0);
        reasons.getChildAt(0).performClick();
        Screens.shownText(complain.getWindow().getDecorView(), complain.getString(R.string.bindings_a_submit_complaint)).performClick();
        Screens.inDialog(R.id.confirm_tv).performClick();
        assertTrue(complain.isFinishing());

        // The game opened again shows the complaint the server keeps, and a tap tells its state.
        Screens.runClockFor(1);
        Screens.tap(games.getChildAt(0));
        GameDetailActivity again = Screens.opened(GameDetailActivity.class);
        TextView label = again.findViewById(R.id.tv_complain);
        Screens.runClockUntil(() -> again.getString(R.string.game_in_complaint).contentEquals(label.getText()));
        label.performClick();
        assertEquals(again.getString(R.string.game_complain_result_deal_with), ShadowToast.getTextOfLatestToast());
        Screens.runClockFor(10);
        assertNull(Screens.startedSoFar(GameComplainActivity.class));
    }

    @Test
    public void aGamesShareLinkHasEveryPlaceholderFilled() throws Exception {
        SessionUser.playUntilCaught(104);
        // The app starts from its launcher: the splash gets the server's share settings.
        main = launch("guest-share");
        Screens.tap(main.get().findViewById(R.id.layout_bottom_btn_person));
        Screens.tap(main.get().findViewById(R.id.profile_game_record));
        GameHistoryActivity history = Screens.opened(GameHistoryActivity.class);
        RecyclerView games = history.findViewById(R.id.recycler_view);
        Screens.runClockUntil(() -> games.getChildCount() > 0);
        Screens.tap(games.getChildAt(0));
        GameDetailActivity detail = Screens.opened(GameDetailActivity.class);
        assertNotNull(((ImageButton) detail.findViewById(R.id.tv_share)).getDrawable());
        Screens.tap(detail.findViewById(R.id.tv_share));
        // Beside the share button, its word.
        Screens.assertApart(detail.findViewById(R.id.tv_share), Screens.shownText(detail.getWindow().getDecorView(), "Share"));
        // The user shares the game's video to WeChat: the phone's share sheet gets its link.
        Screens.tap(((ViewGroup) Screens.inDialog(R.id.share_channel_layout)).getChildAt(0));
        Intent sheet = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String link = sheet.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.contains("/video_share/share.html?"));
        assertFalse(link, link.contains("{"));
    }

    @Test
    public void aComplaintWithNeitherRecordNorOrderIdIsNotOpened() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        GameComplainActivity.startFromOrderId(screen, "");
        GameComplainActivity complain = Robolectric.buildActivity(GameComplainActivity.class,
                shadowOf(screen).getNextStartedActivity()).create().get();
        assertTrue(complain.isFinishing());
    }
}
