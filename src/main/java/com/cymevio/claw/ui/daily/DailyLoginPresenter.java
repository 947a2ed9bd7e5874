/*
 * Holds the daily task parsed from the "item_info" JSON in the launching intent's extras and
 * claims its reward. initData returns false when the extras or the key are missing or parsing
 * yields null. claimGift sends the task identity. On success the award goes to showClaimedReward;
 * a nonzero finish code calls showClaimFailed and toasts the message. Each view call is skipped
 * while view is null.
 */
package com.cymevio.claw.ui.daily;

import android.content.Intent;
import android.os.Bundle;

import com.quararen.http.HttpCallback;
import com.cymevio.base.util.JsonUtil;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.toast.ToastUtil;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.TaskApi;
import com.cymevio.claw.models.prize.DailyTaskItem;
import com.cymevio.claw.models.prize.GiftBag;

public class DailyLoginPresenter extends BaseMvpPresenter<DailyLoginContract.ViewContract> implements
        DailyLoginContract.Presenter {

    private DailyTaskItem task;

    @Override
    public boolean initData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return false;
        }
        if (bundle.containsKey("item_info")) {
            String json = bundle.getString("item_info");
            task = JsonUtil.fromJson(json, DailyTaskItem.class);
            return task != null;
        }
        return false;
    }

    DailyTaskItem getTask() {
        return task;
    }

    private String getTaskIdentity() {
        // An empty identity is sent when no task was parsed.
        return task == null ? "" : task.identity;
    }

    //申请签到奖励
    void claimGift() {
        TaskApi.receiveTaskReward(getTaskIdentity(), new HttpCallback<GiftBag>() {
            @Override
            public void onSuccess(GiftBag giftBag) {
                onGiftReceived(giftBag);
            }

            public void onGiftReceived(GiftBag giftBag) {
                if (view != null) {
                    view.showClaimedReward(giftBag.award);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                // Failure is judged by a nonzero code, not by isSuccess.
                if (info.getCode() != 0) {
                    if (view != null) {
                        view.showClaimFailed();
                    }
                    ToastUtil.show(getActivityHandler().getActivityContext(), info.getMessage());
                }
            }
        });
    }
}
