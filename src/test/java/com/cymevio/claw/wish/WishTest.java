package com.cymevio.claw.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cymevio.claw.ui.StandInSession;
import com.quararen.base.ActivityHandler;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 63: a wish with a photo, the photo uploaded to the cloud store before the wish is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WishTest implements WishContract.WishView {
    private StandInSession session;
    private String uploaded;
    private boolean sent;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession();
    }

    @After
    public void tearDown() {
        session.server.stop();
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
