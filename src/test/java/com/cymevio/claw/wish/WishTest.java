package com.cymevio.claw.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.live.ImagePagerActivity;
import com.google.gson.JsonArray;
import com.quararen.util.config.PathConfig;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The home tab's wish icon opens the wish screen, which refuses a wish with no text and
 * sends one with text to the server, which keeps it; a photo picked from the album opens, with a
 * finger, in the image viewer, with no Save for the user's own photo.
 */
@RunWith(RobolectricTestRunner.class)
public class WishTest extends GuestOnMainScreen {

    /** Starts the main screen and opens the wish screen from the home tab's wish icon. */
    private WishActivity openWish() {
        startMainScreen();
        Screens.runClockUntil(() -> main.get().findViewById(R.id.layout_gvMenu) != null
                && ((ViewGroup) main.get().findViewById(R.id.layout_gvMenu)).getChildCount() == 3);
        ((ViewGroup) main.get().findViewById(R.id.layout_gvMenu)).getChildAt(1).performClick();
        Screens.opened(SchemeHandlerActivity.class);
        return Screens.opened(WishActivity.class);
    }

    @Test
    public void homeWishIconOpensTheScreenWhoseWishTheServerKeeps() {
        WishActivity wish = openWish();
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

    @Test
    public void aPickedPhotoOpensInTheViewerWithoutSave() throws Exception {
        WishActivity wish = openWish();
        RecyclerView photos = wish.findViewById(R.id.recycler_view);

        // A finger on the add tile and on the album; the album answers with a picture.
        ShadowEnvironment.setExternalStorageDirectory(new File(PathConfig.imageDir).getParentFile().getParentFile().toPath());
        Screens.tap(photos.getChildAt(0));
        Screens.tap(Screens.inDialog(R.id.view2));
        pickFromAlbum(wish, 2400);
        Screens.runClockUntil(() -> photos.getChildCount() == 2);

        // A finger on the photo opens the viewer with it drawn (only a picture's bytes decode, as on a phone),
        // with no Save for the user's own photo.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Screens.tap(photos.getChildAt(0));
        ImagePagerActivity viewer = Screens.opened(ImagePagerActivity.class);
        ImageView page = (ImageView) ((ViewGroup) viewer.findViewById(R.id.view_pager)).getChildAt(0);
        Screens.runClockUntil(() -> page.getDrawable() != null);
        assertNotNull(page.getDrawable());
        assertEquals(View.GONE, viewer.findViewById(R.id.handle_btn).getVisibility());
        // A big picture is shrunk to at most 1080 pixels a side before it is sent.
        BitmapFactory.Options photo = new BitmapFactory.Options();
        photo.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(viewer.getIntent().getStringArrayListExtra(ImagePagerActivity.IMAGE_URL_LIST).get(0), photo);
        assertTrue(String.valueOf(photo.outWidth), photo.outWidth > 0 && photo.outWidth <= 1080);
    }
}
