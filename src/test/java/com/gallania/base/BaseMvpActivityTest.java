/*
 * Checks BaseMvpActivity's life cycle through a minimal presenter and screen. The presenter stores
 * itself and its attached view when initData runs and returns false. Robolectric's create() then
 * shows how the screen handles refused start data: it finishes, sets no content view and toasts,
 * and after destroy the presenter reports finished. The second test drives the screen's permission
 * helper. It feeds a denial back through onRequestPermissionsResult with the request code
 * Robolectric recorded, then grants the permission at application level and requests again.
 */
package com.gallania.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;

import com.cymevio.base.BaseApplication;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.base.mvp.IBaseView;
import com.quararen.permission.PermissionCallback;
import com.quararen.util.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A screen's presenter lives from before its start data is read until the screen is destroyed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseMvpActivityTest {

    /**
     * The activity creates this presenter itself, so the static field is the test's only handle on
     * it; each initData call overwrites it with the latest instance.
     */
    public static class Presenter extends BaseMvpPresenter<IBaseView> {
        static Presenter last;
        /**
         * Holds the inherited view field as it was during initData; the first test expects the
         * screen itself here, which shows the view is attached before start data is checked.
         */
        IBaseView attachedAtCheck;

        @Override
        public boolean initData(Intent intent) {
            last = this;
            attachedAtCheck = view;
            // Returning false is the refusal that the first test expects to finish the screen with
            // the check-data-error toast.
            return false;
        }
    }

    /**
     * Its layout id is 0, and the first test asserts the screen ends up with no content view.
     */
    public static class Screen extends BaseMvpActivity<Presenter, ViewDataBinding> {
        @Override
        protected int requestLayoutId() {
            return 0;
        }
    }

    @Test
    public void refusedStartDataFinishesWithToastAndDetachesThePresenter() {
        // create() alone runs initData, so the screen is already finishing before destroy is
        // called.
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).create();
        Screen screen = controller.get();
        assertSame(screen, Presenter.last.attachedAtCheck);
        // Also checks that BaseApplication, set in the class's Config, has made its application
        // reachable through AppContext by the time a screen is created.
        assertSame(screen.getApplication(), AppContext.get());
        assertTrue(screen.isFinishing());
        assertNull(screen.getContentView());
        assertEquals(screen.getString(R.string.sy_check_data_error), ShadowToast.getTextOfLatestToast());
        controller.destroy();
        // The presenter counts as finished only after destroy, so this assertion has to follow
        // controller.destroy().
        assertTrue(Presenter.last.isFinish());
    }

    @Test
    public void permissionAnswerReachesTheCallback() {
        Screen screen = Robolectric.buildActivity(Screen.class).create().get();
        String[] answer = new String[1];
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onGranted() {
                answer[0] = "granted";
            }

            @Override
            public void onDenied(String permission, String message) {
                answer[0] = permission + ":" + message;
            }
        };
        screen.getPermissionHelper().requestPermission(Manifest.permission.CAMERA, "camera needed", callback);
        // The request code comes from Robolectric's record of the last request, so the simulated
        // answer matches the pending callback.
        int code = shadowOf(screen).getLastRequestedPermission().requestCode;
        // A denial hands both the permission and the message given with the request to onDenied,
        // joined here as "permission:message".
        screen.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Manifest.permission.CAMERA + ":camera needed", answer[0]);

        // Once the permission is granted at application level, the two-argument request answers
        // onGranted during the call itself, with no further result callback.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.getPermissionHelper().requestPermission(Manifest.permission.CAMERA, callback);
        assertEquals("granted", answer[0]);
    }
}
