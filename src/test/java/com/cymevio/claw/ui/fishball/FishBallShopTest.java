/*
 * Drives FishBallPresenter with the test itself as its view. refresh(1) reports through the View2
 * callbacks, which store the goods and flags in fields that the test polls. The first good then
 * opens DollDetailActivity, where the test checks what a tapped picture opens and where the redeem
 * bar lies. Finally MallApi.exchangeGoods is called directly for that good and for an unknown id,
 * and their finish codes are compared.
 */
package com.cymevio.claw.ui.fishball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import com.cymevio.claw.R;
import com.cymevio.claw.api.MallApi;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.models.FishBallModel;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.ui.fishball.detail.DollDetailActivity;
import com.cymevio.claw.ui.live.ImagePagerActivity;
import com.quararen.base.ActivityHandler;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The fish-ball shop's goods, and a redemption the balance does not cover. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FishBallShopTest implements FishBallContract.View2 {
    @Rule
    public final StandInSession session = new StandInSession();
    /**
     * Set only by showItems, so it stays null until the presenter delivers a page.
     */
    private List<FishBallModel> goods;
    private boolean noMore;
    private boolean refreshDone;

    @Test
    public void goodsAreListedAndARedemptionBeyondTheBalanceIsRefused() {
        FishBallPresenter presenter = new FishBallPresenter();
        presenter.attach(this);
        // The presenter answers later through the callbacks, so goods and noMore are read only
        // after the wait on refreshDone.
        presenter.refresh(1);
        StandInSession.await(() -> refreshDone);
        assertEquals(4, goods.size());
        assertTrue(noMore);
        // A finger on the detail picture in the goods' details opens the viewer at that picture.
        DollDetailActivity details = Robolectric.buildActivity(DollDetailActivity.class,
                DollDetailActivity.createIntent(session.screen, goods.get(0))).setup().get();
        RecyclerView pictures = details.findViewById(R.id.recycler_view);
        // Waits until the row at adapter position 1 exists and has a height. The viewer it opens
        // is expected at picture index 0, one less than the row's position.
        Screens.runClockUntil(() -> pictures.findViewHolderForAdapterPosition(1) != null && pictures.findViewHolderForAdapterPosition(1).itemView.getHeight() > 0);
        Screens.tap(pictures.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(0, Screens.started(ImagePagerActivity.class).getIntExtra(ImagePagerActivity.ENTER_INDEX, -1));
        // The redeem button lies in a 48dp bar at the bottom of the screen, below the pictures, and a finger on
        // it opens the redeem dialog.
        Rect bar = Screens.shownOnScreen(details.findViewById(R.id.btn_exchange));
        DisplayMetrics screen = details.getResources().getDisplayMetrics();
        assertTrue(Screens.shownOnScreen(pictures).bottom <= bar.top);
        assertEquals(screen.heightPixels, bar.bottom);
        // The bar is 48dp converted to pixels and rounded: at density 1.5 that is 72 px, and at
        // 2.75 it is 132 px.
        assertEquals(Math.round(48 * screen.density), bar.height());
        Screens.tap(details.findViewById(R.id.btn_exchange));
        assertNotNull(Screens.inDialog(R.id.confirm_tv));

        // The first good finishes with code 1 and id 404 finishes with code 2. Only these codes
        // are compared, never the success payload.
        assertEquals(1, redeem(goods.get(0).id));
        assertEquals(2, redeem(404));
    }

    /** The code the redemption of the goods finishes with, as the detail screen reads it. */
    private int redeem(int id) {
        // A one-element array lets the anonymous callback pass the finish info back out to this
        // method.
        HttpFinishInfo[] finish = new HttpFinishInfo[1];
        MallApi.exchangeGoods(id, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse data) {
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                finish[0] = info;
            }
        });
        // The answer comes asynchronously, so the test waits for onFinish. onSuccess stays empty
        // because only the code is used.
        StandInSession.await(() -> finish[0] != null);
        return finish[0].getCode();
    }

    @Override
    public void showItems(List<FishBallModel> models) {
        goods = models;
    }

    @Override
    public void onLoadMoreDone() {
    }

    @Override
    public void onRefreshDone() {
        refreshDone = true;
    }

    @Override
    public void onNoMoreData() {
        noMore = true;
    }

    @Override
    public ActivityHandler getActivityHandler() {
        return session;
    }
}
