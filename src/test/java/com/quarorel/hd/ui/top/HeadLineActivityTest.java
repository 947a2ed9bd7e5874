package com.quarorel.hd.ui.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.SessionUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab's headline bar opens the headline list, which says when nobody has won yet
 * and else shows each win with its winner's name.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadLineActivityTest extends GuestOnMainScreen {
    @Test
    public void listsTheWinsOrSaysThereAreNone() {
        startMainScreen();
        HeadLineActivity headlines = openHeadlines();
        assertEquals(app.getString(R.string.empty_no_data), ((TextView) headlines.findViewById(R.id.error_view)).getText().toString());

        // The user wins a game in the stand-in's room 104.
        SessionUser.winPrizes(1);
        RecyclerView rows = openHeadlines().findViewById(R.id.recycler_view);
        TextView winner = rows.getChildAt(0).findViewById(R.id.content_tv);
        assertTrue(winner.getText().toString().startsWith(UserSession.getUser().getNickname()));
    }

    /** The user taps the home tab's headline bar; the headline screen shows its rows or its state. */
    private HeadLineActivity openHeadlines() {
        Screens.runClockUntil(() -> main.get().findViewById(R.id.layout_marquee) != null);
        main.get().findViewById(R.id.layout_marquee).performClick();
        HeadLineActivity headlines = Screens.opened(HeadLineActivity.class);
        RecyclerView rows = headlines.findViewById(R.id.recycler_view);
        Screens.runClockUntil(() -> headlines.findViewById(R.id.error_view).isShown() || rows.getChildCount() > 0);
        return headlines;
    }
}
