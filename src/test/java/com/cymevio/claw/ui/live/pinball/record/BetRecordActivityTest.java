package com.cymevio.claw.ui.live.pinball.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.StandIn;
import com.cymevio.claw.ui.live.pinball.PinballManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gameserver.PinballRounds;

/**
 * The bet records of a pinball room: a bet placed on the running round is listed among the
 * unopened bets, with the bet prompt as the list's footer; once drawn, among the opened ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BetRecordActivityTest {
    private static final int ROOM = 201;
    private static final String[] OPTIONS = {"Red", "Orange", "Yellow", "Green", "Blue", "Indigo", "Violet"};
    @Rule
    public final StandIn api = new StandIn();

    @After
    public void tearDown() {
        PinballManager.getInstance().reset();
        PinballRounds.setSeconds(20, 5, 30);
    }

    /** Logs in a player with fish balls and bets on Yellow for the running round; returns its game id. */
    private String placeBet() throws Exception {
        PinballRounds.setSeconds(599, 1, 600);
        api.loginByMobile("13800000001");
        PinballManager manager = PinballManager.getInstance();
        manager.start(ROOM, null);
        StandIn.await(() -> manager.getBettingModel() != null);
        List<Boolean> placed = new ArrayList<>();
        manager.placeBet(3, 1, 1, placed::add);
        StandIn.await(() -> !placed.isEmpty());
        assertTrue(placed.get(0));
        return manager.getGameId();
    }

    /** Opens the records and waits until the given page's list shows more than a row. */
    private RecyclerView openPage(int page) {
        BetRecordActivity activity = Robolectric.buildActivity(BetRecordActivity.class).setup().visible().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_container);
        pager.setCurrentItem(page);
        View root = activity.findViewById(android.R.id.content);
        RecyclerView[] list = new RecyclerView[1];
        StandIn.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            View shown = activity.getSupportFragmentManager().getFragments().get(page).getView();
            list[0] = shown == null ? null : (RecyclerView) shown.findViewById(R.id.rv_record_list);
            return list[0] != null && list[0].getChildCount() > 1;
        });
        return list[0];
    }

    @Test
    public void listsTheOpenBetWithTheBetPromptBelow() throws Exception {
        placeBet();
        RecyclerView list = openPage(0);
        assertEquals("C-Yellow", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getText().toString());
        assertTrue(list.getChildAt(1).findViewById(R.id.btn_bet) != null);
    }

    @Test
    public void listsADrawnBetUnderItsDayWithTheRoundsResult() throws Exception {
        String gameId = placeBet();
        // Rounds of a second from now on: the round of the bet is long drawn.
        PinballRounds.setSeconds(1, 0, 1);
        RecyclerView list = openPage(1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        int result = PinballRounds.result(gameId);
        assertEquals("C-Yellow", ((TextView) list.getChildAt(1).findViewById(R.id.tv_bet)).getText().toString());
        assertEquals((char) ('A' + result - 1) + "-" + OPTIONS[result - 1],
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_result)).getText().toString());
    }
}
