package com.cymevio.claw.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.StandInServers;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.main.MainActivity;
import com.cymevio.claw.ui.splash.SplashActivity;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.AppConstants;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat and QQ login from the login screen. It waits for the user agreement to be
 * accepted; a cancelled sign-in is said so and offers the buttons again, and a QQ sign-in logs in
 * that QQ account. The screen shows its three login buttons, and its agreement links to the
 * agreement's page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StandInServers {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void wechatLoginNeedsTheAgreementAndRecoversFromACancelledSignIn() {
        // Frames come with the clock, so that the endless title animation does not spin the looper.
        Screens.framesComeWithTheClock();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.findViewById(R.id.login_by_wechat).performClick();
        assertTrue(Screens.shows(screen, "Please agree to the user agreement first"));

        ((CheckBox) screen.findViewById(R.id.text_declaration)).setChecked(true);
        screen.findViewById(R.id.login_by_wechat).performClick();
        assertTrue(Screens.shows(screen, "Loading failed"));
        assertTrue(screen.findViewById(R.id.login_by_qq).isEnabled());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void showsItsButtonsAndTheAgreementLinksToItsPage() throws Exception {
        LoginActivity screen = openFromTheSplash();
        for (int id : new int[]{R.id.login_by_wechat, R.id.login_by_qq, R.id.login_by_phone}) {
            assertTrue(screen.findViewById(id).getWidth() > 0);
            assertTrue(((TextView) screen.findViewById(id).findViewById(R.id.first_tv)).length() > 0);
            assertNotNull(((ImageView) screen.findViewById(id).findViewById(R.id.anim_button)).getDrawable());
        }
        // The user taps the agreement's link.
        CheckBox agreement = screen.findViewById(R.id.text_declaration);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppConstants.WebUrls.USER_AGREEMENT_URL, page.getStringExtra("url"));
    }

    @Test
    public void qqLoginLogsInTheQqAccount() throws Exception {
        LoginActivity screen = openFromTheSplash();
        screen.findViewById(R.id.text_declaration).performClick();
        // The user signs in at QQ as the stand-in's user Leo.
        Map<String, String> qq = new HashMap<>();
        qq.put("uid", "UNION-LEO");
        qq.put("openid", "OPEN-LEO-CLAW");
        qq.put("access_token", "QQ-TOKEN-LEO");
        UMShareAPI.setNextAuthorization(qq);
        screen.findViewById(R.id.login_by_qq).performClick();
        assertNotNull(Screens.started(MainActivity.class));
        assertEquals(10002, UserSession.getUid());
    }

    /** This phone gives no device id, so the splash's guest login fails and it opens the login screen. */
    public static LoginActivity openFromTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.framesComeWithTheClock();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return Screens.opened(LoginActivity.class);
    }
}
