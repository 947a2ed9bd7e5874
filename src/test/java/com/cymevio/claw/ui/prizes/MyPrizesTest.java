package com.cymevio.claw.ui.prizes;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.api.PrizesApi;
import com.cymevio.claw.models.prizes.PrizesData;
import com.cymevio.claw.ui.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 51: the kept prizes are listed on the first tab and swapped for coins from there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyPrizesTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void keptPrizesAreListedAndSwappedForCoins() {
        session.winPrizes(2);
        MyPrizesActivity screen = Robolectric.buildActivity(MyPrizesActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        StandInSession.await(() -> "Kept (2)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertEquals("Kept (2)", String.valueOf(tabs.getTabAt(0).getText()));
        View kept = screen.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = kept.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        kept.findViewById(R.id.all_select).performClick();
        kept.findViewById(R.id.button_exchange).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        StandInSession.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        StandInSession.Answer<PrizesData> swapped = new StandInSession.Answer<PrizesData>() {
        };
        PrizesApi.getExchangeList(1, swapped);
        assertEquals(2, swapped.get().exchange.list.get(0).records.size());
    }
}
