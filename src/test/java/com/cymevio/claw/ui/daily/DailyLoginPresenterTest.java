package com.cymevio.claw.ui.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cymevio.base.BaseApplication;
import com.cymevio.base.util.JsonUtil;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.claw.api.TaskApi;
import com.cymevio.claw.models.prize.DailyTaskItem;
import com.cymevio.claw.models.prize.PrizeTask;
import com.quararen.base.ActivityHandler;
import com.quararen.http.HttpCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The daily sign-in task, as the main screen loads it and hands it to the sign-in dialog: its
 * reward is claimed once a day; a second claim is refused and lets the user try again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DailyLoginPresenterTest implements DailyLoginContract.ViewContract {
    @Rule
    public final StandInSession session = new StandInSession();
    private PrizeTask claimed;
    private int failures;

    @Test
    public void rewardOfTheDayIsClaimedOnceAndASecondClaimIsRefused() throws Exception {
        // The one-element array lets the callback pass its result out; only onSuccess is
        // overridden, so a failed call keeps the wait below going.
        DailyTaskItem[] task = new DailyTaskItem[1];
        TaskApi.getLoginTask(new HttpCallback<DailyTaskItem>() {
            @Override
            public void onSuccess(DailyTaskItem data) {
                task[0] = data;
            }
        });
        StandInSession.await(() -> task[0] != null);
        DailyLoginPresenter presenter = new DailyLoginPresenter();
        presenter.attach(this);
        // Without item_info, initData returns false; with the task's JSON, it returns true.
        assertFalse(presenter.initData(new Intent()));
        assertTrue(presenter.initData(new Intent().putExtra("item_info", JsonUtil.toJson(task[0]))));
        assertEquals(1, presenter.getTask().getProcessCurrent());

        presenter.claimGift();
        StandInSession.await(() -> claimed != null);
        // The coins received must equal those of the award stored under key "1".
        assertEquals(task[0].awards.get("1").getReceiveCoin(), claimed.getReceiveCoin());

        presenter.claimGift();
        // The second claim the same day fails with exactly one failure callback, and the server's
        // refusal message is shown as a toast.
        StandInSession.await(() -> failures > 0);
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
        return session;
    }
}
