package com.cymevio.claw.ui.fragment.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.cymevio.claw.api.AddressApi;
import com.cymevio.claw.api.PrizesApi;
import com.cymevio.claw.models.AddressItem;
import com.cymevio.claw.models.express.ExpressInfo;
import com.cymevio.claw.models.prizes.ExpressOrder;
import com.cymevio.claw.models.prizes.Prize;
import com.cymevio.claw.models.prizes.PrizesData;
import com.cymevio.claw.ui.StandInSession;
import com.quararen.base.ActivityHandler;
import com.quararen.http.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 51, tracking: a shipped order's parcel through the express sheet's presenter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelTrackingTest {
    @Rule
    public final StandInSession session = new StandInSession();
    private ExpressInfo shown;
    private boolean loaded;

    private ExpressInfo track(ExpressInfoPresenter presenter) {
        loaded = false;
        presenter.loadExpressInfo();
        StandInSession.await(() -> loaded);
        return shown;
    }

    @Test
    public void parcelShowsItsCarrierOnceTheWarehouseShippedIt() {
        session.winPrizes(3);
        AddressItem address = new AddressItem();
        address.setName("Mia");
        address.setPhone("13800000001");
        StandInSession.Answer<AddressItem> saved = new StandInSession.Answer<AddressItem>() {
        };
        AddressApi.addAddress(address, saved);
        StandInSession.Answer<PrizesData> kept = new StandInSession.Answer<PrizesData>() {
        };
        PrizesApi.getDepositList(1, kept);
        List<Integer> ids = new ArrayList<>();
        for (Prize prize : kept.get().deposit.list) {
            ids.add(prize.id);
        }
        assertEquals(3, ids.size());
        StandInSession.Answer<BaseBean<PrizesData>> shipping = new StandInSession.Answer<BaseBean<PrizesData>>() {
        };
        PrizesApi.exchangeWithAddress(saved.get().getId(), ids, null, "", shipping);
        assertEquals(0, shipping.get().getCode());
        StandInSession.Answer<PrizesData> shipped = new StandInSession.Answer<PrizesData>() {
        };
        PrizesApi.getExpressList(1, shipped);
        ExpressOrder order = shipped.get().express.list.get(0);

        ExpressInfoPresenter presenter = new ExpressInfoPresenter();
        presenter.attach(new ExpressContract.View2() {
            @Override
            public void showExpressInfo(ExpressInfo expressInfo) {
                shown = expressInfo;
                loaded = true;
            }

            @Override
            public ActivityHandler getActivityHandler() {
                return session;
            }
        });
        presenter.initData(new Intent().putExtra(ExpressInfoPresenter.EXTRA_ORDER_ID, order));
        assertEquals(3, presenter.getRecordCount());
        assertNull(track(presenter).number);

        session.server.shipOrders();
        ExpressInfo parcel = track(presenter);
        assertEquals("Stand-in Express", parcel.company);
        assertEquals(3, parcel.wawaNum);
        assertEquals(2, parcel.deliverystatus);
        assertEquals(1, parcel.list.size());
    }
}
