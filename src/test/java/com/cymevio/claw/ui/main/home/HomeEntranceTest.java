package com.cymevio.claw.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.main.MainActivity;
import com.cymevio.claw.widget.Banner3DView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home tab shows the server's entrance banners and icons, each icon with its picture and
 * name, and its room cards with their dolls' pictures; a tap on an icon or a banner opens its
 * link through the scheme handler.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeEntranceTest extends GuestOnMainScreen {
    @Test
    public void bannersAndIconsOpenTheirLinks() {
        startMainScreen();
        MainActivity screen = main.get();
        // The app's clock runs, as time passes on a phone, until the home tab has loaded.
        Screens.runClockUntil(() -> screen.findViewById(R.id.layout_gvMenu) != null
                && ((ViewGroup) screen.findViewById(R.id.layout_gvMenu)).getChildCount() > 0);
        ViewGroup icons = screen.findViewById(R.id.layout_gvMenu);

        // A banner of each of the six rooms, and the three entrance icons.
        assertEquals(6, ((Banner3DView) screen.findViewById(R.id.banner)).getUrlsList().size());
        assertEquals(3, icons.getChildCount());
        // The first icon reads its page's name and shows its picture, the room card its doll's (the stand-in's are one colour each).
        assertEquals("Recharge", ((TextView) icons.getChildAt(0).findViewById(R.id.menu_name_tv)).getText().toString());
        ImageView icon = icons.getChildAt(0).findViewById(R.id.menu_icon_iv);
        View[] card = new View[1];
        Screens.runClockUntil(() -> Screens.pictureColour(icon) != 0
                && (card[0] = row(screen.findViewById(R.id.room_viewPager), 101)) != null
                && Screens.pictureColour(card[0].findViewById(R.id.cover_img)) == 0xff8b5a2b);
        assertEquals(0xffe4572e, Screens.pictureColour(icon));
        assertEquals(0xff8b5a2b, Screens.pictureColour(card[0].findViewById(R.id.cover_img)));
        shadowOf(app).clearNextStartedActivities();
        icons.getChildAt(0).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SchemeHandlerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("cymevio://app/charge", opened.getDataString());
        // A banner's tap opens its room through the same handler.
        ViewGroup banners = screen.findViewById(R.id.banner).findViewById(R.id.id_viewpager);
        banners.getChildAt(0).findViewById(R.id.img_banner).performClick();
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SchemeHandlerActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getDataString(), opened.getDataString().startsWith("cymevio://app/live?rid="));
    }
}
