package com.cymevio.claw.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.Screens;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 63: the home tab's wish icon opens the wish screen, which refuses a wish with no text and
 * sends one with text to the server, which keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class WishTest extends GuestOnMainScreen {

    @Test
    public void homeWishIconOpensTheScreenWhoseWishTheServerKeeps() {
        startMainScreen();
        Screens.runClockUntil(() -> main.get().findViewById(R.id.layout_gvMenu) != null
                && ((ViewGroup) main.get().findViewById(R.id.layout_gvMenu)).getChildCount() == 3);
        ((ViewGroup) main.get().findViewById(R.id.layout_gvMenu)).getChildAt(1).performClick();
        Screens.opened(SchemeHandlerActivity.class);
        WishActivity wish = Screens.opened(WishActivity.class);
        Menu menu = wish.getToolbar().getMenu();
        Screens.runClockUntil(() -> menu.findItem(R.id.item_send) != null);

        menu.performIdentifierAction(R.id.item_send, 0);
        Screens.runClockUntil(() -> Screens.shownText(wish.getWindow().getDecorView(), "还没有填写心愿哦") != null);
        assertNotNull(Screens.shownText(wish.getWindow().getDecorView(), "还没有填写心愿哦"));

        ((EditText) wish.findViewById(R.id.etd_content)).setText("A blue bear");
        menu.performIdentifierAction(R.id.item_send, 0);
        Screens.runClockUntil(wish::isFinishing);
        assertTrue(wish.isFinishing());
        JsonArray kept = api.wishes(UserSession.getUid());
        assertEquals(1, kept.size());
        assertEquals("A blue bear", kept.get(0).getAsJsonObject().get("content").getAsString());
    }
}
