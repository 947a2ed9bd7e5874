package com.cymevio.claw.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.ui.StandInSession;
import com.quararen.base.ActivityHandler;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 63: the wish screen its deep link opens, which refuses a wish with no text; a wish with a
 * photo, the photo uploaded to the cloud store before the wish is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WishTest implements WishContract.WishView {
    @Rule
    public final StandInSession session = new StandInSession();
    private String uploaded;
    private boolean sent;

    @Test
    public void deepLinkOpensTheScreenWhichSendsAWishOnlyWithText() {
        Robolectric.buildActivity(SchemeHandlerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("cymevio://app/wish"))).create();
        WishActivity screen = Robolectric.buildActivity(WishActivity.class,
                shadowOf(session.screen.getApplication()).getNextStartedActivity()).setup().get();
        RoboMenuItem send = new RoboMenuItem(R.id.item_send);
        screen.onMenuItemClick(send);
        assertEquals("还没有填写心愿哦", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.etd_content)).setText("A blue bear");
        screen.onMenuItemClick(send);
        StandInSession.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals("心愿单投递成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoIsUploadedAndTheWishSent() throws Exception {
        File photo = File.createTempFile("wish", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        WishPresenterImpl presenter = new WishPresenterImpl();
        presenter.attach(this);
        // The add-photo placeholder is no file and is not uploaded.
        presenter.uploadImage("android.resource://com.cymevio.claw/mipmap/icon_addpic_focused");
        presenter.uploadImage(photo.getPath());
        StandInSession.await(() -> uploaded != null);
        assertEquals(photo.getPath(), uploaded);

        presenter.submitWish("A blue bear");
        StandInSession.await(() -> sent);
        assertTrue(sent);
    }

    @Override
    public void onImageUploaded(String path) {
        uploaded = path;
    }

    @Override
    public void onSubmitFinished() {
    }

    @Override
    public void onSubmitSuccess() {
        sent = true;
    }

    @Override
    public ActivityHandler getActivityHandler() {
        return session;
    }
}
