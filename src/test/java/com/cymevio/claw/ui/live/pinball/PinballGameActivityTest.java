package com.cymevio.claw.ui.live.pinball;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.braberex.socket.core.SocketCenter;
import com.cymevio.base.BaseApplication;
import com.cymevio.claw.GameSettings;
import com.cymevio.claw.R;
import com.cymevio.claw.StandIn;
import com.cymevio.claw.proto.gateway.PinballClass;
import com.cymevio.claw.ui.live.pinball.listener.PinballResultListener;
import com.cymevio.claw.socket.SocketManager;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import gameserver.GameSocketServer;
import gameserver.PinballRounds;

/**
 * The pinball room as the home list opens it: it joins the room on the game socket, and when the
 * round is drawn the result shows with the name of the option the balls fell into.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PinballGameActivityTest {
    private static final String[] OPTIONS = {"Red", "Orange", "Yellow", "Green", "Blue", "Indigo", "Violet"};
    private StandIn api;
    private GameSocketServer server;

    @After
    public void tearDown() {
        PinballManager.getInstance().reset();
        SocketCenter.getInstance().stop();
        server.stop();
        api.server.stop();
        PinballRounds.setSeconds(20, 5, 30);
    }

    @Test
    public void showsTheDrawnResultOfTheRound() throws Exception {
        PinballRounds.setSeconds(4, 1, 6);
        server = GameSocketServer.start();
        api = new StandIn();
        SocketManager.initSockets(RuntimeEnvironment.getApplication());
        // The player turned the background music off: its sound file is not in the app.
        GameSettings.getCurrent().setBgMusicOpen(false);
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // The names of the options the rounds' balls fell into, as the results came.
        List<String> drawn = new CopyOnWriteArrayList<>();
        PinballManager.getInstance().addPinballListener(new PinballResultListener() {
            @Override
            public void onStateChanged(PinballState state) {
            }

            @Override
            public void onResult(PinballClass.PinballResult pinballResult) {
                drawn.add(OPTIONS[pinballResult.getBetId() - 1]);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinballGameActivity.class)
                .putExtra("room_info", "{\"id\":201}");
        Robolectric.buildActivity(PinballGameActivity.class, intent).setup();

        TextView result = null;
        // The server draws by the wall clock: a few rounds at most on a busy machine.
        for (long end = System.currentTimeMillis() + 30000; result == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                result = (TextView) dialog.getWindow().getDecorView().findViewById(R.id.pinball_result);
            }
        }
        assertNotNull(result);
        assertTrue(drawn + " shown as " + result.getText(), drawn.contains(result.getText().toString()));
    }
}
