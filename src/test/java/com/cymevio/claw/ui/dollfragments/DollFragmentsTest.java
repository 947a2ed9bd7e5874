package com.cymevio.claw.ui.dollfragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.api.SplinterApi;
import com.cymevio.claw.models.doll.DollFragmentsBean;
import com.cymevio.claw.ui.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The profile's doll fragments screen shows the user's fragment depot from the server; a
 * doll opens its detail, whose share hands the share SDK its title, text and link and asks the
 * server for the fragment a share gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DollFragmentsTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void aDollOfTheDepotOpensItsDetailWhoseShareGivesAFragment() throws Exception {
        session.loginByMobile("13800000001");
        DollFragmentsActivity.start(session.screen);
        DollFragmentsActivity screen = Robolectric.buildActivity(DollFragmentsActivity.class,
                shadowOf(session.screen).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInSession.await(() -> list.getChildCount() > 0);
        assertEquals(4, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals(View.GONE, screen.findViewById(R.id.state_layout).getVisibility());

        list.getChildAt(0).performClick();
        DollFragmentsDetailActivity detail = Robolectric.buildActivity(DollFragmentsDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        View share = detail.findViewById(R.id.layout_share);
        StandInSession.await(() -> share.getVisibility() == View.VISIBLE);
        assertEquals("Share to get one more fragment of Brown Bear",
                ((TextView) detail.findViewById(R.id.tv_share_tips)).getText().toString());
        String countdown = ((TextView) detail.findViewById(R.id.tv_countdown)).getText().toString();
        assertTrue(countdown, countdown.matches("72:00:00|71:59:\\d\\d"));

        detail.findViewById(R.id.btn_share_wechat).performClick();
        // The share SDK gets the share's title, text and link.
        Intent sheet = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Brown Bear", sheet.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = sheet.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.matches("Help me collect Brown Bear\n.*/share/splinter/\\d+/1"));
        // The share's call adds a fragment to the depot, as the depot tells once the call is answered.
        int[] fragments = new int[1];
        StandInSession.await(() -> {
            StandInSession.Answer<DollFragmentsBean> after = new StandInSession.Answer<DollFragmentsBean>() {};
            SplinterApi.getDebrisInfo(1, after);
            return (fragments[0] = after.get().getHasScore()) == 3;
        });
        assertEquals(3, fragments[0]);
    }
}
