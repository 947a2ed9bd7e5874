/*
 * Holds a single shared pending settlement, keyed by a hide-room index. Marking an index starts a
 * timer. A result, either a catch result from HTTP or a claw result from a gateway push, is
 * accepted only for the marked index within 24 seconds. The result can be taken once within 300
 * seconds, after which the cache resets. Each accepted result posts an IntValue carrying the index
 * on EventBusTop, and an accepted catch result also reports the room to the server through
 * GameApi.hideRoom.
 */
package com.cymevio.claw.ui.live.giftrain;

import com.quararen.http.HttpCallback;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.api.GameApi;
import com.cymevio.claw.data.IntValue;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.proto.gateway.Msg;

/**
 * 缓存两个通知推送的结算结果
 * 标记后24秒内可提交结果，300秒内可取出结果
 * 取出结果后清理缓存
 */
public class CatchResultCache {
    private static final long RESULT_TIMEOUT_MS = 24000L;
    private static final long PRIZE_TIMEOUT_MS = 300000L;

    private static CatchResultCache instance = new CatchResultCache();
    /**
     * -3 is the no-pending marker; after clear() savedAt is 0, so both time windows fail and a
     * query for -3 is still refused.
     */
    private int pendingIndex = -3;
    private CatchResultBean catchResult;
    private Msg.ClawResult clawResult;
    /**
     * Epoch milliseconds of the last mark; both windows count from it, and submitting a result
     * does not move it.
     */
    private long savedAt;

    private CatchResultCache() {
    }

    public static CatchResultCache getInstance() {
        return instance;
    }

    /**
     * 标记待领奖品状态
     *
     * @param hideRoomIndex
     */
    public void markPending(int hideRoomIndex) {
        // Restarts both windows for the new index; results cached earlier are not cleared here and
        // stay until taken or cleared.
        pendingIndex = hideRoomIndex;
        savedAt = System.currentTimeMillis();
    }

    /**
     * 标记待领奖品状态
     *
     * @param hideRoomIndex
     */
    public void markResultPending(int hideRoomIndex) {
        pendingIndex = hideRoomIndex;
        savedAt = System.currentTimeMillis();
    }

    /**
     * 接收抓取结果
     *
     * @param hideRoomIndex
     * @param result
     */
    public boolean submitCatchResult(int hideRoomIndex, CatchResultBean result) {
        if (!isResultValid(hideRoomIndex)) return false;
        catchResult = result;
        // The success callback is empty, so the outcome of this request is not used.
        GameApi.hideRoom(hideRoomIndex, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse response) {
            }
        });
        EventBusTop.getDefault().post(new IntValue(hideRoomIndex));
        return true;
    }

    /**
     * 接收推送结果
     *
     * @param hideRoomIndex
     * @param result
     */
    public boolean submitClawResult(int hideRoomIndex, Msg.ClawResult result) {
        if (!isResultValid(hideRoomIndex)) return false;
        clawResult = result;
        EventBusTop.getDefault().post(new IntValue(hideRoomIndex));
        return true;
    }

    /**
     * 结果是否可被接收
     *
     * @param hideRoomIndex
     */
    public boolean isResultValid(int hideRoomIndex) {
        // Example: marked at t=1000, a result at t=24999 is accepted (23999 < 24000) and one at
        // t=25000 is refused.
        return System.currentTimeMillis() - savedAt < RESULT_TIMEOUT_MS
                && hideRoomIndex == pendingIndex;
    }

    /**
     * 上次抢到的结果是否还可领取
     *
     * @param index
     * @return
     */
    public boolean isPrizeWindowOpen(int index) {
        return System.currentTimeMillis() - savedAt < PRIZE_TIMEOUT_MS &&
                index == pendingIndex;
    }

    /**
     * 取结果，取完清除缓存
     *
     * @param hideRoomIndex
     * @return
     */
    public PendingResult takeResult(int hideRoomIndex) {
        PendingResult result = null;
        if (isPrizeWindowOpen(hideRoomIndex)) {
            result = new PendingResult();
            // If both results were submitted, the catch result wins and the claw result is
            // dropped.
            if (catchResult != null) result.catchResult = catchResult;
            else result.clawResult = clawResult;
            // Clearing here makes a second take for the same index return null.
            clear();
        }
        return result;
    }

    /**
     * 清除缓存
     */
    public void clear() {
        catchResult = null;
        clawResult = null;
        pendingIndex = -3;
        savedAt = 0;
    }

    public static class PendingResult {
        public CatchResultBean catchResult;
        public Msg.ClawResult clawResult;

        public PendingResult() {
        }
    }
}
