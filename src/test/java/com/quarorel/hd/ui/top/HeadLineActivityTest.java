package com.quarorel.hd.ui.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.StandInServers;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.main.MainActivity;
import com.google.gson.JsonObject;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.request.RequestParams;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Job 23: the home tab's headline bar opens the headline list, which says when nobody has won yet
 * and else shows each win with its winner's name.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadLineActivityTest extends StandInServers {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
    }

    @Test
    public void listsTheWinsOrSaysThereAreNone() throws Exception {
        SessionUser.keepGuestLogin("headline-device");
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        HeadLineActivity headlines = openHeadlines();
        assertEquals(app.getString(R.string.empty_no_data), ((TextView) headlines.findViewById(R.id.error_view)).getText().toString());

        // The stand-in's room 104 catches every second game: the user plays two.
        for (int i = 0; i < 2; i++) {
            post("game/logic/result", "orderId", post("game/logic/start_v2", "id", 104).get("orderId").getAsString());
        }
        RecyclerView rows = openHeadlines().findViewById(R.id.recycler_view);
        TextView winner = rows.getChildAt(0).findViewById(R.id.content_tv);
        assertTrue(winner.getText().toString().startsWith(UserSession.getUser().getNickname()));
    }

    /** The user taps the home tab's headline bar; the headline screen shows its rows or its state. */
    private HeadLineActivity openHeadlines() throws InterruptedException {
        runClockUntil(() -> screen.get().findViewById(R.id.layout_marquee) != null);
        shadowOf(app).clearNextStartedActivities();
        screen.get().findViewById(R.id.layout_marquee).performClick();
        HeadLineActivity headlines = Robolectric.buildActivity(HeadLineActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView rows = headlines.findViewById(R.id.recycler_view);
        runClockUntil(() -> headlines.findViewById(R.id.error_view).isShown() || rows.getChildCount() > 0);
        return headlines;
    }

    /** Posts the parameter as the logged-in user, as a game's screen does, and returns the answer. */
    private static JsonObject post(String path, String name, Object value) throws InterruptedException {
        RequestParams params = new RequestParams();
        params.put(name, value);
        JsonObject[] answer = new JsonObject[1];
        HttpClient.post(path, params, new HttpCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                answer[0] = data;
            }
        });
        runClockUntil(() -> answer[0] != null);
        return answer[0];
    }

    /** Runs the app's clock, as time passes on a phone, until done holds (ten seconds at most). */
    private static void runClockUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
