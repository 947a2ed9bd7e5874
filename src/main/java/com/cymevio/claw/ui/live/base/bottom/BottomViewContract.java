/*
 * Contract between the live room's bottom bar and its presenter: the view side builds on MvpView
 * and RoomVisibility and adds callbacks for catch results, recharge prompts, balance updates and
 * start-button refreshes.
 */
package com.cymevio.claw.ui.live.base.bottom;

import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.ui.live.RoomVisibility;

public interface BottomViewContract {

    interface BottomView extends MvpView,RoomVisibility {

        /**
         *显示抓取结果
         */
        void onCatchResult(CatchResultBean resultBean);

        void onWeekRoomNotify(Msg.WeekRoomNotify notify);



        /**
         * 显示充值弹窗
         */
        void showRechargeDialog(boolean success);


        void onCountChanged(int playCount);

        void onSwitchChanged(boolean enabled);

        void refreshCoinsAndCoupons();

        /**
         * Asks the view to start a fresh game at once.
         */
        void setComputerMode();


        void refreshStartButton();
    }


}
