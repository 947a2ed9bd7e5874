package com.cymevio.claw.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import com.cymevio.claw.R;
import com.cymevio.claw.StandInServers;
import com.cymevio.claw.ui.main.MainActivity;
import com.quararen.util.config.PathConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * A guest's start of the app on a phone: the stand-ins run, the device logs in as the splash logs
 * it in, and the main screen starts under the app's MainApplication (after what the test makes
 * happen on the server before the user looks); the user goes on through its screens (Screens).
 */
@Config(qualifiers = "w360dp-h780dp")
public abstract class GuestOnMainScreen extends StandInServers {
    private static int starts;
    protected final Application app = RuntimeEnvironment.getApplication();
    protected ActivityController<MainActivity> main;

    @Before
    public void logIn() throws Exception {
        String device = "guest-" + ++starts;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, device);
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Screens.framesComeWithTheClock();
        SessionUser.keepGuestLogin(device);
    }

    /** The app closes as on a phone, so that what its screen left in the app's singletons goes. */
    @After
    public void closeApp() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Starts the main screen, as the splash does once the device is logged in, and closes the update it offers. */
    protected void startMainScreen() {
        main = Screens.main();
        Screens.closeUpdate(main);
        Screens.runClockFor(1);
    }

    /** Starts the main screen and opens its profile tab. */
    protected void openProfileTab() {
        startMainScreen();
        Screens.tap(main.get().findViewById(R.id.layout_bottom_btn_person));
    }

    /** The album answers the screen's pick with a picture, and the crop screen writes the cropped one. */
    protected static void pickFromAlbum(Activity screen) throws IOException {
        pickFromAlbum(screen, 64);
    }

    /** As above, with a cropped picture of the given side in pixels. */
    protected static void pickFromAlbum(Activity screen, int side) throws IOException {
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(PathConfig.imageDir, cropped.getLastPathSegment()))) {
            Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, null);
    }
}
