/*
 * Task and reward calls: gift bags for registration and invitations, weekly and monthly card
 * rewards, the login task, claiming task rewards, and an overview of unclaimed tasks. The three
 * invitation and task-reward calls that post attach a device id and a sign computed from it with
 * SystemUtils. The rest send no extra data or just a type, and the card rewards use get, including
 * the claim itself.
 */
package com.cymevio.claw.api;

import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.models.CardAwardBean;
import com.cymevio.claw.models.TaskNoReceiveModel;
import com.cymevio.claw.models.prize.DailyTaskItem;
import com.cymevio.claw.models.prize.GiftBag;
import com.cymevio.claw.models.prize.InvitationGiftBag;
import com.cymevio.claw.utils.SystemUtils;

import rx.Subscriber;

public class TaskApi {

    public static Subscriber getRegisterGiftBag(HttpCallback<GiftBag> callback) {
        String api = "task/mission/register";
        return HttpClient.get(api, callback);
    }

    /**
     * 每周卡领奖
     */
    public static Subscriber getWeekCardAward(HttpCallback<CardAwardBean> callback) {
        String api = "common/popup/card/week";
        return HttpClient.get(api, callback);
    }

    /**
     * 领取每月卡
     */
    public static Subscriber getMonthCardAward(HttpCallback<CardAwardBean> callback) {
        String api = "common/popup/card/month";
        return HttpClient.get(api, callback);
    }

    /**
     * 领取卡片奖励
     */
    public static Subscriber claimCardAward(int type, HttpCallback<EmptyResponse> callback) {
        // The card kind is chosen by the type parameter rather than by the path, unlike the weekly
        // and monthly reads above.
        String api = "/common/popup/card/award";
        RequestParams params = new RequestParams();
        params.put("type", type);
        return HttpClient.get(api, params, callback);
    }

    public static Subscriber getInvitationGiftBag(HttpCallback<InvitationGiftBag> callback) {
        String url = "task/mission/invitation";
        // The Android id is read first because getMd5Sign takes it as input; both values are then
        // sent as dev and sign.
        String dev = SystemUtils.getAndroidId();
        String sign = SystemUtils.getMd5Sign(dev);
        RequestParams params = new RequestParams();
        params.put("dev", dev);
        params.put("sign", sign);
        return HttpClient.post(url, params, callback);
    }

    /**
     * 领取邀请码
     */
    public static Subscriber claimInvitationAward(String code, HttpCallback<EmptyResponse> callback) {
        String url = "user/invitation/award";
        String dev = SystemUtils.getAndroidId();
        String sign = SystemUtils.getMd5Sign(dev);
        RequestParams params = new RequestParams();
        params.put("dev", dev);
        // Same dev and sign pair as getInvitationGiftBag, with the invitation code between them.
        params.put("code", code);
        params.put("sign", sign);
        return HttpClient.post(url, params, callback);
    }

    public static Subscriber getLoginTask(HttpCallback<DailyTaskItem> callback) {
        String url = "task/mission/login";
        return HttpClient.get(url, callback);
    }

    /**
     * 领取任务奖励
     */
    public static Subscriber receiveTaskReward(String identity, HttpCallback<GiftBag> callback) {
        String dev = SystemUtils.getAndroidId();
        // Each call runs getAndroidId and getMd5Sign again instead of reusing values from another
        // call.
        String sign = SystemUtils.getMd5Sign(dev);
        String api = "task/mission/receive";
        RequestParams params = new RequestParams();
        params.put("identity", identity);
        params.put("dev", dev);
        params.put("sign", sign);
        return HttpClient.post(api, params, callback);
    }

    /**
     * 获取任务总览
     */
    public static Subscriber getTaskOverview(HttpCallback<TaskNoReceiveModel> callback) {
        String api = "task/mission/overview";
        return HttpClient.get(api, callback);
    }
}
