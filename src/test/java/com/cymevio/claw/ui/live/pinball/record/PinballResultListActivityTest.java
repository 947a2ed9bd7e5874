package com.cymevio.claw.ui.live.pinball.record;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The result trend of a pinball room: the screen loads the room's drawn rounds from the API
 * stand-in and the trend chart gets one row for each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PinballResultListActivityTest {
    @Rule
    public final StandIn api = new StandIn();

    @Test
    public void showsOneTrendRowPerDrawnRound() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinballResultListActivity.class)
                .putExtra("doll_rid", 201);
        PinballResultListActivity activity = Robolectric.buildActivity(PinballResultListActivity.class, intent).setup().get();
        TrendView trend = (TrendView) activity.findViewById(R.id.trend_view);
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        // An unspecified height lets the view report the full height of its rows rather than a
        // clipped one.
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The rounds load asynchronously, so the view is measured again on each poll until its
        // height is no longer zero.
        StandIn.await(() -> {
            trend.measure(width, height);
            return trend.getMeasuredHeight() > 0;
        });
        // The cast truncates the product as the view must, e.g. a cell of 30.5 gives 610.
        assertEquals((int) (trend.getCellHeight() * 20), trend.getMeasuredHeight());
    }
}
