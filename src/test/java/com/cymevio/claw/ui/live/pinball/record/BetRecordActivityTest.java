package com.cymevio.claw.ui.live.pinball.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.StandIn;
import com.cymevio.claw.ui.live.pinball.PinballManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import gameserver.PinballRounds;

/**
 * The bet records of a pinball room: a bet placed on the running round is listed among the
 * unopened bets, with the bet prompt as the list's footer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BetRecordActivityTest {
    private static final int ROOM = 201;
    private StandIn api;

    @After
    public void tearDown() {
        PinballManager.getInstance().reset();
        api.server.stop();
        PinballRounds.setSeconds(20, 5, 30);
    }

    @Test
    public void listsTheOpenBetWithTheBetPromptBelow() throws Exception {
        PinballRounds.setSeconds(599, 1, 600);
        api = new StandIn();
        api.loginByMobile("13800000001");
        PinballManager manager = PinballManager.getInstance();
        manager.start(ROOM, null);
        StandIn.await(() -> manager.getBettingModel() != null);
        List<Boolean> placed = new ArrayList<>();
        manager.placeBet(3, 2, 1, placed::add);
        StandIn.await(() -> !placed.isEmpty());
        assertTrue(placed.get(0));

        BetRecordActivity activity = Robolectric.buildActivity(BetRecordActivity.class).setup().visible().get();
        View root = activity.findViewById(android.R.id.content);
        RecyclerView[] list = new RecyclerView[1];
        StandIn.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            list[0] = (RecyclerView) root.findViewById(R.id.rv_record_list);
            return list[0] != null && list[0].getChildCount() > 1;
        });
        assertEquals("C-Yellow", ((TextView) ((ViewGroup) list[0].getChildAt(0)).getChildAt(1)).getText().toString());
        assertTrue(list[0].getChildAt(1).findViewById(R.id.btn_bet) != null);
    }
}
