/*
 * Checks that InsteadChargePresenter hands loaded products to its attached view and stops handing
 * them once detached. The test class is itself the view: showProducts records the bean in a field,
 * which the test polls through StandIn.await. After a first load is checked, a second load is
 * started and the view detached at once. A separate RechargeApi request is then awaited as a point
 * to wait for before checking that the field is still null.
 */
package com.cymevio.claw.ui.recharge.instead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.StandIn;
import com.cymevio.claw.api.RechargeApi;
import com.cymevio.claw.models.rich.RechargeProductBean;
import com.quararen.base.ActivityHandler;
import com.quararen.http.HttpCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pay-for-me: the products a friend may pay for load with their banner; an answer that comes
 * after the screen left is dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class InsteadChargePresenterTest implements InsteadChargeContract.View2 {
    @Rule
    public final StandIn standIn = new StandIn();
    /**
     * Last bean passed to showProducts; null until a load reaches this view, and set back to null
     * before the second load.
     */
    private RechargeProductBean shown;

    @Test
    public void productsAndBannerLoadAndALateAnswerIsDropped() throws Exception {
        InsteadChargePresenter presenter = new InsteadChargePresenter();
        presenter.attach(this);
        presenter.loadProducts();
        StandIn.await(() -> shown != null);
        assertNotNull(shown);
        assertFalse(shown.getList().isEmpty());
        assertEquals("img/banner/recharge.png", shown.getBanner().getResource());

        // Clearing the field makes any later non-null value come only from the second load.
        shown = null;
        boolean[] answered = new boolean[1];
        presenter.loadProducts();
        // Detaching before awaiting anything leaves the second load's answer to arrive with no
        // view attached.
        presenter.detach();
        // This request goes straight to RechargeApi, not through the presenter, so its answer
        // never touches the shown field; it only gives the test something to wait on.
        RechargeApi.getRechargeProducts(1, new HttpCallback<RechargeProductBean>() {
            @Override
            public void onSuccess(RechargeProductBean result) {
                answered[0] = true;
            }
        });
        StandIn.await(() -> answered[0]);
        assertNull(shown);
    }

    @Override
    public void showProducts(RechargeProductBean bean) {
        shown = bean;
    }

    @Override
    public ActivityHandler getActivityHandler() {
        return null;
    }
}
