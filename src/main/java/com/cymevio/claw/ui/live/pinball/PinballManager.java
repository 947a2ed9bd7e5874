/*
 * Tracks one room's pinball betting round on a single shared instance. It loads the stake options
 * and the player's betting info over HTTP, takes round status and result pushes from the socket
 * layer, runs a local betting countdown against server time, and passes every change to three
 * listener lists. start (or attach) must run first, because it sets the room id used by every
 * request and subscribes to socket events for that room. Status pushes drive the round: code 1
 * reloads info and starts the countdown, code 2 ends betting, and code 4 settles bets into the
 * session balance. reset undoes all of this, listeners included.
 */
package com.cymevio.claw.ui.live.pinball;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.braberex.socket.core.SocketCenter;
import com.braberex.socket.event.Subscribe;
import com.quararen.base.ActivityHandler;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.quararen.util.Logger;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.api.GameApi;
import com.cymevio.claw.api.ServerTimeApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.models.betting.BettingLastInfo;
import com.cymevio.claw.models.betting.BettingModel;
import com.cymevio.claw.models.betting.list.BettingData;
import com.cymevio.claw.models.betting.list.BettingListModel;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.pinball.PinballHistoryItem;
import com.cymevio.claw.proto.gateway.PinballClass;
import com.cymevio.claw.ui.live.pinball.listener.BettingListener;
import com.cymevio.claw.ui.live.pinball.listener.CountdownListener;
import com.cymevio.claw.ui.live.pinball.listener.PinballResultListener;
import com.cymevio.claw.utils.ValueCallback2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 获取游戏状态 开始|结束|开奖，状态维护
 */
public class PinballManager {

    /**
     * Created lazily in getInstance and kept until the process ends, so round state carries across
     * screens until reset is called.
     */
    private static PinballManager instance;

    /**
     * Used only to get a context for toasts on failed requests, and null-checked each time.
     */
    private ActivityHandler view;
    private int roomId;
    /**
     * An empty string means no game is known yet: hasBettingInfoForGame then returns false, and
     * loadBettingModel may adopt the server's id.
     */
    private String gameId = "";
    private Room room;
    private List<BettingLastInfo> lastBettingInfos;
    private List<BettingListModel> betList;
    private BettingModel bettingModel;
    /**
     * Starts as UNKNOWN; startBettingCountdown infers a state only while it is still UNKNOWN.
     */
    private PinballState state = PinballState.UNKNOWN;

    /**
     * Copy-on-write lists let a listener add or remove itself while a notify loop is iterating,
     * without a ConcurrentModificationException.
     */
    private List<BettingListener> infoListeners = new CopyOnWriteArrayList<>();
    private List<CountdownListener> countdownListeners = new CopyOnWriteArrayList<>();
    private List<PinballResultListener> pinballListeners = new CopyOnWriteArrayList<>();
    /**
     * Non-null only while a countdown runs; cancelCountdown nulls it, and loadBettingModel checks
     * it to avoid starting a second countdown.
     */
    private CountDownTimer countDownTimer;


    private PinballManager() {
    }


    /**
     * Locking on the class means concurrent first calls still create only one instance.
     */
    public static PinballManager getInstance() {
        synchronized (PinballManager.class) {
            if (instance == null) {
                instance = new PinballManager();
            }

            return instance;
        }
    }

    public void attach(Room room, ActivityHandler view) {
        this.room = room;
        // room must be non-null, since its id becomes the room id for every request and socket
        // subscription.
        start(room.id, view);
    }


    /**
     * 初始化 roomId 和 gameId
     */
    public void start(int roomId, ActivityHandler view) {
        this.roomId = roomId;
        this.view = view;

        // Both loads are asynchronous, and their callbacks can arrive in either order.
        loadBettingList();
        loadBettingModel();

        // Unregistering first keeps repeated start calls from subscribing twice and moves the
        // subscription to the new room.
        SocketCenter.unregister(this);
        SocketCenter.register(this, roomId);
    }

    public void setActivityHandler(ActivityHandler view) {
        this.view = view;
    }

    public List<BettingListModel> getBetList() {
        return betList;
    }

    public BettingModel getBettingModel() {
        return bettingModel;
    }

    /**
     * Returns 0 until the betting model and its info have loaded.
     */
    int getBetAmount() {
        if (bettingModel != null && bettingModel.info != null) {
            return bettingModel.info.betAmount;
        }
        return 0;
    }

    public int getRoomId() {
        return roomId;
    }

    public Room getRoom() {
        return room;
    }

    public String getGameId() {
        return gameId;
    }


    /**
     * 关闭投注单
     */
    public void clearLastBettingInfos() {
        setLastBettingInfos(null);
    }

    /**
     * 根据投注中奖更新本地投注金额
     */
    public void settleBets() {
        // Only entries for the current game count. For example, entries of 10 and 20 for this game
        // and a balance of 100 leave the balance at 130; entries from other games add nothing.
        if (hasBettingInfoForGame()) {
            for (BettingLastInfo info : lastBettingInfos) {
                if (TextUtils.equals(gameId, info.gameId)) {
                    int current = UserSession.getFishball();
                    UserSession.setFishball(info.amount + current);
                }
            }
        }
        // The list is cleared even when nothing matched, so the next game starts with no stored
        // bets.
        clearLastBettingInfos();
    }

    /**
     * Result is bonus times multiplied by the stored amount, e.g. 2.5 × 40 = 100. It returns 0 if
     * the stake list is unloaded, no entry matches the current game, betId was not bet, or the
     * stake id is not in the list.
     */
    public float getWinAmount(int betId) {
        float winAmount = 0;
        if (betList == null || betList.isEmpty()) {
            return winAmount;
        }
        if (hasBettingInfoForGame()) {
            BettingLastInfo info = findBetInfo(betId);
            if (info != null) {

                for (BettingListModel model : betList) {
                    if (model.id == info.betId) {

                        return model.getBonusTimes() * info.amount;
                    }

                }
            }
        }
        return winAmount;
    }


    /**
     * A betId of -1 is treated as no selection. The game id of the entry is not compared here.
     */
    public boolean hasBet(int betId) {
        boolean hasBet = false;
        if (betId != -1 && lastBettingInfos != null && !lastBettingInfos.isEmpty()) {

            for (BettingLastInfo info : lastBettingInfos) {
                if (betId == info.betId) {
                    hasBet = true;
                    break;

                }
            }
        }
        return hasBet;
    }

    /**
     * Returns the first entry with this betId, or null for -1, an empty list or no match.
     */
    public BettingLastInfo findBetInfo(int betId) {
        BettingLastInfo finalInfo = null;
        if (betId != -1 && lastBettingInfos != null && !lastBettingInfos.isEmpty()) {
            for (BettingLastInfo info : lastBettingInfos) {
                if (betId == info.betId) {
                    finalInfo = info;
                    break;

                }
            }
        }
        return finalInfo;
    }


    /**
     * True only when gameId is set and at least one stored entry carries that same id.
     */
    public boolean hasBettingInfoForGame() {
        if (lastBettingInfos == null || lastBettingInfos.isEmpty() || TextUtils.isEmpty(gameId)) {
            return false;
        }
        for (BettingLastInfo info : lastBettingInfos) {
            if (TextUtils.equals(gameId, info.gameId)) {
                return true;
            }
        }
        return false;
    }


    public void setBettingModel(BettingModel bettingModel) {
        this.bettingModel = bettingModel;
    }

    public void setLastBettingInfos(List<BettingLastInfo> lastBettingInfos) {
        this.lastBettingInfos = lastBettingInfos;
    }

    public List<BettingLastInfo> getLastBettingInfos() {
        return lastBettingInfos;
    }

    public void setGameId(String gameId) {
        Logger.log("pinball status: setGameId gameId:" + gameId);
        this.gameId = gameId;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public PinballState getState() {
        return state;
    }

    public void setState(PinballState state) {
        this.state = state;
    }


    public void addInfoListener(BettingListener infoListener) {
        // Adding a listener that is already present is ignored, so each listener is notified once
        // per event.
        if (!infoListeners.contains(infoListener)) {
            infoListeners.add(infoListener);
        }
    }

    public void removeInfoListener(BettingListener infoListener) {
        if (infoListeners.contains(infoListener)) {
            infoListeners.remove(infoListener);
        }
    }

    public void addCountdownListener(CountdownListener countdownListener) {
        if (!countdownListeners.contains(countdownListener)) {
            countdownListeners.add(countdownListener);
        }
    }

    public void removeCountdownListener(CountdownListener countdownListener) {
        if (countdownListeners.contains(countdownListener)) {
            countdownListeners.remove(countdownListener);
        }
    }

    public void addPinballListener(PinballResultListener pinballListener) {
        if (!pinballListeners.contains(pinballListener)) {
            pinballListeners.add(pinballListener);
        }
    }

    public void removePinballListener(PinballResultListener pinballListener) {
        if (pinballListeners.contains(pinballListener)) {
            pinballListeners.remove(pinballListener);
        }
    }

    private void notifyLastBettingInfos() {
        for (BettingListener listener : infoListeners) {
            listener.onBettingListUpdated(getLastBettingInfos());
        }
    }

    private void notifyBettingModel() {
        for (BettingListener listener : infoListeners) {
            listener.onBettingUpdated(getBettingModel());
        }

    }

    private void notifyCountdown(long mills) {
        for (CountdownListener listener : countdownListeners) {
            listener.onCountdownTick(mills);
        }

    }

    private void notifyCountdownFinish() {
        for (CountdownListener listener : countdownListeners) {
            listener.onCountdownFinished();
        }

    }

    private void notifyCountdownCancel() {
        for (CountdownListener listener : countdownListeners) {
            // Ending a round is reported to countdown listeners as onOpening, meaning betting is
            // closed and the draw is under way.
            listener.onOpening();
        }

    }

    private void notifyStateChanged() {
        for (PinballResultListener listener : pinballListeners) {
            listener.onStateChanged(state);
        }

    }

    private void notifyResult(PinballClass.PinballResult result) {
        for (PinballResultListener listener : pinballListeners) {
            listener.onResult(result);
        }

    }

    /**
     * 状态推送 这个事件包含开始和停止状态
     */
    @Subscribe
    public void onPinballStatus(PinballClass.PinballStatus status) {
        if (status == null) return;
        // Codes outside 0–4 become UNKNOWN. The state is set before any round action, so listeners
        // see the new state first.
        state = PinballState.fromCode(status.getState());
        // An empty game id in a push never overwrites the current one.
        if (!TextUtils.equals(gameId, status.getGameId()) && !TextUtils.isEmpty(status.getGameId())) {
            setGameId(status.getGameId());
        }
        notifyStateChanged();

        if (status.getState() == 1) {
            //可投注
            loadBettingModel();
            //开始倒计时
            long betTime = TextUtils.isEmpty(status.getBetTime()) ? 0 : Long.valueOf(status.getBetTime());
            // betTime is an end time in seconds. An empty value becomes 0, which is already past,
            // so startCountdown ends the round at once.
            startBettingCountdown(betTime);
        } else if (status.getState() == 2) {
            //停止投注 开始开奖
            endRound();
        } else if (status.getState() == 4) {
            //结算
            settleBets();
        }

    }


    /**
     * 开始投注倒计时
     */
    private void startBettingCountdown(long endTime) {
        // The countdown waits for the server clock; fetchServerTime falls back to the device clock
        // if the request fails.
        fetchServerTime((value) -> {
            startCountdown(endTime, value);

            // State is inferred only if no push has set one, e.g. end 1000 with server time 990
            // gives Betting, and server time 1000 gives Opening.
            if (getState() == PinballState.UNKNOWN) {
                //如果未设置状态 判断当前是投注|开奖状态
                if ((endTime - value) > 0) {
                    setState(PinballState.Betting);
                } else {
                    setState(PinballState.Opening);
                }
            }
        });

    }

    /**
     * 开始投注倒计时
     *
     * @param endTime     结束时间
     * @param currentTime 服务器时间
     */
    private void startCountdown(long endTime, long currentTime) {

        // Any earlier timer is cancelled so only one countdown ticks at a time.
        cancelCountdown();
        //剩余时间
        long countdownTime = endTime - currentTime;
        Logger.log("pinball status:" + countdownTime + "  currentTime:" + currentTime + "endTime:" + endTime);
        //剩余时间结束 告知开始开奖，显示结果
        if (countdownTime <= 0) {
            // Time has already run out, so no timer is created and betting closes immediately.
            endRound();
            return;
        }
        // Seconds are converted to milliseconds, e.g. end 1060 minus now 1000 gives a 60000 ms
        // timer that ticks every second.
        countDownTimer = new CountDownTimer(countdownTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                notifyCountdown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                notifyCountdownFinish();
                // Listeners get onCountdownFinished first, then onOpening through endRound, which
                // also nulls the finished timer.
                endRound();
            }
        };
        countDownTimer.start();
    }

    /**
     * 结束当前轮次投注
     */
    public void endRound() {
        //投注结束
        cancelCountdown();
        // onOpening fires even when no timer was running, such as a code 2 push arriving with no
        // countdown active.
        notifyCountdownCancel();
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }


    /**
     * 投注结果推送
     */
    @Subscribe
    public void onPinballResult(PinballClass.PinballResult result) {
        if (result != null) {
            notifyResult(result);
        }
    }


    /**
     * 投注选项列表
     */
    public void loadBettingList() {
        GameApi.getPinballStakeList(roomId, new HttpCallback<BettingData>() {
            @Override
            public void onSuccess(BettingData data) {
                // The whole option list is replaced. Bet listeners are refreshed because win
                // lookups depend on this list.
                betList = data.list;
                notifyLastBettingInfos();
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess() && view != null) {
                    ToastUtil.show(view.getActivityContext(), info.getMessage());
                }
            }
        });

    }

    /**
     * 投注总信息
     * 上次投注的信息，和 投注限额信息
     */
    public void loadBettingModel() {

        GameApi.getPinballInfo(roomId, new HttpCallback<BettingModel>() {
            @Override
            public void onSuccess(BettingModel data) {
                setBettingModel(data);
                // The server's game id is adopted only when none is known, so an id set by a
                // socket push takes precedence.
                if (TextUtils.isEmpty(gameId)) {
                    setGameId(data.info.gameId);
                }
                setLastBettingInfos(data.info.betInfo);
                //刷新投注信息
                notifyLastBettingInfos();

                //开始投注倒计时
                String endTime = data.info.betTime;

                // A reload, such as the one after placeBet, does not restart a running countdown;
                // startCountdown would cancel an earlier timer in any case.
                if (!TextUtils.isEmpty(data.info.betTime) && countDownTimer == null) {
                    //开始设置倒计时
                    startBettingCountdown(Long.valueOf(endTime));
                }
                // Listeners get the bet list first, then the full model.
                notifyBettingModel();
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess() && view != null) {
                    ToastUtil.show(view.getActivityContext(), info.getMessage());
                }
            }
        });
    }


    public void placeBet(int stakeId, final int periods, final int times, final ValueCallback2<Boolean> callback) {
        // With no loaded model the request is not sent and the callback is not called.
        if (getBettingModel() == null || getBettingModel().info == null) {
            return;
        }
        // The stake amount always comes from the loaded model's betAmount, never from the caller.
        GameApi.pinballStake(roomId, getGameId(), stakeId, getBettingModel().info.betAmount, periods, times, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse data) {
                // Reloading brings back the new bet entries and may start a countdown if none is
                // running.
                loadBettingModel(); //下注完成后 设置最新的
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                // The callback runs on both success and failure, after the response has been
                // handled.
                if (callback != null) {
                    callback.onValue(info.isSuccess());
                }
                if (info.isSuccess()) {
                    // Choices are remembered only for successful bets, with key 1 for times and
                    // key 2 for periods.
                    AppConfig.getInstance().setBettingChoseRecord(1, times);
                    AppConfig.getInstance().setBettingChoseRecord(2, periods);


                } else if (view != null) {
                    ToastUtil.show(view.getActivityContext(), info.getMessage());
                }
            }
        });


    }

    /**
     * Builds a new item from the matching stake, with periodsCode always 0. Returns null if the
     * list is unloaded or the id is absent.
     */
    public PinballHistoryItem getHistoryItem(int betId) {
        PinballHistoryItem item = null;
        if (betList == null) {
            return item;
        }
        for (BettingListModel model : betList) {
            if (model.id == betId) {
                item = new PinballHistoryItem();
                item.alias = model.alias;
                item.name = model.name;
                item.periodsCode = 0;
                break;
            }
        }
        return item;
    }


    /**
     * 服务器时间
     */
    public void fetchServerTime(final ValueCallback2<Long> callback) {
        ServerTimeApi.getServerTime(new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (callback != null) {
                    // The trimmed body is parsed as a long in seconds, the same unit as the
                    // fallback below. Text that is not a number throws here.
                    callback.onValue(Long.valueOf(data.trim()));
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) {
                    // Device time is divided by 1000 to match the server's seconds.
                    callback.onValue(System.currentTimeMillis() / 1000);
                }
            }
        });
    }


    /**
     * After reset, start must run again and screens must re-add their listeners. The stake list,
     * room and room id are kept.
     */
    public void reset() {
        view = null;
        setLastBettingInfos(null);
        setBettingModel(null);
        setState(PinballState.UNKNOWN);
        setGameId("");
        cancelCountdown();
        SocketCenter.unregister(this);

        pinballListeners.clear();
        countdownListeners.clear();
        infoListeners.clear();
    }
}
