/*
 * Drives the bottom control bar of a live claw room: it checks whether the user can pay for a
 * round, asks the server to start one, then polls the server until an order exists and, later,
 * until the catch result arrives. The room passed to setRoom and the GameStartBean returned by the
 * start call are shared by all these steps. The room must be set before startGame or either poll
 * runs, and gameStart is filled before the order poll starts. Each poll is an RxJava interval
 * observed on the main thread and held in its own Disposable, so starting a poll first disposes
 * the previous one. Results go back to the view cast to BottomViewContract.BottomView, and most
 * callbacks skip the view once it has been detached.
 */
package com.cymevio.claw.ui.live.base.bottom;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.quararen.http.HttpCallback;
import com.quararen.common.callback.DataCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.frame.mvp.MvpView;
import com.quararen.toast.ToastUtil;
import com.quararen.util.Logger;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.GameSettings;
import com.cymevio.claw.R;
import com.cymevio.claw.api.DollApi;
import com.cymevio.claw.api.GameApi;
import com.cymevio.claw.api.NoviceApi;
import com.cymevio.claw.api.TaskApi;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.prinonix.lib.sdk.constants.GameStage;
import com.cymevio.claw.control.SwitchManager;
import com.cymevio.claw.models.ExchangeCoin;
import com.cymevio.claw.models.NoviceModel;
import com.cymevio.claw.models.TaskNoReceiveModel;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.models.game.GameRecoverBean;
import com.cymevio.claw.models.game.GameStartBean;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.ui.dialog.NoviceDialog;
import com.cymevio.claw.ui.dialog.firstcharge.FirstChargeManager;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.ui.live.SoundManager;
import com.cymevio.claw.ui.live.giftrain.CatchResultCache;
import com.cymevio.claw.ui.recharge.RechargeProductManager;
import com.cymevio.claw.utils.WeekRoomEventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LiveBottomPresenter extends BaseMvpPresenter<MvpView> {

  private Room room;
  /**
   * Response of the last successful start call, null until then. recoverGame overwrites its
   * orderId and pushUrl in place, and checkCatchResult sends an empty order id while it is null.
   */
  private GameStartBean gameStart = null;

  /**
   * Order poll started after a start response without order id; cancelStartCountdown disposes it
   * and sets it to null.
   */
  private Disposable startCountdown;
  /**
   * Catch-result poll for an online round; cancelReceiveCountdown disposes it and sets it to null.
   */
  private Disposable receiveCountdown;


  /**
   * Forwards a week-room notification only when it targets this weekend room and the logged-in
   * user; attachView registers it and detach removes it.
   */
  private WeekRoomEventBus.WeekRoomListener<Msg.WeekRoomNotify> weekRoomListener = new WeekRoomEventBus.WeekRoomListener<Msg.WeekRoomNotify>() {
    @Override
    public void onNotify(Msg.WeekRoomNotify msg) {
      // Notifications that arrive before a room is set or after the view is detached are dropped.
      if (room == null || view == null) {
        return;
      }
      if (room.isWeekendRoom() && room.id == msg.getRoomId() && msg.getUid() == UserSession.getUid()) {
        ((BottomViewContract.BottomView) view).onWeekRoomNotify(msg);
      }
    }
  };


  @Override
  public void attach(MvpView mvpView) {
    // The cast makes attach throw ClassCastException for any view that is not a BottomView; going
    // through attachView also registers the week-room listener.
    attachView((BottomViewContract.BottomView)mvpView);
  }

  @Override
  public boolean initData(Intent intent) {
    return true;
  }

  public void setRoom(Room room) {
    this.room = room;
  }

  public Room getRoom() {
    return room;
  }

  public void loadExchangeCoin() {
    DollApi.getDollWorth(new HttpCallback<ExchangeCoin>() {
      @Override
      public void onSuccess(ExchangeCoin result) {
        handleExchangeCoin(result);
      }

      private void handleExchangeCoin(ExchangeCoin result) {
        if (view != null) {
          ((BottomViewContract.BottomView) view).onCountChanged(result.coin);
        }
      }
    });
  }

  void loadUser() {
    UserApi.getSelfInfo(new HttpCallback<User>() {
      @Override
      public void onSuccess(User result) {
        handleUser(result);
      }

      private void handleUser(User result) {
        // Only caches the profile in UserSession; no view is refreshed here.
        UserSession.saveUser(result);
      }
    });
  }


  /**
   * 金币是否足以抓到房间里的娃娃
   */
  public boolean canAffordGame(boolean isHidden) {
    // False when the room, its doll or the wealth data is missing; otherwise any one price is
    // enough: a hidden room passes outright, then coupons, then a positive sale price, then the
    // normal coin price. Example: coin price 30, sale 20 and 25 coins gives true through the sale
    // price although 25 < 30.
    return !(room == null || room.wawa == null || UserSession.getRich() == null)
        && (isHidden || room.wawa.coupon <= UserSession.getCoupon() || room.wawa.sale > 0 && room.wawa.sale <= UserSession.getCoin()
        || room.wawa.coin <= UserSession.getCoin());
  }

  public void showFirstCharge() {
    // Uses the cached first-charge item when there is one, otherwise loads it and shows the dialog
    // from the callback.
    RechargeProductItem bean = RechargeProductManager.getInstance().getFirstChargeItem();
    final FirstChargeManager firstChargeManager = new FirstChargeManager(getActivityHandler().getSupportFM());
    if (bean == null) {
      RechargeProductManager.getInstance().loadFirstChargeItem(new DataCallback<RechargeProductItem>() {
        @Override
        public void onData(RechargeProductItem bean) {
          firstChargeManager.showFirstCharge(bean, null);
        }
      });
    } else {
      firstChargeManager.showFirstCharge(bean, null);
    }
  }

  public boolean checkCanPlay() {
    // Passes false for the hidden flag, so a hidden room is judged by its prices here.
    return canAffordGame(false);
  }

  public void startGame(boolean isCatching) {
    if (canAffordGame(((BottomViewContract.BottomView) view).isHideRoom())) {
      // Sound flag sent to the server: 0 when the auto camera setting is on, otherwise 1; the
      // voice-push branch leaves it at 1.
      int soundFlag = 1;
      if (GameSettings.getCurrent().isAutoCameraOpen()) {
        soundFlag = 0;
      } else if (GameSettings.getCurrent().isVoicePush() && AppConfigManager.getInstance().isAudioEnabled()) {
        // 保持默认值 1
      }
      HttpCallback<GameStartBean> startCallback = new HttpCallback<GameStartBean>() {
        @Override
        public void onSuccess(GameStartBean result) {
          handleGameStart(result);
        }

        private void handleGameStart(GameStartBean result) {
          gameStart = result;
          Logger.debug("startGame:" + result.toString());
          // An order id means the server started the round at once; an empty one starts the
          // five-second poll that asks for the order through recoverGame.
          if (!TextUtils.isEmpty(gameStart.orderId)) {
            enterOnlineGame();
          } else {
            startCountdown();
          }
        }


        @Override
        public void onFinish(HttpFinishInfo info) {
          super.onFinish(info);
          // Error code 1 gets a fixed tip string and any other failure shows the server's message;
          // the start button is refreshed after success and failure alike.
          if (!info.isSuccess()) {
            if (info.getCode() == 1) {
              ToastUtil.show(getActivityHandler().getActivityContext(), R.string.live_other_player_computer_tips);
            } else {
              ToastUtil.show(getActivityHandler().getActivityContext(), info.getMessage());
            }
          }
          if (view != null) {
            ((BottomViewContract.BottomView) view).refreshStartButton();
          }
        }
      };
      // Hidden rooms go through changeLiveFlag with the room's hidden game id, other rooms through
      // the plain start call; both share startCallback.
      if (((BottomViewContract.BottomView) view).isHideRoom()) {
        GameApi.changeLiveFlag(room.id, String.valueOf(room.hideGameId), soundFlag, startCallback);
      } else {
        GameApi.startGame(room.id, soundFlag, startCallback);
      }
    } else {
      if (view != null) {
        // When the user cannot pay, the game state is closed with sendOver before a catch or
        // endGame during one; users who have never recharged get the first-charge offer, others
        // the recharge dialog.
        if (!isCatching) {
          GameStateManager.getInstance().sendOver();
        }
        if (isCatching) {
          GameStateManager.getInstance().endGame();
        }
        if (UserSession.getUser().getHasRecharge()==0) {
          showFirstCharge();
        }else {
          ((BottomViewContract.BottomView) view).showRechargeDialog(isCatching);
        }
        ((BottomViewContract.BottomView) view).refreshStartButton();
      }
    }
  }

  public void cancelStartCountdown() {
    if (startCountdown != null && !startCountdown.isDisposed()) {
      startCountdown.dispose();
      startCountdown = null;
    }
  }

  /**
   * 等待接口出错提示的倒计时器
   */
  private void startCountdown() {
    cancelStartCountdown();
    // interval fires at once and then each second, so ticks 0 to 4 make five order lookups and
    // tick 5, about five seconds in, stops the poll and shows the failure tip.
    startCountdown = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long second) throws Exception {
            if (second < 5) {
              recoverGame();
            } else {
              cancelStartCountdown();
              // 5秒后如果都没有结果，则提示电脑玩法
              if (view != null) {
                ToastUtil.show(getActivityHandler().getActivityContext(), R.string.live_game_computer_fail);
                ((BottomViewContract.BottomView) view).refreshStartButton();
              }
            }
          }
        });
  }

  private void recoverGame() {
    GameApi.getOrderId(room.id, new HttpCallback<GameRecoverBean>() {
      @Override
      public void onSuccess(GameRecoverBean result) {
        handleRecover(result);
      }

      private void handleRecover(GameRecoverBean result) {
        // Acts when the start gave no order id, the server's order differs from the stored one, or
        // no game is playing. A non-empty returned order stops the poll, is copied into gameStart
        // with its push URL and enters the game; an empty one leaves the poll running.
        if (TextUtils.isEmpty(gameStart.orderId) || !TextUtils.equals(gameStart.orderId, result.orderId) || !GameStateManager.getInstance().isPlaying()) {
          // 5秒倒计时内
          if (!TextUtils.isEmpty(result.orderId)) {
            cancelStartCountdown();
            gameStart.orderId = result.orderId;
            gameStart.pushUrl = result.pushUrl;
            enterOnlineGame();
          }
          if (view != null) {
            ((BottomViewContract.BottomView) view).refreshStartButton();
          }
        }
      }
    });
  }

  /**
   * 开始游戏，进入在线玩法
   */
  private void enterOnlineGame() {
    // Refreshes coins and coupons, plays the online-game sound, then hands gameStart to
    // GameStateManager.
    loadRichInfo();
    SoundManager.getInstance().play(SoundManager.SoundEffect.OnlineGame);
    GameStateManager.getInstance().startGame(gameStart);
  }

  /**
   * 获取游戏积分
   */
  private void loadRichInfo() {
    UserApi.getRichInfo(new HttpCallback<Rich>() {
      @Override
      public void onSuccess(Rich result) {
        handleRich(result);
      }

      private void handleRich(Rich result) {
        // Balances are stored before the view redraws, since the view reads them back from
        // UserSession.
        UserSession.saveRich(result);
        if (view != null) {
          ((BottomViewContract.BottomView) view).refreshCoinsAndCoupons();
        }
      }
    });
  }

  /**
   * 获取抓取结果，在线玩法
   */
  public void startReceiveCountdown() {
    cancelReceiveCountdown();
    // Ticks 0 to 29 each query the catch result and tick 30 stops polling, ends the game and shows
    // the failure tip; checkCatchResult stops the poll sooner once the stage is GameOver.
    receiveCountdown = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long second) throws Exception {
            if (second < 30) {
              checkCatchResult();
            } else {
              cancelReceiveCountdown();
              GameStateManager.getInstance().endGame();
              // 30秒后如果都没有结果，则提示抓取失败
              if (view != null) {
                ToastUtil.show(getActivityHandler().getActivityContext(), R.string.live_game_received_fail);
              }
            }
          }
        });
  }

  public void cancelReceiveCountdown() {
    if (receiveCountdown != null && !receiveCountdown.isDisposed()) {
      receiveCountdown.dispose();
      receiveCountdown = null;
    }
  }

  public void attachView(BottomViewContract.BottomView view) {
    super.attach(view);
    // The listener is registered only here and removed in detach, so attach and detach calls must
    // pair up.
    WeekRoomEventBus.getInstance().register(weekRoomListener);
  }

  @Override
  public void detach() {
    WeekRoomEventBus.getInstance().unregister(weekRoomListener);
    super.detach();
  }

  private void checkCatchResult() {
    // Sends gameStart's order id, or an empty string if no start has succeeded yet.
    GameApi.getGameResult(room.id, gameStart == null ? "" : gameStart.orderId, new HttpCallback<CatchResultBean>() {
      @Override
      public void onSuccess(CatchResultBean result) {
        handleCatchResult(result);
      }

      private void handleCatchResult(CatchResultBean result) {
        // Stages before GameOver are ignored and the poll keeps running.
        if (GameStage.valueOf(result.getStage()) == GameStage.GameOver) {
          cancelReceiveCountdown();
          // 如果有礼物雨特效，先将新的结果存入队列中
          if (room != null && CatchResultCache.getInstance().submitCatchResult(room.id, result)) {
            // do nothing
          } else {
            if (view != null) {
              // 没有的话显示
              ((BottomViewContract.BottomView) view).onCatchResult(result);
            }
          }
        }
      }

    });
  }


  public void loadNovice(final boolean canChangeWawa) {
    NoviceApi.getNovicePrivilege(new HttpCallback<NoviceModel>() {
      @Override
      public void onSuccess(NoviceModel result) {
        handleNovice(result);
      }

      private void handleNovice(NoviceModel result) {
        // A positive privilege time shows the novice dialog and reloads the switches; otherwise,
        // and on a request error, the view enters computer mode only when canChangeWawa is true.
        if (result.getTime() > 0L) {
          NoviceDialog.show((FragmentActivity)getActivityHandler().getActivityContext(), result.getProducts(), true);
          SwitchManager.getInstance().loadSwitch();
        } else if (view != null && canChangeWawa) {
          ((BottomViewContract.BottomView) view).setComputerMode();
        }
      }

      @Override
      public void onError(Throwable throwable) {
        super.onError(throwable);
        if (view != null && canChangeWawa) {
          ((BottomViewContract.BottomView) view).setComputerMode();
        }
      }
    });
  }

  public void loadTaskNotReceive() {
    // The callback is bound to the presenter lifecycle through getLifecycle(); any positive
    // waitFinish count turns the view's indicator on.
    TaskApi.getTaskOverview(new HttpCallback<TaskNoReceiveModel>(getLifecycle()) {
      @Override
      public void onSuccess(TaskNoReceiveModel result) {
        handleTaskNoReceive(result);
      }

      private void handleTaskNoReceive(TaskNoReceiveModel result) {
        ((BottomViewContract.BottomView) view).onSwitchChanged(result.waitFinish > 0);
      }
    });
  }

  /**
   * 获得圣诞活动抽奖积分
   */
  public int getChristmasBonus() {
    int points = 0;
    if (getRoom() != null) {
      // Logs the room's Christmas flag on every call, whether or not points are granted.
      Log.i("xyz roomType", getRoom().isChristmas + " ");
    }
    // Returns 100 only while the app config marks the event active and the room reports it open;
    // otherwise 0.
    if (AppConfigManager.getInstance().isChristmasActive() && getRoom() != null && getRoom().isChristmasOpen()) {
      points = 100;
    }
    return points;
  }

}
