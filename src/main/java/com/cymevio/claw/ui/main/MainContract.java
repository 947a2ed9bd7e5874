/*
 * Declares the main screen's contract in an MVP layout: MainPresenter, tied to MainView through
 * MvpPresenter, lists user actions such as signing in, writing letters, feedback and checks for
 * gift bags, prizes, tasks and novice info; Presenter lists loading and checking operations;
 * MainView lists the callbacks a presenter uses to update the screen. Only signatures live here,
 * so behaviour depends on the implementing classes.
 */
package com.cymevio.claw.ui.main;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.CardAwardBean;
import com.cymevio.claw.models.NoviceModel;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.debris.DebrisItem;
import com.cymevio.claw.models.prize.DailyTaskItem;
import com.cymevio.claw.models.prize.GiftBag;
import com.cymevio.claw.models.prize.InvitationGiftBag;
import com.cymevio.claw.models.prize.PrizeTask;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.models.update.UpdateInfo;
import com.cymevio.claw.proto.gateway.Msg;

import java.io.File;

public class MainContract {
    /**
     * The nested interfaces have package access, so only code in com.cymevio.claw.ui.main can
     * implement or use them.
     */
    interface MainPresenter extends MvpPresenter<MainView> {
        void postpone();
        void sign();
        void signNoTips();
        void writeLetter();
        void feedback(DebrisItem debrisItem); //反馈
        void checkInviteGiftBagInfo(); //查询邀请礼包信息
        void checkGiftBagInfo(); //查询礼包信息
        void checkTopPrize();
        void checkTaskInfo();
        void checkNoviceInfo();
    }

    /** What MainPresenter does for the main screen. */
    interface Presenter {
        void reloadRechargeProducts();
        void checkLogin();
        void checkNewVersion();
        void loadUserInfo();
        void loadGiftBag();
        void loadInvitationGiftBag();
        void loadLoginTask();
        void loadDeployBanner();
        void checkDebris();
        void useDebris(DebrisItem item);
    }

    /**
     * Most methods hand one model object to the screen; showLevelChange and showGrantNotify take
     * nested Msg types from the gateway proto package.
     */
    interface MainView extends MvpView {
        void hideLoading();
        void showLoading();
        void showCardAward(int i, CardAwardBean cardAwardBean);
        void showDailyTask(DailyTaskItem dailyTaskItem);
        void showRechargeProduct(RechargeProductItem item);
        void showUpdate(UpdateInfo versionUpgradeInfo, File file);
        void showGiftBag(GiftBag giftBag);
        /**
         * The prize count is passed beside the task rather than read from it.
         */
        void showPrizeTask(PrizeTask task, int prizeCount);
        void showRoom(Room roomInfo);
        void showNoviceGift(NoviceModel model);
        void showBindPhone(String errMsg);
        void showEmptyPlaceholder();
        void hideNotice();
        void showBindPrompt();
        void showLevelChange(Msg.LevelChange levelChange);
        void showGrantNotify(Msg.GrantNotify grantNotify);
        void showInvitationGift(InvitationGiftBag invitationGiftBag);
        void showDebris(DebrisItem debrisItem);
        /**
         * Lets the presenter ask the view whether the home tab is selected.
         */
        boolean isHomeTabSelected();
        void refreshView();
    }

}
