/*
 * Drives the main screen: it connects the socket, loads user, gift, task, card, recharge, banner
 * and debris data through the HTTP APIs, and hands the results to MainContract.MainView. Most
 * loaders belong to a startup chain coordinated by TaskDispatcher. attachView starts the
 * dispatcher with 11, and a loader typically either shows its dialog or passes its step number (0
 * for updates, up to 7 for banners) to notifyResult. Steps 7 to 10 register callbacks for the
 * dispatcher to run. Debris and quick-room requests run on delayed runnables that are cancelled
 * and reposted. Socket level-change and grant events reach the @Subscribe handlers while the
 * presenter is attached.
 */
package com.cymevio.claw.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.braberex.socket.event.Subscribe;
import com.braberex.socket.core.SocketCenter;
import com.quararen.common.callback.DataCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.data.model.HttpListData;
import com.quararen.frame.mvp.MvpView;
import com.quararen.http.HttpCallback;
import com.quararen.util.PreferenceUtil;
import com.quararen.util.TimeUtil;
import com.quararen.util.task.TaskDispatcher;
import com.quararen.toast.ToastUtil;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.base.mvp.IBaseView;
import com.gallania.base.analysis.AnalysisTool;
import com.gallania.base.bean.AnalysisUserInfo;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.GameSettings;
import com.cymevio.claw.R;
import com.cymevio.claw.api.BannerApi;
import com.cymevio.claw.api.DebrisApi;
import com.cymevio.claw.api.GameApi;
import com.cymevio.claw.api.LoginApi2;
import com.cymevio.claw.api.NoviceApi;
import com.cymevio.claw.api.RoomApi;
import com.cymevio.claw.api.TaskApi;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.control.SwitchManager;
import com.cymevio.claw.models.CardAwardBean;
import com.cymevio.claw.models.NoviceModel;
import com.cymevio.claw.models.banner.Banner;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.debris.DebrisItem;
import com.cymevio.claw.models.prize.DailyTaskItem;
import com.cymevio.claw.models.prize.GiftBag;
import com.cymevio.claw.models.prize.InvitationGiftBag;
import com.cymevio.claw.models.prize.PrizeTask;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.models.update.UpdateInfo;
import com.cymevio.claw.models.user.LoginData;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.dialog.LoadingDialog;
import com.cymevio.claw.ui.live.normal.LiveActivity;
import com.cymevio.claw.ui.recharge.RechargeProductManager;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.UpdateChecker;
import com.cymevio.claw.utils.dialog.DeployBannerDialog;
import com.cymevio.claw.utils.gradient.LevelChangeQueue;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import rx.schedulers.Schedulers;

public class MainPresenter extends BaseMvpPresenter implements MainContract.Presenter {
    private static final String TAG = MainPresenter.class.getSimpleName();
    /**
     * Built in attachView with dismissListener and released in detach. It holds the popup banners
     * that are shown one after another.
     */
    private DeployBannerDialog dialogHelper;
    /**
     * Non-null only while the quick-room loading dialog is up. showLoadingDialog creates it once,
     * and startQuickRoom's onFinish dismisses and clears it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Debris items from the last synthesize response, in a synchronized list. The view is always
     * given element 0. detach sets the field to null.
     */
    private List<DebrisItem> debrisItems = Collections.synchronizedList(new LinkedList<DebrisItem>());
    /**
     * -1 means no tab was requested; initData overwrites it from the tab_id extra.
     */
    private int tabId = -1;
    private boolean pending = false;
    /**
     * The runnables are kept as fields so the same instances can be removed before reposting and
     * cancelled in detach. A fresh lambda on each call could not be removed that way.
     */
    private Runnable debrisRunnable = () -> loadDebrisList();
    private Runnable roomRunnable = () -> startQuickRoom();
    /**
     * Advances the banner queue: each dismissal marks the current banner shown, then shows the
     * next one or, once the queue is empty, completes step 7.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (dialogHelper != null) {
                dialogHelper.markShown();
                if (dialogHelper.isQueueEmpty()) {
                    notifyResult(7);
                } else {
                    dialogHelper.show();
                }
            }
        }
    };

    @Override
    public void attach(IBaseView mvpView) {
        // The cast means any view that is not a MainContract.MainView fails here with
        // ClassCastException. attachView does the actual setup.
        this.attachView((MainContract.MainView) mvpView);
    }

    @Override
    public boolean initData(Intent intent) {
        SocketCenter.getInstance().connect();
        // The socket connects on every call, and the method always returns true. tabId stays -1
        // when the intent carries no tab_id extra.
        if (intent.hasExtra("tab_id")) {
            this.tabId = intent.getIntExtra("tab_id", -1);
        }
        return true;
    }

    int getTabId() {
        return this.tabId;
    }

    void setTabId(int tabId) {
        this.tabId = tabId;
    }

    boolean isPending() {
        return this.pending;
    }

    void setPending(boolean pending) {
        this.pending = pending;
    }

    @Override
    public void reloadRechargeProducts() {
        // The cached recharge products are reloaded after a one-second delay, not immediately.
        AsyncUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                RechargeProductManager.getInstance().reload();
            }
        }, 1000L);
    }

    @Override
    public void checkLogin() {
        // On success the analysis user info is reported in the background. The view's loading
        // indicator is hidden only when the request finished successfully.
        LoginApi2.checkLogin(new HttpCallback<LoginData>() {
                    @Override
                    public void onSuccess(LoginData result) {
                        handleResult(result);
                    }
                    public void handleResult(LoginData loginData) {
                        reportAnalysisUser();
                    }

                    @Override
                    public void onFinish(HttpFinishInfo info) {
                        super.onFinish(info);

                        if(info.isSuccess()) {
                            if (view != null) {
                                ((MainContract.MainView) view).hideLoading();

                            }
                        }

                    }
                });
    }

    private void reportAnalysisUser() {
        // Runs on the io scheduler, off the caller's thread. appVersion and isDebug are set to
        // fixed literals, and the other fields are copied from the session user.
        rx.Completable.create(subscriber -> {
            User user = UserSession.getUser();
            if (user == null) {
                Log.i("xyz checkLogin", "onSuccess user==null");
            } else {
                AnalysisUserInfo analysisUser = new AnalysisUserInfo();
                analysisUser.uid = user.uid;
                analysisUser.no = user.no;
                analysisUser.cid = user.cid;
                analysisUser.refer = user.position;
                analysisUser.isDebug = false;
                analysisUser.appVersion = 18071917;
                AnalysisTool.get().setUserInfo(analysisUser);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void checkNewVersion() {
        // Step 0 completes only when no update exists. When an update is available, the view gets
        // the info and file, and this method completes no step.
        UpdateChecker.checkUpdate(new UpdateChecker.UpdateCallback() {
            @Override
            public void onUpdateAvailable(UpdateInfo updateInfo, File file) {
                if (view != null) {
                    ((MainContract.MainView) view).showUpdate(updateInfo, file);
                }
            }

            @Override
            public void onNoUpdate() {
                notifyResult(0);
            }
        });
    }

    /**
     * A crash_room_id saved in GameSettings, where 0 means none, names a room to reopen. The saved
     * id is reset to 0 once the room info arrives. LiveActivity starts only when the room's uid is
     * the session uid and the room is still playing. Example: saved id 42 with a matching uid and
     * a playing room opens the live screen; with another uid the id is cleared and nothing opens.
     */
    void restoreCrashRoom() {
        int crashRoomId = GameSettings.getCurrent().getInt("crash_room_id", 0);
        if (crashRoomId > 0) {
            RoomApi.getRoomInfo(crashRoomId, new HttpCallback<Room>() {
                @Override
                public void onSuccess(Room result) {
                    handleResult(result);
                }

                public void handleResult(Room room) {
                    GameSettings.getCurrent().putInt("crash_room_id", 0);
                    if (room.uid == UserSession.getUid() && room.getStatePlaying()) {
                        LiveActivity.start(getActivityHandler().getActivityContext(), room);
                    }
                }
            });
        }
    }

    @Override
    public void loadUserInfo() {
        // Saves the user and its rich record to UserSession. The dispatcher callbacks for steps 8
        // to 10 are registered, and the view refreshed, only while a view is attached.
        UserApi.getSelfInfo(new HttpCallback<User>() {
            @Override
            public void onSuccess(User result) {
                handleResult(result);
            }
            public void handleResult(User user) {
                UserSession.saveUser(user);
                UserSession.saveRich(user.rich);
                if (view != null) {
                    registerTaskCallbacks();
                    ((MainContract.MainView) view).refreshView();
                }
            }
        });
    }

    /**
     * Passes a step number to TaskDispatcher.complete. The method is synchronized on the
     * presenter, so completions from different callbacks enter the dispatcher one at a time.
     */
    synchronized void notifyResult(int result) {
        TaskDispatcher.getInstance().complete(result);
    }

    @Override
    public void loadGiftBag() {
        // Step 1: the registration gift bag is shown only if it is available and a view is
        // attached. Otherwise, or when the request fails, step 1 completes.
        TaskApi.getRegisterGiftBag(new HttpCallback<GiftBag>() {
            @Override
            public void onSuccess(GiftBag result) {
                handleResult(result);
            }

            public void handleResult(GiftBag giftBag) {
                if (GiftBag.isAvailable(giftBag) && view != null) {
                    ((MainContract.MainView) view).showGiftBag(giftBag);
                } else {
                    notifyResult(1);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess()) {
                    notifyResult(1);
                }
            }
        });
    }

    @Override
    public void loadInvitationGiftBag() {
        // Step 2, handled the same way as loadGiftBag, for the invitation gift bag.
        TaskApi.getInvitationGiftBag(new HttpCallback<InvitationGiftBag>() {
            @Override
            public void onSuccess(InvitationGiftBag result) {
                handleResult(result);
            }
            public void handleResult(InvitationGiftBag invitationGiftBag) {
                if (InvitationGiftBag.isAvailable(invitationGiftBag) && view != null) {
                    ((MainContract.MainView) view).showInvitationGift(invitationGiftBag);
                } else {
                    notifyResult(2);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess()) {
                    notifyResult(2);
                }
            }
        });
    }

    @Override
    public void loadLoginTask() {
        // Step 3: the login task is shown when its awards map is available and its status is not
        // 2. Otherwise, or on failure, step 3 completes.
        TaskApi.getLoginTask(new HttpCallback<DailyTaskItem>() {
            @Override
            public void onSuccess(DailyTaskItem result) {
                handleResult(result);
            }

            public void handleResult(DailyTaskItem dailyTaskItem) {
                if (DailyTaskItem.isMapAvailable(dailyTaskItem.awards)
                        && dailyTaskItem.status != 2
                        && view != null) {
                    ((MainContract.MainView) view).showDailyTask(dailyTaskItem);
                } else {
                    notifyResult(3);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess()) {
                    notifyResult(3);
                }
            }
        });
    }

    /**
     * Step 4 applies to users with no recharge (getHasRecharge() == 0). The first-charge offer is
     * shown at most once per day, as judged by TimeUtil.isSameDay. The time is saved before the
     * product loads, so a failed load still counts as that day's showing and only completes step
     * 4.
     */
    public void checkFirstRecharge() {
        if (UserSession.getUser().getHasRecharge() == 0) {
            long lastTime = PreferenceUtil.getInstance().getLong(":first_recharge_dialog", 0l);
            long currentTime = System.currentTimeMillis();
            // Example: a stored 0 (never shown) is 1970, so the first call proceeds and stores
            // now. A second call later the same day finds the same day and completes step 4 at
            // once.
            if (TimeUtil.isSameDay(new Date(lastTime), new Date(currentTime))) {
                notifyResult(4);
            } else {
                PreferenceUtil.getInstance().putLong(":first_recharge_dialog", currentTime);
                RechargeProductManager.getInstance().loadFirstChargeItem(new DataCallback<RechargeProductItem>() {
                    @Override
                    public void onData(RechargeProductItem product) {
                        if (view != null) {
                            ((MainContract.MainView) view).showRechargeProduct(product);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        notifyResult(4);
                    }
                });
            }
        } else {
            notifyResult(4);
        }
    }

    /**
     * Also reports step 4. Users outside novice mode, or holding at least getNoviceCoinMin coins,
     * skip straight to completion. Otherwise the privilege is fetched, and a negative time
     * completes the step instead of showing the gift. Nothing runs when the user is not logged in.
     */
    @Deprecated
    void loadNoviceModel() {
        if (UserSession.isLoggedIn()) {
            if (!SwitchManager.getInstance().isNovice()
                    || UserSession.getCoin() >= AppConfigManager.getInstance().getNoviceCoinMin()) {
                notifyResult(4);
            } else {
                NoviceApi.getNovicePrivilege(new HttpCallback<NoviceModel>() {
                    @Override
                    public void onSuccess(NoviceModel result) {
                        handleResult(result);
                    }

                    public void handleResult(NoviceModel model) {
                        if (view != null) {
                            if (model.getTime() < 0) {
                                notifyResult(4);
                            } else {
                                ((MainContract.MainView) view).showNoviceGift(model);
                            }
                        }
                    }

                    @Override
                    public void onFinish(HttpFinishInfo info) {
                        super.onFinish(info);
                        if (!info.isSuccess()) {
                            notifyResult(4);
                        }
                    }
                });
            }
        }
    }

    /**
     * The week card uses 5 both as the dialog type and as its step. A request error completes step
     * 5.
     */
    public void loadFirstCardAward() {
        TaskApi.getWeekCardAward(new HttpCallback<CardAwardBean>() {
            @Override
            public void onSuccess(CardAwardBean result) {
                handleResult(result);
            }

            public void handleResult(CardAwardBean card) {
                if (card.getStatus() == 1 && view != null) {
                    ((MainContract.MainView) view).showCardAward(5, card);
                } else {
                    notifyResult(5);
                }
            }

            @Override
            public void onError(Throwable tx) {
                super.onError(tx);
                notifyResult(5);
            }
        });
    }

    /**
     * The month card uses 6 both as the dialog type and as its step. A request error completes
     * step 6.
     */
    public void loadSecondCardAward() {
        TaskApi.getMonthCardAward(new HttpCallback<CardAwardBean>() {
            @Override
            public void onSuccess(CardAwardBean result) {
                handleResult(result);
            }

            public void handleResult(CardAwardBean card) {
                if (card.getStatus() == 1 && view != null) {
                    ((MainContract.MainView) view).showCardAward(6, card);
                } else {
                    notifyResult(6);
                }
            }

            @Override
            public void onError(Throwable tx) {
                super.onError(tx);
                notifyResult(6);
            }
        });
    }

    /**
     * type is the card step passed to showCardAward: 5 claims card 1, and any other value claims
     * card 2. The step given as type completes after the request either way. Then a toast shows
     * either the receive string (and cached coins are refreshed) or the server's failure message.
     */
    public void receivePrize(int type) {
        TaskApi.claimCardAward(type == 5 ? 1 : 2, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse result) {
                handleResult(result);
            }

            public void handleResult(EmptyResponse emptyResponse) {
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                notifyResult(type);
                String desc;
                if (info.isSuccess()) {
                    desc = getActivityHandler().getActivityContext().getString(R.string.receive_str);
                    refreshRich();
                } else {
                    desc = info.getMessage();
                }
                ToastUtil.show(getActivityHandler().getActivityContext(), desc);
            }
        });
    }

    /**
     * Replaces the cached rich record in UserSession with the server's copy.
     */
    private void refreshRich() {
        UserApi.getRichInfo(new HttpCallback<Rich>() {
            @Override
            public void onSuccess(Rich result) {
                handleResult(result);
            }

            public void handleResult(Rich rich) {
                UserSession.saveRich(rich);
            }
        });
    }

    /**
     * Claims a reward by code and adds the returned coin and fish-ball counts to the cached
     * balances instead of refetching them. For example, 300 coins plus a bag of 50 gives 350. The
     * view shows the award with 0 as the second argument, and a failed request completes step 1.
     */
    void exchangeGift(String code) {
        TaskApi.receiveTaskReward(code, new HttpCallback<GiftBag>() {
            @Override
            public void onSuccess(GiftBag result) {
                handleResult(result);
            }

            public void handleResult(GiftBag giftBag) {
                UserSession.setCoin(UserSession.getCoin() + giftBag.getCoin());
                UserSession.setFishball(UserSession.getFishball() + giftBag.getFishBall());
                if (view != null) {
                    ((MainContract.MainView) view).showPrizeTask(giftBag.award, 0);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess()) {
                    notifyResult(1);
                }
            }
        });
    }

    /**
     * On success the caller-supplied reward is added to the cached coin count and shown as a
     * PrizeTask with 1 as the second argument. onFinish acts only on non-zero codes. Code 87777
     * shows the bind-phone prompt with the server message and leaves step 2 open. Any other error
     * shows loading and completes step 2.
     */
    void receiveCoinReward(String awardId, final int reward) {
        TaskApi.claimInvitationAward(awardId, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse result) {
                handleResult(result);
            }
            public void handleResult(EmptyResponse emptyResponse) {
                UserSession.setCoin(UserSession.getCoin() + reward);
                if (view != null) {
                    PrizeTask prizeTask = new PrizeTask();
                    prizeTask.coin = reward;
                    ((MainContract.MainView) view).showPrizeTask(prizeTask, 1);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (info.getCode() != 0) {
                    if (info.getCode() == 87777) {
                        if (view != null) {
                            ((MainContract.MainView) view).showBindPhone(info.getMessage());
                        }
                    } else {
                        if (view != null) {
                            ((MainContract.MainView) view).showLoading();
                        }
                        notifyResult(2);
                    }
                }
            }
        });
    }

    /**
     * Step 7: the banners go to dialogHelper, and a dispatcher callback for step 7 shows the first
     * one. onFinish completes step 7 at once when the request failed, no helper exists, or the
     * queue is empty. Otherwise step 7 completes in dismissListener after the last banner is
     * dismissed.
     */
    @Override
    public void loadDeployBanner() {
        BannerApi.getPopupBanners(new HttpCallback<HttpListData<Banner>>() {
            @Override
            public void onSuccess(HttpListData<Banner> result) {
                handleResult(result);
            }

            public void handleResult(HttpListData<Banner> rsp) {
                if (dialogHelper == null) {
                    notifyResult(7);
                } else {
                    dialogHelper.setBanners(rsp.list);
                    TaskDispatcher.getInstance().register(7, () -> dialogHelper.show());
                }
            }

        @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess() || dialogHelper == null || dialogHelper.isQueueEmpty()) {
                    notifyResult(7);
                }
            }
        });
    }

    void releaseControl() {
        // Reloads the switches SwitchManager answers, such as the isNovice check used in
        // loadNoviceModel.
        SwitchManager.getInstance().loadSwitch();
    }

    @Override
    public void checkDebris() {
        this.schedulePolling();
    }

    @Override
    public void useDebris(DebrisItem item) {
        // Drops the used item and shows the next one in order. A null list (after detach) or an
        // empty list does nothing, and removing the last item shows nothing further.
        if (debrisItems != null && !debrisItems.isEmpty()) {
            debrisItems.remove(item);
            if (debrisItems.size() > 0 && view != null) {
                ((MainContract.MainView) view).showDebris(debrisItems.get(0));
            }
        }
    }

    /**
     * Replaces the whole list with the response rather than merging, then shows its first item. An
     * empty response or a detached view leaves the current list as it was.
     */
    private void loadDebrisList() {
        DebrisApi.synthesizeDebris(new HttpCallback<HttpListData<DebrisItem>>() {
            @Override
            public void onSuccess(HttpListData<DebrisItem> result) {
                handleResult(result);
            }
            public void handleResult(HttpListData<DebrisItem> rsp) {
                if (view != null && !rsp.isEmpty()) {
                    debrisItems.clear();
                    debrisItems.addAll(rsp.list);
                    ((MainContract.MainView) view).showDebris(debrisItems.get(0));
                }
            }
        });
    }

    void schedulePolling() {
        // Cancelling before reposting means calls less than 100 ms apart produce one request, sent
        // 100 ms after the last call.
        AsyncUtils.removeCallbacks2(this.debrisRunnable);
        AsyncUtils.postDelayed2(this.debrisRunnable, 100L);
    }

    /**
     * Error code 1 opens the room-busy dialog, and other failures toast the server message. The
     * loading dialog is dismissed and cleared after any outcome while isFinish() is false.
     */
    private void startQuickRoom() {
        GameApi.quickStartRoom(new HttpCallback<Room>() {
            @Override
            public void onSuccess(Room result) {
                handleResult(result);
            }

            public void handleResult(Room room) {
                if (view != null) {
                    ((MainContract.MainView) view).showRoom(room);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess() && view != null) {
                    if (info.getCode() == 1) {
                        showRoomBusyDialog();
                    } else {
                        ToastUtil.show(getActivityHandler().getActivityContext(), info.getMessage());
                    }
                }
                if (loadingDialog != null && !isFinish()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
    }

    private void showRoomBusyDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getActivityHandler().getActivityContext());
        dialog.setContentLayout(R.layout.dialog_room_busy);
        dialog.show();
    }

    void showLoadingDialog() {
        // The loading dialog is created only once, then a 1000 ms timer for startQuickRoom is
        // restarted, so repeated calls keep one dialog and one pending request.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivityHandler().getActivityContext());
            loadingDialog.show();
        }
        AsyncUtils.removeCallbacks2(roomRunnable);
        AsyncUtils.postDelayed2(roomRunnable, 1000L);
    }

    public void attachView(MainContract.MainView mainView) {
        // Builds the banner helper that loadDeployBanner and dismissListener rely on; before this
        // runs, loadDeployBanner finds no helper and completes step 7 at once. The method then
        // starts TaskDispatcher with 11 and removes any earlier socket registration of this
        // presenter before registering it again.
        super.attach(mainView);
        dialogHelper = new DeployBannerDialog(getActivityHandler(), dismissListener);
        TaskDispatcher.getInstance().start(11);
        SocketCenter.unregister(this);
        SocketCenter.register(this);
    }

    @Override
    public void detach() {
        // Releases the banner helper and cancels both pending runnables, so no debris or
        // quick-room request starts after detach. It also nulls the debris list, which useDebris
        // checks for, and stops socket events.
        super.detach();
        if (dialogHelper != null) {
            dialogHelper.release();
        }
        if (roomRunnable != null) {
            AsyncUtils.removeCallbacks2(roomRunnable);
        }
        if (debrisRunnable != null) {
            AsyncUtils.removeCallbacks2(debrisRunnable);
        }
        debrisItems = null;
        SocketCenter.unregister(this);
    }

    @Subscribe
    public void onLevelChange(Msg.LevelChange lc) {
        // Acts only on events about the session user. Level and exp are written to UserSession
        // before the event is queued.
        if(view != null && lc != null && lc.hasUser() && lc.getUser().getUid() == UserSession.getUid()) {
            UserSession.setLevel(lc.getLevel());
            UserSession.setExp(lc.getUser().getExp());
            // Both branches enqueue the event. It is shown immediately only while the home tab is
            // selected.
            if (!((MainContract.MainView) view).isHomeTabSelected()) {
                LevelChangeQueue.getInstance().enqueue(lc);
            } else {
                LevelChangeQueue.getInstance().enqueue(lc);
                ((MainContract.MainView) view).showLevelChange(lc);
            }
        }
    }

    @Subscribe
    public void onGrantNotify(Msg.GrantNotify notify) {
        // Forwarded only while a view is attached and the event is non-null.
        if (view != null && notify != null) {
            ((MainContract.MainView) view).showGrantNotify(notify);
        }
    }

    private synchronized void registerTaskCallbacks() {
        // Queues the current level, then registers steps 8 to 10. The lambdas read view when the
        // dispatcher runs them, not at registration, and step 8 calls showLevelChange with null.
        LevelChangeQueue.getInstance().enqueueCurrentLevel();
        TaskDispatcher.getInstance().register(8, () -> ((MainContract.MainView) view).showLevelChange((Msg.LevelChange) null));
        TaskDispatcher.getInstance().register(9, () -> ((MainContract.MainView) view).showEmptyPlaceholder());
        TaskDispatcher.getInstance().register(10, () -> ((MainContract.MainView) view).showBindPrompt());
    }
}
