/*
 * Plays a room through LiveSurfaceView with the default streams selected, logging every callback
 * as text. The room offers four stream addresses. The first event must be the ready callback with
 * the V1 master and slave pair, so the default-stream choice selects the V1 addresses, not the cdn
 * V2 ones. Both cameras must then report status 0, and a second play on the same view must add no
 * events.
 */
package com.quararen.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A room's two camera streams (an Ezviz device and a plain URL) start and report ready. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveSurfaceViewTest {

    @Test
    public void roomPlaysBothCamerasOnTheDefaultStreams() {
        // The V2 pair uses cdn addresses and the V1 pair uses an ez and a url address, so the
        // ready event shows which pair was chosen.
        StreamSource room = new StreamSource() {
            public String getMasterStreamV2() { return "cdn://front?hd=http://127.0.0.1/cdn-front.flv"; }
            public String getSlaveStreamV2() { return "cdn://side?hd=http://127.0.0.1/cdn-side.flv"; }
            public String getMasterStreamV1() { return "ez://front?oblatix=D100&oblatix_channel=1"; }
            public String getSlaveStreamV1() { return "url://side?hd=http://127.0.0.1/side.flv"; }
        };
        final List<String> events = new ArrayList<>();
        LiveSurfaceView view = new LiveSurfaceView(RuntimeEnvironment.getApplication());
        // The second argument comes back unchanged as onStreamReady's defaultStream flag.
        view.play(room, true, new PlayerCallback() {
            public void onStopped() { events.add("stopped"); }
            public void onStreamReady(StreamSource source, boolean defaultStream, StreamPlayer player) {
                DualStreamPlayer dual = (DualStreamPlayer) player;
                events.add("ready default=" + defaultStream + " " + dual.getMasterStream() + " | " + dual.getSlaveStream());
            }
            public void onStatusChanged(int status, boolean slave) { events.add((slave ? "side " : "front ") + status); }
        });
        // Runs the work the view posted to the main looper, so the callbacks arrive before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ready default=true ez://front?oblatix=D100&oblatix_channel=1 | url://side?hd=http://127.0.0.1/side.flv", events.get(0));
        // The full event list is the failure message, so a mismatch shows what did arrive.
        assertTrue(events.toString(), events.contains("front 0") && events.contains("side 0"));
        // A view plays once: a second play is ignored.
        view.play(room, false, null);
        // Exactly three events, the ready one and both status reports, with no "stopped". The
        // second play, given a null callback, adds nothing.
        assertEquals(3, events.size());
    }
}
