package com.cymevio.claw.ui.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Window;

import com.cymevio.base.BaseApplication;
import com.cymevio.base.util.JsonUtil;
import com.cymevio.claw.StandIn;
import com.cymevio.claw.api.TaskApi;
import com.cymevio.claw.models.prize.DailyTaskItem;
import com.cymevio.claw.models.prize.PrizeTask;
import com.quararen.base.ActivityHandler;
import com.quararen.http.HttpCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The daily sign-in task, as the main screen loads it and hands it to the sign-in dialog: its
 * reward is claimed once a day; a second claim is refused and lets the user try again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DailyLoginPresenterTest implements DailyLoginContract.ViewContract, ActivityHandler {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    @Rule
    public final StandIn standIn = new StandIn();
    private PrizeTask claimed;
    private int failures;

    @Test
    public void rewardOfTheDayIsClaimedOnceAndASecondClaimIsRefused() throws Exception {
        DailyTaskItem[] task = new DailyTaskItem[1];
        TaskApi.getLoginTask(new HttpCallback<DailyTaskItem>() {
            @Override
            public void onSuccess(DailyTaskItem data) {
                task[0] = data;
            }
        });
        StandIn.await(() -> task[0] != null);
        DailyLoginPresenter presenter = new DailyLoginPresenter();
        presenter.attach(this);
        assertFalse(presenter.initData(new Intent()));
        assertTrue(presenter.initData(new Intent().putExtra("item_info", JsonUtil.toJson(task[0]))));
        assertEquals(1, presenter.getTask().getProcessCurrent());

        presenter.claimGift();
        StandIn.await(() -> claimed != null);
        assertEquals(task[0].awards.get("1").getReceiveCoin(), claimed.getReceiveCoin());

        presenter.claimGift();
        StandIn.await(() -> failures > 0);
        assertEquals(1, failures);
        assertEquals("already signed in today", ShadowToast.getTextOfLatestToast());
    }

    @Override
    public void showClaimFailed() {
        failures++;
    }

    @Override
    public void showClaimedReward(PrizeTask task) {
        claimed = task;
    }

    @Override
    public ActivityHandler getActivityHandler() {
        return this;
    }

    @Override
    public Activity getActivityContext() {
        return activity;
    }

    @Override
    public LayoutInflater getLayInflater() {
        return activity.getLayoutInflater();
    }

    @Override
    public FragmentManager getSupportFM() {
        return null;
    }

    @Override
    public Window getWindow() {
        return activity.getWindow();
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }
}
