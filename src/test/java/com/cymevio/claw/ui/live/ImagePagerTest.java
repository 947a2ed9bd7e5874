package com.cymevio.claw.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.StandInSession;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The image viewer a doll's details open at the tapped image: its counter follows the
 * pages, and a long press on an image saves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePagerTest {

    @Test
    public void counterFollowsThePagesAndALongPressSavesAnImage() {
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePagerActivity viewer = Robolectric.buildActivity(ImagePagerActivity.class, ImagePagerActivity.newIntent(details,
                new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png")), 1)).setup().get();
        TextView counter = viewer.findViewById(R.id.page_tv);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals("2/3", counter.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3/3", counter.getText().toString());

        // The image as the CDN would have delivered it.
        ImageView page = (ImageView) pager.getChildAt(0);
        page.setImageDrawable(new BitmapDrawable(viewer.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        page.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        String saved = String.format(viewer.getString(R.string.save_pic_tips));
        StandInSession.await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(saved, ShadowToast.getTextOfLatestToast());

        // Back on the first page, as the CDN delivered it, a finger on Save saves that page's image and the
        // viewer stays; Save and the counter lie apart.
        pager.setCurrentItem(0, false);
        Screens.runClockFor(1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ((ImageView) pager.getChildAt(i)).setImageDrawable(pager.getChildAt(i).getLeft() != pager.getScrollX() ? null
                    : new BitmapDrawable(viewer.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        }
        Screens.tap(viewer.findViewById(R.id.handle_btn));
        StandInSession.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(viewer.isFinishing());
        Screens.assertApart(viewer.findViewById(R.id.handle_btn), counter);
    }
}
