package com.cymevio.claw.ui.main.profile;

import static com.cymevio.claw.ui.Screens.assertApart;
import static com.cymevio.claw.ui.Screens.shownText;
import static com.cymevio.claw.ui.Screens.started;
import static com.cymevio.claw.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.displaycase.DisplayActivity;
import com.cymevio.claw.ui.dollfragments.DollFragmentsActivity;
import com.cymevio.claw.ui.level.LevelCenterActivity;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.ui.web.SyWebView;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.claw.utils.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The profile tab shows the user and coins from the server, and its rows open the level
 * centre, the display case, the doll fragments and the task centre; only the app's own pages
 * learn the user's session.
 * Texts are measured as drawn.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PersonCenterFragmentTest extends GuestOnMainScreen {

    @Test
    public void showsTheUserAndCoins() {
        openProfileTab();
        TextView coins = main.get().findViewById(R.id.content_tv);
        Screens.runClockUntil(() -> "100".contentEquals(coins.getText()));
        assertEquals("100", coins.getText().toString());
        assertEquals(SessionUser.fetch().nickname, ((TextView) main.get().findViewById(R.id.name_tv)).getText().toString());
        View avatar = main.get().findViewById(R.id.avatar_iv);
        assertTrue(avatar.getHeight() >= 48 * avatar.getResources().getDisplayMetrics().density);
    }

    @Test
    public void rowsOpenTheLevelCentreDisplayCaseDollFragmentsAndTaskCentre() {
        openProfileTab();
        tap(main.get(), main.get().getString(R.string.profile_level_center));
        // The level centre's steps show each name apart from its experience, light on the dark page.
        LevelCenterActivity centre = Screens.opened(LevelCenterActivity.class);
        View steps = centre.findViewById(R.id.indicator_recycler);
        assertApart(shownText(steps, "Bronze"), shownText(steps, "0XP"));
        assertTrue(Color.luminance(shownText(steps, "Bronze").getCurrentTextColor()) > 0.5f);
        assertTrue(Color.luminance(shownText(steps, "0XP").getCurrentTextColor()) > 0.5f);
        // The privileges below lie on a light ground, under the dark names their code gives the levels.
        View privileges = ((ViewGroup) centre.findViewById(R.id.view_pager)).getChildAt(0);
        assertTrue(Color.luminance(((ColorDrawable) privileges.getBackground()).getColor()) > 0.5f);
        // A Bronze player opens on Bronze's step and page, whose XP marks carry their level names; each picture lies under its name.
        View pager = centre.findViewById(R.id.view_pager);
        assertEquals(1f, shownText(steps, "Bronze").getScaleX(), 0f);
        Screens.drawFrames(centre.getWindow().getDecorView());
        assertApart(shownText(pager, "Bronze I"), shownText(pager, "0XP"), shownText(pager, "Bronze II"), shownText(pager, "500XP"));
        TextView privilege = shownText(pager, "Daily coins");
        View picture = ((View) privilege.getParent()).findViewById(R.id.iv_privilege_icon);
        assertApart(privilege, picture);
        assertTrue(Screens.shownOnScreen(picture).top >= Screens.shownOnScreen(privilege).bottom);
        tap(main.get(), main.get().getString(R.string.my_war_reward));
        assertNotNull(started(DisplayActivity.class));
        tap(main.get(), main.get().getString(R.string.profile_doll_fragments));
        assertNotNull(started(DollFragmentsActivity.class));
        tap(main.get(), main.get().getString(R.string.profile_task_center));
        assertEquals(AppConstants.WebUrls.TASK_URL, started(BrowserActivity.class).getStringExtra("url"));
        // The stand-in's Mia has 1200XP: a Silver player's level centre opens on Silver's step and page.
        SessionUser.keepMobileLogin("13800000001");
        tap(main.get(), main.get().getString(R.string.profile_level_center));
        centre = Screens.opened(LevelCenterActivity.class);
        steps = centre.findViewById(R.id.indicator_recycler);
        pager = centre.findViewById(R.id.view_pager);
        Screens.drawFrames(centre.getWindow().getDecorView());
        assertApart(shownText(steps, "Silver"), shownText(steps, "1000XP"));
        assertEquals(1f, shownText(steps, "Silver").getScaleX(), 0f);
        assertApart(shownText(pager, "Silver I"), shownText(pager, "1000XP"), shownText(pager, "Silver II"), shownText(pager, "1500XP"));
    }

    @Test
    public void onlyTheAppsOwnPagesLearnTheSession() throws Exception {
        openProfileTab();
        tap(main.get(), main.get().getString(R.string.profile_task_center));
        SyWebView page = Screens.opened(BrowserActivity.class).findViewById(R.id.web_view);
        Object bridge = shadowOf(page).getJavascriptInterface("sylive");
        // A link takes the page on to the app's help page, whose script asks for the user.
        page.loadUrl(ServerConfig.h5Api + "/help.html");
        bridge.getClass().getMethod("getUserInfo").invoke(bridge);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains(UserSession.getToken()));
        // A link out of the app's pages: that page asks too, and learns nothing.
        page.loadUrl("https://www.example.com/");
        bridge.getClass().getMethod("getUserInfo").invoke(bridge);
        assertEquals("https://www.example.com/", shadowOf(page).getLastLoadedUrl());
    }
}
