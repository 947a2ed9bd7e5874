/*
 * Connects the pinball screen to the PinballManager singleton. attachView registers three
 * listeners, for bet info, the countdown and round results, whose callbacks forward to the view
 * while it is attached; detach removes them and cancels pending runnables. initData reads the room
 * from the intent and refreshes it through RoomApi, while joins and leaves go out as messages
 * through SocketManager.sendDanmu. Bets go through PinballManager.placeBet, after which the
 * balance is fetched from UserApi. Winnings are added to the local UserSession balance before the
 * result reaches the view.
 */
package com.cymevio.claw.ui.live.pinball;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.Logger;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.R;
import com.cymevio.claw.api.RoomApi;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.socket.SocketManager;
import com.cymevio.claw.models.betting.BettingLastInfo;
import com.cymevio.claw.models.betting.BettingModel;
import com.cymevio.claw.models.betting.list.BettingListModel;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.proto.gateway.PinballClass;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.live.pinball.listener.BettingListener;
import com.cymevio.claw.ui.live.pinball.listener.CountdownListener;
import com.cymevio.claw.ui.live.pinball.listener.PinballResultListener;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.ValueCallback2;

import java.util.List;

public class PinballPresenter extends BaseMvpPresenter<PinballContract.View2> implements PinballContract.Presenter {
    /**
     * Sends the follow-up join as RoomJoinUp. scheduleRefresh posts it once, and detach cancels
     * it.
     */
    private Runnable refreshRunnable = () -> sendRoomJoin(false);

    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            // Dismisses only while the activity is alive. isDestroyed exists only from API 17, so
            // older versions skip that check.
            if (getActivityHandler() != null && getActivityHandler().getActivityContext() != null
                    && !getActivityHandler().getActivityContext().isFinishing()
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !getActivityHandler().getActivityContext().isDestroyed())) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                    confirmDialog = null;
                }
            }
        }
    };

    private BettingListener bettingListener = new BettingListener() {
        @Override
        public void onBettingListUpdated(List<BettingLastInfo> lastBettingInfos) {
            if (view != null) view.showMyBets(lastBettingInfos);
        }

        @Override
        public void onBettingUpdated(BettingModel bettingModel) {
            if (view != null) view.showBettingInfo(bettingModel);
        }
    };
    private int roomId;
    private Room room;
    private ConfirmDialog confirmDialog;

    private CountdownListener countdownListener = new CountdownListener() {
        @Override
        public void onCountdownTick(long millisInFuture) {
            if (view != null) view.showCountDown(millisInFuture);
        }

        @Override
        public void onCountdownFinished() {
            // When the countdown ends, the stop-betting message dialog is shown, because winning
            // is false.
            showResultDialog(false);
        }

        @Override
        public void onOpening() {
            if (view != null) view.onBettingStopped();
        }
    };

    private PinballResultListener resultListener = new PinballResultListener() {
        @Override
        public void onStateChanged(PinballState state) {
            if (view != null) view.onGameStateChanged(state);
        }

        @Override
        public void onResult(PinballClass.PinballResult result) {
            if (result != null) {
                // 加款
                creditWinnings(result.getBetId());
                if (view != null) view.showResult(result);
            }
        }
    };

    @Override
    public void attach(PinballContract.View2 mvpView) {
        // Sends attach through attachView so the manager listeners are registered along with the
        // view.
        attachView(mvpView);
    }

    @Override
    public boolean initData(Intent intent) {
        // "room_info" takes precedence over "room_id". A JSON room sets room at once and still
        // reloads it from the server. The id path leaves room null until loadRoom succeeds, and an
        // id of 0 or less, or no extra at all, returns false.
        if (intent.hasExtra("room_info")) {
            Room roomInfo = JsonUtil.fromJson(intent.getStringExtra("room_info"), Room.class);
            if (roomInfo != null) {
                loadRoom(roomInfo.id);
                roomId = roomInfo.id;
                room = roomInfo;
            }
            return roomInfo != null;
        } else if (intent.hasExtra("room_id")) {
            int roomId = intent.getIntExtra("room_id", 0);
            if (roomId > 0) {
                loadRoom(roomId);
                this.roomId = roomId;
            }
            return roomId > 0;
        }
        return false;
    }

    void sendRoomJoin(boolean first) {
        if (roomId > 0) {
            Logger.debug("enterRoom: " + roomId);

            // The first join uses RoomJoinReq and later ones use RoomJoinUp; nothing is sent while
            // roomId is 0 or less.
            SocketManager.sendDanmu(first ? Msg.RoomJoinReq.newBuilder().setRoomId(roomId).build() :
                    Msg.RoomJoinUp.newBuilder().setRoomId(roomId).build());
        }
    }

    void scheduleRefresh() {
        AsyncUtils.postDelayed(refreshRunnable, 2000);
    }

    void leaveRoom() {
        if (roomId > 0)
            SocketManager.sendDanmu(Msg.RoomLeaveReq.newBuilder().setRoomId(roomId).build());
    }

    public List<BettingListModel> getBettingList() {
        return PinballManager.getInstance().getBetList();
    }

    BettingModel getBettingModel() {
        return PinballManager.getInstance().getBettingModel();
    }

    int getBetAmount() {
        // Returns 0 while the betting model or its info has not loaded yet.
        return getBettingModel() != null && getBettingModel().info != null ? getBettingModel().info.betAmount : 0;
    }

    public Room getRoom() {
        return room;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoundKey() {
        return PinballManager.getInstance().getGameId();
    }

    public void clearBets() {
        PinballManager.getInstance().clearLastBettingInfos();
    }

    public void finishRound() {
        PinballManager.getInstance().endRound();
    }

    public float getWinAmount(int betId) {
        return PinballManager.getInstance().getWinAmount(betId);
    }

    public boolean hasBetOn(int betId) {
        return PinballManager.getInstance().hasBet(betId);
    }

    public BettingLastInfo getLastBet(int betId) {
        return PinballManager.getInstance().findBetInfo(betId);
    }

    public boolean isBettingActive() {
        return PinballManager.getInstance().hasBettingInfoForGame();
    }

    public List<BettingLastInfo> getLastBets() {
        return PinballManager.getInstance().getLastBettingInfos();
    }

    public PinballState getGameState() {
        return PinballManager.getInstance().getState();
    }

    private void loadRoom(int roomId) {
        RoomApi.getRoomInfo(roomId, new HttpCallback<Room>() {
            @Override
            public void onSuccess(Room room) {
                // A reply that arrives after detach is dropped, and room is then not updated
                // either.
                if (view != null) {
                    view.showRoom(room);
                    PinballPresenter.this.room = room;
                }
            }
        });
    }

    void placeBet(int betId, int periods, int times) {
        // Bets are ignored until the betting model with info has loaded.
        if (getBettingModel() != null && getBettingModel().info != null) {
            PinballManager.getInstance().placeBet(betId, periods, times, new ValueCallback2<Boolean>() {
                @Override
                public void onValue(Boolean success) {
                    // Only success has an effect: the balance is fetched again from the server,
                    // then the dialog is reloaded and a toast is shown if the view is still
                    // attached.
                    if (success) {
                        refreshFishBall();
                        if (view != null) {
                            view.refreshBettingDialog();
                            ToastUtil.show(getActivityHandler().getActivityContext(), R.string.betting_result_success);
                        }
                    }
                }
            });
        }
    }

    private void refreshFishBall() {
        UserApi.getRichInfo(new HttpCallback<Rich>() {
            @Override
            public void onSuccess(Rich rich) {
                // The server's value overwrites the local balance, including any local credit from
                // creditWinnings.
                UserSession.setFishball(rich.fishball);
                if (view != null) view.updateFishBall();
            }
        });
    }

    /**
     * Each call creates a new ConfirmDialog in the field. Any earlier pending dismiss is removed
     * and a new one is posted for 2000 ms later. The only caller passes false, so it always shows
     * the stop-betting text.
     */
    private void showResultDialog(boolean winning) {
        if (view != null && !getActivityHandler().isDestroyed()) {
            confirmDialog = new ConfirmDialog(getActivityHandler().getActivityContext());
            confirmDialog.setContentLayout(R.layout.dialog_betting_result);
            View view = confirmDialog.getContentView();
            if (view != null) {
                TextView tv = view.findViewById(R.id.result_tv);
                tv.setText(getActivityHandler().getActivityContext().getResources().getString(winning
                        ? R.string.betting_result_success
                        : R.string.stop_betting_result_content));
                confirmDialog.show();
                AsyncUtils.removeCallbacks(dismissRunnable);
                AsyncUtils.postDelayed(dismissRunnable, 2000);
            }
        }
    }

    boolean canAffordBet() {
        // When no bet amount is known it counts as 0, so any non-negative balance counts as
        // affordable.
        return getBetAmount() <= UserSession.getFishball();
    }

    public void creditWinnings(int betId) {
        // The float win amount is added and then truncated to int; for example, 100 plus 12.7
        // gives 112.
        UserSession.setFishball((int) (UserSession.getFishball() + getWinAmount(betId)));
    }

    public void deductBet() {
        // Requires a loaded betting model with info and subtracts one bet amount from the local
        // balance.
        UserSession.setFishball(UserSession.getFishball() - getBettingModel().info.betAmount);
    }

    public void attachView(PinballContract.View2 view) {
        super.attach(view);
        // The same listener instances are registered on each attach, which lets detach remove
        // exactly these.
        PinballManager.getInstance().addInfoListener(bettingListener);
        PinballManager.getInstance().addCountdownListener(countdownListener);
        PinballManager.getInstance().addPinballListener(resultListener);
    }

    @Override
    public void detach() {
        // Cancels a pending dismiss and refresh so they cannot run after the view is detached,
        // and closes a result dialog that is still showing.
        AsyncUtils.removeCallbacks(dismissRunnable);
        AsyncUtils.removeCallbacks(refreshRunnable);
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        confirmDialog = null;
        PinballManager.getInstance().removeInfoListener(bettingListener);
        PinballManager.getInstance().removeCountdownListener(countdownListener);
        PinballManager.getInstance().removePinballListener(resultListener);
        super.detach();
    }
}
