package com.cymevio.claw.ui.prizes;

import static com.cymevio.claw.ui.Screens.assertApart;
import static com.cymevio.claw.ui.Screens.inDialog;
import static com.cymevio.claw.ui.Screens.opened;
import static com.cymevio.claw.ui.Screens.runClockFor;
import static com.cymevio.claw.ui.Screens.runClockUntil;
import static com.cymevio.claw.ui.Screens.shows;
import static com.cymevio.claw.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.api.AddressApi;
import com.cymevio.claw.api.PrizesApi;
import com.cymevio.claw.models.AddressItem;
import com.cymevio.claw.models.prizes.Prize;
import com.cymevio.claw.models.prizes.PrizesData;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.widget.CustomItemView;
import com.quararen.http.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The user's prizes, from the profile tab, under the staff's notice: kept ones are swapped
 * for fish balls, which the profile then counts, and page in as the list is scrolled; a parcel the
 * warehouse shipped is tracked and its receipt confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPrizesTest extends GuestOnMainScreen {
    private MyPrizesActivity screen;

    /** Opens the profile tab's My prizes, on the tab of this index. */
    private View openTab(int index) {
        openProfileTab();
        tap(main.get(), main.get().getString(R.string.profile_my_prizes));
        screen = opened(MyPrizesActivity.class);
        tap(((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(index).view);
        View tab = screen.getSupportFragmentManager().getFragments().get(index).getView();
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        runClockUntil(() -> list.getAdapter().getItemCount() > 0, 5);
        return tab;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void keptPrizesAreSwappedForFishBalls() {
        SessionUser.winPrizes(2);
        api.prizeNotice("Parcels leave on Mondays");
        View kept = openTab(0);
        // A finger on the staff's notice, which has no link, leaves the prizes open.
        tap(screen.findViewById(R.id.layout_board));
        assertTrue(shows(screen, "Parcels leave on Mondays"));
        // Texts as wide as a phone's font draws them: Select all lies clear of Exchange and takes its own tap.
        CheckBox all = kept.findViewById(R.id.all_select);
        assertApart(all, kept.findViewById(R.id.button_exchange), kept.findViewById(R.id.button_ship));
        tap(all);
        assertTrue(all.isChecked());
        tap(kept.findViewById(R.id.button_exchange));
        tap(inDialog(R.id.confirm_tv));
        RecyclerView list = kept.findViewById(R.id.recycler_view);
        runClockUntil(() -> list.getAdapter().getItemCount() == 0, 5);
        assertTrue(shows(screen, "Exchanged for fish balls"));

        // Back on the profile tab, which loads the wealth again: two dolls of 10 make 20 fish balls.
        main.pause().resume();
        TextView fishBalls = ((CustomItemView) main.get().findViewById(R.id.profile_fish_balls_mall)).getInfoTextView();
        runClockFor(2);
        assertEquals("20", fishBalls.getText().toString());
    }

    @Test
    public void morePrizesPageInAsTheListIsScrolledAfterASwapToo() {
        // Mia, who logged in on this phone before, has won a page of ten prizes and more.
        SessionUser.keepMobileLogin("13800000001");
        SessionUser.winPrizes(12);
        View kept = openTab(0);
        RecyclerView list = kept.findViewById(R.id.recycler_view);
        // The user scrolls to the list's end, and the next page comes in.
        list.scrollBy(0, 100000);
        runClockUntil(() -> list.getAdapter().getItemCount() > 10, 5);
        int all = list.getAdapter().getItemCount();
        // One prize is swapped, which loads the first page anew; the rest come in as before.
        tap(list.getChildAt(0).findViewById(R.id.checkbox));
        tap(kept.findViewById(R.id.button_exchange));
        tap(inDialog(R.id.confirm_tv));
        runClockUntil(() -> list.getAdapter().getItemCount() == 10, 5);
        list.scrollBy(0, 100000);
        runClockUntil(() -> list.getAdapter().getItemCount() == all - 1, 5);
        assertEquals(all - 1, list.getAdapter().getItemCount());
    }

    @Test
    public void aShippedParcelIsTrackedAndItsReceiptConfirmed() {
        SessionUser.winPrizes(3);
        AddressItem address = new AddressItem();
        address.setName("Mia");
        address.setPhone("13800000001");
        StandInSession.Answer<AddressItem> saved = new StandInSession.Answer<AddressItem>() {};
        AddressApi.addAddress(address, saved);
        StandInSession.Answer<PrizesData> kept = new StandInSession.Answer<PrizesData>() {};
        PrizesApi.getDepositList(1, kept);
        List<Integer> ids = new ArrayList<>();
        for (Prize prize : kept.get().deposit.list) {
            ids.add(prize.id);
        }
        StandInSession.Answer<BaseBean<PrizesData>> shipping = new StandInSession.Answer<BaseBean<PrizesData>>() {};
        PrizesApi.exchangeWithAddress(saved.get().getId(), ids, null, "", shipping);
        shipping.get();
        api.shipOrders();

        View shipped = openTab(1);
        tap(screen, "Track parcel");
        assertEquals("Stand-in Express", ((TextView) inDialog(R.id.express_company)).getText().toString());
        tap(inDialog(R.id.back_button));
        tap(shipped.findViewById(R.id.button_coin));
        tap(inDialog(R.id.confirm_tv));
        assertTrue(shows(screen, "Receive confirmed"));
    }
}
